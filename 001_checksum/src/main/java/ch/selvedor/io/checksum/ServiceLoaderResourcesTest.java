package ch.selvedor.io.checksum;

import ch.selvedor.io.checksum.api.ResourceProducerFactory;

import java.util.ServiceLoader;

public class ServiceLoaderResourcesTest extends ResourcesTest {

    @Override
    protected ResourceProducerFactory getFactory() {
        // Uses the first provider found; none registered throws NoSuchElementException.
        return ServiceLoader.load(ResourceProducerFactory.class).iterator().next();
    }
}
