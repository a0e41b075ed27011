/*
 * Callback contract: accept a modified resource given its key and path, possibly throwing
 * IOException, or discard a key.
 */
package ch.selvedor.io.hotdeployer.api;

import java.io.IOException;
import java.nio.file.Path;

public interface HotdeployObserver {

	void modified(final ResourceKey key, final Path resource) throws IOException;

	void discard(final ResourceKey key);
}
