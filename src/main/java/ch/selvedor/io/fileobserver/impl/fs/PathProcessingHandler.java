/*
 * Callback that receives a file-system watch event's kind, the changed path, and a task to run
 * after processing.
 */
package ch.selvedor.io.fileobserver.impl.fs;

import java.nio.file.Path;
import java.nio.file.WatchEvent;

@FunctionalInterface
public interface PathProcessingHandler {

    void process(final WatchEvent.Kind<?> kind, final Path changedPath, final Runnable afterProcessingTask);
}
