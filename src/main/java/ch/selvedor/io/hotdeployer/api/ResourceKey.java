/*
 * Exposes a relative path and a source OSGi bundle, plus tests for parent-key and sub-key
 * relations with another key.
 */
package ch.selvedor.io.hotdeployer.api;

import java.nio.file.Path;

import org.osgi.framework.Bundle;

public interface ResourceKey {

    Path getRelativePath();

    Bundle getSource();

    boolean isParentKeyOf(final ResourceKey other);

    boolean isSubKeyOf(final ResourceKey other);
}
