/*
 * Runs the inherited ResourcesTest cases against the first ResourcesFactory that ServiceLoader
 * finds.
 */
package ch.selvedor.io.checksum;

import ch.selvedor.io.checksum.api.ResourcesFactory;

import java.util.ServiceLoader;

public class ServiceLoaderResourcesTest extends ResourcesTest {

    @Override
    protected ResourcesFactory getFactory() {
        // With no registered provider, next() throws NoSuchElementException.
        return ServiceLoader.load(ResourcesFactory.class).iterator().next();
    }
}
