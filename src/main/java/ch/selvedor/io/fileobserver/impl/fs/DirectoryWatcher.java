/*
 * Registers every directory of a tree with one watch service. A daemon thread, started by the
 * constructor, turns each event into an absolute path and passes it to the handler. A new
 * subdirectory is registered at once and its content is announced as created, so files written
 * before registration are still reported. A key is reset only through the after-processing task,
 * so a directory's next events wait until its handlers finish.
 */
package ch.selvedor.io.fileobserver.impl.fs;

import static java.nio.file.StandardWatchEventKinds.*;

import java.io.*;
import java.nio.file.*;
import java.util.stream.Stream;

/**
 * Watches directory trees on a daemon thread and hands each change to a {@link PathProcessingHandler}.
 */
public class DirectoryWatcher {
    private final WatchService service = FileSystems.getDefault().newWatchService();
    private final PathProcessingHandler handler;

    public DirectoryWatcher(final PathProcessingHandler pHandler) throws IOException {
        handler = pHandler;
        Thread thread = new Thread(this::run);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Watches the directory tree; with {@code pAnnounce}, hands on what it holds as created.
     */
    public void watch(final Path pDirectory, final boolean pAnnounce) throws IOException {
        try (Stream<Path> paths = Files.walk(pDirectory)) {
            // Files.walk yields the start directory first, so it is registered too. Iterating may
            // throw UncheckedIOException if an entry vanishes.
            for (Path path : (Iterable<Path>) paths::iterator) {
                if (Files.isDirectory(path)) {
                    path.register(service, ENTRY_CREATE, ENTRY_DELETE, ENTRY_MODIFY);
                }
                if (pAnnounce) {
                    // Announced paths have no key to reset, so their task does nothing.
                    handler.process(ENTRY_CREATE, path, () -> { });
                }
            }
        }
    }

    private void run() {
        try {
            while (true) {
                WatchKey key = service.take();
                for (WatchEvent<?> event : key.pollEvents()) {
                    if (event.kind() == OVERFLOW) {
                        // Events were lost; the key is reset, and any other events of this poll
                        // are still handled.
                        key.reset();
                        continue;
                    }
                    Path changed = ((Path) key.watchable()).resolve((Path) event.context());
                    if (event.kind() == ENTRY_CREATE && Files.isDirectory(changed)) {
                        try {
                            watch(changed, true);
                        } catch (final IOException | UncheckedIOException e) {
                            // Deleted again: that event follows
                        }
                    }
                    handler.process(event.kind(), changed, key::reset);
                }
            }
        } catch (final InterruptedException | ClosedWatchServiceException e) {
            // Closed: watching ends
        }
    }

    public void close() throws IOException {
        service.close();
    }
}
