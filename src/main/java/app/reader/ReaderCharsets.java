package app.reader;

import java.nio.charset.Charset;

/**
 * The charsets of the line reader.
 */
public final class ReaderCharsets {
    /**
     * The one charset LineReader accepts: US-ASCII, in which every byte is one character and
     * CR and LF can be found byte by byte.
     */
    public static final Charset SUPPORTED = Charset.forName("US-ASCII");

    /**
     * No instances; the class only holds constants.
     */
    private ReaderCharsets() {
    }
}
