/*
 * Holds one flat record of string, int, long and double values, and converts it to and from a
 * tagged binary stream (readFrom, writeTo) and a JSONObject (readJson, writeJson). The static
 * EncryptedValue constants give each value its wire kind, its numeric id and its JSON key.
 * readFrom dispatches on the id and kind in each incoming header, while writeTo emits headers from
 * the same constants in ascending id order. A string counts as present when it is non-null; each
 * primitive records presence in a shared boolean array that the setters and both readers set, and
 * that version handling reads. matchesFields defines equality over every value, and reset, whose
 * body is empty, is called at the start or end of each conversion.
 */
package net.lorrivel;

import org.json.JSONObject;

/**
 * Implements Codable through the four conversion methods below. All values are plain,
 * unsynchronized instance state, which each conversion reads, or overwrites in place.
 */
public class DataRecord implements Codable{

    /**
     * Descriptor passed to writeStructBegin at the start of each binary write; readFrom does not
     * consult it.
     */
    private final static StructDesc structDescriptor = new StructDesc("");
    /**
     * Each constant bundles a hex string, a kind code, a field id and the shared SecretCipher
     * instance. readFrom matches the same kind and id pairs; here kind 11 with id 1 selects
     * userId. writeTo hands the constant to writeFieldBegin, and the JSON methods use getValue()
     * as the object key.
     */
    public final static EncryptedValue userIdField = new EncryptedValue("6CE45806A871C5588062343A3839834D", (byte)11, (short)1, SecretCipher.getInstance());
    public final static EncryptedValue deviceIdField = new EncryptedValue("DDAF1DFEF48B2F904F52C2C0F8FE932A", (byte)11, (short)2, SecretCipher.getInstance());
    public final static EncryptedValue sessionIdField = new EncryptedValue("D0E44C4CCF6BB95EC2F068FE7631CD35", (byte)11, (short)3, SecretCipher.getInstance());
    /**
     * Kind 8 marks an int value. The readFrom case for id 4 accepts only a header of this kind and
     * skips any other.
     */
    public final static EncryptedValue levelField = new EncryptedValue("8CDC413CA8B4F9AF0A80B241152325C3", (byte)8, (short)4, SecretCipher.getInstance());
    public final static EncryptedValue countryField = new EncryptedValue("C42130818FF5169508DDCAF126D13F54", (byte)11, (short)5, SecretCipher.getInstance());
    public final static EncryptedValue ageField = new EncryptedValue("579D85AE842CE297A7595C886376B6B0", (byte)8, (short)6, SecretCipher.getInstance());
    public final static EncryptedValue cityField = new EncryptedValue("5CB3985AB983E479DC51F248F4E8E7AD", (byte)11, (short)7, SecretCipher.getInstance());
    /**
     * Kind 10 marks a long value; startedAt, endedAt, duration and createdAt are the values that
     * use it.
     */
    public final static EncryptedValue startedAtField = new EncryptedValue("57916A77F32CE6C04A9844FA941AEBC9", (byte)10, (short)8, SecretCipher.getInstance());
    public final static EncryptedValue endedAtField = new EncryptedValue("05B8077FFBD62268453022BE7B540958", (byte)10, (short)9, SecretCipher.getInstance());
    public final static EncryptedValue zipCodeField = new EncryptedValue("D1EDC50D84EE73339694378ABBDCBB05", (byte)11, (short)10, SecretCipher.getInstance());
    /**
     * Ids jump from 10 to 12 here. readFrom has no case for 11, so a field with that id falls
     * through to the default skip.
     */
    public final static EncryptedValue scoreField = new EncryptedValue("BF19F52A4D4D253B990904D1A05C8211", (byte)8, (short)12, SecretCipher.getInstance());
    public final static EncryptedValue remarkField = new EncryptedValue("CB7698506BDE3AB176D07F2AAD5DDE8CEC30E00F8D31A8C21F9530116442767A", (byte)11, (short)13, SecretCipher.getInstance());
    public final static EncryptedValue durationField = new EncryptedValue("7E2DA0210C8E16696BF9E7C712DB52A2", (byte)10, (short)14, SecretCipher.getInstance());
    public final static EncryptedValue createdAtField = new EncryptedValue("5425C8C0AF81320C4E2CF81D5B467B9E", (byte)10, (short)15, SecretCipher.getInstance());
    /**
     * Ids 20 through 33 follow. readFrom has no case for ids 16 to 19, so such fields are skipped.
     */
    public final static EncryptedValue titleField = new EncryptedValue("D4DF2A53D2F891998B5C6DE789A0C3A3", (byte)11, (short)20, SecretCipher.getInstance());
    public final static EncryptedValue subjectField = new EncryptedValue("6B57AB24219893B6F77079EF4D86B2BD", (byte)11, (short)21, SecretCipher.getInstance());
    public final static EncryptedValue summaryField = new EncryptedValue("594A1971A919581DD3D7F411353F1288", (byte)11, (short)22, SecretCipher.getInstance());
    public final static EncryptedValue detailField = new EncryptedValue("03697FDAD403B65E4FA024D16BC30B1D", (byte)11, (short)23, SecretCipher.getInstance());
    public final static EncryptedValue sourceField = new EncryptedValue("C297ED01D8ADEEC52E73684B13312DE2", (byte)11, (short)24, SecretCipher.getInstance());
    public final static EncryptedValue targetField = new EncryptedValue("89BAE395B4A12193E4B43FA964CC6B0D", (byte)11, (short)25, SecretCipher.getInstance());
    public final static EncryptedValue priorityField = new EncryptedValue("556B39A3C2FF7E57E6A4F3714A1FB9E2", (byte)8, (short)26, SecretCipher.getInstance());
    public final static EncryptedValue reasonField = new EncryptedValue("CA8CBA66BF5F98D98E45B92638014793", (byte)11, (short)27, SecretCipher.getInstance());
    public final static EncryptedValue ownerField = new EncryptedValue("25F415859929970EAC5FEB27F51917F9", (byte)11, (short)28, SecretCipher.getInstance());
    public final static EncryptedValue regionField = new EncryptedValue("4365498D4D9F703D8147F814DEDA482B", (byte)11, (short)29, SecretCipher.getInstance());
    public final static EncryptedValue labelField = new EncryptedValue("21171E9BB7F7C3D931357862EF526D44", (byte)11, (short)30, SecretCipher.getInstance());
    public final static EncryptedValue statusField = new EncryptedValue("67F8DC6355764D2271B4E3D302868823", (byte)8, (short)31, SecretCipher.getInstance());
    public final static EncryptedValue retryCountField = new EncryptedValue("CAD7C107EE14C4C830D79F9585CEDA4B", (byte)8, (short)32, SecretCipher.getInstance());
    public final static EncryptedValue tokenField = new EncryptedValue("F3A64FEF630073367E3D919EFCD3BCBA", (byte)11, (short)33, SecretCipher.getInstance());
    /**
     * Id 34 lies between token and host, and readFrom discards a field with that id through its
     * default branch.
     */
    public final static EncryptedValue hostField = new EncryptedValue("1EE72E1B34C265ADE96C85A5DC047992", (byte)11, (short)35, SecretCipher.getInstance());
    public final static EncryptedValue pathField = new EncryptedValue("B8A177B5D1948E02E15599731AED1892", (byte)11, (short)36, SecretCipher.getInstance());
    public final static EncryptedValue queryField = new EncryptedValue("8D36235E7FD7E7A3A1E7B4401655140D", (byte)11, (short)37, SecretCipher.getInstance());
    public final static EncryptedValue categoryField = new EncryptedValue("C86468A681C72A6F85E4AA6AAA7352EB", (byte)11, (short)38, SecretCipher.getInstance());
    public final static EncryptedValue groupField = new EncryptedValue("A7351FC1D9818DDE86DB6575D10B9159", (byte)11, (short)39, SecretCipher.getInstance());
    /**
     * Declared before email but holding id 90. writeTo therefore emits tag after theme (82), since
     * writeTo follows id order, not declaration order.
     */
    public final static EncryptedValue tagField = new EncryptedValue("A77FBC08E7BFA00F984BBF78B007E4BB", (byte)11, (short)90, SecretCipher.getInstance());
    /**
     * version is the only primitive whose output in writeTo and writeJson depends on its presence
     * flag.
     */
    public final static EncryptedValue versionField = new EncryptedValue("B18452288CA7CF641A9F462BEE925EFC", (byte)8, (short)91, SecretCipher.getInstance());
    public final static EncryptedValue noteField = new EncryptedValue("C3037D99516844B3CB7CF38587593160", (byte)11, (short)92, SecretCipher.getInstance());
    public final static EncryptedValue emailField = new EncryptedValue("1A9C43FCFEC4E7C71323728AE9E64917", (byte)11, (short)40, SecretCipher.getInstance());
    public final static EncryptedValue phoneField = new EncryptedValue("109B1CB07A046527CFA29BDF9AA6713B", (byte)11, (short)41, SecretCipher.getInstance());
    public final static EncryptedValue addressField = new EncryptedValue("EF9955B4BD9BF884C59D4ABA8AA47116", (byte)11, (short)42, SecretCipher.getInstance());
    public final static EncryptedValue faxField = new EncryptedValue("5C62A708FEC0911CA3E0E483665BC5E6", (byte)11, (short)43, SecretCipher.getInstance());
    public final static EncryptedValue websiteField = new EncryptedValue("97818AC7B3D48B96593BBC16F8AA972E", (byte)11, (short)44, SecretCipher.getInstance());
    /**
     * Kind 4 marks a double; latitude and longitude are the only values of that kind.
     */
    public final static EncryptedValue latitudeField = new EncryptedValue("48809D63A9C4E67D3D3266240C14F454", (byte)4, (short)45, SecretCipher.getInstance());
    public final static EncryptedValue longitudeField = new EncryptedValue("A385126EE8737116E38CF67BE9B7B02D", (byte)4, (short)46, SecretCipher.getInstance());
    public final static EncryptedValue departmentField = new EncryptedValue("A2FB80200748EBCB30D16709AC046D68", (byte)11, (short)47, SecretCipher.getInstance());
    public final static EncryptedValue rankField = new EncryptedValue("A39BB9BF0540A24DC895E087CCBAD19E", (byte)8, (short)60, SecretCipher.getInstance());
    public final static EncryptedValue nicknameField = new EncryptedValue("E6580555B6B99DFD937EBD73EE9ADD62", (byte)11, (short)61, SecretCipher.getInstance());
    public final static EncryptedValue widthField = new EncryptedValue("EFE3DD243A888B07062E2A2655D45DFE", (byte)8, (short)62, SecretCipher.getInstance());
    public final static EncryptedValue heightField = new EncryptedValue("1EFCEBC30B31CC4C902E92D82820DD1D", (byte)8, (short)63, SecretCipher.getInstance());
    public final static EncryptedValue depthField = new EncryptedValue("F0F75443D911C1020D941C81FDD2BFC5", (byte)8, (short)64, SecretCipher.getInstance());
    public final static EncryptedValue weightField = new EncryptedValue("C7B1CB59E8A372006015D0B4A421334B", (byte)8, (short)65, SecretCipher.getInstance());
    public final static EncryptedValue speedField = new EncryptedValue("F9FBCB7190A0ECA2A950C872B42B981A", (byte)8, (short)66, SecretCipher.getInstance());
    public final static EncryptedValue quantityField = new EncryptedValue("7E832287D127A53A3BFB9F42BC8F2259", (byte)8, (short)67, SecretCipher.getInstance());
    public final static EncryptedValue countField = new EncryptedValue("1B2F5CDF3A4A4CCD3A76B3728364C01E", (byte)8, (short)68, SecretCipher.getInstance());
    public final static EncryptedValue limitField = new EncryptedValue("3401F685FE09E9DD61513331235C9434", (byte)8, (short)69, SecretCipher.getInstance());
    public final static EncryptedValue offsetField = new EncryptedValue("FBFF4389C8154D6110F9E4D617144FAB", (byte)8, (short)70, SecretCipher.getInstance());
    public final static EncryptedValue pageSizeField = new EncryptedValue("EEF8541B82E858E56CB19A89F27E89F9", (byte)8, (short)71, SecretCipher.getInstance());
    public final static EncryptedValue languageField = new EncryptedValue("F4A63291C5B8937EB6D336410532C4CB", (byte)11, (short)72, SecretCipher.getInstance());
    public final static EncryptedValue timezoneField = new EncryptedValue("FFF6B0C5821E564C6A81E0D144739699", (byte)11, (short)73, SecretCipher.getInstance());
    public final static EncryptedValue localeField = new EncryptedValue("16E3204E4E5FB52FBC344C4C5D74F3A3", (byte)11, (short)74, SecretCipher.getInstance());
    public final static EncryptedValue currencyField = new EncryptedValue("F23908B7FA1F9BD63D7F0EBE5BAB6F9D", (byte)11, (short)75, SecretCipher.getInstance());
    public final static EncryptedValue modeField = new EncryptedValue("525DF42503AC61B25098D169B2EE425D", (byte)8, (short)80, SecretCipher.getInstance());
    public final static EncryptedValue channelField = new EncryptedValue("6E1F35D2A7B85D504EA01B5DDE138B57", (byte)11, (short)81, SecretCipher.getInstance());
    public final static EncryptedValue themeField = new EncryptedValue("ECBD4762FFFCF5A1E5081CDF966391E2", (byte)11, (short)82, SecretCipher.getInstance());
    /**
     * Id 100 is the highest id, so flags is the last field written before the stop marker.
     */
    public final static EncryptedValue flagsField = new EncryptedValue("88CEE6B1DDD0D77B48689BA248FC09F6", (byte)8, (short)100, SecretCipher.getInstance());
    /**
     * One value field per constant above. Strings use null for absent. Ints, longs and doubles
     * start at 0 or 0.0, and each of these 26 primitives owns one slot of the presence array
     * declared after them, from 0 for level through 25 for flags.
     */
    private long createdAt;
    private String title;
    private String subject;
    private String summary;
    private String detail;
    private String source;
    private String target;
    private int priority;
    private String reason;
    private String owner;
    private String region;
    private String label;
    private int status;
    private int retryCount;
    private String token;
    private String host;
    private String path;
    private String query;
    private String category;
    private String group;
    private String tag;
    /**
     * Tied to presence slot 10, which hasVersion reads and which writeTo, writeJson and
     * matchesFields consult.
     */
    private int version;
    private String note;
    private String email;
    private String phone;
    private String address;
    private String userId;
    private String deviceId;
    private String sessionId;
    private int level;
    private String country;
    private int age;
    private String city;
    private long startedAt;
    private long endedAt;
    private String zipCode;
    private int score;
    private String remark;
    private long duration;
    private String fax;
    private String website;
    /**
     * Starts at 0.0, not NaN, so an unset latitude is written as 0.0 by both writers.
     */
    private double latitude;
    private double longitude;
    private String department;
    private int rank;
    private String nickname;
    private int width;
    private int height;
    private int depth;
    private int weight;
    private int speed;
    private int quantity;
    private int count;
    private int limit;
    private int offset;
    private int pageSize;
    private String language;
    private String timezone;
    private String locale;
    private String currency;
    private int mode;
    private String channel;
    private String theme;
    private int flags;

    // "value was set" flags for the primitive fields, one slot per field
    private boolean presence[] = new boolean[26];

    /**
     * Stores the value and marks slot 6. The flag is set even when the value equals the default 0,
     * so setCreatedAt(0) still counts as present.
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        setCreatedAtPresent(true);
    }

    /**
     * Slot 6 belongs to createdAt. Passing false clears the flag but leaves the stored number as
     * it is.
     */
    public void setCreatedAtPresent(boolean present) {
        presence[6] = present;
    }

    /**
     * Passing null makes hasTitle false, so both writers omit the title. An empty string is
     * non-null and is still written.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * For strings, non-null is the whole presence test; no slot in the presence array backs it.
     */
    public boolean hasTitle() {
        return title != null;
    }

    /**
     * subject is assigned in readFrom (id 21) and in readJson; matchesFields calls this check on
     * both records.
     */
    public boolean hasSubject() {
        return subject != null;
    }

    /**
     * summary is filled from id 22 or its JSON key; null means absent for output and equality.
     */
    public boolean hasSummary() {
        return summary != null;
    }

    /**
     * detail is filled from id 23 or its JSON key; null means absent for output and equality.
     */
    public boolean hasDetail() {
        return detail != null;
    }

    /**
     * A null argument removes source from both outputs; any non-null value, however short, is
     * emitted.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public boolean hasSource() {
        return source != null;
    }

    /**
     * Same contract as the other string setters: null makes the value absent, and anything else is
     * written under id 25.
     */
    public void setTarget(String target) {
        this.target = target;
    }

    public boolean hasTarget() {
        return target != null;
    }

    /**
     * Stores the value and marks slot 7, including for priority 0.
     */
    public void setPriority(int priority) {
        this.priority = priority;
        setPriorityPresent(true);
    }

    /**
     * Slot 7 belongs to priority. Clearing it keeps the stored number, and writeTo still writes
     * priority whatever the flag.
     */
    public void setPriorityPresent(boolean present) {
        presence[7] = present;
    }

    /**
     * reason is emitted under id 27 when non-null.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean hasReason() {
        return reason != null;
    }

    /**
     * owner is emitted under id 28 when non-null.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean hasOwner() {
        return owner != null;
    }

    /**
     * region is emitted under id 29 when non-null.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    public boolean hasRegion() {
        return region != null;
    }

    /**
     * label is emitted under id 30 when non-null.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public boolean hasLabel() {
        return label != null;
    }

    /**
     * Stores the value and marks slot 8.
     */
    public void setStatus(int status) {
        this.status = status;
        setStatusPresent(true);
    }

    /**
     * Slot 8 belongs to status; the flag changes without changing the stored value.
     */
    public void setStatusPresent(boolean present) {
        presence[8] = present;
    }

    /**
     * Stores the value and marks slot 9.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        setRetryCountPresent(true);
    }

    /**
     * Slot 9 belongs to retryCount.
     */
    public void setRetryCountPresent(boolean present) {
        presence[9] = present;
    }

    /**
     * token is emitted under id 33 when non-null; null removes it from both outputs.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public boolean hasToken() {
        return token != null;
    }

    /**
     * host is filled from id 35 or its JSON key.
     */
    public boolean hasHost() {
        return host != null;
    }

    /**
     * path is emitted under id 36 when non-null.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public boolean hasPath() {
        return path != null;
    }

    /**
     * query is filled from id 37 or its JSON key.
     */
    public boolean hasQuery() {
        return query != null;
    }

    /**
     * category is filled from id 38 or its JSON key.
     */
    public boolean hasCategory() {
        return category != null;
    }

    /**
     * group is emitted under id 39 when non-null.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public boolean hasGroup() {
        return group != null;
    }

    /**
     * tag is filled from id 90 or its JSON key, and written after theme.
     */
    public boolean hasTag() {
        return tag != null;
    }

    /**
     * Any value, including 0, marks slot 10, which makes writeTo emit id 91 and writeJson emit the
     * version key.
     */
    public void setVersion(int version) {
        this.version = version;
        setVersionPresent(true);
    }

    /**
     * Clearing slot 10 suppresses version in both outputs and makes matchesFields treat it as
     * absent, even though the stored number stays.
     */
    public void setVersionPresent(boolean present) {
        presence[10] = present;
    }

    /**
     * Reads slot 10 rather than the value, so version 0 set explicitly differs from version never
     * set.
     */
    public boolean hasVersion() {
        return presence[10];
    }

    /**
     * note is emitted under id 92 when non-null, right after version.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public boolean hasNote() {
        return note != null;
    }

    /**
     * email is emitted under id 40 when non-null.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public boolean hasEmail() {
        return email != null;
    }

    /**
     * phone is emitted under id 41 when non-null.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean hasPhone() {
        return phone != null;
    }

    /**
     * address is emitted under id 42 when non-null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public boolean hasAddress() {
        return address != null;
    }

    /**
     * fax is emitted under id 43 when non-null.
     */
    public void setFax(String fax) {
        this.fax = fax;
    }

    public boolean hasFax() {
        return fax != null;
    }

    /**
     * website is emitted under id 44 when non-null.
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    public boolean hasWebsite() {
        return website != null;
    }

    /**
     * Accepts any double and marks slot 11. A NaN or infinite value stored here later makes
     * writeJson throw, because org.json rejects non-finite numbers.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
        setLatitudePresent(true);
    }

    /**
     * Slot 11 belongs to latitude.
     */
    public void setLatitudePresent(boolean present) {
        presence[11] = present;
    }

    /**
     * Stores the value and marks slot 12; the same non-finite caveat as latitude applies to
     * writeJson.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
        setLongitudePresent(true);
    }

    /**
     * Slot 12 belongs to longitude.
     */
    public void setLongitudePresent(boolean present) {
        presence[12] = present;
    }

    /**
     * department is emitted under id 47 when non-null.
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean hasDepartment() {
        return department != null;
    }

    /**
     * Stores the value and marks slot 13.
     */
    public void setRank(int rank) {
        this.rank = rank;
        setRankPresent(true);
    }

    /**
     * Slot 13 belongs to rank.
     */
    public void setRankPresent(boolean present) {
        presence[13] = present;
    }

    /**
     * nickname is emitted under id 61 when non-null.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean hasNickname() {
        return nickname != null;
    }

    /**
     * Stores the value and marks slot 14.
     */
    public void setWidth(int width) {
        this.width = width;
        setWidthPresent(true);
    }

    /**
     * Slot 14 belongs to width.
     */
    public void setWidthPresent(boolean present) {
        presence[14] = present;
    }

    /**
     * Stores the value and marks slot 15.
     */
    public void setHeight(int height) {
        this.height = height;
        setHeightPresent(true);
    }

    /**
     * Slot 15 belongs to height.
     */
    public void setHeightPresent(boolean present) {
        presence[15] = present;
    }

    /**
     * Stores the value and marks slot 16.
     */
    public void setDepth(int depth) {
        this.depth = depth;
        setDepthPresent(true);
    }

    /**
     * Slot 16 belongs to depth.
     */
    public void setDepthPresent(boolean present) {
        presence[16] = present;
    }

    /**
     * Stores the value and marks slot 17.
     */
    public void setWeight(int weight) {
        this.weight = weight;
        setWeightPresent(true);
    }

    /**
     * Slot 17 belongs to weight.
     */
    public void setWeightPresent(boolean present) {
        presence[17] = present;
    }

    /**
     * Stores the value and marks slot 18.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
        setSpeedPresent(true);
    }

    /**
     * Slot 18 belongs to speed.
     */
    public void setSpeedPresent(boolean present) {
        presence[18] = present;
    }

    /**
     * Stores the value and marks slot 19.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        setQuantityPresent(true);
    }

    /**
     * Slot 19 belongs to quantity.
     */
    public void setQuantityPresent(boolean present) {
        presence[19] = present;
    }

    /**
     * Stores the value and marks slot 20.
     */
    public void setCount(int count) {
        this.count = count;
        setCountPresent(true);
    }

    /**
     * Slot 20 belongs to count.
     */
    public void setCountPresent(boolean present) {
        presence[20] = present;
    }

    /**
     * Stores the value and marks slot 21.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        setLimitPresent(true);
    }

    /**
     * Slot 21 belongs to limit.
     */
    public void setLimitPresent(boolean present) {
        presence[21] = present;
    }

    /**
     * Stores the value and marks slot 22.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        setOffsetPresent(true);
    }

    /**
     * Slot 22 belongs to offset.
     */
    public void setOffsetPresent(boolean present) {
        presence[22] = present;
    }

    /**
     * Stores the value and marks slot 23.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        setPageSizePresent(true);
    }

    /**
     * Slot 23 belongs to pageSize.
     */
    public void setPageSizePresent(boolean present) {
        presence[23] = present;
    }

    /**
     * language is emitted under id 72 when non-null.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean hasLanguage() {
        return language != null;
    }

    /**
     * timezone is emitted under id 73 when non-null.
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public boolean hasTimezone() {
        return timezone != null;
    }

    /**
     * locale is emitted under id 74 when non-null.
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean hasLocale() {
        return locale != null;
    }

    /**
     * currency is emitted under id 75 when non-null.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean hasCurrency() {
        return currency != null;
    }

    /**
     * Stores the value and marks slot 24.
     */
    public void setMode(int mode) {
        this.mode = mode;
        setModePresent(true);
    }

    /**
     * Slot 24 belongs to mode.
     */
    public void setModePresent(boolean present) {
        presence[24] = present;
    }

    /**
     * channel is emitted under id 81 when non-null.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean hasChannel() {
        return channel != null;
    }

    /**
     * theme is emitted under id 82 when non-null, and is the last string before the ids in the
     * nineties.
     */
    public void setTheme(String theme) {
        this.theme = theme;
    }

    public boolean hasTheme() {
        return theme != null;
    }

    /**
     * Stores the value and marks slot 25, the last slot of the presence array.
     */
    public void setFlags(int flags) {
        this.flags = flags;
        setFlagsPresent(true);
    }

    /**
     * Slot 25 belongs to flags.
     */
    public void setFlagsPresent(boolean present) {
        presence[25] = present;
    }

    /**
     * userId is the first field written, under id 1, when non-null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean hasUserId() {
        return userId != null;
    }

    /**
     * deviceId is emitted under id 2 when non-null.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean hasDeviceId() {
        return deviceId != null;
    }

    /**
     * sessionId is emitted under id 3 when non-null.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean hasSessionId() {
        return sessionId != null;
    }

    /**
     * Stores the value and marks slot 0.
     */
    public void setLevel(int level) {
        this.level = level;
        setLevelPresent(true);
    }

    /**
     * Slot 0 belongs to level, the first primitive by id (4).
     */
    public void setLevelPresent(boolean present) {
        presence[0] = present;
    }

    /**
     * country is emitted under id 5 when non-null.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public boolean hasCountry() {
        return country != null;
    }

    /**
     * Stores the value and marks slot 1.
     */
    public void setAge(int age) {
        this.age = age;
        setAgePresent(true);
    }

    /**
     * Slot 1 belongs to age.
     */
    public void setAgePresent(boolean present) {
        presence[1] = present;
    }

    /**
     * city is emitted under id 7 when non-null.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public boolean hasCity() {
        return city != null;
    }

    /**
     * Stores the value and marks slot 2.
     */
    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
        setStartedAtPresent(true);
    }

    /**
     * Slot 2 belongs to startedAt.
     */
    public void setStartedAtPresent(boolean present) {
        presence[2] = present;
    }

    /**
     * Stores the value and marks slot 3.
     */
    public void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
        setEndedAtPresent(true);
    }

    /**
     * Slot 3 belongs to endedAt.
     */
    public void setEndedAtPresent(boolean present) {
        presence[3] = present;
    }

    /**
     * zipCode is emitted under id 10 when non-null.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean hasZipCode() {
        return zipCode != null;
    }

    /**
     * Stores the value and marks slot 4.
     */
    public void setScore(int score) {
        this.score = score;
        setScorePresent(true);
    }

    /**
     * Slot 4 belongs to score.
     */
    public void setScorePresent(boolean present) {
        presence[4] = present;
    }

    /**
     * remark is emitted under id 13 when non-null.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean hasRemark() {
        return remark != null;
    }

    /**
     * Stores the value and marks slot 5.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        setDurationPresent(true);
    }

    /**
     * Slot 5 belongs to duration.
     */
    public void setDurationPresent(boolean present) {
        presence[5] = present;
    }

    /**
     * Has an empty body, so its calls from the conversion methods change nothing. Values and
     * presence flags from earlier use stay in place across reads.
     */
    public void reset() {
    }

    // Field kinds: 0 ends the struct, 11 string, 8 int, 10 long, 4 double
    @Override
    public void readFrom(Protocol iprot) throws CodecException{
        // Reused for every header; its kind and version members carry the kind code and the field
        // id of the header just read.
        EncryptedValue field;
        // Must precede the first readFieldBegin so the protocol is positioned inside the struct.
        iprot.readStructBegin();
        // Runs until the stop header. Fields may arrive in any order, and a repeated id simply
        // overwrites the earlier value.
        while (true) {
            field = iprot.readFieldBegin();
            // Kind 0 is the stop marker that writeFieldStop produces; no field payload follows it.
            if (field.kind == 0) {
                break;
            }

            // Switches on the field id. Each case reads only when the kind matches the declared
            // one. A mismatch, such as id 4 arriving with kind 11, is passed to ProtocolUtil.skip,
            // so the payload is consumed and the next header lines up.
            switch (field.version){
                case 1 :
                    if (field.kind == 11) {
                        // A string read sets only the field; being non-null is its presence.
                        userId = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 2 :
                    if (field.kind == 11) {
                        deviceId = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 3 :
                    if (field.kind == 11) {
                        sessionId = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 4 :
                    if (field.kind == 8) {
                        // Primitive reads also mark their presence slot, here slot 0, so a reader
                        // flags level even when the sender never set it and wrote the default 0.
                        level = iprot.readInt();
                        setLevelPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 5 :
                    if (field.kind == 11) {
                        country = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 6 :
                    if (field.kind == 8) {
                        age = iprot.readInt();
                        setAgePresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 7 :
                    if (field.kind == 11) {
                        city = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 8 :
                    if (field.kind == 10) {
                        // Longs use readLong and mark slot 2.
                        startedAt = iprot.readLong();
                        setStartedAtPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 9 :
                    if (field.kind == 10) {
                        endedAt = iprot.readLong();
                        setEndedAtPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 10 :
                    if (field.kind == 11) {
                        zipCode = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 12 :
                    if (field.kind == 8) {
                        score = iprot.readInt();
                        setScorePresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 13 :
                    if (field.kind == 11) {
                        remark = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 14 :
                    if (field.kind == 10) {
                        duration = iprot.readLong();
                        setDurationPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 15 :
                    if (field.kind == 10) {
                        // createdAt arrives as id 15, a long, and marks slot 6.
                        createdAt = iprot.readLong();
                        setCreatedAtPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 20 :
                    if (field.kind == 11) {
                        title = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 21 :
                    if (field.kind == 11) {
                        subject = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 22 :
                    if (field.kind == 11) {
                        summary = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 23 :
                    if (field.kind == 11) {
                        detail = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 24 :
                    if (field.kind == 11) {
                        source = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 25 :
                    if (field.kind == 11) {
                        target = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 26 :
                    if (field.kind == 8) {
                        // priority arrives as id 26 and marks slot 7.
                        priority = iprot.readInt();
                        setPriorityPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 27 :
                    if (field.kind == 11) {
                        reason = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 28 :
                    if (field.kind == 11) {
                        owner = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 29 :
                    if (field.kind == 11) {
                        region = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 30 :
                    if (field.kind == 11) {
                        label = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 31 :
                    if (field.kind == 8) {
                        status = iprot.readInt();
                        setStatusPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 32 :
                    if (field.kind == 8) {
                        retryCount = iprot.readInt();
                        setRetryCountPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 33 :
                    if (field.kind == 11) {
                        token = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 35 :
                    if (field.kind == 11) {
                        host = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 36 :
                    if (field.kind == 11) {
                        path = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 37 :
                    if (field.kind == 11) {
                        query = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 38 :
                    if (field.kind == 11) {
                        category = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 39 :
                    if (field.kind == 11) {
                        group = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 90 :
                    if (field.kind == 11) {
                        tag = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 91 :
                    if (field.kind == 8) {
                        // Marking slot 10 here means a version read from the stream, even 0, is
                        // written back by writeTo and writeJson.
                        version = iprot.readInt();
                        setVersionPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 92 :
                    if (field.kind == 11) {
                        note = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 40 :
                    if (field.kind == 11) {
                        email = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 41 :
                    if (field.kind == 11) {
                        phone = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 42 :
                    if (field.kind == 11) {
                        address = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 43 :
                    if (field.kind == 11) {
                        fax = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 44 :
                    if (field.kind == 11) {
                        website = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 45 :
                    if (field.kind == 4) {
                        // Doubles use readDouble and mark slot 11; NaN and infinities pass through
                        // unchanged.
                        latitude = iprot.readDouble();
                        setLatitudePresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 46 :
                    if (field.kind == 4) {
                        // Marks slot 12 for longitude.
                        longitude = iprot.readDouble();
                        setLongitudePresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 47 :
                    if (field.kind == 11) {
                        department = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 60 :
                    if (field.kind == 8) {
                        rank = iprot.readInt();
                        setRankPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 61 :
                    if (field.kind == 11) {
                        nickname = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 62 :
                    if (field.kind == 8) {
                        width = iprot.readInt();
                        setWidthPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 63 :
                    if (field.kind == 8) {
                        height = iprot.readInt();
                        setHeightPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 64 :
                    if (field.kind == 8) {
                        depth = iprot.readInt();
                        setDepthPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 65 :
                    if (field.kind == 8) {
                        weight = iprot.readInt();
                        setWeightPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 66 :
                    if (field.kind == 8) {
                        speed = iprot.readInt();
                        setSpeedPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 67 :
                    if (field.kind == 8) {
                        quantity = iprot.readInt();
                        setQuantityPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 68 :
                    if (field.kind == 8) {
                        count = iprot.readInt();
                        setCountPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 69 :
                    if (field.kind == 8) {
                        limit = iprot.readInt();
                        setLimitPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 70 :
                    if (field.kind == 8) {
                        offset = iprot.readInt();
                        setOffsetPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 71 :
                    if (field.kind == 8) {
                        pageSize = iprot.readInt();
                        setPageSizePresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 72 :
                    if (field.kind == 11) {
                        language = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 73 :
                    if (field.kind == 11) {
                        timezone = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 74 :
                    if (field.kind == 11) {
                        locale = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 75 :
                    if (field.kind == 11) {
                        currency = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 80 :
                    if (field.kind == 8) {
                        mode = iprot.readInt();
                        setModePresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 81 :
                    if (field.kind == 11) {
                        channel = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 82 :
                    if (field.kind == 11) {
                        theme = iprot.readString();
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                case 100 :
                    if (field.kind == 8) {
                        // flags (id 100) marks slot 25, the highest slot.
                        flags = iprot.readInt();
                        setFlagsPresent(true);
                    }
                    else {
                        ProtocolUtil.skip(iprot, field.kind);
                    }
                break;
                // Ids without a case, such as 11 or 34, are consumed according to their kind, so
                // unknown fields are discarded rather than failing the read.
                default:
                    ProtocolUtil.skip(iprot, field.kind);
            }
            // Runs after every field, whether it was read or skipped, keeping begin and end calls
            // paired.
            iprot.readFieldEnd();
        }
        // Closes the struct opened at readStructBegin, after the stop header has been consumed.
        iprot.readStructEnd();
        // Runs after all fields are read. With its empty body, fields absent from the stream keep
        // whatever values they held before the call.
        reset();
    }

    @Override
    public void writeTo(Protocol oprot) throws CodecException {
        // Called before any output; with its empty body it leaves all values as they are.
        reset();
        // The struct header goes first; headers then follow in ascending id order, from 1 to 100.
        oprot.writeStructBegin(structDescriptor);
        // A null string produces no header at all, so a reader leaves that field untouched.
        if (userId != null) {
            oprot.writeFieldBegin(userIdField);
            oprot.writeString(userId);
            oprot.writeFieldEnd();
        }
        if (deviceId != null) {
            oprot.writeFieldBegin(deviceIdField);
            oprot.writeString(deviceId);
            oprot.writeFieldEnd();
        }
        if (sessionId != null) {
            oprot.writeFieldBegin(sessionIdField);
            oprot.writeString(sessionId);
            oprot.writeFieldEnd();
        }
        // Written unconditionally, ignoring slot 0: a fresh record sends level 0, and a reader
        // then marks level present. The same holds for every int, long and double below except
        // version.
        oprot.writeFieldBegin(levelField);
        oprot.writeInt(level);
        oprot.writeFieldEnd();
        if (country != null) {
            oprot.writeFieldBegin(countryField);
            oprot.writeString(country);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(ageField);
        oprot.writeInt(age);
        oprot.writeFieldEnd();
        if (city != null) {
            oprot.writeFieldBegin(cityField);
            oprot.writeString(city);
            oprot.writeFieldEnd();
        }
        // Longs are written whatever their flag; an unset startedAt goes out as 0.
        oprot.writeFieldBegin(startedAtField);
        oprot.writeLong(startedAt);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(endedAtField);
        oprot.writeLong(endedAt);
        oprot.writeFieldEnd();
        if (zipCode != null) {
            oprot.writeFieldBegin(zipCodeField);
            oprot.writeString(zipCode);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(scoreField);
        oprot.writeInt(score);
        oprot.writeFieldEnd();
        if (remark != null) {
            oprot.writeFieldBegin(remarkField);
            oprot.writeString(remark);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(durationField);
        oprot.writeLong(duration);
        oprot.writeFieldEnd();
        // createdAt (id 15) is the last primitive before the block of strings starting at id 20.
        oprot.writeFieldBegin(createdAtField);
        oprot.writeLong(createdAt);
        oprot.writeFieldEnd();
        if (title != null) {
            oprot.writeFieldBegin(titleField);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }
        if (subject != null) {
            oprot.writeFieldBegin(subjectField);
            oprot.writeString(subject);
            oprot.writeFieldEnd();
        }
        if (summary != null) {
            oprot.writeFieldBegin(summaryField);
            oprot.writeString(summary);
            oprot.writeFieldEnd();
        }
        if (detail != null) {
            oprot.writeFieldBegin(detailField);
            oprot.writeString(detail);
            oprot.writeFieldEnd();
        }
        if (source != null) {
            oprot.writeFieldBegin(sourceField);
            oprot.writeString(source);
            oprot.writeFieldEnd();
        }
        if (target != null) {
            oprot.writeFieldBegin(targetField);
            oprot.writeString(target);
            oprot.writeFieldEnd();
        }
        // priority sits between target (25) and reason (27), keeping ids ascending.
        oprot.writeFieldBegin(priorityField);
        oprot.writeInt(priority);
        oprot.writeFieldEnd();
        if (reason != null) {
            oprot.writeFieldBegin(reasonField);
            oprot.writeString(reason);
            oprot.writeFieldEnd();
        }
        if (owner != null) {
            oprot.writeFieldBegin(ownerField);
            oprot.writeString(owner);
            oprot.writeFieldEnd();
        }
        if (region != null) {
            oprot.writeFieldBegin(regionField);
            oprot.writeString(region);
            oprot.writeFieldEnd();
        }
        if (label != null) {
            oprot.writeFieldBegin(labelField);
            oprot.writeString(label);
            oprot.writeFieldEnd();
        }
        // status and retryCount (ids 31 and 32) are written back to back, both unconditionally.
        oprot.writeFieldBegin(statusField);
        oprot.writeInt(status);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(retryCountField);
        oprot.writeInt(retryCount);
        oprot.writeFieldEnd();
        if (token != null) {
            oprot.writeFieldBegin(tokenField);
            oprot.writeString(token);
            oprot.writeFieldEnd();
        }
        if (host != null) {
            oprot.writeFieldBegin(hostField);
            oprot.writeString(host);
            oprot.writeFieldEnd();
        }
        if (path != null) {
            oprot.writeFieldBegin(pathField);
            oprot.writeString(path);
            oprot.writeFieldEnd();
        }
        if (query != null) {
            oprot.writeFieldBegin(queryField);
            oprot.writeString(query);
            oprot.writeFieldEnd();
        }
        if (category != null) {
            oprot.writeFieldBegin(categoryField);
            oprot.writeString(category);
            oprot.writeFieldEnd();
        }
        if (group != null) {
            oprot.writeFieldBegin(groupField);
            oprot.writeString(group);
            oprot.writeFieldEnd();
        }
        // Ids 40 to 47 follow group (39), even though their constants are declared after tag,
        // version and note.
        if (email != null) {
            oprot.writeFieldBegin(emailField);
            oprot.writeString(email);
            oprot.writeFieldEnd();
        }
        if (phone != null) {
            oprot.writeFieldBegin(phoneField);
            oprot.writeString(phone);
            oprot.writeFieldEnd();
        }
        if (address != null) {
            oprot.writeFieldBegin(addressField);
            oprot.writeString(address);
            oprot.writeFieldEnd();
        }
        if (fax != null) {
            oprot.writeFieldBegin(faxField);
            oprot.writeString(fax);
            oprot.writeFieldEnd();
        }
        if (website != null) {
            oprot.writeFieldBegin(websiteField);
            oprot.writeString(website);
            oprot.writeFieldEnd();
        }
        // Doubles are also written whatever their flag; an unset latitude goes out as 0.0.
        oprot.writeFieldBegin(latitudeField);
        oprot.writeDouble(latitude);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(longitudeField);
        oprot.writeDouble(longitude);
        oprot.writeFieldEnd();
        if (department != null) {
            oprot.writeFieldBegin(departmentField);
            oprot.writeString(department);
            oprot.writeFieldEnd();
        }
        // rank (id 60) opens the block of ids from 60 to 75.
        oprot.writeFieldBegin(rankField);
        oprot.writeInt(rank);
        oprot.writeFieldEnd();
        if (nickname != null) {
            oprot.writeFieldBegin(nicknameField);
            oprot.writeString(nickname);
            oprot.writeFieldEnd();
        }
        // Ids 62 to 71 are all ints and are always written, so a fresh record still emits ten
        // zero-valued fields here.
        oprot.writeFieldBegin(widthField);
        oprot.writeInt(width);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(heightField);
        oprot.writeInt(height);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(depthField);
        oprot.writeInt(depth);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(weightField);
        oprot.writeInt(weight);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(speedField);
        oprot.writeInt(speed);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(quantityField);
        oprot.writeInt(quantity);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(countField);
        oprot.writeInt(count);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(limitField);
        oprot.writeInt(limit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(offsetField);
        oprot.writeInt(offset);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(pageSizeField);
        oprot.writeInt(pageSize);
        oprot.writeFieldEnd();
        if (language != null) {
            oprot.writeFieldBegin(languageField);
            oprot.writeString(language);
            oprot.writeFieldEnd();
        }
        if (timezone != null) {
            oprot.writeFieldBegin(timezoneField);
            oprot.writeString(timezone);
            oprot.writeFieldEnd();
        }
        if (locale != null) {
            oprot.writeFieldBegin(localeField);
            oprot.writeString(locale);
            oprot.writeFieldEnd();
        }
        if (currency != null) {
            oprot.writeFieldBegin(currencyField);
            oprot.writeString(currency);
            oprot.writeFieldEnd();
        }
        // mode (id 80) is always written, between currency (75) and channel (81).
        oprot.writeFieldBegin(modeField);
        oprot.writeInt(mode);
        oprot.writeFieldEnd();
        if (channel != null) {
            oprot.writeFieldBegin(channelField);
            oprot.writeString(channel);
            oprot.writeFieldEnd();
        }
        if (theme != null) {
            oprot.writeFieldBegin(themeField);
            oprot.writeString(theme);
            oprot.writeFieldEnd();
        }
        // Ids 90 to 92 come after theme (82) so the sequence of ids stays ascending.
        if (tag != null) {
            oprot.writeFieldBegin(tagField);
            oprot.writeString(tag);
            oprot.writeFieldEnd();
        }
        // The exception among the primitives: with slot 10 clear, no id 91 header is written, so
        // the absence of version survives a round trip through readFrom.
        if (hasVersion()) {
            oprot.writeFieldBegin(versionField);
            oprot.writeInt(version);
            oprot.writeFieldEnd();
        }
        if (note != null) {
            oprot.writeFieldBegin(noteField);
            oprot.writeString(note);
            oprot.writeFieldEnd();
        }
        // Always written, and last, as id 100.
        oprot.writeFieldBegin(flagsField);
        oprot.writeInt(flags);
        oprot.writeFieldEnd();
        // The stop header is what ends readFrom's loop; without it a reader would keep reading
        // headers past this struct.
        oprot.writeFieldStop();
        // Pairs with writeStructBegin above.
        oprot.writeStructEnd();
    }

    @Override
    public boolean equals(Object obj){
        // Delegates to matchesFields after the type check. An instance of a subclass also passes
        // instanceof and is compared field by field.
        return obj != null && obj instanceof DataRecord && matchesFields((DataRecord) obj);
    }

    @Override
    public int hashCode(){
        // Returns the same constant for every instance, which keeps it consistent with equals
        // whatever the values; hash-based collections put every record in the same bucket.
        return 0;
    }

    /**
     * Returns false for a null rhs. Two string fields match when both are null, or when both are
     * non-null and equal. Primitives other than version are compared by raw value, so an unset
     * level equals a level explicitly set to 0. Version matches only when both are absent, or when
     * both are present with the same number. Doubles are compared with ==, so 0.0 and -0.0 count
     * as equal, and two NaN values also count as equal.
     */
    public boolean matchesFields(final DataRecord rhs){
        // The conjunction runs in id order and stops at the first mismatch. Example: one record
        // with setVersion(0) and a fresh one both hold version 0, yet hasVersion differs, so they
        // are unequal. In contrast, setLevel(0) on one side leaves them equal, because level is
        // compared by value only.
        return rhs != null && ((hasUserId() == false && rhs.hasUserId() == false) || 
        (hasUserId() && rhs.hasUserId() && userId.equals(rhs.userId))) && ((hasDeviceId() == false && rhs.hasDeviceId() == false) || 
        (hasDeviceId() && rhs.hasDeviceId() && deviceId.equals(rhs.deviceId))) && ((hasSessionId() == false && rhs.hasSessionId() == false) || 
        (hasSessionId() && rhs.hasSessionId() && sessionId.equals(rhs.sessionId))) && (level == rhs.level) && ((hasCountry() == false && rhs.hasCountry() == false) || 
        (hasCountry() && rhs.hasCountry() && country.equals(rhs.country))) && (age == rhs.age) && ((hasCity() == false && rhs.hasCity() == false) || 
        (hasCity() && rhs.hasCity() && city.equals(rhs.city))) && (startedAt == rhs.startedAt) && (endedAt == rhs.endedAt) && ((hasZipCode() == false && rhs.hasZipCode() == false) || 
        (hasZipCode() && rhs.hasZipCode() && zipCode.equals(rhs.zipCode))) && (score == rhs.score) && ((hasRemark() == false && rhs.hasRemark() == false) || 
        (hasRemark() && rhs.hasRemark() && remark.equals(rhs.remark))) && (duration == rhs.duration) && (createdAt == rhs.createdAt) && ((hasTitle() == false && rhs.hasTitle() == false) || 
        (hasTitle() && rhs.hasTitle() && title.equals(rhs.title))) && ((hasSubject() == false && rhs.hasSubject() == false) || 
        (hasSubject() && rhs.hasSubject() && subject.equals(rhs.subject))) && ((hasSummary() == false && rhs.hasSummary() == false) || 
        (hasSummary() && rhs.hasSummary() && summary.equals(rhs.summary))) && ((hasDetail() == false && rhs.hasDetail() == false) || 
        (hasDetail() && rhs.hasDetail() && detail.equals(rhs.detail))) && ((hasSource() == false && rhs.hasSource() == false) || 
        (hasSource() && rhs.hasSource() && source.equals(rhs.source))) && ((hasTarget() == false && rhs.hasTarget() == false) || 
        (hasTarget() && rhs.hasTarget() && target.equals(rhs.target))) && (priority == rhs.priority) && ((hasReason() == false && rhs.hasReason() == false) || 
        (hasReason() && rhs.hasReason() && reason.equals(rhs.reason))) && ((hasOwner() == false && rhs.hasOwner() == false) || 
        (hasOwner() && rhs.hasOwner() && owner.equals(rhs.owner))) && ((hasRegion() == false && rhs.hasRegion() == false) || 
        (hasRegion() && rhs.hasRegion() && region.equals(rhs.region))) && ((hasLabel() == false && rhs.hasLabel() == false) || 
        (hasLabel() && rhs.hasLabel() && label.equals(rhs.label))) && (status == rhs.status) && (retryCount == rhs.retryCount) && ((hasToken() == false && rhs.hasToken() == false) || 
        (hasToken() && rhs.hasToken() && token.equals(rhs.token))) && ((hasHost() == false && rhs.hasHost() == false) || 
        (hasHost() && rhs.hasHost() && host.equals(rhs.host))) && ((hasPath() == false && rhs.hasPath() == false) || 
        (hasPath() && rhs.hasPath() && path.equals(rhs.path))) && ((hasQuery() == false && rhs.hasQuery() == false) || 
        (hasQuery() && rhs.hasQuery() && query.equals(rhs.query))) && ((hasCategory() == false && rhs.hasCategory() == false) || 
        (hasCategory() && rhs.hasCategory() && category.equals(rhs.category))) && ((hasGroup() == false && rhs.hasGroup() == false) || 
        (hasGroup() && rhs.hasGroup() && group.equals(rhs.group))) && ((hasTag() == false && rhs.hasTag() == false) || 
        (hasTag() && rhs.hasTag() && tag.equals(rhs.tag))) && ((hasVersion() == false && rhs.hasVersion() == false) || 
        (hasVersion() && rhs.hasVersion() && version == rhs.version)) && ((hasNote() == false && rhs.hasNote() == false) || 
        (hasNote() && rhs.hasNote() && note.equals(rhs.note))) && ((hasEmail() == false && rhs.hasEmail() == false) || 
        (hasEmail() && rhs.hasEmail() && email.equals(rhs.email))) && ((hasPhone() == false && rhs.hasPhone() == false) || 
        (hasPhone() && rhs.hasPhone() && phone.equals(rhs.phone))) && ((hasAddress() == false && rhs.hasAddress() == false) || 
        (hasAddress() && rhs.hasAddress() && address.equals(rhs.address))) && ((hasFax() == false && rhs.hasFax() == false) || 
        (hasFax() && rhs.hasFax() && fax.equals(rhs.fax))) && ((hasWebsite() == false && rhs.hasWebsite() == false) || 
        (hasWebsite() && rhs.hasWebsite() && website.equals(rhs.website))) && (latitude == rhs.latitude || (Double.isNaN(latitude) && Double.isNaN(rhs.latitude))) && (longitude == rhs.longitude || (Double.isNaN(longitude) && Double.isNaN(rhs.longitude))) && ((hasDepartment() == false && rhs.hasDepartment() == false) || 
        (hasDepartment() && rhs.hasDepartment() && department.equals(rhs.department))) && (rank == rhs.rank) && ((hasNickname() == false && rhs.hasNickname() == false) || 
        (hasNickname() && rhs.hasNickname() && nickname.equals(rhs.nickname))) && (width == rhs.width) && (height == rhs.height) && (depth == rhs.depth) && (weight == rhs.weight) && (speed == rhs.speed) && (quantity == rhs.quantity) && (count == rhs.count) && (limit == rhs.limit) && (offset == rhs.offset) && (pageSize == rhs.pageSize) && ((hasLanguage() == false && rhs.hasLanguage() == false) || 
        (hasLanguage() && rhs.hasLanguage() && language.equals(rhs.language))) && ((hasTimezone() == false && rhs.hasTimezone() == false) || 
        (hasTimezone() && rhs.hasTimezone() && timezone.equals(rhs.timezone))) && ((hasLocale() == false && rhs.hasLocale() == false) || 
        (hasLocale() && rhs.hasLocale() && locale.equals(rhs.locale))) && ((hasCurrency() == false && rhs.hasCurrency() == false) || 
        (hasCurrency() && rhs.hasCurrency() && currency.equals(rhs.currency))) && (mode == rhs.mode) && ((hasChannel() == false && rhs.hasChannel() == false) || 
        (hasChannel() && rhs.hasChannel() && channel.equals(rhs.channel))) && ((hasTheme() == false && rhs.hasTheme() == false) || 
        (hasTheme() && rhs.hasTheme() && theme.equals(rhs.theme))) && (flags == rhs.flags);
    }

    @Override
public void readJson(JSONObject json) throws CodecException
    {

        // Has no effect, so keys missing from json leave the earlier values and flags in place.
        reset();
        // Everything runs inside one try, so any exception, such as a null json argument, becomes
        // a CodecException. Assignments made before the failure stay in place.
        try {
            // has gates each read, so a key missing from json leaves the field unchanged.
            // optString turns a non-string value into its text, so 42 becomes "42", and a JSON
            // null becomes an empty string.
            if (json.has(userIdField.getValue()))
            {
                 userId = json.optString(userIdField.getValue());
            }
            if (json.has(deviceIdField.getValue()))
            {
                 deviceId = json.optString(deviceIdField.getValue());
            }
            if (json.has(sessionIdField.getValue()))
            {
                 sessionId = json.optString(sessionIdField.getValue());
            }
            // optInt falls back to 0 when the value cannot be read as a number, such as "abc". The
            // flag is still set, because only the key's existence is checked.
            if (json.has(levelField.getValue()))
            {
                 level = json.optInt(levelField.getValue());
                    setLevelPresent(true);
            }
            if (json.has(countryField.getValue()))
            {
                 country = json.optString(countryField.getValue());
            }
            if (json.has(ageField.getValue()))
            {
                 age = json.optInt(ageField.getValue());
                    setAgePresent(true);
            }
            if (json.has(cityField.getValue()))
            {
                 city = json.optString(cityField.getValue());
            }
            if (json.has(startedAtField.getValue()))
            {
                 // optLong follows the same rule as optInt, with 0 as the fallback, and marks slot
                 // 2.
                 startedAt = json.optLong(startedAtField.getValue());
                    setStartedAtPresent(true);
            }
            if (json.has(endedAtField.getValue()))
            {
                 endedAt = json.optLong(endedAtField.getValue());
                    setEndedAtPresent(true);
            }
            if (json.has(zipCodeField.getValue()))
            {
                 zipCode = json.optString(zipCodeField.getValue());
            }
            if (json.has(scoreField.getValue()))
            {
                 score = json.optInt(scoreField.getValue());
                    setScorePresent(true);
            }
            if (json.has(remarkField.getValue()))
            {
                 remark = json.optString(remarkField.getValue());
            }
            if (json.has(durationField.getValue()))
            {
                 duration = json.optLong(durationField.getValue());
                    setDurationPresent(true);
            }
            if (json.has(createdAtField.getValue()))
            {
                 // createdAt takes the optLong value and marks slot 6.
                 createdAt = json.optLong(createdAtField.getValue());
                    setCreatedAtPresent(true);
            }
            if (json.has(titleField.getValue()))
            {
                 title = json.optString(titleField.getValue());
            }
            if (json.has(subjectField.getValue()))
            {
                 subject = json.optString(subjectField.getValue());
            }
            if (json.has(summaryField.getValue()))
            {
                 summary = json.optString(summaryField.getValue());
            }
            if (json.has(detailField.getValue()))
            {
                 detail = json.optString(detailField.getValue());
            }
            if (json.has(sourceField.getValue()))
            {
                 source = json.optString(sourceField.getValue());
            }
            if (json.has(targetField.getValue()))
            {
                 target = json.optString(targetField.getValue());
            }
            if (json.has(priorityField.getValue()))
            {
                 priority = json.optInt(priorityField.getValue());
                    setPriorityPresent(true);
            }
            if (json.has(reasonField.getValue()))
            {
                 reason = json.optString(reasonField.getValue());
            }
            if (json.has(ownerField.getValue()))
            {
                 owner = json.optString(ownerField.getValue());
            }
            if (json.has(regionField.getValue()))
            {
                 region = json.optString(regionField.getValue());
            }
            if (json.has(labelField.getValue()))
            {
                 label = json.optString(labelField.getValue());
            }
            if (json.has(statusField.getValue()))
            {
                 status = json.optInt(statusField.getValue());
                    setStatusPresent(true);
            }
            if (json.has(retryCountField.getValue()))
            {
                 retryCount = json.optInt(retryCountField.getValue());
                    setRetryCountPresent(true);
            }
            if (json.has(tokenField.getValue()))
            {
                 token = json.optString(tokenField.getValue());
            }
            if (json.has(hostField.getValue()))
            {
                 host = json.optString(hostField.getValue());
            }
            if (json.has(pathField.getValue()))
            {
                 path = json.optString(pathField.getValue());
            }
            if (json.has(queryField.getValue()))
            {
                 query = json.optString(queryField.getValue());
            }
            if (json.has(categoryField.getValue()))
            {
                 category = json.optString(categoryField.getValue());
            }
            if (json.has(groupField.getValue()))
            {
                 group = json.optString(groupField.getValue());
            }
            if (json.has(emailField.getValue()))
            {
                 email = json.optString(emailField.getValue());
            }
            if (json.has(phoneField.getValue()))
            {
                 phone = json.optString(phoneField.getValue());
            }
            if (json.has(addressField.getValue()))
            {
                 address = json.optString(addressField.getValue());
            }
            if (json.has(faxField.getValue()))
            {
                 fax = json.optString(faxField.getValue());
            }
            if (json.has(websiteField.getValue()))
            {
                 website = json.optString(websiteField.getValue());
            }
            if (json.has(latitudeField.getValue()))
            {
                 // optDouble gives NaN for a value that is not a number, and a NaN stored here
                 // makes a later writeJson throw.
                 latitude = json.optDouble(latitudeField.getValue());
                    setLatitudePresent(true);
            }
            if (json.has(longitudeField.getValue()))
            {
                 // Same NaN fallback as latitude; marks slot 12.
                 longitude = json.optDouble(longitudeField.getValue());
                    setLongitudePresent(true);
            }
            if (json.has(departmentField.getValue()))
            {
                 department = json.optString(departmentField.getValue());
            }
            if (json.has(rankField.getValue()))
            {
                 rank = json.optInt(rankField.getValue());
                    setRankPresent(true);
            }
            if (json.has(nicknameField.getValue()))
            {
                 nickname = json.optString(nicknameField.getValue());
            }
            if (json.has(widthField.getValue()))
            {
                 width = json.optInt(widthField.getValue());
                    setWidthPresent(true);
            }
            if (json.has(heightField.getValue()))
            {
                 height = json.optInt(heightField.getValue());
                    setHeightPresent(true);
            }
            if (json.has(depthField.getValue()))
            {
                 depth = json.optInt(depthField.getValue());
                    setDepthPresent(true);
            }
            if (json.has(weightField.getValue()))
            {
                 weight = json.optInt(weightField.getValue());
                    setWeightPresent(true);
            }
            if (json.has(speedField.getValue()))
            {
                 speed = json.optInt(speedField.getValue());
                    setSpeedPresent(true);
            }
            if (json.has(quantityField.getValue()))
            {
                 quantity = json.optInt(quantityField.getValue());
                    setQuantityPresent(true);
            }
            if (json.has(countField.getValue()))
            {
                 count = json.optInt(countField.getValue());
                    setCountPresent(true);
            }
            if (json.has(limitField.getValue()))
            {
                 limit = json.optInt(limitField.getValue());
                    setLimitPresent(true);
            }
            if (json.has(offsetField.getValue()))
            {
                 offset = json.optInt(offsetField.getValue());
                    setOffsetPresent(true);
            }
            if (json.has(pageSizeField.getValue()))
            {
                 pageSize = json.optInt(pageSizeField.getValue());
                    setPageSizePresent(true);
            }
            if (json.has(languageField.getValue()))
            {
                 language = json.optString(languageField.getValue());
            }
            if (json.has(timezoneField.getValue()))
            {
                 timezone = json.optString(timezoneField.getValue());
            }
            if (json.has(localeField.getValue()))
            {
                 locale = json.optString(localeField.getValue());
            }
            if (json.has(currencyField.getValue()))
            {
                 currency = json.optString(currencyField.getValue());
            }
            if (json.has(modeField.getValue()))
            {
                 mode = json.optInt(modeField.getValue());
                    setModePresent(true);
            }
            if (json.has(channelField.getValue()))
            {
                 channel = json.optString(channelField.getValue());
            }
            if (json.has(themeField.getValue()))
            {
                 theme = json.optString(themeField.getValue());
            }
            if (json.has(tagField.getValue()))
            {
                 tag = json.optString(tagField.getValue());
            }
            if (json.has(versionField.getValue()))
            {
                 // A version key present in json turns slot 10 on, so both writers will then emit
                 // version, even if the value fell back to 0.
                 version = json.optInt(versionField.getValue());
                    setVersionPresent(true);
            }
            if (json.has(noteField.getValue()))
            {
                 note = json.optString(noteField.getValue());
            }
            if (json.has(flagsField.getValue()))
            {
                 // flags is the last key read; its slot 25 is set like the others.
                 flags = json.optInt(flagsField.getValue());
                    setFlagsPresent(true);
            }
            } catch (Exception e) {
            // Keeps the original exception as the cause, so the underlying JSON error stays
            // visible.
            throw new CodecException(e);
        }
    }

    @Override
    public void writeJson(JSONObject json) throws CodecException
    {
        // Has no effect on the values written below.
        reset();
        // put writes into the caller's object and replaces any value already stored under the same
        // key; keys that this method does not produce stay untouched.
        try {
        // Strings are added only when non-null, as in writeTo, so a null field leaves no key.
        if (userId != null) {
                String userIdField_value = userId;
                json.put(userIdField.getValue(), userIdField_value);
            }
        if (deviceId != null) {
                String deviceIdField_value = deviceId;
                json.put(deviceIdField.getValue(), deviceIdField_value);
            }
        if (sessionId != null) {
                String sessionIdField_value = sessionId;
                json.put(sessionIdField.getValue(), sessionIdField_value);
            }
                // Primitives are boxed and put unconditionally, so an unset level appears as 0 and
                // a later readJson marks it present.
                Integer levelField_value = level;
                json.put(levelField.getValue(), levelField_value);
        if (country != null) {
                String countryField_value = country;
                json.put(countryField.getValue(), countryField_value);
            }
                Integer ageField_value =  age;
                json.put(ageField.getValue(), ageField_value);
        if (city != null) {
                String cityField_value = city;
                json.put(cityField.getValue(), cityField_value);
            }
                // Longs are boxed the same way; startedAt and endedAt are always added.
                Long startedAtField_value =  startedAt;
                json.put(startedAtField.getValue(), startedAtField_value);
                Long endedAtField_value =  endedAt;
                json.put(endedAtField.getValue(), endedAtField_value);
        if (zipCode != null) {
                String zipCodeField_value = zipCode;
                json.put(zipCodeField.getValue(), zipCodeField_value);
            }
                Integer scoreField_value =  score;
                json.put(scoreField.getValue(), scoreField_value);
        if (remark != null) {
                String remarkField_value = remark;
                json.put(remarkField.getValue(), remarkField_value);
            }
                Long durationField_value =  duration;
                json.put(durationField.getValue(), durationField_value);
                // createdAt is always added, even when slot 6 is clear.
                Long createdAtField_value =  createdAt;
                json.put(createdAtField.getValue(), createdAtField_value);
        if (title != null) {
                String titleField_value = title;
                json.put(titleField.getValue(), titleField_value);
            }
        if (subject != null) {
                String subjectField_value = subject;
                json.put(subjectField.getValue(), subjectField_value);
            }
        if (summary != null) {
                String summaryField_value = summary;
                json.put(summaryField.getValue(), summaryField_value);
            }
        if (detail != null) {
                String detailField_value = detail;
                json.put(detailField.getValue(), detailField_value);
            }
        if (source != null) {
                String sourceField_value = source;
                json.put(sourceField.getValue(), sourceField_value);
            }
        if (target != null) {
                String targetField_value = target;
                json.put(targetField.getValue(), targetField_value);
            }
                // priority is always added, whatever slot 7 holds.
                Integer priorityField_value =  priority;
                json.put(priorityField.getValue(), priorityField_value);
        if (reason != null) {
                String reasonField_value = reason;
                json.put(reasonField.getValue(), reasonField_value);
            }
        if (owner != null) {
                String ownerField_value = owner;
                json.put(ownerField.getValue(), ownerField_value);
            }
        if (region != null) {
                String regionField_value = region;
                json.put(regionField.getValue(), regionField_value);
            }
        if (label != null) {
                String labelField_value = label;
                json.put(labelField.getValue(), labelField_value);
            }
                // status and retryCount are always added.
                Integer statusField_value =  status;
                json.put(statusField.getValue(), statusField_value);
                Integer retryCountField_value =  retryCount;
                json.put(retryCountField.getValue(), retryCountField_value);
        if (token != null) {
                String tokenField_value = token;
                json.put(tokenField.getValue(), tokenField_value);
            }
        if (host != null) {
                String hostField_value = host;
                json.put(hostField.getValue(), hostField_value);
            }
        if (path != null) {
                String pathField_value = path;
                json.put(pathField.getValue(), pathField_value);
            }
        if (query != null) {
                String queryField_value = query;
                json.put(queryField.getValue(), queryField_value);
            }
        if (category != null) {
                String categoryField_value = category;
                json.put(categoryField.getValue(), categoryField_value);
            }
        if (group != null) {
                String groupField_value = group;
                json.put(groupField.getValue(), groupField_value);
            }
        if (email != null) {
                String emailField_value = email;
                json.put(emailField.getValue(), emailField_value);
            }
        if (phone != null) {
                String phoneField_value = phone;
                json.put(phoneField.getValue(), phoneField_value);
            }
        if (address != null) {
                String addressField_value = address;
                json.put(addressField.getValue(), addressField_value);
            }
        if (fax != null) {
                String faxField_value = fax;
                json.put(faxField.getValue(), faxField_value);
            }
        if (website != null) {
                String websiteField_value = website;
                json.put(websiteField.getValue(), websiteField_value);
            }
                // org.json's put rejects non-finite doubles, so a NaN or infinite latitude throws
                // here and surfaces as CodecException, after the keys before it have already been
                // added.
                Double latitudeField_value =  latitude;
                json.put(latitudeField.getValue(), latitudeField_value);
                // Same rule as latitude: a non-finite longitude aborts the write at this point.
                Double longitudeField_value =  longitude;
                json.put(longitudeField.getValue(), longitudeField_value);
        if (department != null) {
                String departmentField_value = department;
                json.put(departmentField.getValue(), departmentField_value);
            }
                Integer rankField_value =  rank;
                json.put(rankField.getValue(), rankField_value);
        if (nickname != null) {
                String nicknameField_value = nickname;
                json.put(nicknameField.getValue(), nicknameField_value);
            }
                // The ten ints from width to pageSize are each added without any presence check.
                Integer widthField_value =  width;
                json.put(widthField.getValue(), widthField_value);
                Integer heightField_value =  height;
                json.put(heightField.getValue(), heightField_value);
                Integer depthField_value =  depth;
                json.put(depthField.getValue(), depthField_value);
                Integer weightField_value =  weight;
                json.put(weightField.getValue(), weightField_value);
                Integer speedField_value =  speed;
                json.put(speedField.getValue(), speedField_value);
                Integer quantityField_value =  quantity;
                json.put(quantityField.getValue(), quantityField_value);
                Integer countField_value =  count;
                json.put(countField.getValue(), countField_value);
                Integer limitField_value =  limit;
                json.put(limitField.getValue(), limitField_value);
                Integer offsetField_value =  offset;
                json.put(offsetField.getValue(), offsetField_value);
                Integer pageSizeField_value =  pageSize;
                json.put(pageSizeField.getValue(), pageSizeField_value);
        if (language != null) {
                String languageField_value = language;
                json.put(languageField.getValue(), languageField_value);
            }
        if (timezone != null) {
                String timezoneField_value = timezone;
                json.put(timezoneField.getValue(), timezoneField_value);
            }
        if (locale != null) {
                String localeField_value = locale;
                json.put(localeField.getValue(), localeField_value);
            }
        if (currency != null) {
                String currencyField_value = currency;
                json.put(currencyField.getValue(), currencyField_value);
            }
                // mode is always added.
                Integer modeField_value =  mode;
                json.put(modeField.getValue(), modeField_value);
        if (channel != null) {
                String channelField_value = channel;
                json.put(channelField.getValue(), channelField_value);
            }
        if (theme != null) {
                String themeField_value = theme;
                json.put(themeField.getValue(), themeField_value);
            }
        if (tag != null) {
                String tagField_value = tag;
                json.put(tagField.getValue(), tagField_value);
            }
            // The only conditional primitive: the version key appears only when slot 10 is set,
            // matching writeTo.
            if (hasVersion())
            {
                Integer versionField_value =  version;
                json.put(versionField.getValue(), versionField_value);
            }
        if (note != null) {
                String noteField_value = note;
                json.put(noteField.getValue(), noteField_value);
            }
                // flags is always added, as the last key written.
                Integer flagsField_value =  flags;
                json.put(flagsField.getValue(), flagsField_value);
        } catch (Exception e) {
            // Wraps any failure, including a rejected double, with the original as the cause. Keys
            // put before the failure remain in the caller's object.
            throw new CodecException(e);
        }

    }

}
