/*
 * Counts down the signals expected for one pending path and tells the registry that path is done
 * once the last signal has been handled.
 */
package ch.selvedor.io.fileobserver.impl.directory;

import ch.selvedor.io.fileobserver.impl.pending.PendingEventDone;
import ch.selvedor.io.fileobserver.impl.pending.PendingEventRegistry;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

class SignalProcessed implements PendingEventDone {
    private final PendingEventRegistry pendingEventRegistry;
    private final Path pending;
    private final AtomicInteger expectedSignalCount;

    SignalProcessed(final PendingEventRegistry registry, final Path pending, final int expectedSignalCount) {
        pendingEventRegistry = registry;
        this.pending = pending;
        this.expectedSignalCount = new AtomicInteger(expectedSignalCount);
    }

    @Override
    public void done() {
        // The atomic decrement lets threads signal at once. Only the call that takes the count
        // from 1 to 0 reports the path. With a count of 2, the second done() reports it.
        if (expectedSignalCount.decrementAndGet() == 0) {
            pendingEventRegistry.done(pending);
        }
    }
}
