package ch.selvedor.io.checksum.api;

import java.io.IOException;

/**
 * Content whose checksum is calculated anew on each update.
 */
public interface Resource {

    /**
     * Reads the content, then tells the observer the previous checksum (no bytes at first) and the new one.
     */
    void update(CalculationObserver pObserver) throws IOException;
}
