/*
 * NameValueList keeps a lazily created Vector of NameValue items and encodes it as one list field
 * (version 1) on a Protocol stream, or as a JSON array under LIST_DESC's getValue(). Each element
 * is nested through NameValue's own writeTo/readFrom or writeJson/readJson. A null vector means no
 * list: nothing is written, countItems returns 0 and hasItems is false, whereas an empty vector is
 * still written as an empty list.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class NameValueList  implements Codable {
	public static final EncryptedValue LIST_DESC = new EncryptedValue("A096AA51900BCC535BB6433C165261B3", (byte) 15, (short) 1, SecretCipher.getInstance());
	private static final StructDesc EMPTY_KEY = new StructDesc("");
	/**
	 * Stays null until addItem or a read creates it, and must hold only NameValue elements, since
	 * writeTo and writeJson cast each one.
	 */
	private Vector items;

    public NameValueList() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && (other instanceof NameValueList) ? sameAs((NameValueList) other) : false;
    }

    public void reset() {
        
    }

    @Override
    public int hashCode() {
        return 0;
    }
    
    /**
     * Returns 0 both for a list never created and for an empty one; hasItems tells the two apart.
     */
    public int countItems() {
    	if (null == items) {
    		return 0;
    	} else {
    		return items.size();
    	}
    }


    public void addItem(NameValue item) {
		if (null == items) {
			items = new Vector();
		}
		items.addElement(item);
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
                if (descriptor.kind == 15) {
                    final ListHeader list = protocol.readListBegin();
                    // A new Vector replaces any earlier contents, so reading a list field discards
                    // items added before.
                    items = new Vector();
                    // list.size sets how many nested NameValue structs follow, and each readFrom
                    // call consumes exactly one of them.
                    for (int i = 0; i < list.size; i++) {
                    	NameValue obj = new NameValue();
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
	    if (items != null) {
	    	protocol.writeFieldBegin(LIST_DESC);
	    	// The header records element kind 12 and the item count, which readFrom gets back as
	    	// list.size to know how many structs to read.
	    	protocol.writeListBegin(new ListHeader((byte) 12, items.size()));
	    	for(Enumeration e = items.elements(); e.hasMoreElements();) {
	    		NameValue i = (NameValue) e.nextElement();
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
            if (json.has(LIST_DESC.getValue())) {
            	// optJSONArray gives null when the key does not hold an array; the call to
            	// length() then throws, and the catch below rethrows that as ProtocolException.
            	JSONArray content = json.optJSONArray(LIST_DESC.getValue());
            	items = new Vector(content.length());
            	for(int i = 0; i < content.length(); i++) {
            		NameValue obj = new NameValue();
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
            if (items != null) {
            	JSONArray content = new JSONArray();
            	for(Enumeration e = items.elements(); e.hasMoreElements();) {
            		NameValue i = (NameValue) e.nextElement();
            		JSONObject rec = new JSONObject();
            		i.writeJson(rec);
            		content.put(rec);
            	}
            	json.put(LIST_DESC.getValue(), content);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        } 
	}

    /**
     * Vector.equals compares element by element in order, calling NameValue.equals and so sameAs;
     * the same items in another order do not match.
     */
    public boolean sameAs(NameValueList other) {
        boolean equals = false;
        if (other != null 
        	&& hasItems() == other.hasItems()
        	&& (!hasItems() || items.equals(other.items))) {
            equals = true;
        }
        return equals;
    }

    public boolean hasItems() {
        return items != null;
    }

	/**
	 * Returns the live Vector itself, so changes the caller makes show up in later writes.
	 */
	public Vector getItems() {
		return items;
	}
    


}
