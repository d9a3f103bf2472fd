package app.reader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Class for reading lines of text from an {@code InputStream}. Provides {@link #readLine}.
 */
public final class LineReader implements Closeable {
    /**
     * {@code InputStream} being read.
     */
    public final InputStream in;

    public final Charset charset;

    /**
     * Buffer used as the destination of {@code fill}, and the source of {@link #readLine}.
     */
    public byte buf[];

    /**
     * Start of unread bytes ({@code 0 <= pos <= end}).
     */
    public int pos;

    /**
     * End of unread bytes ({@code pos <= end <= buf.length}).  If {@code end == -1} then the stream
     * is finished with no terminating {@code LF}.
     */
    public int end;

    /**
     * Creates a new {@code LineReader} for the specified stream and charset.
     *
     * @throws IllegalArgumentException if {@code charsetEncoding} is not supported.
     */
    public LineReader(FileInputStream in, Charset charsetEncoding) {
        // The charset is checked before the stream is stored, so a rejected charset leaves the
        // stream unused and unclosed by this reader.
        if (charsetEncoding == null) {
            throw new NullPointerException();
        }
        // Only the single charset in ReaderCharsets.SUPPORTED is accepted; any other, even a
        // compatible one, is rejected.
        if (!charsetEncoding.equals(ReaderCharsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = in;
        this.charset = charsetEncoding;
        this.buf = new byte[8192];
    }

    /**
     * Closes the reader by discarding the stream and buffer.
     */
    @Override public void close() throws IOException {
        // Locking on the stream, not on this reader, makes close and readLine exclude each other;
        // a second close is a no-op because buf is already null.
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    /**
     * Reads the next line of text data from the underlying stream.
     *
     * @return the next line of text data.
     * @throws IOException              if the reader is closed or the stream cannot be read.
     * @throws java.io.EOFException     if the stream is exhausted before the next line can be read.
     */
    public String readLine() throws IOException {
        synchronized (this.in) {
            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fillBuf()}
            // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            // end is -1 after a failed fill, which is also below pos, so this refills rather than
            // scanning from a stale position.
            if (this.pos >= this.end) {
                fillBuf();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = this.pos; i != this.end; ++i) {
                if (this.buf[i] == '\n') {
                    // A CR directly before the LF is dropped, so both "a\n" and "a\r\n" yield "a";
                    // a lone CR elsewhere stays in the line.
                    int lineEnd = (i != this.pos && this.buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(this.buf, this.pos,
                            lineEnd - this.pos,
                            this.charset.name());
                    this.pos = i + 1;
                    return res;
                }
            }
            // Let's anticipate up to 80 characters on top of those already read.
            LineBuffer out = new LineBuffer(this, (this.end - this.pos) + 80);
            while (true) {
                out.write(this.buf, this.pos, this.end - this.pos);
                // Mark unterminated line in case fillBuf throws EOFException or IOException.
                this.end = -1;
                fillBuf();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = this.pos; i != this.end; ++i) {
                    if (this.buf[i] == '\n') {
                        // When the LF is the first byte of the new chunk nothing more is written;
                        // out drops any CR split across chunks.
                        if (i != this.pos) {
                            out.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Reads new input data into the buffer. Call only when the buffer is empty.
     */
    private void fillBuf() throws IOException {
        // Read new data and reset the position to the beginning of the buffer.
        int result = this.in.read(buf, 0, buf.length);
        // End of stream becomes EOFException, so a final line without LF is never returned.
        if (result == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = result;
    }
}
