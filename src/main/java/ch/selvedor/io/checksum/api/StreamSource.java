package ch.selvedor.io.checksum.api;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the content of a {@link Resource} as a stream.
 */
@FunctionalInterface
public interface StreamSource {

    InputStream openStream() throws IOException;
}
