/*
 * Runs the inherited ResourcesTest cases in a Pax Exam container against its injected
 * ResourcesFactory.
 */
package ch.selvedor.io.checksum;

import ch.selvedor.io.checksum.api.ResourcesFactory;

import javax.inject.Inject;

import org.junit.runner.RunWith;
import org.ops4j.pax.exam.junit.PaxExam;

@RunWith(PaxExam.class)
public class OSGiResourcesTest extends ResourcesTest {

    /**
     * Set by the container; never assigned here.
     */
    @Inject
    private ResourcesFactory factory;

    @Override
    protected ResourcesFactory getFactory() {
        return factory;
    }
}
