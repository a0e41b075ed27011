package ch.selvedor.io.fileobserver.impl.pending;

import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the after-processing task of each path whose change observers are still handling.
 */
public class PendingEventRegistry {
    private final Map<Path, Runnable> tasks = new ConcurrentHashMap<>();

    public void add(final Path pPath, final Runnable pTask) {
        tasks.put(pPath, pTask);
    }

    public void done(final Path pPath) {
        Optional.ofNullable(tasks.remove(pPath)).ifPresent(Runnable::run);
    }
}
