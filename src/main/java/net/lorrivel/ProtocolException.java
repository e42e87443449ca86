package net.lorrivel;

/**
 * The protocol met data it cannot read (a truncated stream, a negative size, an unknown kind), or
 * its stream failed.
 */
public class ProtocolException extends CodecException {

    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
