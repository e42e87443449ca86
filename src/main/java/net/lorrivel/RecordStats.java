/*
 * RecordStats carries two optional strings and four long counters, and converts them between a
 * Protocol stream and a JSONObject. The strings are written only when non-null, but count, total,
 * limit and offset are always written, so a counter that was never set goes out as 0. Reading from
 * either form sets a presence flag for each counter it finds, through markCount, markTotal,
 * markLimit and markOffset. RecordBatch reads and writes lists of these and compares them through
 * equals, which uses sameAs.
 */
package net.lorrivel;

import lombok.SneakyThrows;
import org.json.JSONObject;

public class RecordStats implements Codable {
	/**
	 * Versions 1 to 6 identify the fields in readFrom; the two strings use kind 11 and the four
	 * counters kind 10, and each case checks that kind before reading.
	 */
	public static final EncryptedValue NAME_DESC = new EncryptedValue("9C5C2EF0B46DC3FF32501DFFD49A5107", (byte) 11, (short) 1, SecretCipher.getInstance());
	public static final EncryptedValue VALUE_DESC = new EncryptedValue("11FD3361A434F0C816343260975D69D2", (byte) 11, (short) 2, SecretCipher.getInstance());
	public static final EncryptedValue COUNT_DESC = new EncryptedValue("08E9073E374E867F9588E41904E571B4", (byte) 10, (short) 3, SecretCipher.getInstance());
	public static final EncryptedValue TOTAL_DESC = new EncryptedValue("41242C8DE1050A0A656271C3DEC7D77B", (byte) 10, (short) 4, SecretCipher.getInstance());
	public static final EncryptedValue LIMIT_DESC = new EncryptedValue("E240B30A30AC136D622A3462AC1CC814", (byte) 10, (short) 5, SecretCipher.getInstance());
	public static final EncryptedValue OFFSET_DESC = new EncryptedValue("3428A32F929224D15AB835C3E8EB0EE8", (byte) 10, (short) 6, SecretCipher.getInstance());
	private static final StructDesc EMPTY_KEY = new StructDesc("");
	/**
	 * Slots 0 to 3 belong to count, total, limit and offset in that order, as the mark methods
	 * assign them.
	 */
	private boolean[] presence = new boolean[4];
	private String name;
	private String value;
	private long count;
	private long total;
	private long limit;
	private long offset;

    public RecordStats() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof RecordStats) ? sameAs((RecordStats) other) : false;
    }

    public void reset() {
        
    }

    @Override
    public int hashCode() {
        return 0;
    }

	@Override
	public void readFrom(Protocol protocol) throws ProtocolException {
		protocol.readStructBegin();
        while (true) {
            final EncryptedValue descriptor = protocol.readFieldBegin();
            if (descriptor.kind == 0) {
                break;
            }
            // The version picks the field and the kind must match its descriptor; e.g. a field
            // with version 3 but kind 11 is consumed by ProtocolUtil.skip and count stays
            // unchanged.
            switch (descriptor.version) { 
            case 1:
                if (descriptor.kind == 11) {
                    name = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 2:
                if (descriptor.kind == 11) {
                    value = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 3:
                if (descriptor.kind == 10) {
                    count = protocol.readI64();
                    markCount(true);
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 4:
                if (descriptor.kind == 10) {
                    total = protocol.readI64();
                    markTotal(true);
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 5:
                if (descriptor.kind == 10) {
                    limit = protocol.readI64();
                    markLimit(true);
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 6:
                if (descriptor.kind == 10) {
                    offset = protocol.readI64();
                    markOffset(true);
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            default:
                // Any version outside 1 to 6 is consumed and dropped.
                ProtocolUtil.skip(protocol, descriptor.kind);
            }
            // Runs after every field, stored or skipped, so each readFieldBegin is paired with an
            // end.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        reset();
	}
	
	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            if (json.has(NAME_DESC.getValue())) {
            	name = json.optString(NAME_DESC.getValue());
            }
            if (json.has(VALUE_DESC.getValue())) {
            	value = json.optString(VALUE_DESC.getValue());
            }
            // optLong yields 0 when the value is not a number, yet the presence flag is still set
            // because the key exists.
            if (json.has(COUNT_DESC.getValue())) {
            	count = json.optLong(COUNT_DESC.getValue());
                markCount(true);
            }
            if (json.has(TOTAL_DESC.getValue())) {
            	total = json.optLong(TOTAL_DESC.getValue());
                markTotal(true);
            }
            if (json.has(LIMIT_DESC.getValue())) {
            	limit = json.optLong(LIMIT_DESC.getValue());
                markLimit(true);
            }
            if (json.has(OFFSET_DESC.getValue())) {
            	offset = json.optLong(OFFSET_DESC.getValue());
                markOffset(true);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}

    public boolean sameAs(RecordStats other) {
        boolean equals = false;
        // Strings match when both are null or both are equal; the counters are compared by value
        // alone, so presence flags take no part and an unset 0 equals a 0 that was read.
        if (other != null 
        	&& (hasName() == other.hasName() && (!hasName() || name.equals(other.name))) 
        	&& (hasValue() == other.hasValue() && (!hasValue() || value.equals(other.value))) 
        	&& count == other.count
        	&& total == other.total
        	&& limit == other.limit
        	&& offset == other.offset) {
            equals = true;
        }
        return equals;
    }

    public boolean hasName() {
        return name != null;
    }

    public boolean hasValue() {
        return value != null;
    }
    
	/**
	 * readFrom and readJson call these after storing a counter; writeTo and writeJson emit the
	 * counters without consulting the flags.
	 */
	public void markCount(boolean set) {
		presence[0] = set;
	}

	public void markTotal(boolean set) {
		presence[1] = set;
	}

	public void markLimit(boolean set) {
		presence[2] = set;
	}

	public void markOffset(boolean set) {
		presence[3] = set;
	}

	@Override
	public void writeTo(Protocol protocol) throws ProtocolException {
		reset();
	    protocol.writeStructBegin(EMPTY_KEY);
	    if (name != null) {
		    protocol.writeFieldBegin(NAME_DESC);
		    protocol.writeString(name);
		    protocol.writeFieldEnd();
	    }
	    if (value != null) {
		    protocol.writeFieldBegin(VALUE_DESC);
		    protocol.writeString(value);
		    protocol.writeFieldEnd();
	    }
	    // The counters have no null state, so all four are written on every call.
	    protocol.writeFieldBegin(COUNT_DESC);
	    protocol.writeI64(count);
	    protocol.writeFieldEnd();
	    protocol.writeFieldBegin(TOTAL_DESC);
	    protocol.writeI64(total);
	    protocol.writeFieldEnd();
	    protocol.writeFieldBegin(LIMIT_DESC);
	    protocol.writeI64(limit);
	    protocol.writeFieldEnd();
	    protocol.writeFieldBegin(OFFSET_DESC);
	    protocol.writeI64(offset);
	    protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
	}

	/**
	 * SneakyThrows lets the ProtocolException rethrown in the catch leave this method without a
	 * throws clause.
	 */
	@Override
	@SneakyThrows
	public void writeJson(JSONObject json) {
		reset();
		try {
            if (name != null) {
            	String v = name;
                json.put(NAME_DESC.getValue(), v);
            }
            if (value != null) {
            	String v = value;
                json.put(VALUE_DESC.getValue(), v);
            }
            // Each counter is boxed to Long so put stores it through the Object overload as a JSON
            // number.
            Long v = count;
            json.put(COUNT_DESC.getValue(), v);
            Long w = total;
            json.put(TOTAL_DESC.getValue(), w);
            Long x = limit;
            json.put(LIMIT_DESC.getValue(), x);
            Long y = offset;
            json.put(OFFSET_DESC.getValue(), y);
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}
}
