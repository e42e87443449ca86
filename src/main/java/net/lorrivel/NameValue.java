/*
 * NameValue holds an optional name string and an optional value string, encoded as a two-field
 * struct on a Protocol stream or as a JSONObject keyed by each descriptor's getValue(). A null
 * field is left out of both encodings, and readFrom and readJson only overwrite fields that appear
 * in the input. NameValueList keeps lists of these and compares them through equals, which
 * delegates to sameAs.
 */
package net.lorrivel;

import org.json.JSONObject;

public class NameValue  implements Codable {
	/**
	 * Both fields use kind 11, so readFrom tells them apart by version alone: 1 for name, 2 for
	 * value.
	 */
	public static final EncryptedValue NAME_DESC = new EncryptedValue("E9A65D51B751105BDF40DFCD6405224F", (byte) 11, (short) 1, SecretCipher.getInstance());
	public static final EncryptedValue VALUE_DESC = new EncryptedValue("D6C89225AC5B801548A269E28822BEA8", (byte) 11, (short) 2, SecretCipher.getInstance());
	private static final StructDesc EMPTY_KEY = new StructDesc("");
	private String name;
	private String value;

    public NameValue() {
        super();
    }

    /**
     * Either argument may be null, and that field is then treated as absent and not written.
     */
    public NameValue(String name, String value) {
		this();
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof NameValue) ? sameAs((NameValue) other) : false;
    }

    public void reset() {
        
    }

    @Override
    public int hashCode() {
        // A constant hash of 0 keeps hashCode consistent with sameAs for any pair of instances.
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
            switch (descriptor.version) {
            case 1:
                if (descriptor.kind == 11) {
                    name = protocol.readString();
                } else {
                    // Skipping a field whose kind is not 11 consumes its value, so the next header
                    // is read in step.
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
            default:
                // Unknown versions are consumed and dropped, so extra fields in the stream do not
                // stop the read.
                ProtocolUtil.skip(protocol, descriptor.kind);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        reset();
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
        protocol.writeFieldStop();
	    protocol.writeStructEnd();
	}

	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            // Each key is read only when present, so a missing key keeps the value set by the
            // constructor or by an earlier read.
            if (json.has(NAME_DESC.getValue())) {
            	name = json.optString(NAME_DESC.getValue());
            }
            if (json.has(VALUE_DESC.getValue())) {
            	value = json.optString(VALUE_DESC.getValue());
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}
	
	@Override
	public void writeJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            // Null fields are left out, so readJson on the result finds no key and keeps that
            // field null, and a round trip preserves absence.
            if (name != null) {
            	String v = name;
                json.put(NAME_DESC.getValue(), v);
            }
            if (value != null) {
            	String v = value;
                json.put(VALUE_DESC.getValue(), v);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}

    public boolean sameAs(NameValue other) {
        boolean equals = false;
        // Two nulls match, a null never matches a non-null, and two non-null strings are compared
        // with String.equals; e.g. ("a", null) equals ("a", null) but not ("a", "").
        if (other != null && 
        	(hasName() == other.hasName() && (!hasName() || name.equals(other.name))) 
        	&& (hasValue() == other.hasValue()) && (!hasValue() || value.equals(other.value))) {
            equals = true;
        }
        return equals;
    }

    public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public boolean hasName() {
        return name != null;
    }

	public boolean hasValue() {
        return value != null;
    }

	
}
