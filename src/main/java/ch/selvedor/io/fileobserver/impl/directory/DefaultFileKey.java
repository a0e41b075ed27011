/*
 * Pairs a root's key with a relative path and reuses the entry's equals, hashCode and key=value
 * toString, which the dispatcher test reads as text such as ROOT=x.txt.
 */
package ch.selvedor.io.fileobserver.impl.directory;

import ch.selvedor.io.fileobserver.api.FileKey;

import java.nio.file.Path;
import java.util.AbstractMap.SimpleImmutableEntry;

class DefaultFileKey<K> extends SimpleImmutableEntry<K, Path> implements FileKey<K> {

    DefaultFileKey(final K pDirectoryKey, final Path pRelativePath) {
        super(pDirectoryKey, pRelativePath);
    }

    @Override
    public K getDirectoryKey() {
        return getKey();
    }

    @Override
    public Path getRelativePath() {
        return getValue();
    }
}
