package ch.selvedor.io.checksum.api;

/**
 * Checksum algorithms, named as {@link java.security.MessageDigest} names them.
 */
public enum Algorithm {
    MD5, SHA1, SHA256, SHA512
}
