/*
 * Keeps criteria as a list of chains: a path is accepted when every matcher of some chain matches
 * it, so a restriction with no chains accepts nothing. Starting a pattern opens a new chain, and
 * later criteria extend the last one.
 */
package ch.selvedor.io.fileobserver.impl.directory;

import ch.selvedor.io.fileobserver.api.*;

import java.nio.file.*;
import java.util.*;

class DefaultDispatchRestriction implements DispatchRestriction, PathMatcherBuilder {
    private final List<List<PathMatcher>> chains = new ArrayList<>();

    @Override
    public void acceptAll() {
        // A chain without criteria matches every path
        chains.add(new ArrayList<>());
    }

    @Override
    public PathMatcherBuilder whenPathMatchesPattern(final String pType, final String pPattern) {
        chains.add(new ArrayList<>());
        return andPattern(pType, pPattern);
    }

    @Override
    public PathMatcherBuilder andPattern(final String pType, final String pPattern) {
        // Type and pattern are joined with a colon, the syntax:pattern form that getPathMatcher
        // expects.
        return andWith(FileSystems.getDefault().getPathMatcher(pType + ":" + pPattern));
    }

    @Override
    public PathMatcherBuilder andWith(final PathMatcher pMatcher) {
        // A chain must already be started; with none, get(-1) throws IndexOutOfBoundsException.
        chains.get(chains.size() - 1).add(pMatcher);
        return this;
    }

    @Override
    public SimpleDispatchRestriction thenAccept() {
        return this;
    }

    boolean accepts(final Path pRelativePath) {
        return chains.stream().anyMatch(pChain -> pChain.stream().allMatch(pMatcher -> pMatcher.matches(pRelativePath)));
    }
}
