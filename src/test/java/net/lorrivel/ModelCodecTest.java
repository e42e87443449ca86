/*
 * Checks that records written by ModelCodec come back equal through both the byte form and the
 * JSON form, and how the codec treats a record of another kind and input that fails partway. The
 * helpers viaBytes and viaJson chain the codec's write and read calls. The helper stats builds a
 * RecordStats by reading a JSONObject whose keys come from the record's own field descriptors. Two
 * tests also change one value and check that the copy read back is no longer equal, so equals is
 * shown to look at what changed.
 */
package net.lorrivel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The records round-trip through ModelCodec's bytes (BinaryFormat over ByteStream) and JSON (keys are the hidden
 * field names as EncryptedValue.getValue gives them), and the codec's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelCodecTest {

    /**
     * Writes the record to bytes and reads a new instance of cls from them; the caller compares
     * the result with the input.
     */
    private static <T extends Codable> T viaBytes(T record, Class<T> cls) {
        return ModelCodec.fromBytes(ModelCodec.toBytes(record), cls);
    }

    private static <T extends Codable> T viaJson(T record, Class<T> cls) {
        return ModelCodec.fromJsonString(ModelCodec.toJsonString(record), cls);
    }

    /**
     * Builds a RecordStats by reading JSON rather than by setters, with the descriptors' getValue
     * strings as keys; the offset is always -1.
     */
    private static RecordStats stats(String name, long count, long total) throws Exception {
        JSONObject json = new JSONObject();
        json.put(RecordStats.NAME_DESC.getValue(), name);
        json.put(RecordStats.COUNT_DESC.getValue(), count);
        json.put(RecordStats.TOTAL_DESC.getValue(), total);
        json.put(RecordStats.OFFSET_DESC.getValue(), -1L);
        return ModelCodec.fromJsonObject(json, RecordStats.class);
    }

    /**
     * The values sit near encoding edges: a title with characters beyond ASCII and beyond Latin-1,
     * a negative int, Long.MIN_VALUE and doubles with fractions, so sign, width or charset faults
     * would show as inequality.
     */
    private static DataRecord dataRecord() {
        DataRecord record = new DataRecord();
        record.setUserId("user-1");
        record.setTitle("Grüße \u2603");
        record.setLevel(7);
        record.setFlags(-3);
        record.setStartedAt(1234567890123L);
        record.setDuration(Long.MIN_VALUE);
        record.setLatitude(52.52);
        record.setLongitude(-13.4);
        return record;
    }

    @Test
    public void dataRecordRoundTripsThroughBytesAndJson() {
        DataRecord record = dataRecord();

        assertEquals(record, viaBytes(record, DataRecord.class));
        assertEquals(record, viaJson(record, DataRecord.class));
        // This record differs from the original in latitude alone, so the copy read back must not
        // equal the original.
        DataRecord other = dataRecord();
        other.setLatitude(52.53);
        assertFalse(record.equals(viaBytes(other, DataRecord.class)));
    }

    @Test
    public void recordBatchWithTwoStatsRoundTripsThroughBytesAndJson() throws Exception {
        RecordBatch batch = new RecordBatch();
        // A raw Vector, as setItems takes it; the second item's total of Long.MAX_VALUE covers the
        // widest long.
        Vector items = new Vector();
        items.add(stats("images", 12, 4096));
        items.add(stats("videos", 3, Long.MAX_VALUE));
        batch.setItems(items);
        JSONObject head = new JSONObject();
        head.put(Announcement.CODE_DESC.getValue(), 200);
        head.put(Announcement.NOTE_DESC.getValue(), "ok");
        // The head is also read from JSON, so the batch carries a nested struct as well as a list
        // of structs.
        batch.setHead(ModelCodec.fromJsonObject(head, Announcement.class));

        assertEquals(batch, viaBytes(batch, RecordBatch.class));
        assertEquals(batch, viaJson(batch, RecordBatch.class));
        // This batch has one item instead of two and no head, so its copy must not equal the full
        // batch.
        RecordBatch oneItem = new RecordBatch();
        Vector first = new Vector();
        first.add(items.get(0));
        oneItem.setItems(first);
        assertFalse(batch.equals(viaBytes(oneItem, RecordBatch.class)));
    }

    @Test
    public void nameValueListAndStringMapRoundTripThroughBytesAndJson() {
        NameValueList list = new NameValueList();
        list.addItem(new NameValue("path", "/sdcard/DCIM"));
        // A null value, and below an empty string and a non-ASCII key, check that absence and
        // emptiness survive both forms.
        list.addItem(new NameValue("empty", null));
        StringMap map = new StringMap();
        map.putEntry("key", "value");
        map.putEntry("\u00fcber", "");

        assertEquals(list, viaBytes(list, NameValueList.class));
        assertEquals(list, viaJson(list, NameValueList.class));
        assertEquals(map, viaBytes(map, StringMap.class));
        assertEquals(map, viaJson(map, StringMap.class));
    }

    @Test
    public void userProfileItemSummaryAndTagListReadTheirOwnBytesBack() throws Exception {
        UserProfile profile = new UserProfile();
        profile.setFirstName("Ada");
        profile.setBio("writes");
        ItemSummary summary = new ItemSummary();
        summary.setTitle("DCIM");
        summary.setOwnerId("user-1");
        TagList tags = new TagList();
        tags.setName("media");
        tags.addLabel("images");
        tags.addAlias("pictures");

        // readFrom throws where the bytes end before the field stop
        Codable[] records = {profile, summary, tags};
        // Each copy comes from the no-argument constructor and is filled by readFrom straight over
        // the bytes, without going through ModelCodec.fromBytes.
        for (Codable record : records) {
            Codable copy = record.getClass().newInstance();
            copy.readFrom(new BinaryFormat(new ByteStream(new ByteArrayInputStream(ModelCodec.toBytes(record)))));
            assertEquals(record, copy);
        }
    }

    @Test
    public void aFieldOfAnotherKindIsSkippedWhole() {
        // Field 1 of a NameValueList is a list of structs; StringMap's field 1 is a map. The reader skips the list
        // with its nested structs and stays aligned on the stop that follows.
        NameValueList list = new NameValueList();
        list.addItem(new NameValue("a", "1"));
        list.addItem(new NameValue("b", "2"));

        StringMap map = ModelCodec.fromBytes(ModelCodec.toBytes(list), StringMap.class);

        assertNotNull(map);
        // A non-null StringMap comes back with no entries, so skipping a field of another kind is
        // not treated as a failure.
        assertFalse(map.hasEntries());
    }

    @Test
    public void inputThatFailsPartwayGivesNull() throws Exception {
        // Five bytes are cut from the end of these bytes below, so the reader runs out before the
        // record is complete.
        byte[] bytes = ModelCodec.toBytes(dataRecord());
        JSONObject head = new JSONObject();
        head.put(Announcement.CODE_DESC.getValue(), 200);
        JSONObject json = new JSONObject();
        json.put(RecordBatch.RECORD_DESC.getValue(), head);
        json.put(RecordBatch.ITEMS_DESC.getValue(), "not a list");

        // The record was partly read before the end of the data or the bad field; none of it is handed back.
        assertNull(ModelCodec.fromBytes(Arrays.copyOf(bytes, bytes.length - 5), DataRecord.class));
        // The head parses, but items holds a string where a list is expected, so the reader gives
        // null instead of a half-filled batch.
        assertNull(ModelCodec.fromJsonObject(json, RecordBatch.class));
        // The same JSON as text goes through parsing first and ends the same way.
        assertNull(ModelCodec.fromJsonString(json.toString(), RecordBatch.class));
    }
}
