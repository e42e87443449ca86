/*
 * Holds an optional name and two optional string lists, labels and aliases, and converts them
 * between a field-tagged Protocol stream and a JSONObject. On the stream the name is field id 1 of
 * kind 11, and the lists are ids 2 and 3 of kind 15. Each list is written as a list header,
 * holding element kind 11 and the count, followed by that many strings. A null name or list means
 * absent: it is not written, and readFrom and readJson replace only what they find. addLabel and
 * addAlias create a list on first use, so a list can be empty yet present.
 */
package net.lorrivel;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagList implements Codable {
    public static final EncryptedValue NAME_FIELD =
            new EncryptedValue("4F2FAEA3F4865E44FAF1041E1D1A3405", (byte) 11, (short)1, SecretCipher.getInstance());
    /**
     * Kind 15 marks a list field; the element kind 11 is given separately in the ListHeader that
     * writeTo emits.
     */
    public static final EncryptedValue LABELS_FIELD =
            new EncryptedValue("33AE60B3FAC70946153A6D70C0F1A004", (byte) 15, (short)2, SecretCipher.getInstance());
    public static final EncryptedValue ALIASES_FIELD =
            new EncryptedValue("4FCA7F95AED9415D67886FC81B6A6AF6", (byte) 15, (short)3, SecretCipher.getInstance());

    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Raw Vectors that hold Strings. writeTo and writeJson cast each element to String, so any other
     * element type throws ClassCastException during encoding.
     */
    private Vector labels;
    /**
     * Null until set or read; an empty string still counts as present for hasName and deepEquals.
     */
    private String name;
    private Vector aliases;

    /**
     * A TagList argument is compared through deepEquals; null and every other type are unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof TagList) {
            return this.deepEquals((TagList)that);
        }
        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads each list by taking its size from the header and then reading exactly that many
     * strings. A new Vector replaces any earlier list: a header of size 2 followed by "a" and "b"
     * yields labels [a, b] whatever labels held before. Fields absent from the input are left
     * untouched. Mismatched kinds and unknown ids are skipped so the rest of the stream still
     * lines up.
     */
    @Override
    public void readFrom(Protocol iprot) throws CodecException {
        iprot.readStructBegin();
        while (true) {
            EncryptedValue field = iprot.readFieldBegin();
            // Type 0 marks the end of the struct; 11 is a string field, 15 a list.
            if (field.kind == 0) {
                break;
            }
            switch (field.version) {
                case 1:
                    if (field.kind == 11) {
                        this.name = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 2:
                    if (field.kind == 15) {
                        ListHeader labelsHeader = iprot.readListBegin();
                        this.labels = new Vector();
                        int index = 0;
                        // A header size of 0 still leaves a new, empty Vector, which hasLabels
                        // then reports as present.
                        while (index < labelsHeader.size) {
                            String label = iprot.readString();
                            this.labels.addElement(label);
                            index++;
                        }
                        iprot.readListEnd();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 3:
                    if (field.kind == 15) {
                        ListHeader aliasesHeader = iprot.readListBegin();
                        this.aliases = new Vector();
                        int index = 0;
                        while (index < aliasesHeader.size) {
                            String alias = iprot.readString();
                            this.aliases.addElement(alias);
                            index++;
                        }
                        iprot.readListEnd();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.kind);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.validate();
    }

    /**
     * Keys are applied in the order name, labels, aliases, and each present key replaces its
     * field. Elements go through optString, so a number 7 becomes "7". If a failure occurs
     * partway, the fields already replaced keep their new values.
     */
    @Override
    public void readJson(JSONObject jsonobject) throws CodecException {
        validate();
        try {
            if (jsonobject.has(NAME_FIELD.getValue())) {
                this.name = jsonobject.optString(NAME_FIELD.getValue());
            }
            if (jsonobject.has(LABELS_FIELD.getValue())) {
                // When the value is not an array, optJSONArray returns null and the length() call
                // throws. The catch wraps that in a CodecException, and labels stays unchanged.
                JSONArray jsonlist = jsonobject.optJSONArray(LABELS_FIELD.getValue());
                this.labels = new Vector(jsonlist.length());
                int index = 0;
                while (index < jsonlist.length())
                {
                    String label = jsonlist.optString(index);
                    this.labels.addElement(label);
                    index++;
                }
            }
            if (jsonobject.has(ALIASES_FIELD.getValue())) {
                JSONArray jsonlist = jsonobject.optJSONArray(ALIASES_FIELD.getValue());
                this.aliases = new Vector(jsonlist.length());
                int index = 0;
                while (index < jsonlist.length())
                {
                    String alias = jsonlist.optString(index);
                    this.aliases.addElement(alias);
                    index++;
                }
            }
        } catch (Exception exception) {
            throw new CodecException(exception);
        }
    }

    public boolean hasName() {
        return this.name != null;
    }

    /**
     * Lists are compared with Vector.equals, which needs the same length and equal elements in the
     * same order, so [a, b] and [b, a] differ. An empty list differs from an absent one, because
     * the has methods report true for any non-null list.
     */
    public boolean deepEquals(TagList that) {
        if (that == null) {
            return false;
        }
        boolean nameCheck = this.hasName();
        boolean thatNameCheck = that.hasName();
        if (nameCheck || thatNameCheck) {
            if (!nameCheck || !thatNameCheck || !this.name.equals(that.name)) {
                return false;
            }
        }
        boolean labelsCheck = this.hasLabels();
        boolean thatLabelsCheck = that.hasLabels();
        if (labelsCheck || thatLabelsCheck) {
            if (!labelsCheck || !thatLabelsCheck || !this.labels.equals(that.labels)) {
                return false;
            }
        }
        boolean aliasesCheck = this.hasAliases();
        boolean thatAliasesCheck = that.hasAliases();
        if (aliasesCheck || thatAliasesCheck) {
            if (!aliasesCheck || !thatAliasesCheck || !this.aliases.equals(that.aliases)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasLabels() {
        return this.labels != null;
    }

    /**
     * Creates the Vector on the first call, so after one addLabel hasLabels is true even if the
     * list was absent before. Duplicates are kept, and elements stay in call order.
     */
    public void addLabel(String elem) {
        if (this.labels == null) {
            this.labels = new Vector();
        }
        this.labels.addElement(elem);
    }

    /**
     * Writes name, labels and aliases in id order. Each list is framed by a header with element
     * kind 11 and the current size, and that size must match the number of strings written,
     * because readFrom reads exactly that many.
     */
    @Override
    public void writeTo(Protocol oprot) throws CodecException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.name != null) {
            oprot.writeFieldBegin(NAME_FIELD);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }
        if (this.labels != null) {
            oprot.writeFieldBegin(LABELS_FIELD);
            oprot.writeListBegin(new ListHeader((byte) 11, this.labels.size()));
            Enumeration enumeration = this.labels.elements();
            while (enumeration.hasMoreElements()) {
                String label = (String) enumeration.nextElement();
                oprot.writeString(label);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.aliases != null) {
            oprot.writeFieldBegin(ALIASES_FIELD);
            oprot.writeListBegin(new ListHeader((byte) 11, this.aliases.size()));
            Enumeration enumeration = this.aliases.elements();
            while (enumeration.hasMoreElements()) {
                String alias = (String) enumeration.nextElement();
                oprot.writeString(alias);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
        oprot.flush();
    }

    /**
     * An empty list is written as an empty JSON array, which readJson turns back into an empty but
     * present list.
     */
    @Override
    public void writeJson(JSONObject oprot) throws CodecException {
        validate();
        try {
            if (this.name != null) {
                String name = this.name;
                oprot.put(NAME_FIELD.getValue(), name);
            }
            if (this.labels != null) {
                JSONArray jsonlist = new JSONArray();
                Enumeration enumeration = this.labels.elements();
                while (enumeration.hasMoreElements()) {
                    String label = (String) enumeration.nextElement();
                    jsonlist.put(label);
                }
                oprot.put(LABELS_FIELD.getValue(), jsonlist);
            }
            if (this.aliases != null) {
                JSONArray jsonlist = new JSONArray();
                Enumeration enumeration = this.aliases.elements();
                while (enumeration.hasMoreElements()) {
                    String alias = (String) enumeration.nextElement();
                    jsonlist.put(alias);
                }
                oprot.put(ALIASES_FIELD.getValue(), jsonlist);
            }
        } catch (Exception exception) {
            throw new CodecException(exception);
        }
    }

    /**
     * Returns 0 for any contents, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
        int code = 0;
        return code;
    }

    /**
     * Creates the aliases Vector lazily, the same way addLabel does for labels.
     */
    public void addAlias(String elem) {
        if (this.aliases == null) {
            this.aliases = new Vector();
        }
        this.aliases.addElement(elem);
    }

    public boolean hasAliases() {
        return this.aliases != null;
    }

    public void validate() {}
}
