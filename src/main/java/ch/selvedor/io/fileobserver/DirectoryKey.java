package ch.selvedor.io.fileobserver;

/**
 * ROOT is the only constant, so every DirectoryKey equals ROOT.
 */
public enum DirectoryKey {

    /**
     * Root directory-key constant.
     */
    ROOT;
}
