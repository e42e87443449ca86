/*
 * Holds eleven optional personal-detail strings and converts them between a field-tagged Protocol
 * stream and a JSONObject. Every field is kind 11 (string) with its own id: first name 1, last
 * name 2, email 3, phone 4, address 10, city 12, country 13, zip code 15, avatar URL 17, nickname
 * 18 and bio 20. The write methods emit only non-null fields in that id order, and the read
 * methods set only the fields present in the input. deepEquals compares presence and value field
 * by field in the same order. The class offers setters and has-checks but no getters.
 */
package net.lorrivel;

import org.json.JSONObject;

public class UserProfile implements Codable {
    /**
     * readFrom switches on this id (1), and getValue() of this constant is the JSON key. Both must
     * stay the same for data already written to remain readable.
     */
    public static final EncryptedValue FIRST_NAME_FIELD =
            new EncryptedValue("D4DF2A53D2F891998B5C6DE789A0C3A3", (byte) 11, (short)1, SecretCipher.getInstance());
    public static final EncryptedValue LAST_NAME_FIELD =
            new EncryptedValue("6B57AB24219893B6F77079EF4D86B2BD", (byte) 11, (short)2, SecretCipher.getInstance());
    public static final EncryptedValue EMAIL_FIELD =
            new EncryptedValue("C297ED01D8ADEEC52E73684B13312DE2", (byte) 11, (short)3, SecretCipher.getInstance());
    public static final EncryptedValue PHONE_FIELD =
            new EncryptedValue("BD3CC5E02A4B6CB7BC97A78223B6F5A5", (byte) 11, (short)4, SecretCipher.getInstance());
    /**
     * Ids jump from 4 to 10 and also leave 11, 14, 16 and 19 unused. An incoming field with any of
     * those ids falls to readFrom's default branch and is skipped.
     */
    public static final EncryptedValue ADDRESS_FIELD =
            new EncryptedValue("DDAF1DFEF48B2F904F52C2C0F8FE932A", (byte) 11, (short)10, SecretCipher.getInstance());
    public static final EncryptedValue CITY_FIELD =
            new EncryptedValue("B2423A157FC000A0CF9DDEE22E0578D5", (byte) 11, (short)12, SecretCipher.getInstance());
    public static final EncryptedValue COUNTRY_FIELD =
            new EncryptedValue("251B1F9EF17AE93DA54F4EEE73C5F395", (byte) 11, (short)13, SecretCipher.getInstance());
    public static final EncryptedValue ZIP_CODE_FIELD =
            new EncryptedValue("87BC23B63887E52F81B54533C660608E", (byte) 11, (short)15, SecretCipher.getInstance());
    public static final EncryptedValue AVATAR_URL_FIELD =
            new EncryptedValue("7AF79813F9C04B7AE50D8304BA7F7AED", (byte) 11, (short)17, SecretCipher.getInstance());
    public static final EncryptedValue NICKNAME_FIELD =
            new EncryptedValue("E6580555B6B99DFD937EBD73EE9ADD62", (byte) 11, (short)18, SecretCipher.getInstance());
    public static final EncryptedValue BIO_FIELD =
            new EncryptedValue("88CEE6B1DDD0D77B48689BA248FC09F6", (byte) 11, (short)20, SecretCipher.getInstance());

    /**
     * Descriptor given to writeStructBegin, shared by all instances and every write.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Fields are declared in a different order from their ids; wire and JSON order come from the
     * write methods, not from this list. Each field is null until set or read.
     */
    private String country;
    private String city;
    private String lastName;
    private String address;
    private String zipCode;
    private String firstName;
    private String email;
    private String phone;
    private String avatarUrl;
    private String nickname;
    private String bio;


    /**
     * Setting null makes the country absent again, so it is left out of both writes and hasCountry
     * returns false.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * True for any non-null value, including an empty string.
     */
    public boolean hasCity() {
        return this.city != null;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * Presence check used by deepEquals for nickname, id 18.
     */
    public boolean hasNickname() {
        return this.nickname != null;
    }

    /**
     * No format check is made; any string, such as a relative path, is stored and written as
     * given.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean hasZipCode() {
        return this.zipCode != null;
    }

    /**
     * Returns false for null and for objects that are not UserProfile instances; otherwise the
     * result is deepEquals.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UserProfile) {
            return this.deepEquals((UserProfile)that);
        }
        return false;
    }

    /**
     * Overwrites any first name read earlier; passing null removes field id 1 from later writes.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Loops over field headers until the end marker, dispatching on the field id and accepting
     * only kind 11 for each known id. Anything else is skipped so the following fields still line
     * up. Fields that do not appear keep their current values, since nothing is reset first, and a
     * repeated id keeps the last value read.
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
            switch (field.version) {
                // Id 1 with kind 11 fills firstName; the same id with another kind is skipped and
                // firstName is unchanged.
                case 1:
                    if (field.kind == 11) {
                        this.firstName = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 2:
                    if (field.kind == 11) {
                        this.lastName = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 3:
                    if (field.kind == 11) {
                        this.email = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 4:
                    if (field.kind == 11) {
                        this.phone = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                // Id 10 maps to address; ids 5 to 9 reach the default branch.
                case 10:
                    if (field.kind == 11) {
                        this.address = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 12:
                    if (field.kind == 11) {
                        this.city = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 13:
                    if (field.kind == 11) {
                        this.country = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                // Id 15 maps to zip code. A zip code sent as another kind, such as a number, is
                // skipped, and zipCode keeps its previous value.
                case 15:
                    if (field.kind == 11) {
                        this.zipCode = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 17:
                    if (field.kind == 11) {
                        this.avatarUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                case 18:
                    if (field.kind == 11) {
                        this.nickname = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                // Id 20 is the highest id handled; any larger id goes to the default branch.
                case 20:
                    if (field.kind == 11) {
                        this.bio = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                    break;
                // Unknown ids are consumed by ProtocolUtil.skip according to their kind, so a
                // stream carrying extra ids still reads through to the end.
                default:
                    ProtocolUtil.skip(iprot, field.kind);
                    break;
            }
            // Runs after every field, including skipped ones, before the next header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        this.validate();
    }

    /**
     * Keys are applied in id order. A present key overwrites its field with optString's text, so a
     * phone given as the number 1234 becomes "1234", while a missing key leaves the field
     * unchanged. Exceptions from the JSON library are wrapped in CodecException, and fields set
     * before the failure keep their new values.
     */
    @Override
    public void readJson(JSONObject jsonobject) throws CodecException {
        validate();
        try {
            if (jsonobject.has(FIRST_NAME_FIELD.getValue())) {
                this.firstName = jsonobject.optString(FIRST_NAME_FIELD.getValue());
            }
            if (jsonobject.has(LAST_NAME_FIELD.getValue())) {
                this.lastName = jsonobject.optString(LAST_NAME_FIELD.getValue());
            }
            if (jsonobject.has(EMAIL_FIELD.getValue())) {
                this.email = jsonobject.optString(EMAIL_FIELD.getValue());
            }
            if (jsonobject.has(PHONE_FIELD.getValue())) {
                this.phone = jsonobject.optString(PHONE_FIELD.getValue());
            }
            if (jsonobject.has(ADDRESS_FIELD.getValue())) {
                this.address = jsonobject.optString(ADDRESS_FIELD.getValue());
            }
            if (jsonobject.has(CITY_FIELD.getValue())) {
                this.city = jsonobject.optString(CITY_FIELD.getValue());
            }
            if (jsonobject.has(COUNTRY_FIELD.getValue())) {
                this.country = jsonobject.optString(COUNTRY_FIELD.getValue());
            }
            if (jsonobject.has(ZIP_CODE_FIELD.getValue())) {
                this.zipCode = jsonobject.optString(ZIP_CODE_FIELD.getValue());
            }
            if (jsonobject.has(AVATAR_URL_FIELD.getValue())) {
                this.avatarUrl = jsonobject.optString(AVATAR_URL_FIELD.getValue());
            }
            if (jsonobject.has(NICKNAME_FIELD.getValue())) {
                this.nickname = jsonobject.optString(NICKNAME_FIELD.getValue());
            }
            if (jsonobject.has(BIO_FIELD.getValue())) {
                this.bio = jsonobject.optString(BIO_FIELD.getValue());
            }
        } catch (Exception exception) {
            throw new CodecException(exception);
        }
    }
    public boolean hasFirstName() {
        return this.firstName != null;
    }

    /**
     * Checks fields in id order and returns false at the first mismatch. For each field, both
     * absent passes, one absent fails, and both present are compared with String.equals. That
     * comparison is case-sensitive, so "Paris" and "paris" make city unequal.
     */
    public boolean deepEquals(UserProfile that) {
        if (that == null) {
            return false;
        }
        boolean firstNameCheck = this.hasFirstName();
        boolean thatFirstNameCheck = that.hasFirstName();
        if (firstNameCheck || thatFirstNameCheck) {
            if (!firstNameCheck || !thatFirstNameCheck || !this.firstName.equals(that.firstName)) {
                return false;
            }
        }
        boolean lastNameCheck = this.hasLastName();
        boolean thatLastNameCheck = that.hasLastName();
        if (lastNameCheck || thatLastNameCheck) {
            if (!lastNameCheck || !thatLastNameCheck || !this.lastName.equals(that.lastName)) {
                return false;
            }
        }
        boolean emailCheck = this.hasEmail();
        boolean thatEmailCheck = that.hasEmail();
        if (emailCheck || thatEmailCheck) {
            if (!emailCheck || !thatEmailCheck || !this.email.equals(that.email)) {
                return false;
            }
        }
        boolean phoneCheck = this.hasPhone();
        boolean thatPhoneCheck = that.hasPhone();
        if (phoneCheck || thatPhoneCheck) {
            if (!phoneCheck || !thatPhoneCheck || !this.phone.equals(that.phone)) {
                return false;
            }
        }
        boolean addressCheck = this.hasAddress();
        boolean thatAddressCheck = that.hasAddress();
        if (addressCheck || thatAddressCheck) {
            if (!addressCheck || !thatAddressCheck || !this.address.equals(that.address)) {
                return false;
            }
        }
        boolean cityCheck = this.hasCity();
        boolean thatCityCheck = that.hasCity();
        if (cityCheck || thatCityCheck) {
            if (!cityCheck || !thatCityCheck || !this.city.equals(that.city)) {
                return false;
            }
        }
        boolean countryCheck = this.hasCountry();
        boolean thatCountryCheck = that.hasCountry();
        if (countryCheck || thatCountryCheck) {
            if (!countryCheck || !thatCountryCheck || !this.country.equals(that.country)) {
                return false;
            }
        }
        boolean zipCodeCheck = this.hasZipCode();
        boolean thatZipCodeCheck = that.hasZipCode();
        if (zipCodeCheck || thatZipCodeCheck) {
            if (!zipCodeCheck || !thatZipCodeCheck || !this.zipCode.equals(that.zipCode)) {
                return false;
            }
        }
        boolean avatarUrlCheck = this.hasAvatarUrl();
        boolean thatAvatarUrlCheck = that.hasAvatarUrl();
        if (avatarUrlCheck || thatAvatarUrlCheck) {
            if (!avatarUrlCheck || !thatAvatarUrlCheck || !this.avatarUrl.equals(that.avatarUrl)) {
                return false;
            }
        }
        boolean nicknameCheck = this.hasNickname();
        boolean thatNicknameCheck = that.hasNickname();
        if (nicknameCheck || thatNicknameCheck) {
            if (!nicknameCheck || !thatNicknameCheck || !this.nickname.equals(that.nickname)) {
                return false;
            }
        }
        boolean bioCheck = this.hasBio();
        boolean thatBioCheck = that.hasBio();
        if (bioCheck || thatBioCheck) {
            if (!bioCheck || !thatBioCheck || !this.bio.equals(that.bio)) {
                return false;
            }
        }
        return true;
    }

    /**
     * validate runs first. Then each non-null field is written with its constant as the header, in
     * id order 1 through 20, followed by the field stop, the struct end and a flush. A profile
     * with only email set writes a single field, id 3.
     */
    @Override
    public void writeTo(Protocol oprot) throws CodecException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.firstName != null) {
            oprot.writeFieldBegin(FIRST_NAME_FIELD);
            oprot.writeString(this.firstName);
            oprot.writeFieldEnd();
        }
        if (this.lastName != null) {
            oprot.writeFieldBegin(LAST_NAME_FIELD);
            oprot.writeString(this.lastName);
            oprot.writeFieldEnd();
        }
        if (this.email != null) {
            oprot.writeFieldBegin(EMAIL_FIELD);
            oprot.writeString(this.email);
            oprot.writeFieldEnd();
        }
        if (this.phone != null) {
            oprot.writeFieldBegin(PHONE_FIELD);
            oprot.writeString(this.phone);
            oprot.writeFieldEnd();
        }
        if (this.address != null) {
            oprot.writeFieldBegin(ADDRESS_FIELD);
            oprot.writeString(this.address);
            oprot.writeFieldEnd();
        }
        if (this.city != null) {
            oprot.writeFieldBegin(CITY_FIELD);
            oprot.writeString(this.city);
            oprot.writeFieldEnd();
        }
        if (this.country != null) {
            oprot.writeFieldBegin(COUNTRY_FIELD);
            oprot.writeString(this.country);
            oprot.writeFieldEnd();
        }
        if (this.zipCode != null) {
            oprot.writeFieldBegin(ZIP_CODE_FIELD);
            oprot.writeString(this.zipCode);
            oprot.writeFieldEnd();
        }
        if (this.avatarUrl != null) {
            oprot.writeFieldBegin(AVATAR_URL_FIELD);
            oprot.writeString(this.avatarUrl);
            oprot.writeFieldEnd();
        }
        if (this.nickname != null) {
            oprot.writeFieldBegin(NICKNAME_FIELD);
            oprot.writeString(this.nickname);
            oprot.writeFieldEnd();
        }
        if (this.bio != null) {
            oprot.writeFieldBegin(BIO_FIELD);
            oprot.writeString(this.bio);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
        oprot.flush();
    }

    /**
     * Puts only non-null fields into the given object, so a profile with no fields set leaves the
     * object untouched. A key already in the object under the same name is overwritten by put.
     */
    @Override
    public void writeJson(JSONObject oprot) throws CodecException {
        validate();
        try {
            if (this.firstName != null) {
                String firstName = this.firstName;
                oprot.put(FIRST_NAME_FIELD.getValue(), firstName);
            }
            if (this.lastName != null) {
                String lastName = this.lastName;
                oprot.put(LAST_NAME_FIELD.getValue(), lastName);
            }
            if (this.email != null) {
                String email = this.email;
                oprot.put(EMAIL_FIELD.getValue(), email);
            }
            if (this.phone != null) {
                String phone = this.phone;
                oprot.put(PHONE_FIELD.getValue(), phone);
            }
            if (this.address != null) {
                String address = this.address;
                oprot.put(ADDRESS_FIELD.getValue(), address);
            }
            if (this.city != null) {
                String city = this.city;
                oprot.put(CITY_FIELD.getValue(), city);
            }
            if (this.country != null) {
                String country = this.country;
                oprot.put(COUNTRY_FIELD.getValue(), country);
            }
            if (this.zipCode != null) {
                String zipCode = this.zipCode;
                oprot.put(ZIP_CODE_FIELD.getValue(), zipCode);
            }
            if (this.avatarUrl != null) {
                String avatarUrl = this.avatarUrl;
                oprot.put(AVATAR_URL_FIELD.getValue(), avatarUrl);
            }
            if (this.nickname != null) {
                String nickname = this.nickname;
                oprot.put(NICKNAME_FIELD.getValue(), nickname);
            }
            if (this.bio != null) {
                String bio = this.bio;
                oprot.put(BIO_FIELD.getValue(), bio);
            }
        } catch (Exception exception) {
            throw new CodecException(exception);
        }
    }

    public boolean hasLastName() {
        return this.lastName != null;
    }

    /**
     * Returns 0 regardless of field values, which agrees with equals for every pair of profiles.
     */
    @Override
    public int hashCode() {
        int code = 0;
        return code;
    }

    /**
     * Makes nickname present even for an empty string; only null removes it from writes.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean hasAvatarUrl() {
        return this.avatarUrl != null;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean hasPhone() {
        return this.phone != null;
    }

    /**
     * Stored as given; nothing in this class checks the format.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Presence check used by deepEquals for email, id 3.
     */
    public boolean hasEmail() {
        return this.email != null;
    }

    public void validate() {}

    /**
     * Address is field id 10 on the stream; setting it makes hasAddress true and adds it to both
     * writes.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public boolean hasAddress() {
        return this.address != null;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Used by deepEquals for the last field it compares, bio (id 20).
     */
    public boolean hasBio() {
        return this.bio != null;
    }

    /**
     * Kept as a string, so leading zeros, as in "01234", survive both the stream and JSON forms.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Like every has method here, reports presence only and ignores the value itself.
     */
    public boolean hasCountry() {
        return this.country != null;
    }
}
