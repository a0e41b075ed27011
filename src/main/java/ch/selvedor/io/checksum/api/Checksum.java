/*
 * Holds a checksum as its algorithm plus a private copy of the digest bytes, compares by both and
 * prints the bytes as lowercase hex.
 */
package ch.selvedor.io.checksum.api;

import java.util.Arrays;
import java.util.HexFormat;

/**
 * Immutable checksum of an algorithm; {@code toString()} gives its hex digits.
 */
public final class Checksum {
    private final Algorithm algorithm;
    private final byte[] value;

    public Checksum(final Algorithm pAlgorithm, final byte[] pValue) {
        algorithm = pAlgorithm;
        // Cloned so that later writes to the caller's array cannot change this checksum.
        value = pValue.clone();
    }

    @Override
    public boolean equals(final Object pObj) {
        return pObj instanceof Checksum && algorithm == ((Checksum) pObj).algorithm
                && Arrays.equals(value, ((Checksum) pObj).value);
    }

    @Override
    public int hashCode() {
        // Only the bytes are hashed, which stays consistent with equals, since equal checksums
        // have equal bytes.
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return HexFormat.of().formatHex(value);
    }
}
