/*
 * Holds a record of 31 fields (17 strings, 7 ints and 7 longs) and converts it to and from two
 * forms. One is a tagged binary stream handled through Protocol by readFrom and writeTo. The other
 * is a JSONObject handled by readJson and writeJson. Both forms identify each field by one of the
 * static EncryptedValue constants: the stream uses its kind byte and short id, and JSON uses
 * getValue(). A string counts as present when it is non-null, while each primitive has a slot in
 * presentFlags that its setter and both readers raise. Both readers merge into the current state
 * instead of replacing it, and equals relies on isEqualTo, which compares string presence and
 * content plus raw primitive values.
 */
package net.lorrivel;

import org.json.JSONObject;

/**
 * Implements Codable through readFrom, writeTo, readJson and writeJson. A new instance starts with
 * every string null, every number zero and every presence flag false.
 */
public class BookRecord implements Codable {
    /**
     * Passed to writeStructBegin on each writeTo call; readFrom never reads it.
     */
    private static final StructDesc structDesc = new StructDesc("");

    /**
     * All four codecs share each key. writeTo sends it as the field header, readFrom matches its kind
     * byte and the short against the switch, and the JSON methods use getValue() as the property
     * name. The kind byte must agree with the read case for the same short: 11 goes with
     * readString, 8 with readI32 and 10 with readI64. If a key changes without its case changing
     * too, readFrom skips that field on input.
     */
    public static final EncryptedValue titleKey = new EncryptedValue(
            "92285D05571D339DBB662CE58BFCF8F7", (byte) 11, (short) 1, SecretCipher.getInstance());

    /**
     * Id 2, string kind, read by case 2.
     */
    public static final EncryptedValue subtitleKey = new EncryptedValue(
            "B0C79CE44102532F825FE0A9BDCE233A", (byte) 11, (short) 2, SecretCipher.getInstance());

    public static final EncryptedValue authorKey = new EncryptedValue(
            "7CB48A51EE80F153C71A9B9A60230A20", (byte) 11, (short) 3, SecretCipher.getInstance());

    /**
     * Kind 8 pairs with readI32 in case 4 and with optInt in readJson, so the field moves as a
     * 32-bit int in both forms.
     */
    public static final EncryptedValue pageCountKey = new EncryptedValue(
            "298EFF4C852F77A183FF3074FBA712F9", (byte) 8, (short) 4, SecretCipher.getInstance());

    public static final EncryptedValue languageKey = new EncryptedValue(
            "B9E9A9E7201C0B09606568BDBA19B003", (byte) 11, (short) 5, SecretCipher.getInstance());

    /**
     * Kind 10 pairs with readI64 in case 6 and with optLong in readJson.
     */
    public static final EncryptedValue createdTimeKey = new EncryptedValue(
            "2183B879988B2EBD464A0F47930DEF57", (byte) 10, (short) 6, SecretCipher.getInstance());

    public static final EncryptedValue updatedTimeKey = new EncryptedValue(
            "CB2ABF591C66D5A94407B3BC069F81B3", (byte) 10, (short) 7, SecretCipher.getInstance());

    public static final EncryptedValue descriptionKey = new EncryptedValue(
            "B319FC4053D0147B7F18666CA1DCD749", (byte) 11, (short) 8, SecretCipher.getInstance());

    public static final EncryptedValue urlKey = new EncryptedValue(
            "ECD27C1368DE4B8DBABA76E9745A797C", (byte) 11, (short) 9, SecretCipher.getInstance());

    public static final EncryptedValue thumbnailKey = new EncryptedValue(
            "DD5A3938E42E2C1FADBD2D3B3C2EC50F", (byte) 11, (short) 10, SecretCipher.getInstance());

    public static final EncryptedValue iconKey = new EncryptedValue(
            "259ADE2E2CA6856B738EDFB72D19BB0A", (byte) 11, (short) 11, SecretCipher.getInstance());

    /**
     * Id 12, int kind. Case 12 also raises presentFlags[3] when it reads this field.
     */
    public static final EncryptedValue rankKey = new EncryptedValue(
            "CC907833C15469A2E0426D751F8A2B64", (byte) 8, (short) 12, SecretCipher.getInstance());

    public static final EncryptedValue summaryKey = new EncryptedValue(
            "8182A9D225E77C1BCC9739DCCE6154F1", (byte) 11, (short) 13, SecretCipher.getInstance());

    public static final EncryptedValue categoryKey = new EncryptedValue(
            "18A1AC55ED7B628F609F3975BB3142C7", (byte) 11, (short) 14, SecretCipher.getInstance());

    /**
     * Id 15, int kind. Its reader case raises presentFlags[4].
     */
    public static final EncryptedValue levelKey = new EncryptedValue(
            "B0DBBC11FA4972E8A73809F4BD9F8646", (byte) 8, (short) 15, SecretCipher.getInstance());

    public static final EncryptedValue coverKey = new EncryptedValue(
            "F696ED514FED57EDDDCE781BD1AC42CF", (byte) 11, (short) 16, SecretCipher.getInstance());

    public static final EncryptedValue tagKey = new EncryptedValue(
            "AA11A92A88507AB828C18989C77BF3F5", (byte) 11, (short) 17, SecretCipher.getInstance());

    /**
     * Id 18, string kind. Like the other keys, only its getValue(), kind and id take part in the
     * codecs here.
     */
    public static final EncryptedValue contentKey = new EncryptedValue(
            "353C767D31F7204B1A1C98E36EBABEC5CF0DD063339A65A7638BF13C2AB2715C", (byte) 11, (short) 18, SecretCipher.getInstance());

    public static final EncryptedValue sourceKey = new EncryptedValue(
            "761E4F10C13AF03285E7AA397D98E0B5", (byte) 11, (short) 19, SecretCipher.getInstance());

    /**
     * Id 20, int kind. Case 20 raises presentFlags[5].
     */
    public static final EncryptedValue countKey = new EncryptedValue(
            "9CE0DF6F32ABA75C296609C029DFA77B", (byte) 8, (short) 20, SecretCipher.getInstance());

    public static final EncryptedValue extraKey = new EncryptedValue(
            "3A669FAE5D42F9E60B1AC4D80C4E0C2E", (byte) 11, (short) 21, SecretCipher.getInstance());

    public static final EncryptedValue noteKey = new EncryptedValue(
            "4E2000C1D66FD75A3325751F3484D59E", (byte) 11, (short) 22, SecretCipher.getInstance());

    public static final EncryptedValue startTimeKey = new EncryptedValue(
            "0ECB0EFA32530A41134D81BB01575AC6", (byte) 10, (short) 23, SecretCipher.getInstance());

    public static final EncryptedValue endTimeKey = new EncryptedValue(
            "EC2E9F2841BFA75EDEA3457AF485F105", (byte) 10, (short) 24, SecretCipher.getInstance());

    public static final EncryptedValue expireTimeKey = new EncryptedValue(
            "7C16296BFDA9ED87EE36E7A9FF656883", (byte) 10, (short) 25, SecretCipher.getInstance());

    public static final EncryptedValue lastAccessKey = new EncryptedValue(
            "976F9746F810F6C5AFBAAAD3A5697B9C", (byte) 10, (short) 26, SecretCipher.getInstance());

    /**
     * Id 27 with kind 10, so version travels as a long, not an int, in both forms.
     */
    public static final EncryptedValue versionKey = new EncryptedValue(
            "EFEA82DB46219BD8779E0FF2AE0AAA6C", (byte) 10, (short) 27, SecretCipher.getInstance());

    /**
     * Id 28, int kind. Case 28 raises presentFlags[11].
     */
    public static final EncryptedValue flagsKey = new EncryptedValue(
            "77445DE30BC6C9CB4A8FF67C746A9287", (byte) 8, (short) 28, SecretCipher.getInstance());

    public static final EncryptedValue remarkKey = new EncryptedValue(
            "5BCE539DBECEC7182F1E20DFBCACA898", (byte) 11, (short) 29, SecretCipher.getInstance());

    /**
     * Ids 30 and 31 are the last two; the reader switch has no case above 31.
     */
    public static final EncryptedValue statusKey = new EncryptedValue(
            "7799CA2F3AD4144DE4A3B8D0F9FFE785", (byte) 8, (short) 30, SecretCipher.getInstance());

    public static final EncryptedValue stateKey = new EncryptedValue(
            "F3D7D4B1D03DA51F023D2FD0C713AAB1", (byte) 8, (short) 31, SecretCipher.getInstance());

    /**
     * Null means absent: writeTo and writeJson omit it, hasTitle returns false and isEqualTo
     * treats it as missing.
     */
    private String title;

    private String subtitle;

    private String author;

    /**
     * Reads 0 both when never set and when set to 0. Only presentFlags[0] tells the two apart, and
     * writeTo and writeJson send the value either way.
     */
    private int pageCount;

    private String language;

    /**
     * Long field whose presence sits in presentFlags[1]. Like every primitive, it is sent even
     * when unset.
     */
    private long createdTime;

    /**
     * Presence is tracked in presentFlags[2]. Set by setUpdatedTime, by case 7 of readFrom and by
     * readJson.
     */
    private long updatedTime;

    private String description;

    private String url;

    private String thumbnail;

    private String icon;

    /**
     * Presence is tracked in presentFlags[3].
     */
    private int rank;

    private String summary;

    private String category;

    /**
     * Presence is tracked in presentFlags[4].
     */
    private int level;

    private String cover;

    private String tag;

    /**
     * String field, absent while null. There is no presence flag for it.
     */
    private String content;

    private String source;

    /**
     * Presence is tracked in presentFlags[5].
     */
    private int count;

    private String extra;

    private String note;

    /**
     * Presence is tracked in presentFlags[6]. The longs at ids 23 to 27 use slots 6 to 10 in that
     * order.
     */
    private long startTime;

    private long endTime;

    private long expireTime;

    private long lastAccess;

    /**
     * Presence is tracked in presentFlags[10]. It is a long, unlike the int fields around it.
     */
    private long version;

    /**
     * Presence is tracked in presentFlags[11].
     */
    private int flags;

    private String remark;

    /**
     * Presence is tracked in presentFlags[12]. The state field below uses slot 13, the last of the
     * 14.
     */
    private int status;

    private int state;

    // Marks which primitive fields have been assigned.
    private boolean[] presentFlags = new boolean[14];

    /**
     * Stores the value and raises presentFlags[12], even when value is 0. A later setStatus(0)
     * therefore still leaves status marked as set. String setters keep no such flag.
     */
    public void setStatus(int value) {
        this.status = value;
        this.setStatusSet(true);
    }

    /**
     * Stores the long and raises presentFlags[9]. readFrom case 26 and readJson do the same pair
     * of steps.
     */
    public void setLastAccess(long value) {
        this.lastAccess = value;
        this.setLastAccessSet(true);
    }

    /**
     * Passing null clears the field, so writeTo and writeJson then omit it. No flag changes.
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Each setXSet writes one slot of the 14-slot presentFlags array: pageCount 0, createdTime 1,
     * updatedTime 2, rank 3, level 4, count 5, startTime 6, endTime 7, expireTime 8, lastAccess 9,
     * version 10, flags 11, status 12, state 13. Passing false lowers only the flag; the number
     * keeps its value and is still written.
     */
    public void setCountSet(boolean value) {
        presentFlags[5] = value;
    }

    /**
     * Every has* method tests only for null. setX(null) therefore makes a string field absent
     * again, and writeTo, writeJson and isEqualTo all treat it as missing.
     */
    public boolean hasUrl() {
        return this.url != null;
    }

    /**
     * Plain assignment; null makes category absent again.
     */
    public void setCategory(String value) {
        this.category = value;
    }

    /**
     * Writes slot 9. setLastAccess, readFrom case 26 and readJson call it with true.
     */
    public void setLastAccessSet(boolean value) {
        presentFlags[9] = value;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    /**
     * Plain assignment with no flag; hasIcon follows from the null test alone.
     */
    public void setIcon(String value) {
        this.icon = value;
    }

    /**
     * Writes slot 7. setEndTime, case 24 and readJson raise it.
     */
    public void setEndTimeSet(boolean value) {
        presentFlags[7] = value;
    }

    public boolean hasIcon() {
        return this.icon != null;
    }

    /**
     * Has an empty body, so it neither checks nor throws. readFrom calls it after the stop header,
     * and the other three codec methods call it before any work.
     */
    public void validate() {
    }

    /**
     * Calls isEqualTo only for BookRecord instances. Null or any other type returns false without
     * reading a field.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other instanceof BookRecord && this.isEqualTo((BookRecord) other);
    }

    /**
     * Raises presentFlags[0] along with the value, matching what case 4 of readFrom does.
     */
    public void setPageCount(int value) {
        this.pageCount = value;
        this.setPageCountSet(true);
    }

    /**
     * Raises presentFlags[1] with the value.
     */
    public void setCreatedTime(long value) {
        this.createdTime = value;
        this.setCreatedTimeSet(true);
    }

    /**
     * Plain assignment. Null removes title from both outputs.
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Reads field headers until one has kind 0, dispatching each on its short id (key.version) and
     * kind. It assigns straight into fields without clearing them first, so a field missing from
     * the stream keeps the value it already had. An id that repeats ends with its last value.
     * Example: reading a stream that holds only id 1 into a record whose author is "A" changes
     * title and leaves author as "A".
     */
    @Override
    public void readFrom(Protocol input) throws CodecException {
        input.readStructBegin();
        while (true) {
            // The returned key carries the kind and id taken from the stream, not one of the
            // static constants. For the stop header only its kind is checked.
            EncryptedValue key = input.readFieldBegin();
            // Kind 0 is the stop header that writeFieldStop emits. validate runs only after
            // readStructEnd has consumed the struct end.
            if (key.kind == (byte) 0) {
                input.readStructEnd();
                this.validate();
                return;
            }
            // Stays false unless a case both matches the id and accepts the kind, which sends the
            // value to the skip step below.
            boolean readNode = false;
            // key.version holds the field id. Ids 1 to 31 match the key constants one for one.
            switch (key.version) {
                case 1: {
                    // The kind test turns a type mismatch into a skip. For example, id 1 arriving
                    // with kind 8 leaves title unchanged and passes kind 8 to ProtocolUtil.skip.
                    if (key.kind == (byte) 11) {
                        title = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 2: {
                    if (key.kind == (byte) 11) {
                        subtitle = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 3: {
                    if (key.kind == (byte) 11) {
                        author = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 4: {
                    // Numeric cases also raise the presence flag, here slot 0, so a value read
                    // from the stream counts as set even when it is 0.
                    if (key.kind == (byte) 8) {
                        pageCount = input.readI32();
                        this.setPageCountSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 5: {
                    if (key.kind == (byte) 11) {
                        language = input.readString();
                        readNode = true;
                    }
                    break;
                }
                // Only kind 10 is read here. Id 6 sent with kind 8 is skipped, not widened to a
                // long.
                case 6: {
                    if (key.kind == (byte) 10) {
                        createdTime = input.readI64();
                        this.setCreatedTimeSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 7: {
                    if (key.kind == (byte) 10) {
                        updatedTime = input.readI64();
                        this.setUpdatedTimeSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 8: {
                    if (key.kind == (byte) 11) {
                        description = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 9: {
                    if (key.kind == (byte) 11) {
                        url = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 10: {
                    if (key.kind == (byte) 11) {
                        thumbnail = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 11: {
                    if (key.kind == (byte) 11) {
                        icon = input.readString();
                        readNode = true;
                    }
                    break;
                }
                // Raises slot 3 after reading the int, so rank read as 0 still counts as present.
                case 12: {
                    if (key.kind == (byte) 8) {
                        rank = input.readI32();
                        this.setRankSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 13: {
                    if (key.kind == (byte) 11) {
                        summary = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 14: {
                    if (key.kind == (byte) 11) {
                        category = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 15: {
                    if (key.kind == (byte) 8) {
                        level = input.readI32();
                        this.setLevelSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 16: {
                    if (key.kind == (byte) 11) {
                        cover = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 17: {
                    if (key.kind == (byte) 11) {
                        tag = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 18: {
                    if (key.kind == (byte) 11) {
                        content = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 19: {
                    if (key.kind == (byte) 11) {
                        source = input.readString();
                        readNode = true;
                    }
                    break;
                }
                // Raises slot 5. The int cases 4, 12, 15, 20, 28, 30 and 31 all follow this
                // read-then-flag order.
                case 20: {
                    if (key.kind == (byte) 8) {
                        count = input.readI32();
                        this.setCountSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 21: {
                    if (key.kind == (byte) 11) {
                        extra = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 22: {
                    if (key.kind == (byte) 11) {
                        note = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 23: {
                    if (key.kind == (byte) 10) {
                        startTime = input.readI64();
                        this.setStartTimeSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 24: {
                    if (key.kind == (byte) 10) {
                        endTime = input.readI64();
                        this.setEndTimeSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 25: {
                    if (key.kind == (byte) 10) {
                        expireTime = input.readI64();
                        this.setExpireTimeSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 26: {
                    if (key.kind == (byte) 10) {
                        lastAccess = input.readI64();
                        this.setLastAccessSet(true);
                        readNode = true;
                    }
                    break;
                }
                // Kind 10 again. version is read as a long and raises slot 10.
                case 27: {
                    if (key.kind == (byte) 10) {
                        version = input.readI64();
                        this.setVersionSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 28: {
                    if (key.kind == (byte) 8) {
                        flags = input.readI32();
                        this.setFlagsSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 29: {
                    if (key.kind == (byte) 11) {
                        remark = input.readString();
                        readNode = true;
                    }
                    break;
                }
                case 30: {
                    if (key.kind == (byte) 8) {
                        status = input.readI32();
                        this.setStatusSet(true);
                        readNode = true;
                    }
                    break;
                }
                case 31: {
                    if (key.kind == (byte) 8) {
                        state = input.readI32();
                        this.setStateSet(true);
                        readNode = true;
                    }
                    break;
                }
                // Any id outside 1 to 31 ends up here with readNode still false and is skipped.
                default:
                    break;
            }
            if (!readNode) {
                // Skip fields with an unknown id or an unexpected type.
                ProtocolUtil.skip(input, key.kind);
            }
            // Runs for every field, whether read or skipped, so each readFieldBegin is matched by
            // one readFieldEnd before the next header.
            input.readFieldEnd();
        }
    }

    /**
     * Looks up each property by its key's getValue() and assigns only those present, leaving every
     * other field untouched; it never clears one. Properties are handled in id order, 1 to 31.
     * Names in the object that match no key are ignored.
     */
    @Override
    public void readJson(JSONObject value) throws CodecException {
        // Runs before any property is read, unlike readFrom, where validate comes after the stream
        // has been consumed.
        this.validate();
        try {
            // has() is tested first so a missing property leaves title as it was instead of
            // overwriting it with the default that optString returns.
            if (value.has(titleKey.getValue())) {
                title = value.optString(titleKey.getValue());
            }
            if (value.has(subtitleKey.getValue())) {
                subtitle = value.optString(subtitleKey.getValue());
            }
            if (value.has(authorKey.getValue())) {
                author = value.optString(authorKey.getValue());
            }
            if (value.has(pageCountKey.getValue())) {
                // optInt yields 0 for a value it can't convert, and the flag is raised anyway. A
                // property holding "abc" therefore sets pageCount to 0 and marks it as set.
                pageCount = value.optInt(pageCountKey.getValue());
                this.setPageCountSet(true);
            }
            if (value.has(languageKey.getValue())) {
                language = value.optString(languageKey.getValue());
            }
            if (value.has(createdTimeKey.getValue())) {
                // Read with optLong, so a value beyond int range keeps all 64 bits. The flag goes
                // to slot 1.
                createdTime = value.optLong(createdTimeKey.getValue());
                this.setCreatedTimeSet(true);
            }
            if (value.has(updatedTimeKey.getValue())) {
                updatedTime = value.optLong(updatedTimeKey.getValue());
                this.setUpdatedTimeSet(true);
            }
            if (value.has(descriptionKey.getValue())) {
                description = value.optString(descriptionKey.getValue());
            }
            if (value.has(urlKey.getValue())) {
                url = value.optString(urlKey.getValue());
            }
            if (value.has(thumbnailKey.getValue())) {
                thumbnail = value.optString(thumbnailKey.getValue());
            }
            if (value.has(iconKey.getValue())) {
                icon = value.optString(iconKey.getValue());
            }
            if (value.has(rankKey.getValue())) {
                // Same pattern as pageCount: the value is read, then slot 3 is raised.
                rank = value.optInt(rankKey.getValue());
                this.setRankSet(true);
            }
            if (value.has(summaryKey.getValue())) {
                summary = value.optString(summaryKey.getValue());
            }
            if (value.has(categoryKey.getValue())) {
                category = value.optString(categoryKey.getValue());
            }
            if (value.has(levelKey.getValue())) {
                level = value.optInt(levelKey.getValue());
                this.setLevelSet(true);
            }
            if (value.has(coverKey.getValue())) {
                cover = value.optString(coverKey.getValue());
            }
            if (value.has(tagKey.getValue())) {
                tag = value.optString(tagKey.getValue());
            }
            if (value.has(contentKey.getValue())) {
                content = value.optString(contentKey.getValue());
            }
            if (value.has(sourceKey.getValue())) {
                source = value.optString(sourceKey.getValue());
            }
            if (value.has(countKey.getValue())) {
                count = value.optInt(countKey.getValue());
                this.setCountSet(true);
            }
            if (value.has(extraKey.getValue())) {
                extra = value.optString(extraKey.getValue());
            }
            if (value.has(noteKey.getValue())) {
                note = value.optString(noteKey.getValue());
            }
            if (value.has(startTimeKey.getValue())) {
                startTime = value.optLong(startTimeKey.getValue());
                this.setStartTimeSet(true);
            }
            if (value.has(endTimeKey.getValue())) {
                endTime = value.optLong(endTimeKey.getValue());
                this.setEndTimeSet(true);
            }
            if (value.has(expireTimeKey.getValue())) {
                expireTime = value.optLong(expireTimeKey.getValue());
                this.setExpireTimeSet(true);
            }
            if (value.has(lastAccessKey.getValue())) {
                lastAccess = value.optLong(lastAccessKey.getValue());
                this.setLastAccessSet(true);
            }
            if (value.has(versionKey.getValue())) {
                // version is read with optLong, matching its kind 10 in the stream form.
                version = value.optLong(versionKey.getValue());
                this.setVersionSet(true);
            }
            if (value.has(flagsKey.getValue())) {
                flags = value.optInt(flagsKey.getValue());
                this.setFlagsSet(true);
            }
            if (value.has(remarkKey.getValue())) {
                remark = value.optString(remarkKey.getValue());
            }
            if (value.has(statusKey.getValue())) {
                status = value.optInt(statusKey.getValue());
                this.setStatusSet(true);
            }
            if (value.has(stateKey.getValue())) {
                state = value.optInt(stateKey.getValue());
                this.setStateSet(true);
            }
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }

    /**
     * Writes slot 0. setPageCount, case 4 and readJson raise it.
     */
    public void setPageCountSet(boolean value) {
        presentFlags[0] = value;
    }

    /**
     * True for any non-null title, the empty string included.
     */
    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * Compares fields in id order and returns at the first difference. Strings must be both
     * absent, or both present and equal by String.equals. Primitives are compared by raw value,
     * and presentFlags is never consulted. Example: a fresh record and one after setRank(0) are
     * equal, since both hold rank 0.
     */
    public boolean isEqualTo(BookRecord other) {
        if (other == null) {
            return false;
        }
        boolean thisTitle = this.hasTitle();
        boolean otherTitle = other.hasTitle();
        // Skips the comparison when both titles are null. The inner check returns false when
        // exactly one is null, before equals could be called on it.
        if (thisTitle || otherTitle) {
            if (!(thisTitle && otherTitle)) {
                return false;
            }
            if (!this.title.equals(other.title)) {
                return false;
            }
        }
        boolean thisSubtitle = this.hasSubtitle();
        boolean otherSubtitle = other.hasSubtitle();
        if (thisSubtitle || otherSubtitle) {
            if (!(thisSubtitle && otherSubtitle)) {
                return false;
            }
            if (!this.subtitle.equals(other.subtitle)) {
                return false;
            }
        }
        boolean thisAuthor = this.hasAuthor();
        boolean otherAuthor = other.hasAuthor();
        if (thisAuthor || otherAuthor) {
            if (!(thisAuthor && otherAuthor)) {
                return false;
            }
            if (!this.author.equals(other.author)) {
                return false;
            }
        }
        // No presence test: an unset pageCount and one set to 0 compare alike.
        if (this.pageCount != other.pageCount) {
            return false;
        }
        boolean thisLanguage = this.hasLanguage();
        boolean otherLanguage = other.hasLanguage();
        if (thisLanguage || otherLanguage) {
            if (!(thisLanguage && otherLanguage)) {
                return false;
            }
            if (!this.language.equals(other.language)) {
                return false;
            }
        }
        // Longs are compared with !=, which is exact for all 64 bits.
        if (this.createdTime != other.createdTime) {
            return false;
        }
        if (this.updatedTime != other.updatedTime) {
            return false;
        }
        boolean thisDescription = this.hasDescription();
        boolean otherDescription = other.hasDescription();
        if (thisDescription || otherDescription) {
            if (!(thisDescription && otherDescription)) {
                return false;
            }
            if (!this.description.equals(other.description)) {
                return false;
            }
        }
        boolean thisUrl = this.hasUrl();
        boolean otherUrl = other.hasUrl();
        if (thisUrl || otherUrl) {
            if (!(thisUrl && otherUrl)) {
                return false;
            }
            if (!this.url.equals(other.url)) {
                return false;
            }
        }
        boolean thisThumbnail = this.hasThumbnail();
        boolean otherThumbnail = other.hasThumbnail();
        if (thisThumbnail || otherThumbnail) {
            if (!(thisThumbnail && otherThumbnail)) {
                return false;
            }
            if (!this.thumbnail.equals(other.thumbnail)) {
                return false;
            }
        }
        boolean thisIcon = this.hasIcon();
        boolean otherIcon = other.hasIcon();
        if (thisIcon || otherIcon) {
            if (!(thisIcon && otherIcon)) {
                return false;
            }
            if (!this.icon.equals(other.icon)) {
                return false;
            }
        }
        // rank equal in value counts as equal whether or not either side ever set it.
        if (this.rank != other.rank) {
            return false;
        }
        boolean thisSummary = this.hasSummary();
        boolean otherSummary = other.hasSummary();
        if (thisSummary || otherSummary) {
            if (!(thisSummary && otherSummary)) {
                return false;
            }
            if (!this.summary.equals(other.summary)) {
                return false;
            }
        }
        boolean thisCategory = this.hasCategory();
        boolean otherCategory = other.hasCategory();
        if (thisCategory || otherCategory) {
            if (!(thisCategory && otherCategory)) {
                return false;
            }
            if (!this.category.equals(other.category)) {
                return false;
            }
        }
        if (this.level != other.level) {
            return false;
        }
        boolean thisCover = this.hasCover();
        boolean otherCover = other.hasCover();
        if (thisCover || otherCover) {
            if (!(thisCover && otherCover)) {
                return false;
            }
            if (!this.cover.equals(other.cover)) {
                return false;
            }
        }
        boolean thisTag = this.hasTag();
        boolean otherTag = other.hasTag();
        if (thisTag || otherTag) {
            if (!(thisTag && otherTag)) {
                return false;
            }
            if (!this.tag.equals(other.tag)) {
                return false;
            }
        }
        boolean thisContent = this.hasContent();
        boolean otherContent = other.hasContent();
        if (thisContent || otherContent) {
            if (!(thisContent && otherContent)) {
                return false;
            }
            if (!this.content.equals(other.content)) {
                return false;
            }
        }
        boolean thisSource = this.hasSource();
        boolean otherSource = other.hasSource();
        if (thisSource || otherSource) {
            if (!(thisSource && otherSource)) {
                return false;
            }
            if (!this.source.equals(other.source)) {
                return false;
            }
        }
        if (this.count != other.count) {
            return false;
        }
        boolean thisExtra = this.hasExtra();
        boolean otherExtra = other.hasExtra();
        if (thisExtra || otherExtra) {
            if (!(thisExtra && otherExtra)) {
                return false;
            }
            if (!this.extra.equals(other.extra)) {
                return false;
            }
        }
        boolean thisNote = this.hasNote();
        boolean otherNote = other.hasNote();
        if (thisNote || otherNote) {
            if (!(thisNote && otherNote)) {
                return false;
            }
            if (!this.note.equals(other.note)) {
                return false;
            }
        }
        // The five longs at ids 23 to 27 are compared one after another, so the first mismatch
        // among them decides the result.
        if (this.startTime != other.startTime) {
            return false;
        }
        if (this.endTime != other.endTime) {
            return false;
        }
        if (this.expireTime != other.expireTime) {
            return false;
        }
        if (this.lastAccess != other.lastAccess) {
            return false;
        }
        if (this.version != other.version) {
            return false;
        }
        if (this.flags != other.flags) {
            return false;
        }
        boolean thisRemark = this.hasRemark();
        boolean otherRemark = other.hasRemark();
        if (thisRemark || otherRemark) {
            if (!(thisRemark && otherRemark)) {
                return false;
            }
            if (!this.remark.equals(other.remark)) {
                return false;
            }
        }
        if (this.status != other.status) {
            return false;
        }
        // state is the last field. Reaching the return below means all 31 matched.
        if (this.state != other.state) {
            return false;
        }
        return true;
    }

    /**
     * Raises slot 3 along with the value.
     */
    public void setRank(int value) {
        this.rank = value;
        this.setRankSet(true);
    }

    /**
     * Raises slot 2 along with the value.
     */
    public void setUpdatedTime(long value) {
        this.updatedTime = value;
        this.setUpdatedTimeSet(true);
    }

    /**
     * Plain assignment. Null makes subtitle absent for writing and comparison.
     */
    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    /**
     * Writes slot 1.
     */
    public void setCreatedTimeSet(boolean value) {
        presentFlags[1] = value;
    }

    public boolean hasSubtitle() {
        return this.subtitle != null;
    }

    /**
     * Writes only non-null strings but writes every int and long, including ones never set. A
     * reader of this output therefore sees all primitives as present. Fields go out in number
     * order, 1 to 31, though readFrom accepts them in any order.
     */
    @Override
    public void writeTo(Protocol output) throws CodecException {
        // Runs before anything is written, so a check added to validate would stop output before
        // writeStructBegin.
        this.validate();
        // Opens the struct with structDesc. Every field header below must come before the stop
        // header and writeStructEnd.
        output.writeStructBegin(structDesc);
        // A null title writes nothing. A reader of this output then leaves its own title as it
        // was.
        if (title != null) {
            output.writeFieldBegin(titleKey);
            output.writeString(title);
            output.writeFieldEnd();
        }
        if (subtitle != null) {
            output.writeFieldBegin(subtitleKey);
            output.writeString(subtitle);
            output.writeFieldEnd();
        }
        if (author != null) {
            output.writeFieldBegin(authorKey);
            output.writeString(author);
            output.writeFieldEnd();
        }
        // pageCount is sent even when presentFlags[0] is false. A reader of the stream then raises
        // its own flag, so an unset 0 arrives as a set 0.
        output.writeFieldBegin(pageCountKey);
        output.writeI32(pageCount);
        output.writeFieldEnd();
        if (language != null) {
            output.writeFieldBegin(languageKey);
            output.writeString(language);
            output.writeFieldEnd();
        }
        // Both time longs go out unconditionally with kind 10 headers, matching cases 6 and 7.
        output.writeFieldBegin(createdTimeKey);
        output.writeI64(createdTime);
        output.writeFieldEnd();
        output.writeFieldBegin(updatedTimeKey);
        output.writeI64(updatedTime);
        output.writeFieldEnd();
        if (description != null) {
            output.writeFieldBegin(descriptionKey);
            output.writeString(description);
            output.writeFieldEnd();
        }
        if (url != null) {
            output.writeFieldBegin(urlKey);
            output.writeString(url);
            output.writeFieldEnd();
        }
        if (thumbnail != null) {
            output.writeFieldBegin(thumbnailKey);
            output.writeString(thumbnail);
            output.writeFieldEnd();
        }
        if (icon != null) {
            output.writeFieldBegin(iconKey);
            output.writeString(icon);
            output.writeFieldEnd();
        }
        // rank is sent with no presence test.
        output.writeFieldBegin(rankKey);
        output.writeI32(rank);
        output.writeFieldEnd();
        if (summary != null) {
            output.writeFieldBegin(summaryKey);
            output.writeString(summary);
            output.writeFieldEnd();
        }
        if (category != null) {
            output.writeFieldBegin(categoryKey);
            output.writeString(category);
            output.writeFieldEnd();
        }
        output.writeFieldBegin(levelKey);
        output.writeI32(level);
        output.writeFieldEnd();
        if (cover != null) {
            output.writeFieldBegin(coverKey);
            output.writeString(cover);
            output.writeFieldEnd();
        }
        if (tag != null) {
            output.writeFieldBegin(tagKey);
            output.writeString(tag);
            output.writeFieldEnd();
        }
        if (content != null) {
            output.writeFieldBegin(contentKey);
            output.writeString(content);
            output.writeFieldEnd();
        }
        if (source != null) {
            output.writeFieldBegin(sourceKey);
            output.writeString(source);
            output.writeFieldEnd();
        }
        output.writeFieldBegin(countKey);
        output.writeI32(count);
        output.writeFieldEnd();
        if (extra != null) {
            output.writeFieldBegin(extraKey);
            output.writeString(extra);
            output.writeFieldEnd();
        }
        if (note != null) {
            output.writeFieldBegin(noteKey);
            output.writeString(note);
            output.writeFieldEnd();
        }
        // Ids 23 to 27 are all longs and are written back to back, always.
        output.writeFieldBegin(startTimeKey);
        output.writeI64(startTime);
        output.writeFieldEnd();
        output.writeFieldBegin(endTimeKey);
        output.writeI64(endTime);
        output.writeFieldEnd();
        output.writeFieldBegin(expireTimeKey);
        output.writeI64(expireTime);
        output.writeFieldEnd();
        output.writeFieldBegin(lastAccessKey);
        output.writeI64(lastAccess);
        output.writeFieldEnd();
        output.writeFieldBegin(versionKey);
        output.writeI64(version);
        output.writeFieldEnd();
        output.writeFieldBegin(flagsKey);
        output.writeI32(flags);
        output.writeFieldEnd();
        if (remark != null) {
            output.writeFieldBegin(remarkKey);
            output.writeString(remark);
            output.writeFieldEnd();
        }
        // status and state are the last two fields before the stop header.
        output.writeFieldBegin(statusKey);
        output.writeI32(status);
        output.writeFieldEnd();
        output.writeFieldBegin(stateKey);
        output.writeI32(state);
        output.writeFieldEnd();
        // readFrom loops until it meets a kind 0 header, so the field list must be closed here before
        // writeStructEnd.
        output.writeFieldStop();
        // Closes the struct opened by writeStructBegin. readFrom expects readStructEnd right after
        // the stop header.
        output.writeStructEnd();
    }

    /**
     * Puts properties into the caller's object instead of building a new one. A property with the
     * same name is overwritten, while a key already in value stays when the matching string field
     * is null. Strings are put only when non-null, and primitives always are.
     */
    @Override
    public void writeJson(JSONObject value) throws CodecException {
        this.validate();
        try {
            if (title != null) {
                // Copied to a local only to pass it to put. The value written is the same
                // reference as title.
                String object = title;
                value.put(titleKey.getValue(), object);
            }

            if (subtitle != null) {
                String object = subtitle;
                value.put(subtitleKey.getValue(), object);
            }

            if (author != null) {
                String object = author;
                value.put(authorKey.getValue(), object);
            }

            // Boxed to Integer so put stores a number. For example, pageCount 0 is written as 0,
            // not left out.
            Integer pageCountObj = pageCount;
            value.put(pageCountKey.getValue(), pageCountObj);
            if (language != null) {
                String object = language;
                value.put(languageKey.getValue(), object);
            }

            // Boxed to Long, so a value beyond int range keeps all 64 bits in the JSON.
            Long createdTimeObj = createdTime;
            value.put(createdTimeKey.getValue(), createdTimeObj);
            Long updatedTimeObj = updatedTime;
            value.put(updatedTimeKey.getValue(), updatedTimeObj);
            if (description != null) {
                String object = description;
                value.put(descriptionKey.getValue(), object);
            }

            if (url != null) {
                String object = url;
                value.put(urlKey.getValue(), object);
            }

            if (thumbnail != null) {
                String object = thumbnail;
                value.put(thumbnailKey.getValue(), object);
            }

            if (icon != null) {
                String object = icon;
                value.put(iconKey.getValue(), object);
            }

            // Always put, like every primitive, so readJson on this output raises rank's flag.
            Integer rankObj = rank;
            value.put(rankKey.getValue(), rankObj);
            if (summary != null) {
                String object = summary;
                value.put(summaryKey.getValue(), object);
            }

            if (category != null) {
                String object = category;
                value.put(categoryKey.getValue(), object);
            }

            Integer levelObj = level;
            value.put(levelKey.getValue(), levelObj);
            if (cover != null) {
                String object = cover;
                value.put(coverKey.getValue(), object);
            }

            if (tag != null) {
                String object = tag;
                value.put(tagKey.getValue(), object);
            }

            if (content != null) {
                String object = content;
                value.put(contentKey.getValue(), object);
            }

            if (source != null) {
                String object = source;
                value.put(sourceKey.getValue(), object);
            }

            Integer countObj = count;
            value.put(countKey.getValue(), countObj);
            if (extra != null) {
                String object = extra;
                value.put(extraKey.getValue(), object);
            }

            if (note != null) {
                String object = note;
                value.put(noteKey.getValue(), object);
            }

            Long startTimeObj = startTime;
            value.put(startTimeKey.getValue(), startTimeObj);
            Long endTimeObj = endTime;
            value.put(endTimeKey.getValue(), endTimeObj);
            Long expireTimeObj = expireTime;
            value.put(expireTimeKey.getValue(), expireTimeObj);
            Long lastAccessObj = lastAccess;
            value.put(lastAccessKey.getValue(), lastAccessObj);
            // version goes out as a Long, matching the optLong that readJson uses for it.
            Long versionObj = version;
            value.put(versionKey.getValue(), versionObj);
            Integer flagsObj = flags;
            value.put(flagsKey.getValue(), flagsObj);
            if (remark != null) {
                String object = remark;
                value.put(remarkKey.getValue(), object);
            }

            Integer statusObj = status;
            value.put(statusKey.getValue(), statusObj);
            Integer stateObj = state;
            value.put(stateKey.getValue(), stateObj);
        } catch (Exception e) {
            throw new CodecException(e);
        }
    }

    /**
     * Plain assignment with no flag.
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Writes slot 13, the last slot in presentFlags.
     */
    public void setStateSet(boolean value) {
        presentFlags[13] = value;
    }

    /**
     * Null test only, like every has method.
     */
    public boolean hasSource() {
        return this.source != null;
    }

    /**
     * Returns 0 for every instance, so any two records that isEqualTo accepts share a hash code
     * whatever their fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Plain assignment. Null drops remark from both outputs.
     */
    public void setRemark(String value) {
        this.remark = value;
    }

    public boolean hasRemark() {
        return this.remark != null;
    }

    /**
     * Plain assignment with no flag.
     */
    public void setSummary(String value) {
        this.summary = value;
    }

    /**
     * Writes slot 8.
     */
    public void setExpireTimeSet(boolean value) {
        presentFlags[8] = value;
    }

    public boolean hasSummary() {
        return this.summary != null;
    }

    /**
     * Raises slot 4 along with the value.
     */
    public void setLevel(int value) {
        this.level = value;
        this.setLevelSet(true);
    }

    /**
     * Raises slot 6 along with the value.
     */
    public void setStartTime(long value) {
        this.startTime = value;
        this.setStartTimeSet(true);
    }

    /**
     * Plain assignment. Null makes author absent.
     */
    public void setAuthor(String value) {
        this.author = value;
    }

    /**
     * Writes slot 2.
     */
    public void setUpdatedTimeSet(boolean value) {
        presentFlags[2] = value;
    }

    public boolean hasAuthor() {
        return this.author != null;
    }

    /**
     * Plain assignment with no flag.
     */
    public void setTag(String value) {
        this.tag = value;
    }

    /**
     * Writes slot 11.
     */
    public void setFlagsSet(boolean value) {
        presentFlags[11] = value;
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    /**
     * Plain assignment. Null drops content from both outputs.
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Writes slot 12. setStatus, case 30 and readJson raise it.
     */
    public void setStatusSet(boolean value) {
        presentFlags[12] = value;
    }

    public boolean hasContent() {
        return this.content != null;
    }

    /**
     * Raises slot 5 along with the value.
     */
    public void setCount(int value) {
        this.count = value;
        this.setCountSet(true);
    }

    /**
     * Raises slot 7 along with the value.
     */
    public void setEndTime(long value) {
        this.endTime = value;
        this.setEndTimeSet(true);
    }

    /**
     * Plain assignment with no flag.
     */
    public void setLanguage(String value) {
        this.language = value;
    }

    /**
     * Writes slot 3.
     */
    public void setRankSet(boolean value) {
        presentFlags[3] = value;
    }

    public boolean hasLanguage() {
        return this.language != null;
    }

    /**
     * Plain assignment. Null drops extra from both outputs.
     */
    public void setExtra(String value) {
        this.extra = value;
    }

    public boolean hasExtra() {
        return this.extra != null;
    }

    /**
     * Plain assignment with no flag.
     */
    public void setNote(String value) {
        this.note = value;
    }

    public boolean hasNote() {
        return this.note != null;
    }

    /**
     * Raises slot 11 along with the value.
     */
    public void setFlags(int value) {
        this.flags = value;
        this.setFlagsSet(true);
    }

    /**
     * Raises slot 8 along with the value.
     */
    public void setExpireTime(long value) {
        this.expireTime = value;
        this.setExpireTimeSet(true);
    }

    /**
     * Plain assignment. Null drops description from both outputs.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Writes slot 4.
     */
    public void setLevelSet(boolean value) {
        presentFlags[4] = value;
    }

    public boolean hasDescription() {
        return this.description != null;
    }

    /**
     * Plain assignment with no flag.
     */
    public void setCover(String value) {
        this.cover = value;
    }

    /**
     * Writes slot 10.
     */
    public void setVersionSet(boolean value) {
        presentFlags[10] = value;
    }

    public boolean hasCover() {
        return this.cover != null;
    }

    /**
     * Raises slot 13 along with the value.
     */
    public void setState(int value) {
        this.state = value;
        this.setStateSet(true);
    }

    /**
     * Raises slot 10 along with the long value.
     */
    public void setVersion(long value) {
        this.version = value;
        this.setVersionSet(true);
    }

    /**
     * Plain assignment. Null drops thumbnail from both outputs.
     */
    public void setThumbnail(String value) {
        this.thumbnail = value;
    }

    /**
     * Writes slot 6. setStartTime, case 23 and readJson raise it.
     */
    public void setStartTimeSet(boolean value) {
        presentFlags[6] = value;
    }

    /**
     * Null test only; an empty thumbnail still counts as present.
     */
    public boolean hasThumbnail() {
        return this.thumbnail != null;
    }
}
