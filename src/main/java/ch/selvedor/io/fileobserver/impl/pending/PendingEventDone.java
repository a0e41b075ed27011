/*
 * Callback that is told when work on a pending event has finished.
 */
package ch.selvedor.io.fileobserver.impl.pending;

public interface PendingEventDone {
    void done();
}
