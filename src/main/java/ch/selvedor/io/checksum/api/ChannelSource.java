package ch.selvedor.io.checksum.api;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

/**
 * Opens the content of a {@link Resource} as a channel.
 */
@FunctionalInterface
public interface ChannelSource {

    ReadableByteChannel openChannel() throws IOException;
}
