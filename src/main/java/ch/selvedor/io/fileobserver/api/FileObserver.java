package ch.selvedor.io.fileobserver.api;

import java.io.IOException;
import java.nio.file.Path;

/**
 * A callback to notify an application about modified files to which this
 * observer is registered.
 */
public interface FileObserver {

    /**
     * Default implementation to configure an observer. Override this method if
     * this observer has special configuration requirements like only accepting
     * certain file keys. The default implementation accepts all file keys.
     *
     * @param pSetup Setup object.
     */
    default void setup(final DispatchRestriction pSetup) {
        // Without an override, the observer receives events for every file key. An override that
        // wants only some keys must configure pSetup itself rather than delegate here, because
        // this call accepts all keys.
        pSetup.acceptAll();
    }

    /**
     * Invoked when the file identified by the key has been modified.
     *
     * @param pKey  File key
     * @param pPath File path
     * @throws IOException Observers can optionally throw an IOException if re-reading of a
     * modified file fails.
     */
    void modified(final FileKey<?> pKey, final Path pPath) throws IOException;

    /**
     * This method must be implemented by observers which store cache entries for files.
     * When this method is invoked, the observer should discard the cache entry.
     *
     * @param pKey File key
     */
    void discard(final FileKey<?> pKey);

    /**
     * Invoked when an additional key for an already known key is to be announced.
     *
     * @param pKnownKey      Key which was already known.
     * @param pAdditionalKey New key.
     */
    default void supplement(final FileKey<?> pKnownKey, final FileKey<?> pAdditionalKey) {
        // Implement this method if any action is required
    }
}
