package ch.selvedor.io.fileobserver.api;

/**
 * Accepts the files whose relative path matches all criteria of a chain.
 */
public interface SimpleDispatchRestriction {

    PathMatcherBuilder whenPathMatchesPattern(String pType, String pPattern);
}
