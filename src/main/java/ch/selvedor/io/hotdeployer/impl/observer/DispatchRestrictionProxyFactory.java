/*
 * Creates proxies that pair a prefix string with a SimpleDispatchRestriction delegate.
 */
package ch.selvedor.io.hotdeployer.impl.observer;

import ch.selvedor.io.fileobserver.api.SimpleDispatchRestriction;

class DispatchRestrictionProxyFactory {

    /**
     * Each call constructs a fresh proxy; nothing is cached.
     */
    DispatchRestrictionProxy createProxy(final String pPrefix, final SimpleDispatchRestriction pDelegate) {
        return new DispatchRestrictionProxy(pPrefix, pDelegate);
    }
}
