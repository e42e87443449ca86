/*
 * Announcement carries an int code, a long timestamp and two optional strings, and moves them
 * between a field-by-field Protocol stream and a JSONObject. readFrom and writeTo match fields by
 * each descriptor's version (1 to 4) and kind, while readJson and writeJson use each descriptor's
 * getValue() as the JSON key. The code and timestamp are always written, but title and note only
 * when non-null, so null stands for absent, as hasTitle and hasNote report. Equality goes through
 * sameAs, which compares all four fields.
 */
package net.lorrivel;

import org.json.JSONObject;

public class Announcement implements Codable {
	/**
	 * Each descriptor pairs an encrypted name with a kind byte and a version number, and readFrom
	 * stores a field only when both match the pair given here, e.g. version 1 with kind 8 for the
	 * code.
	 */
	public static final EncryptedValue CODE_DESC = new EncryptedValue("9A51279B39C8F070B6C0BE82041D29E5", (byte) 8, (short) 1, SecretCipher.getInstance());
	public static final EncryptedValue TITLE_DESC = new EncryptedValue("92305D5DB4DC763FA232443B46C03488", (byte) 11, (short) 2, SecretCipher.getInstance());
	public static final EncryptedValue TIMESTAMP_DESC = new EncryptedValue("7CD6AB12AD6FF4F2293D976598975DA9", (byte) 10, (short) 3, SecretCipher.getInstance());
	public static final EncryptedValue NOTE_DESC = new EncryptedValue("2D4BACD4A4B1AF426CC121B5802195A2", (byte) 11, (short) 4, SecretCipher.getInstance());
	private static final StructDesc EMPTY_KEY = new StructDesc("");
	/**
	 * Slot 0 is set through markCodeSet and slot 1 through markTimestampSet, each time that value
	 * is read from the stream or from JSON.
	 */
	private boolean[] __isset = new boolean[2];
	private int code;
	private String title;
	private long timestamp;
	private String note;

    public Announcement() {
        super();
        // -1 marks a code that was never assigned, and it is what writeTo and writeJson emit for a
        // fresh instance.
        code = -1;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof Announcement) ? sameAs((Announcement) other) : false;
    }

    public void reset() {
        
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which stays consistent with equals whatever sameAs compares,
        // at the cost of putting all instances in one hash bucket.
        return 0;
    }

    public int getCode() {
		return code;
	}

	@Override
	public void readFrom(Protocol protocol) throws ProtocolException {
  		protocol.readStructBegin();
        while (true) {
            final EncryptedValue descriptor = protocol.readFieldBegin();
            // A field header with kind 0 ends the struct, so the loop runs until the header that
            // the writer's writeFieldStop produced is read.
            if (descriptor.kind == 0) {
                break;
            }
            switch (descriptor.version) {
            case 1:
                if (descriptor.kind == 8) {
                    code = protocol.readI32();
                    markCodeSet(true);
                } else {
                    // Skipping by the header's kind consumes the unexpected value, so the next
                    // readFieldBegin starts on a field boundary.
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 2:
                if (descriptor.kind == 11) {
                	title = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 3:
                if (descriptor.kind == 10) {
                    timestamp = protocol.readI64();
                    markTimestampSet(true);
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
               break;
            case 4:
                if (descriptor.kind == 11) {
                	note = protocol.readString();
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            default:
                // Unknown versions are consumed the same way, so a stream that carries extra
                // fields still reads and those values are dropped.
                ProtocolUtil.skip(protocol, descriptor.kind);
            }
            // readFieldEnd follows every field, whether it was stored or skipped, which keeps
            // begin and end calls paired.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        reset();
	}
	
	@Override
	public void writeTo(Protocol protocol) throws ProtocolException {
		reset();
	    protocol.writeStructBegin(EMPTY_KEY);
	    protocol.writeFieldBegin(CODE_DESC);
	    protocol.writeI32(code);
	    protocol.writeFieldEnd();
	    if (title != null) {
		    protocol.writeFieldBegin(TITLE_DESC);
		    protocol.writeString(title);
		    protocol.writeFieldEnd();
	    }
	    protocol.writeFieldBegin(TIMESTAMP_DESC);
	    protocol.writeI64(timestamp);
	    protocol.writeFieldEnd();
	    if (note != null) {
		    protocol.writeFieldBegin(NOTE_DESC);
		    protocol.writeString(note);
		    protocol.writeFieldEnd();
	    }
        protocol.writeFieldStop();
	    protocol.writeStructEnd();
	}

	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            // Absent keys leave a field as it was: reading {} into a fresh instance keeps code at
            // -1 and title null. optInt yields 0 when the value is not a number.
            if (json.has(CODE_DESC.getValue())) {
            	code = json.optInt(CODE_DESC.getValue());
                markCodeSet(true);
            }
            if (json.has(TITLE_DESC.getValue())) {
            	title = json.optString(TITLE_DESC.getValue());
            }
            if (json.has(TIMESTAMP_DESC.getValue())) {
            	timestamp = json.optLong(TIMESTAMP_DESC.getValue());
                markTimestampSet(true);
            }
            if (json.has(NOTE_DESC.getValue())) {
            	note = json.optString(NOTE_DESC.getValue());
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}
	
	@Override
	public void writeJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            // Boxing makes put take the Object overload, so the value is stored as a JSON number.
            Integer c = code;
            json.put(CODE_DESC.getValue(), c);
            if (title != null) {
            	String r = title;
                json.put(TITLE_DESC.getValue(), r);
            }
            Long ts = timestamp;
            json.put(TIMESTAMP_DESC.getValue(), ts);
            if (note != null) {
            	String n = note;
                json.put(NOTE_DESC.getValue(), n);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}

    public boolean sameAs(Announcement other) {
        boolean equals = false;
        // A null title matches only a null title, and a non-null one is compared with
        // String.equals; note follows the same rule. The __isset flags take no part.
        if (other != null && code == other.code 
        	&& (hasTitle() == other.hasTitle() && (!hasTitle() || title.equals(other.title))) 
        	&& timestamp == other.timestamp
			&& (hasNote() == other.hasNote() && (!hasNote() || note.equals(other.note)))) {
            equals = true;
        }
        return equals;
    }

    public boolean hasTitle() {
        return title != null;
    }

    public boolean hasNote() {
        return note != null;
    }
    

	public long getTimestamp() {
		return timestamp;
	}

	public String getNote() {
		return note;
	}

	public void markCodeSet(boolean set) {
		__isset[0] = set;
	}

	public void markTimestampSet(boolean set) {
		__isset[1] = set;
	}

	
}
