package ch.selvedor.io.fileobserver.api;

import java.nio.file.Path;

/**
 * A file, by the key of its root directory and its path relative to that root.
 */
public interface FileKey<K> {

    K getDirectoryKey();

    Path getRelativePath();
}
