package app.reader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Collects a line that spans more than one buffer fill of a LineReader. Its text drops a CR that
 * ends the collected bytes (the CR of a CRLF split across two fills) and is decoded with the
 * reader's charset.
 */
public final class LineBuffer extends ByteArrayOutputStream {
    private final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // Only one trailing CR is dropped. Example: bytes a, b, CR with count 3 decode to the two
        // characters "ab".
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name is not expected here and surfaces as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
