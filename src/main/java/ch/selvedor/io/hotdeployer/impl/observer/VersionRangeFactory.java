/*
 * Parses OSGi version range text into VersionRange objects.
 */
package ch.selvedor.io.hotdeployer.impl.observer;

import org.osgi.framework.VersionRange;

class VersionRangeFactory {
	public VersionRange createVersion(final String pVersionRange) {
		// Malformed range text makes valueOf throw IllegalArgumentException.
		return VersionRange.valueOf(pVersionRange);
	}
}
