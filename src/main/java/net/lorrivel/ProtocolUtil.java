/*
 * Skips whole values in a Protocol stream by reading them and dropping the result, recursing
 * through structs, maps and lists by the kind codes Protocol defines.
 */
package net.lorrivel;

/**
 * Helpers over a Protocol.
 */
public final class ProtocolUtil {

    private ProtocolUtil() {
    }

    /**
     * Reads past one value of the given kind, structs, maps and lists included, so that a reader
     * that does not know a field stays aligned on the next one.
     */
    public static void skip(Protocol protocol, byte kind) throws ProtocolException {
        switch (kind) {
            case 2:
                protocol.readBool();
                break;
            case 4:
                protocol.readDouble();
                break;
            case 8:
                protocol.readI32();
                break;
            case 10:
                protocol.readI64();
                break;
            case 11:
                protocol.readString();
                break;
            case 12:
                protocol.readStructBegin();
                // A struct is a run of fields ended by a kind-0 header, and each field's value is
                // skipped by its own kind.
                while (true) {
                    EncryptedValue field = protocol.readFieldBegin();
                    if (field.kind == 0) {
                        break;
                    }
                    skip(protocol, field.kind);
                    protocol.readFieldEnd();
                }
                protocol.readStructEnd();
                break;
            case 13: {
                MapHeader map = protocol.readMapBegin();
                // For example, a map of size 3 with string keys and i32 values reads string then
                // i32 three times; a size of 0 reads nothing.
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyKind);
                    skip(protocol, map.valueKind);
                }
                protocol.readMapEnd();
                break;
            }
            case 15: {
                ListHeader list = protocol.readListBegin();
                // Each of the list's size elements has the single element kind from the header.
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.kind);
                }
                protocol.readListEnd();
                break;
            }
            default:
                // Any other kind cannot be sized, including 0 met outside a struct, so reading
                // stops with an error.
                throw new ProtocolException("unknown kind " + kind);
        }
    }
}
