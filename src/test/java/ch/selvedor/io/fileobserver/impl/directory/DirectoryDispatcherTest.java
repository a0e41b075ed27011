/*
 * Drives a DirectoryDispatcher over a temporary folder with recording observers. It checks that
 * new subdirectories are followed and that a glob restriction filters paths. A second test checks
 * directly how DefaultDispatchRestriction combines criteria within and across chains.
 */
package ch.selvedor.io.fileobserver.impl.directory;

import static ch.selvedor.io.fileobserver.DirectoryKey.ROOT;
import static ch.selvedor.io.fileobserver.api.PathMatcherBuilder.*;
import static org.junit.Assert.*;

import ch.selvedor.io.fileobserver.api.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.Map;
import java.util.concurrent.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryDispatcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Queues each call as text, which await then reads in order.
     */
    private static class Recorder extends LinkedBlockingQueue<String> implements FileObserver {

        @Override
        public void modified(final FileKey<?> pKey, final Path pPath) throws IOException {
            // The call is recorded before throwing, so the test still sees it.
            add("modified " + pKey);
            // Must not hold back the directory's next events
            throw new IOException(pPath.toString());
        }

        @Override
        public void discard(final FileKey<?> pKey) {
            add("discard " + pKey);
        }

        String await(final String pExpected) throws InterruptedException {
            String seen = "";
            // Polls up to ten seconds per event and fails on a timeout. The returned text holds
            // every event up to and including the expected one.
            for (String event = ""; !event.equals(pExpected); seen += event) {
                event = poll(10, TimeUnit.SECONDS);
                assertNotNull(pExpected + " after " + seen, event);
            }
            return seen;
        }
    }

    @Test
    public void observersAreToldOfAcceptedFilesInNewSubdirectory() throws Exception {
        Recorder all = new Recorder();
        Recorder text = new Recorder() {
            @Override
            public void setup(final DispatchRestriction pSetup) {
                // The ** glob also crosses directory separators, so sub/a.txt matches.
                pSetup.whenPathMatchesPattern(GLOB, "**.txt").thenAccept();
            }
        };
        try (DirectoryDispatcher dispatcher = new DirectoryDispatcher()) {
            Path root = folder.getRoot().toPath();
            dispatcher.addRoot(ROOT, root);
            dispatcher.addObserver(all);
            dispatcher.addObserver(text);
            Files.writeString(root.resolve("x.txt"), "");
            all.await("modified ROOT=x.txt");
            Path sub = Files.createDirectory(root.resolve("sub"));
            // b.log lands in the new sub directory, and text must never be told of it.
            Files.writeString(sub.resolve("b.log"), "");
            Files.writeString(sub.resolve("a.txt"), "");
            all.await("modified ROOT=sub/a.txt");
            Files.delete(sub.resolve("a.txt"));
            all.await("discard ROOT=sub/a.txt");
            // text's events up to the discard hold no b.log, which shows its restriction filtered
            // it out.
            assertFalse(text.await("discard ROOT=sub/a.txt").contains("b.log"));
        }
    }

    @Test
    public void restrictionAcceptsPathsMatchingEveryCriterionOfAnyChain() {
        DefaultDispatchRestriction restriction = new DefaultDispatchRestriction();
        // No chains yet, so nothing is accepted.
        assertFalse(restriction.accepts(Path.of("a.txt")));
        restriction.whenPathMatchesPattern(GLOB, "*.txt").andRegex("[ab]\\..*").thenAccept()
                .whenPathMatchesPattern(REGEX, "c.*").andWith(pPath -> pPath.getNameCount() == 2).thenAccept();
        // c.txt passes the second chain's regex but has only one name element, while c/d passes
        // with two. b.log fails both the first chain's glob and the second chain's regex.
        Map.of("a.txt", true, "b.log", false, "c.txt", false, "c/d", true).forEach((pPath, pAccepted) ->
                assertEquals(pPath, pAccepted, restriction.accepts(Path.of(pPath))));
    }
}
