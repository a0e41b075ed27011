package ch.selvedor.io.fileobserver.api;

import java.nio.file.PathMatcher;

/**
 * Fluid builder to configure path matching criteria.
 */
public interface PathMatcherBuilder {

    /**
     * Name of the glob matching syntax; see {@link java.nio.file.FileSystem#getPathMatcher(String)}.
     */
    String GLOB = "glob";


    /**
     * Name of the regex matching syntax; see {@link java.nio.file.FileSystem#getPathMatcher(String)}.
     */
    String REGEX = "regex";

    /**
     * Adds a criterion using the glob syntax with the pattern provided by {@code pPattern}.
     *
     * @param pPattern Glob pattern to match
     * @return Fluid pattern builder
     */
    default PathMatcherBuilder andGlob(final String pPattern) {
        // Delegates with the syntax name "glob", one of the two names getPathMatcher always
        // supports. Implementations therefore only handle the generic andPattern form. The pattern
        // is passed unchanged, so any escaping is up to the caller.
        return andPattern(GLOB, pPattern);
    }

    /**
     * Adds a criterion using the regex syntax with the pattern provided by {@code pPattern}.
     *
     * @param pPattern Regular expression to match
     * @return Fluid pattern builder
     */
    default PathMatcherBuilder andRegex(final String pPattern) {
        // Delegates with "regex", so the pattern follows java.util.regex rules, and characters
        // such as * or . mean something different than in a glob.
        return andPattern(REGEX, pPattern);
    }

    /**
     * Generic pattern builder method. Make sure you don't pass an invalid value.
     *
     * @param pType    Pattern type (regex or glob)
     * @param pPattern Pattern to match
     * @return Fluid pattern builder
     */
    PathMatcherBuilder andPattern(String pType, String pPattern);

    /**
     * You can use this method to configure a custom {@link PathMatcher}.
     *
     * @param pMatcher Matcher to be used
     * @return Fluid pattern builder
     */
    PathMatcherBuilder andWith(PathMatcher pMatcher);

    /**
     * Completes the pattern matching configuration.
     *
     * @return Dispatch restriction setup
     */
    SimpleDispatchRestriction thenAccept();
}
