package net.lorrivel;

/**
 * Field-tagged encoding that the Codable records read and write through. Field kinds: 0 ends a
 * struct, 2 boolean, 4 double, 8 i32, 10 i64, 11 string, 12 struct, 13 map, 15 list. A field
 * header is an EncryptedValue whose kind is the field kind and whose version is the field id.
 */
public abstract class Protocol {

    public abstract void readStructBegin() throws ProtocolException;

    public abstract void readStructEnd() throws ProtocolException;

    public abstract void writeStructBegin(StructDesc struct) throws ProtocolException;

    public abstract void writeStructEnd() throws ProtocolException;

    public abstract EncryptedValue readFieldBegin() throws ProtocolException;

    public abstract void readFieldEnd() throws ProtocolException;

    public abstract void writeFieldBegin(EncryptedValue field) throws ProtocolException;

    public abstract void writeFieldEnd() throws ProtocolException;

    public abstract void writeFieldStop() throws ProtocolException;

    public abstract ListHeader readListBegin() throws ProtocolException;

    public abstract void readListEnd() throws ProtocolException;

    public abstract void writeListBegin(ListHeader list) throws ProtocolException;

    public abstract void writeListEnd() throws ProtocolException;

    public abstract MapHeader readMapBegin() throws ProtocolException;

    public abstract void readMapEnd() throws ProtocolException;

    public abstract void writeMapBegin(MapHeader map) throws ProtocolException;

    public abstract void writeMapEnd() throws ProtocolException;

    public abstract boolean readBool() throws ProtocolException;

    public abstract void writeBool(boolean value) throws ProtocolException;

    public abstract double readDouble() throws ProtocolException;

    public abstract void writeDouble(double value) throws ProtocolException;

    public abstract int readI32() throws ProtocolException;

    public abstract void writeI32(int value) throws ProtocolException;

    public abstract long readI64() throws ProtocolException;

    public abstract void writeI64(long value) throws ProtocolException;

    public abstract String readString() throws ProtocolException;

    public abstract void writeString(String value) throws ProtocolException;

    /** Pushes what was written so far down to the stream. */
    public abstract void flush() throws ProtocolException;

    /** readI32 under the name some records call it by. */
    public final int readInt() throws ProtocolException {
        return readI32();
    }

    /** writeI32 under the name some records call it by. */
    public final void writeInt(int value) throws ProtocolException {
        writeI32(value);
    }

    /** readI64 under the name some records call it by. */
    public final long readLong() throws ProtocolException {
        return readI64();
    }

    /** writeI64 under the name some records call it by. */
    public final void writeLong(long value) throws ProtocolException {
        writeI64(value);
    }
}
