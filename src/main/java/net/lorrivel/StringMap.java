/*
 * StringMap wraps an optional Hashtable of string keys and values and encodes it as a single map
 * field (version 1) on a Protocol stream, or as a nested JSON object under MAP_DESC's getValue().
 * writeTo emits a map header with the entry count followed by alternating key and value strings,
 * which readFrom reads back in the same pairs. A null table means no field is written and
 * hasEntries is false; putEntry creates the table on first use, and readFrom and readJson replace
 * it.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import lombok.SneakyThrows;
import org.json.JSONObject;

public class StringMap implements Codable {
	public static final EncryptedValue MAP_DESC = new EncryptedValue("A096AA51900BCC535BB6433C165261B3", (byte) 13, (short) 1, SecretCipher.getInstance());
	private static final StructDesc EMPTY_KEY = new StructDesc("");
	/**
	 * Hashtable rejects null keys and values with NullPointerException, so every entry holds two
	 * non-null strings.
	 */
	private Hashtable entries;

    public StringMap() {
        super();
    }

    /**
     * other must be non-null. Only the key-to-value pairs are copied into a new Hashtable, the
     * strings themselves are shared, and a source without entries leaves this map without a table.
     */
    public StringMap(StringMap other) {
        super();
        if (other.hasEntries()) {
            Hashtable batch = new Hashtable();
            for (Enumeration e = other.entries.keys(); e.hasMoreElements();) {
        		String key = (String) e.nextElement();
        		batch.put(key, (String) other.entries.get(key));
            }
            entries = batch;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof StringMap) ? sameAs((StringMap) other) : false;
    }

    public void reset() {
        
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public Hashtable getEntries() {
		return entries;
	}

	public void putEntry(String key, String value) {
		if (null == entries) {
			entries = new Hashtable();
		}
		// A repeated key replaces the earlier value.
		entries.put(key, value);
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
                if (descriptor.kind == 13) {
                    // map.size gives the pair count; each iteration reads one key string and one
                    // value string, and a key repeated in the stream keeps its last value.
                    final MapHeader map = protocol.readMapBegin();
                    entries = new Hashtable();
                    for (int i = 0; i < map.size; i++) {
                    	String key = protocol.readString();
                        String value = protocol.readString();
                        entries.put(key, value);
                     }
                    protocol.readMapEnd();
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            default:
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
	    if (entries != null) {
	    	protocol.writeFieldBegin(MAP_DESC);
	    	// Both key and value kinds are 11, matching the two readString calls per pair in
	    	// readFrom. Hashtable enumeration order is unspecified, so pairs may be written in any
	    	// order.
	    	protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 11, entries.size()));
	    	for(Enumeration e = entries.keys(); e.hasMoreElements();) {
	    		String key = (String) e.nextElement();
	    		protocol.writeString(key);
	    		protocol.writeString((String) entries.get(key));
	    	}
		    protocol.writeMapEnd();
		    protocol.writeFieldEnd();
	    }
        protocol.writeFieldStop();
	    protocol.writeStructEnd();
	}

	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            if (json.has(MAP_DESC.getValue())) {
            	JSONObject content = json.optJSONObject(MAP_DESC.getValue());
            	// Capacity is twice the key count, e.g. 10 for five keys, which only sizes the
            	// table. If the value is not a JSON object, content is null and the resulting
            	// exception is rethrown as ProtocolException.
            	entries = new Hashtable(content.length() * 2);
            	Iterator it = content.keys();
            	while (it.hasNext()) {
            		String key = (String) it.next();
            		// optString turns non-string values into their string form, so numbers and
            		// booleans come back as text.
            		String value = content.optString(key);
            		entries.put(key, value);
            	}
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}
	
	/**
	 * SneakyThrows lets the rethrown ProtocolException escape without a throws clause.
	 */
	@Override
	@SneakyThrows
	public void writeJson(JSONObject json) {
		reset();
		try {
            if (entries != null) {
            	JSONObject content = new JSONObject();
            	for(Enumeration e = entries.keys(); e.hasMoreElements();) {
            		String key = (String) e.nextElement();
            		String rec = (String) entries.get(key);
            		content.put(key, rec);
            	}
            	json.put(MAP_DESC.getValue(), content);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}

    public boolean sameAs(StringMap other) {
        boolean equals = false;
        // Hashtable.equals compares key/value pairs regardless of insertion order, so maps with
        // the same entries match however they were filled.
        if (other != null && (hasEntries() == other.hasEntries() && (!hasEntries() || entries.equals(other.entries)))) {
            equals = true;
        }
        return equals;
    }

    public boolean hasEntries() {
        return entries != null;
    }
    

}
