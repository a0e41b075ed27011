/*
 * Turns each change reported by a DirectoryWatcher into keyed files under the registered roots. It
 * hands those files, on a thread pool, to observers whose restriction accepts them, and runs the
 * watcher's after-processing task once those observers finish. Roots and observers sit in
 * concurrent maps because the watcher's thread reads them while callers add to them. A deletion
 * reaches observers as discards; any other change arrives as modified plus supplements.
 */
package ch.selvedor.io.fileobserver.impl.directory;

import static java.nio.file.StandardWatchEventKinds.ENTRY_DELETE;

import ch.selvedor.io.fileobserver.api.*;
import ch.selvedor.io.fileobserver.impl.fs.*;
import ch.selvedor.io.fileobserver.impl.pending.PendingEventRegistry;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;

/**
 * Watches root directories, each under a key, and tells observers of files changed below them.
 */
public class DirectoryDispatcher implements PathProcessingHandler, Closeable {
    private final Map<Object, Path> roots = new ConcurrentHashMap<>();
    private final Map<FileObserver, DefaultDispatchRestriction> observers = new ConcurrentHashMap<>();
    private final PendingEventRegistry registry = new PendingEventRegistry();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final DirectoryWatcher watcher;

    public DirectoryDispatcher() throws IOException {
        watcher = new DirectoryWatcher(this);
    }

    public void addRoot(final Object pKey, final Path pDirectory) throws IOException {
        // Made absolute so that startsWith in process can compare it with the absolute paths the
        // watcher resolves.
        Path root = pDirectory.toAbsolutePath();
        roots.put(pKey, root);
        watcher.watch(root, false);
    }

    public void addObserver(final FileObserver pObserver) {
        DefaultDispatchRestriction restriction = new DefaultDispatchRestriction();
        // The restriction is filled before it is put in the map, so process never sees it half set
        // up.
        pObserver.setup(restriction);
        observers.put(pObserver, restriction);
    }

    @Override
    public void process(final WatchEvent.Kind<?> pKind, final Path pChangedPath, final Runnable pAfterProcessingTask) {
        boolean deleted = pKind == ENTRY_DELETE;
        Map<FileObserver, List<FileKey<?>>> accepted = new HashMap<>();
        // A deleted path can no longer be tested, so it counts as a file; directories and other
        // non-regular entries are dropped.
        boolean file = deleted || Files.isRegularFile(pChangedPath);
        roots.forEach((pKey, pRoot) -> {
            if (!file || !pChangedPath.startsWith(pRoot)) {
                return;
            }
            // A path under two nested roots yields one key per root for the same observer.
            FileKey<?> key = new DefaultFileKey<>(pKey, pRoot.relativize(pChangedPath));
            observers.forEach((pObserver, pRestriction) -> {
                if (pRestriction.accepts(key.getRelativePath())) {
                    accepted.computeIfAbsent(pObserver, pNew -> new ArrayList<>()).add(key);
                }
            });
        });
        // Registered before any task starts. With no accepting observer, calling done at once runs
        // the task immediately.
        registry.add(pChangedPath, pAfterProcessingTask);
        if (accepted.isEmpty()) {
            registry.done(pChangedPath);
        }
        SignalProcessed signal = new SignalProcessed(registry, pChangedPath, accepted.size());
        accepted.forEach((pObserver, pKeys) -> pool.execute(() -> {
            try {
                if (deleted) {
                    pKeys.forEach(pObserver::discard);
                } else {
                    // The first key, from whichever root the map iterated first, is the main one;
                    // the others are handed on as supplements of it.
                    pObserver.modified(pKeys.get(0), pChangedPath);
                    pKeys.stream().skip(1).forEach(pKey -> pObserver.supplement(pKeys.get(0), pKey));
                }
            } catch (final IOException e) {
                Logger.getLogger(getClass().getName()).log(Level.WARNING, "Observer failed on " + pChangedPath, e);
            } finally {
                // This sits in finally, so an observer that throws still counts as finished.
                signal.done();
            }
        }));
    }

    @Override
    public void close() throws IOException {
        watcher.close();
        pool.shutdown();
    }
}
