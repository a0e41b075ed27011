package ch.selvedor.io.fileobserver.api;

/**
 * Setup of the files an observer is told of.
 */
public interface DispatchRestriction extends SimpleDispatchRestriction {

    void acceptAll();
}
