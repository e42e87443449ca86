/*
 * Encodes and decodes structured values byte by byte through a ByteStream. Every fixed-width read
 * and write goes through one 8-byte scratch buffer. The begin methods write only kind, id and size
 * headers, and the end methods write nothing. A reader therefore needs the fields and elements in
 * the same order they were written, with writeFieldStop closing each struct. Reads throw
 * ProtocolException on a short stream or a negative size. Because the buffer is an instance field,
 * calls on one instance from two threads would overwrite each other's bytes.
 */
package net.lorrivel;

import java.nio.charset.Charset;

/**
 * The binary Protocol over a ByteStream. A field is its kind byte and its id as two bytes, and a
 * struct ends with a kind 0 byte. Numbers are big-endian, a double goes as its 64 IEEE bits, a
 * boolean as one byte, a string as its UTF-8 length (i32) and bytes. A list is its element kind
 * and size, a map its key kind, value kind and size, followed by the elements.
 */
public class BinaryFormat extends Protocol {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final ByteStream stream;
    /**
     * Sized for the widest fixed value, an i64; each read takes its value out before the next call
     * reuses the bytes.
     */
    private final byte[] buffer = new byte[8];

    public BinaryFormat(ByteStream stream) {
        this.stream = stream;
    }

    @Override
    public void readStructBegin() {
    }

    @Override
    public void readStructEnd() {
    }

    @Override
    public void writeStructBegin(StructDesc struct) {
    }

    @Override
    public void writeStructEnd() {
    }

    @Override
    public EncryptedValue readFieldBegin() throws ProtocolException {
        byte kind = readByte();
        // Kind 0 is the stop byte and has no id after it, so the id is read only for other kinds;
        // the name is empty because the format carries none.
        short id = kind == 0 ? 0 : readI16();
        return new EncryptedValue("", kind, id);
    }

    @Override
    public void readFieldEnd() {
    }

    @Override
    public void writeFieldBegin(EncryptedValue field) throws ProtocolException {
        writeByte(field.kind);
        // The field's version goes out in the two id bytes.
        writeI16(field.version);
    }

    @Override
    public void writeFieldEnd() {
    }

    @Override
    public void writeFieldStop() throws ProtocolException {
        writeByte((byte) 0);
    }

    @Override
    public ListHeader readListBegin() throws ProtocolException {
        byte kind = readByte();
        // The size goes through readSize, so a negative count fails before any element is read.
        return new ListHeader(kind, readSize());
    }

    @Override
    public void readListEnd() {
    }

    @Override
    public void writeListBegin(ListHeader list) throws ProtocolException {
        writeByte(list.kind);
        // The size is written as is; only the reading side rejects a negative value.
        writeI32(list.size);
    }

    @Override
    public void writeListEnd() {
    }

    @Override
    public MapHeader readMapBegin() throws ProtocolException {
        byte keyKind = readByte();
        byte valueKind = readByte();
        return new MapHeader(keyKind, valueKind, readSize());
    }

    @Override
    public void readMapEnd() {
    }

    @Override
    public void writeMapBegin(MapHeader map) throws ProtocolException {
        writeByte(map.keyKind);
        writeByte(map.valueKind);
        writeI32(map.size);
    }

    @Override
    public void writeMapEnd() {
    }

    @Override
    public boolean readBool() throws ProtocolException {
        // Any byte other than 1 reads as false, so both 0 and 2 give false.
        return readByte() == 1;
    }

    @Override
    public void writeBool(boolean value) throws ProtocolException {
        writeByte(value ? (byte) 1 : (byte) 0);
    }

    @Override
    public double readDouble() throws ProtocolException {
        // Rebuilds the IEEE bits as a long and reinterprets them; the bytes 3F F0 00 00 00 00 00
        // 00 give 1.0.
        return Double.longBitsToDouble(readI64());
    }

    @Override
    public void writeDouble(double value) throws ProtocolException {
        writeI64(Double.doubleToLongBits(value));
    }

    @Override
    public int readI32() throws ProtocolException {
        stream.readFully(buffer, 0, 4);
        // Masking each byte with 0xff stops sign extension; bytes 00 00 01 2C give 256 + 44 = 300,
        // and FF FF FF FF give -1.
        return ((buffer[0] & 0xff) << 24) | ((buffer[1] & 0xff) << 16) | ((buffer[2] & 0xff) << 8) | (buffer[3] & 0xff);
    }

    @Override
    public void writeI32(int value) throws ProtocolException {
        // The unsigned shifts and byte casts keep 8 bits per step, most significant first, so 300
        // is written as 00 00 01 2C.
        buffer[0] = (byte) (value >>> 24);
        buffer[1] = (byte) (value >>> 16);
        buffer[2] = (byte) (value >>> 8);
        buffer[3] = (byte) value;
        stream.write(buffer, 0, 4);
    }

    @Override
    public long readI64() throws ProtocolException {
        stream.readFully(buffer, 0, 8);
        long value = 0;
        for (int i = 0; i < 8; i++) {
            // Each pass shifts the value left one byte and ORs in the next byte, so buffer[0]
            // lands in the top 8 bits.
            value = (value << 8) | (buffer[i] & 0xff);
        }
        return value;
    }

    @Override
    public void writeI64(long value) throws ProtocolException {
        // Fills from the end, taking the lowest byte each pass, so buffer[0] ends up holding the
        // most significant byte.
        for (int i = 7; i >= 0; i--) {
            buffer[i] = (byte) value;
            value >>>= 8;
        }
        stream.write(buffer, 0, 8);
    }

    @Override
    public String readString() throws ProtocolException {
        // readSize rejects a negative length before the array is allocated; length 0 gives an
        // empty string.
        byte[] bytes = new byte[readSize()];
        stream.readFully(bytes, 0, bytes.length);
        return new String(bytes, UTF8);
    }

    @Override
    public void writeString(String value) throws ProtocolException {
        // The prefix counts UTF-8 bytes, not chars: "é" is one char but is written as 00 00 00 02
        // followed by two bytes.
        byte[] bytes = value.getBytes(UTF8);
        writeI32(bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    @Override
    public void flush() throws ProtocolException {
        stream.flush();
    }

    private byte readByte() throws ProtocolException {
        stream.readFully(buffer, 0, 1);
        return buffer[0];
    }

    private void writeByte(byte value) throws ProtocolException {
        buffer[0] = value;
        stream.write(buffer, 0, 1);
    }

    private short readI16() throws ProtocolException {
        stream.readFully(buffer, 0, 2);
        // The cast to short keeps the sign, so FF FE reads as -2.
        return (short) (((buffer[0] & 0xff) << 8) | (buffer[1] & 0xff));
    }

    private void writeI16(short value) throws ProtocolException {
        buffer[0] = (byte) (value >>> 8);
        buffer[1] = (byte) value;
        stream.write(buffer, 0, 2);
    }

    /**
     * Every string length, list size and map size passes through here, so they all share the
     * negative check.
     */
    private int readSize() throws ProtocolException {
        int size = readI32();
        if (size < 0) {
            throw new ProtocolException("negative size " + size);
        }
        return size;
    }
}
