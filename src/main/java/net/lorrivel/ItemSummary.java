/*
 * Stores four optional strings and converts them between a field-tagged Protocol stream and a
 * JSONObject. Each public constant is built with the shared SecretCipher instance. Each also
 * carries a stream kind (11, a string), a field id (1, 2, 10 or 20) and, through getValue(), the
 * JSON key. Writes emit only non-null fields and reads set only the fields they find, so null
 * means absent for the has methods and for deepEquals.
 */
package net.lorrivel;

import org.json.JSONObject;

public class ItemSummary implements Codable {
    /**
     * Serves both as the header passed to writeFieldBegin and as the JSON key. readFrom matches on
     * its id 1, so changing the id stops existing data from filling title.
     */
    public static final EncryptedValue TITLE_FIELD =
            new EncryptedValue("8E477BB2758239728942D209DF40A39D", (byte) 11, (short)1, SecretCipher.getInstance());
    public static final EncryptedValue DESCRIPTION_FIELD =
            new EncryptedValue("1826D57F90729C1C08C81E5AC5A3D626", (byte) 11, (short)2, SecretCipher.getInstance());
    /**
     * Ids are not consecutive: an incoming id from 3 to 9, or from 11 to 19, reaches readFrom's
     * default branch and is skipped.
     */
    public static final EncryptedValue IMAGE_URL_FIELD =
            new EncryptedValue("CBF86AACF5CA05BCCF4E9B06C1655181", (byte) 11, (short)10, SecretCipher.getInstance());
    public static final EncryptedValue OWNER_ID_FIELD =
            new EncryptedValue("DDAF1DFEF48B2F904F52C2C0F8FE932A", (byte) 11, (short)20, SecretCipher.getInstance());

    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Each field is null until set or read, and a null field is left out of both writes.
     */
    private String title;
    private String imageUrl;
    private String ownerId;
    private String description;


    /**
     * An empty string counts as present; only null reports false.
     */
    public boolean hasImageUrl() {
        return this.imageUrl != null;
    }

    public boolean hasOwnerId() {
        return this.ownerId != null;
    }

    /**
     * An ItemSummary argument is judged by deepEquals; null and every other type give false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ItemSummary) {
            return this.deepEquals((ItemSummary)that);
        } else {
            return false;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads headers until the end marker and stores a known id only when its kind is 11.
     * Everything else is skipped, so unknown or mistyped fields are consumed and the rest of the
     * stream stays in line. Nothing is cleared first, so fields missing from the input keep their
     * current values, and a repeated id keeps the last value read.
     */
    @Override
    public void readFrom(Protocol iprot) throws CodecException {
        iprot.readStructBegin();
        while (true) {
            EncryptedValue field = iprot.readFieldBegin();
            // Type 0 marks the end of the struct; 11 is a string field.
            if (field.kind == 0) {
                break;
            }
            // field.version holds the field id: id 10 with kind 11 fills imageUrl, while id 10
            // with any other kind takes the else branch and is skipped.
            switch (field.version) {
                case 1:
                    if (field.kind == 11) {
                        this.title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 2:
                    if (field.kind == 11) {
                        this.description = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 10:
                    if (field.kind == 11) {
                        this.imageUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 20:
                    if (field.kind == 11) {
                        this.ownerId = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.kind);
                    break;
            }
            // Called after every field, skipped ones included, before the next header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.validate();
    }

    /**
     * A key is applied only if has() finds it, so a missing key leaves the field unchanged.
     * optString gives text for non-string values, so 42 becomes "42". Exceptions are wrapped in
     * CodecException, and fields set before the failure keep their new values.
     */
    @Override
    public void readJson(JSONObject jsonobject) throws CodecException {
        validate();
        try {
            if (jsonobject.has(TITLE_FIELD.getValue())) {
                this.title = jsonobject.optString(TITLE_FIELD.getValue());
            }
            if (jsonobject.has(DESCRIPTION_FIELD.getValue())) {
                this.description = jsonobject.optString(DESCRIPTION_FIELD.getValue());
            }
            if (jsonobject.has(IMAGE_URL_FIELD.getValue())) {
                this.imageUrl = jsonobject.optString(IMAGE_URL_FIELD.getValue());
            }
            if (jsonobject.has(OWNER_ID_FIELD.getValue())) {
                this.ownerId = jsonobject.optString(OWNER_ID_FIELD.getValue());
            }
        } catch (Exception exception) {
            throw new CodecException(exception);
        }
    }

    /**
     * Two nulls match, a null against a value fails, and two values compare with case-sensitive
     * String.equals. For example, title "a" against a null title returns false at once, while two
     * null titles move on to description.
     */
    public boolean deepEquals(ItemSummary that) {
        if (that == null) {
            return false;
        }
        boolean titleCheck = this.hasTitle();
        boolean thatTitleCheck = that.hasTitle();
        if (titleCheck || thatTitleCheck) {
            if (!titleCheck || !thatTitleCheck || !this.title.equals(that.title)) {
                return false;
            }
        }
        boolean descriptionCheck = this.hasDescription();
        boolean thatDescriptionCheck = that.hasDescription();
        if (descriptionCheck || thatDescriptionCheck) {
            if (!descriptionCheck || !thatDescriptionCheck || !this.description.equals(that.description)) {
                return false;
            }
        }
        boolean imageUrlCheck = this.hasImageUrl();
        boolean thatImageUrlCheck = that.hasImageUrl();
        if (imageUrlCheck || thatImageUrlCheck) {
            if (!imageUrlCheck || !thatImageUrlCheck || !this.imageUrl.equals(that.imageUrl)) {
                return false;
            }
        }
        boolean ownerIdCheck = this.hasOwnerId();
        boolean thatOwnerIdCheck = that.hasOwnerId();
        if (ownerIdCheck || thatOwnerIdCheck) {
            if (!ownerIdCheck || !thatOwnerIdCheck || !this.ownerId.equals(that.ownerId)) {
                return false;
            }
        }
        return true;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes the non-null fields in id order 1, 2, 10, 20, then the field stop and struct end,
     * then flushes. With every field null, only the struct begin, stop and end are written.
     */
    @Override
    public void writeTo(Protocol oprot) throws CodecException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.title != null) {
            oprot.writeFieldBegin(TITLE_FIELD);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        if (this.description != null) {
            oprot.writeFieldBegin(DESCRIPTION_FIELD);
            oprot.writeString(this.description);
            oprot.writeFieldEnd();
        }
        if (this.imageUrl != null) {
            oprot.writeFieldBegin(IMAGE_URL_FIELD);
            oprot.writeString(this.imageUrl);
            oprot.writeFieldEnd();
        }
        if (this.ownerId != null) {
            oprot.writeFieldBegin(OWNER_ID_FIELD);
            oprot.writeString(this.ownerId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
        oprot.flush();
    }

    /**
     * Adds a key only for non-null fields; put replaces any value the target object already holds
     * under that key.
     */
    @Override
    public void writeJson(JSONObject oprot) throws CodecException {
        validate();
        try {
            if (this.title != null) {
                String title = this.title;
                oprot.put(TITLE_FIELD.getValue(), title);
            }
            if (this.description != null) {
                String description = this.description;
                oprot.put(DESCRIPTION_FIELD.getValue(), description);
            }
            if (this.imageUrl != null) {
                String imageUrl = this.imageUrl;
                oprot.put(IMAGE_URL_FIELD.getValue(), imageUrl);
            }
            if (this.ownerId != null) {
                String ownerId = this.ownerId;
                oprot.put(OWNER_ID_FIELD.getValue(), ownerId);
            }
        } catch (Exception exception) {
            throw new CodecException(exception);
        }
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * Returns 0 for every instance, which keeps hashCode consistent with equals whatever the field
     * values.
     */
    @Override
    public int hashCode() {
        int code = 0;
        return code;
    }

    public void validate() {}

    public String getDescription() {
        return this.description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getOwnerId() {
        return this.ownerId;
    }
}
