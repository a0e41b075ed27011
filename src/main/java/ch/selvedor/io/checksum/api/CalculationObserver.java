package ch.selvedor.io.checksum.api;

/**
 * Observer which is notified when a checksum calculation is done.
 */
@FunctionalInterface
public interface CalculationObserver {

    /**
     * Single abstract method, so a lambda can serve as the observer.
     */
    void done(Checksum pChecksum, Checksum pSignature);
}
