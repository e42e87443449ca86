package net.lorrivel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bytes under a BinaryFormat: reads from an InputStream or writes to an OutputStream.
 */
public class ByteStream {

    private final InputStream input;
    private final OutputStream output;

    public ByteStream(InputStream input) {
        this.input = input;
        this.output = null;
    }

    public ByteStream(OutputStream output) {
        this.input = null;
        this.output = output;
    }

    /** Fills len bytes of buffer from off; a stream that ends first is an error. */
    public void readFully(byte[] buffer, int off, int len) throws ProtocolException {
        try {
            while (len > 0) {
                int count = input.read(buffer, off, len);
                if (count < 0) {
                    throw new ProtocolException("unexpected end of stream");
                }
                off += count;
                len -= count;
            }
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void write(byte[] buffer, int off, int len) throws ProtocolException {
        try {
            output.write(buffer, off, len);
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    public void flush() throws ProtocolException {
        try {
            output.flush();
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    /** Flushes what was written and closes the stream. */
    public void finish() throws ProtocolException {
        try {
            if (output != null) {
                output.flush();
                output.close();
            } else {
                input.close();
            }
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }
}
