package ch.selvedor.io.checksum.api;

import java.net.URL;
import java.nio.file.Path;

/**
 * Creates new {@link Resource}s.
 */
public interface ResourcesFactory {

    /**
     * Creates and returns a new {@link Resource} instance which calculates a checksum of the channel given with
     * the algorithm given. This method will fail with a {@link NullPointerException} if the algorithm or channel are
     * null.
     *
     * @param pAlgo Algorithm, must not be null
     * @param pSrc  Channel, must not be null
     * @return New instance, never null
     */
    Resource create(Algorithm pAlgo, ChannelSource pSrc);

    /**
     * Creates and returns a new {@link Resource} instance which calculates a checksum of the stream given with
     * the algorithm given. This method will fail with a {@link NullPointerException} if the algorithm or stream are
     * null.
     *
     * @param pAlgo Algorithm, must not be null
     * @param pSrc  Stream, must not be null
     * @return New instance, never null
     */
    Resource create(Algorithm pAlgo, StreamSource pSrc);

    /**
     * Creates and returns a new {@link Resource} instance which calculates a checksum of the path given with
     * the algorithm given. This method will fail with a {@link NullPointerException} if the algorithm or path are
     * null.
     *
     * @param pAlgo   Algorithm, must not be null
     * @param pPath   Path, must not be null
     * @return New instance, never null
     */
    Resource create(Algorithm pAlgo, Path pPath);

    /**
     * Creates and returns a new {@link Resource} instance which calculates a checksum of the url given with
     * the algorithm given. This method will fail with a {@link NullPointerException} if the algorithm or URL are
     * null.
     *
     * @param pAlgo Algorithm, must not be null
     * @param pSrc  URL, must not be null
     * @return New instance, never null
     */
    Resource create(Algorithm pAlgo, URL pSrc);
}
