/*
 * Checks a ResourcesFactory supplied by subclasses: every kind of source yields the same checksum,
 * an update reports the previous one, and null arguments or a missing file fail.
 */
package ch.selvedor.io.checksum;

import static ch.selvedor.io.checksum.api.Algorithm.SHA256;
import static org.junit.Assert.*;

import ch.selvedor.io.checksum.api.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import org.junit.Test;

public abstract class ResourcesTest {
    private static final String HELLO = "2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824";

    protected abstract ResourcesFactory getFactory();

    private static String update(final Resource pResource) throws IOException {
        StringBuilder result = new StringBuilder();
        // Records previous>current. The first previous has no bytes and prints as nothing, so a
        // first update reads as > followed by the hex.
        pResource.update((pPrevious, pCurrent) -> result.append(pPrevious).append('>').append(pCurrent));
        return result.toString();
    }

    @Test
    public void everySourceGivesChecksumAndAnUpdateHandsThePreviousOne() throws IOException {
        Path file = Files.writeString(Files.createTempFile("checksum", null), "hello");
        file.toFile().deleteOnExit();
        ResourcesFactory factory = getFactory();
        Resource path = factory.create(SHA256, file);
        // Each resource is new, so each first update has an empty previous.
        for (Resource resource : List.of(path, factory.create(SHA256, () -> Files.newByteChannel(file)),
                factory.create(SHA256, (StreamSource) () -> Files.newInputStream(file)),
                factory.create(SHA256, file.toUri().toURL()))) {
            assertEquals(">" + HELLO, update(resource));
        }
        Files.writeString(file, "changed");
        assertEquals(HELLO + ">d67e2e944994496c8d8ec76eed0cf9f09679448d584b532bebf941852a37f5ed", update(path));
    }

    @Test
    public void nullArgumentsAndMissingFileFail() {
        ResourcesFactory factory = getFactory();
        Path missing = Path.of("missing");
        // The Path overload passes its non-null path on, and the null algorithm is rejected inside
        // the channel overload.
        assertThrows(NullPointerException.class, () -> factory.create(null, missing));
        assertThrows(NullPointerException.class, () -> factory.create(SHA256, (Path) null));
        // create only stores the source; the missing file fails when update opens it.
        assertThrows(IOException.class, () -> update(factory.create(SHA256, missing)));
    }
}
