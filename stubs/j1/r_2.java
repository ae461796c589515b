// Compile stand-in for a library-internal type (media3's ExtractorInput) that only a library role of app/editor/brush/SchemaHelper.kt and the bundled media3 internals app/ebml/EbmlReader and VarintReader name (no app code uses them); it holds just the members they use.
package j1;

public interface r_2 {
    void peekFully(byte[] target, int offset, int length) throws java.io.IOException;

    void readFully(byte[] target, int offset, int length) throws java.io.EOFException, java.io.InterruptedIOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws java.io.EOFException, java.io.InterruptedIOException;
}
