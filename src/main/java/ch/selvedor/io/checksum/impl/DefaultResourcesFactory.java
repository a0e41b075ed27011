/*
 * Builds resources that digest content read through a channel and keep the last checksum, so each
 * update can report the previous and the new one. Stream, path and URL sources are wrapped as
 * channel sources, so every resource runs the same read loop. The source is opened anew on each
 * update and closed once the digest is done.
 */
package ch.selvedor.io.checksum.impl;

import static java.util.Objects.requireNonNull;

import ch.selvedor.io.checksum.api.*;

import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.*;
import java.nio.file.*;
import java.security.*;
import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link ResourcesFactory} found by {@link java.util.ServiceLoader}.
 */
public class DefaultResourcesFactory implements ResourcesFactory {

    @Override
    public Resource create(final Algorithm pAlgo, final ChannelSource pSrc) {
        requireNonNull(pSrc);
        // Shared by every update of this resource. It starts with an empty digest, which prints as
        // an empty string, and getAndSet swaps in the new checksum atomically.
        AtomicReference<Checksum> last = new AtomicReference<>(new Checksum(requireNonNull(pAlgo), new byte[0]));
        return pObserver -> {
            try (ReadableByteChannel channel = pSrc.openChannel()) {
                MessageDigest digest = MessageDigest.getInstance(pAlgo.name());
                ByteBuffer buffer = ByteBuffer.allocate(8192);
                // clear readies the buffer for filling, and flip limits it to the bytes just read;
                // the loop ends at end of stream.
                while (channel.read(buffer.clear()) != -1) {
                    digest.update(buffer.flip());
                }
                Checksum current = new Checksum(pAlgo, digest.digest());
                pObserver.done(last.getAndSet(current), current);
            } catch (final NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    @Override
    public Resource create(final Algorithm pAlgo, final StreamSource pSrc) {
        requireNonNull(pSrc);
        return create(pAlgo, () -> Channels.newChannel(pSrc.openStream()));
    }

    @Override
    public Resource create(final Algorithm pAlgo, final Path pPath) {
        requireNonNull(pPath);
        return create(pAlgo, () -> Files.newByteChannel(pPath));
    }

    @Override
    public Resource create(final Algorithm pAlgo, final URL pSrc) {
        return create(pAlgo, (StreamSource) requireNonNull(pSrc)::openStream);
    }
}
