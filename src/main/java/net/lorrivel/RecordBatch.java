/*
 * RecordBatch combines an optional Announcement and an optional Vector of RecordStats into one
 * struct. writeTo and writeJson emit the head (version 1) before the items (version 20) and hand
 * each nested struct to its own writeTo or writeJson, while readFrom and readJson build fresh
 * Announcement and RecordStats objects and fill them through their readFrom or readJson. Callers
 * assemble a batch with setHead and setItems, and sameAs defers to Announcement.sameAs and to the
 * element-wise equals of RecordStats.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds an optional Announcement as its head and an optional list of RecordStats. A null part is absent and is
 * not written.
 */
public class RecordBatch  implements Codable {
	/**
	 * Versions 1 and 20 are the keys readFrom switches on; the gap needs no filler, because fields
	 * are matched by version and not by position.
	 */
	public static final EncryptedValue RECORD_DESC = new EncryptedValue("1C49BB7221325981F243D43F59482E85", (byte) 12, (short) 1, SecretCipher.getInstance());
	public static final EncryptedValue ITEMS_DESC = new EncryptedValue("FF113481210E8CE28996022CA769B691", (byte) 15, (short) 20, SecretCipher.getInstance());
	private static final StructDesc EMPTY_KEY = new StructDesc("");
	private Announcement head;
    private Vector items;

    public RecordBatch() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof RecordBatch) ? sameAs((RecordBatch) other) : false;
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
            switch (descriptor.version) {
            case 1:
                if (descriptor.kind == 12) {
                	// A fresh Announcement is built for each head field, so its code starts at -1
                	// and keeps that value if the nested struct has no code field.
                	head = new Announcement();
                	head.readFrom(protocol);
                } else {
                    ProtocolUtil.skip(protocol, descriptor.kind);
                }
                break;
            case 20:
                if (descriptor.kind == 15) {
                    final ListHeader list = protocol.readListBegin();
                    // Reading a list replaces the whole items vector, and list.size tells how many
                    // nested RecordStats structs to consume.
                    items = new Vector();
                    for (int i = 0; i < list.size; i++) {
                        RecordStats obj = new RecordStats();
                        obj.readFrom(protocol);
                        items.addElement(obj);
                     }
                    protocol.readListEnd();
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
	    if (head != null) {
		    protocol.writeFieldBegin(RECORD_DESC);
		    head.writeTo(protocol);
		    protocol.writeFieldEnd();
	    }
	    if (items != null) {
	    	protocol.writeFieldBegin(ITEMS_DESC);
	    	// Element kind 12 and the vector size go into the header; each element is then cast to
	    	// RecordStats, so a vector passed to setItems must hold only RecordStats or writing
	    	// fails with ClassCastException.
	    	protocol.writeListBegin(new ListHeader((byte) 12, items.size()));
	    	for(Enumeration e = items.elements(); e.hasMoreElements();) {
	    		RecordStats i = (RecordStats) e.nextElement();
	    		i.writeTo(protocol);
	    	}
		    protocol.writeListEnd();
		    protocol.writeFieldEnd();
	    }
        protocol.writeFieldStop();
	    protocol.writeStructEnd();
	}

	@Override
	public void readJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            if (json.has(RECORD_DESC.getValue())) {
            	head = new Announcement();
            	// optJSONObject returns null when the value is not a JSON object;
            	// Announcement.readJson then fails, and the error ends up here as
            	// ProtocolException.
            	head.readJson(json.optJSONObject(RECORD_DESC.getValue()));
            }
            if (json.has(ITEMS_DESC.getValue())) {
            	JSONArray content = json.optJSONArray(ITEMS_DESC.getValue());
            	items = new Vector(content.length());
            	for(int i = 0; i < content.length(); i++) {
            		RecordStats obj = new RecordStats();
            		// Each array element is read by a fresh RecordStats; an element that is not an
            		// object gives null and likewise ends as ProtocolException.
            		obj.readJson(content.optJSONObject(i));
            		items.addElement(obj);
            	}
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}
	
	@Override
	public void writeJson(JSONObject json) throws ProtocolException {
		reset();
		try {
            if (head != null) {
            	// The head goes out as a nested JSON object under the same key that readJson reads
            	// it from.
            	JSONObject header = new JSONObject();
            	head.writeJson(header);
            	json.put(RECORD_DESC.getValue(), header);
            }
            if (items != null) {
            	JSONArray content = new JSONArray();
            	for(Enumeration e = items.elements(); e.hasMoreElements();) {
            		RecordStats i = (RecordStats) e.nextElement();
            		JSONObject rec = new JSONObject();
            		i.writeJson(rec);
            		content.put(rec);
            	}
            	json.put(ITEMS_DESC.getValue(), content);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}

    /**
     * items.equals compares the two vectors in order, calling RecordStats.equals on each pair, so
     * the same stats in another order do not match.
     */
    public boolean sameAs(RecordBatch other) {
        boolean equals = false;
        if (other != null 
        	&& (hasHead() == other.hasHead() && (!hasHead() || head.sameAs(other.head))) 
        	&& (hasItems() == other.hasItems() && (!hasItems() || items.equals(other.items)))) {
            equals = true;
        }
        return equals;
    }

    public boolean hasHead() {
        return head != null;
    }

    public boolean hasItems() {
        return items != null;
    }
    
    /**
     * Stores the reference as given; null leaves the head out of later writes.
     */
    public void setHead(Announcement head) {
		this.head = head;
	}

	/**
	 * The vector is kept as given, so later changes by the caller are written too; null means no
	 * items field.
	 */
	public void setItems(Vector items) {
		this.items = items;
	}

	
}
