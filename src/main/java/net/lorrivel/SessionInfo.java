/*
 * Holds sixteen optional fields, fifteen strings and one boolean, and copies them to and from a
 * tagged field stream through Protocol and a JSONObject. writeTo puts the matching static
 * descriptor before each value, and readFrom dispatches on the id the stream hands back, so ids
 * and type codes must agree on both sides. A null string means absent: it is skipped on write and
 * its has method reports false. The boolean has no absent state, so it is always written and
 * always compared. equals delegates to matches, and hashCode is constant.
 */
package net.lorrivel;

import org.json.JSONObject;

public class SessionInfo implements Codable {
	/**
	 * Used only by writeTo as the struct header; readFrom reads its header without comparing it to
	 * this.
	 */
	private static final StructDesc STRUCT_DESC = new StructDesc("");
	// field types: 11 = string, 2 = boolean
	public static final EncryptedValue ID_KEY = new EncryptedValue("E3312DBB05EA2B02F17E0BB3F0D8D857", (byte) 11, (short) 1, CryptoConfig.getInstance());
	/**
	 * Each descriptor holds the JSON key, returned by getValue(), a type code and a field id. The
	 * ids must match the case labels in readFrom(Protocol) and stay unique.
	 */
	public static final EncryptedValue TITLE_KEY = new EncryptedValue("C17EADEF50A24610A23A9D9375CDD4C9", (byte) 11, (short) 2, CryptoConfig.getInstance());
	public static final EncryptedValue SUMMARY_KEY = new EncryptedValue("085DEC06E33D84646E276006FD4DAFF8", (byte) 11, (short) 3, CryptoConfig.getInstance());
	public static final EncryptedValue IMAGE_URL_KEY = new EncryptedValue("8C01F5B37D003F6217AFF3446C2638BF", (byte) 11, (short) 4, CryptoConfig.getInstance());
	public static final EncryptedValue TOKEN_KEY = new EncryptedValue("6B950742B858C9E721B678111439BADF", (byte) 11, (short) 5, CryptoConfig.getInstance());
	public static final EncryptedValue REGION_KEY = new EncryptedValue("157192D68270F716576D1CB8FE3D7445", (byte) 11, (short) 6, CryptoConfig.getInstance());
	public static final EncryptedValue VERSION_KEY = new EncryptedValue("5D9BD31D4587AC033B53C896A9AADFF2", (byte) 11, (short) 7, CryptoConfig.getInstance());
	public static final EncryptedValue OWNER_KEY = new EncryptedValue("CA57C76CED019C73A02603E0AD17ABF2", (byte) 11, (short) 8, CryptoConfig.getInstance());
	public static final EncryptedValue LOCALE_KEY = new EncryptedValue("888993C26AD219756CACDE660E26AA8F", (byte) 11, (short) 9, CryptoConfig.getInstance());
	/**
	 * enabled is the only boolean field. If its type code changes, the kind check in
	 * readFrom(Protocol) must change with it.
	 */
	public static final EncryptedValue ENABLED_KEY = new EncryptedValue("36D28D2BD8A8D1DC9D26461B4187A30F", (byte) 2, (short) 10, CryptoConfig.getInstance());
	public static final EncryptedValue NOTE_KEY = new EncryptedValue("E77C7F9E217125D7FB54951B58D344F7", (byte) 11, (short) 11, CryptoConfig.getInstance());
	public static final EncryptedValue LABEL_KEY = new EncryptedValue("A8A607E9A31853347F9E7D472D374BB7", (byte) 11, (short) 12, CryptoConfig.getInstance());
	public static final EncryptedValue EXTRA_KEY = new EncryptedValue("A61456A3F5DBAF759EE7678626E2E940", (byte) 11, (short) 13, CryptoConfig.getInstance());
	public static final EncryptedValue SIGNATURE_KEY = new EncryptedValue("DA227247135EBFA47E540FC5D865F14B", (byte) 11, (short) 14, CryptoConfig.getInstance());
	public static final EncryptedValue PAYLOAD_KEY = new EncryptedValue("01628A842D15EAB28359FE033D8D2AEB", (byte) 11, (short) 15, CryptoConfig.getInstance());
	public static final EncryptedValue CHECKSUM_KEY = new EncryptedValue("5C7D8B757DC4FBBAD209695F256C9E51", (byte) 11, (short) 16, CryptoConfig.getInstance());

	/**
	 * Index into flags of the bit that records enabled being read.
	 */
	private static final int __ENABLED_ISSET_ID = 0;
	/**
	 * Set by both read paths when enabled arrives; nothing in this class reads it back, since
	 * matches, writeTo and writeJson use enabled directly.
	 */
	private boolean[] flags = new boolean[1];
	private String id;
	private String title;
	private String summary;
	private String imageUrl;
	private String token;
	private String region;
	private String version;
	private String ownerName;
	private String locale;
	/**
	 * Defaults to false, so an instance that was never read still writes and compares false.
	 */
	private boolean enabled;
	private String note;
	private String label;
	private String extra;
	private String signature;
	private String payload;
	private String checksum;

	/**
	 * Each has method is a null test used by matches; an empty string counts as present.
	 */
	public boolean hasSignature() {
		return this.signature != null;
	}
	
	public String getPayload() {
		return this.payload;
	}

	public boolean hasPayload() {
		return this.payload != null;
	}

	public boolean hasChecksum() {
		return this.checksum != null;
	}

	/**
	 * Currently performs no checks. All four read and write paths call it, so checks added here
	 * apply everywhere. readJson(JSONObject) calls it before parsing, so it sees the previous field
	 * values.
	 */
	public void validate() {

	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean hasSummary() {
		return summary != null;
	}

	public boolean hasToken() {
		return token != null;
	}

	public boolean hasImageUrl() {
		return imageUrl != null;
	}

	public boolean hasLocale() {
		return locale != null;
	}

	/**
	 * Only another SessionInfo can be equal, and the field comparison is left to matches.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof SessionInfo)
			return this.matches((SessionInfo) that);
		return false;
	}

	public String getId() {
		return id;
	}

	/**
	 * Reads field headers until the stop marker, storing each value whose id and type code match
	 * and skipping everything else, so unknown ids or mismatched types are consumed instead of
	 * aborting the read. Nothing is reset first, so fields absent from the stream keep their
	 * current values.
	 */
	@Override
	public void readFrom(Protocol iprot) throws ProtocolException {

		iprot.readStructBegin();
		while (true) {
			// The returned descriptor carries the type code in kind and the field id in version.
			EncryptedValue schemeField = iprot.readFieldBegin();
			// type 0 marks the end of the struct
			if (schemeField.kind == 0) {
				break;
			}
			switch (schemeField.version) {
			case 1:
				// Example: id 1 arriving with kind 2 is a boolean under a string's id; it is
				// skipped and id keeps its old value.
				if (schemeField.kind == 11) {
					id = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 2:
				if (schemeField.kind == 11) {
					title = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 3:
				if (schemeField.kind == 11) {
					summary = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 4:
				if (schemeField.kind == 11) {
					imageUrl = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 5:
				if (schemeField.kind == 11) {
					token = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 6:
				if (schemeField.kind == 11) {
					region = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 7:
				if (schemeField.kind == 11) {
					version = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 8:
				if (schemeField.kind == 11) {
					ownerName = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 9:
				if (schemeField.kind == 11) {
					locale = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 10:
				// Besides the value, sets the enabled bit in flags, even when the stream carried
				// false.
				if (schemeField.kind == 2) {
					enabled = iprot.readBool();
					setEnabled(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 11:
				if (schemeField.kind == 11) {
					note = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 12:
				if (schemeField.kind == 11) {
					label = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 13:
				if (schemeField.kind == 11) {
					extra = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 14:
				if (schemeField.kind == 11) {
					signature = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 15:
				if (schemeField.kind == 11) {
					payload = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			case 16:
				if (schemeField.kind == 11) {
					checksum = iprot.readString();
				} else {
					ProtocolUtil.skip(iprot, schemeField.kind);
				}
				break;
			// Ids outside 1 to 16 are skipped by their type code, so a stream with extra fields
			// still parses.
			default:
				ProtocolUtil.skip(iprot, schemeField.kind);
				break;
			}
			// Called after every field, stored or skipped, to keep the protocol in step.
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		validate();
	}

	/**
	 * Copies only keys the object has, so absent keys leave fields unchanged. Any exception from
	 * the JSON calls or getValue() becomes a ProtocolException, and fields set before it keep
	 * their new values.
	 */
	@Override
	public void readJson(JSONObject iprot) throws ProtocolException {
		validate();
		
		try {
			if (iprot.has(ID_KEY.getValue())) {
				// optString returns text for non-string values too, so a number under this key
				// arrives as its string form.
				id = iprot.optString(ID_KEY.getValue());
			}
			if (iprot.has(TITLE_KEY.getValue())) {
				title = iprot.optString(TITLE_KEY.getValue());
			}
			if (iprot.has(SUMMARY_KEY.getValue())) {
				summary = iprot.optString(SUMMARY_KEY.getValue());
			}
			if (iprot.has(IMAGE_URL_KEY.getValue())) {
				imageUrl = iprot.optString(IMAGE_URL_KEY.getValue());
			}
			if (iprot.has(TOKEN_KEY.getValue())) {
				token = iprot.optString(TOKEN_KEY.getValue());
			}
			if (iprot.has(REGION_KEY.getValue())) {
				region = iprot.optString(REGION_KEY.getValue());
			}
			if (iprot.has(VERSION_KEY.getValue())) {
				version = iprot.optString(VERSION_KEY.getValue());
			}
			if (iprot.has(OWNER_KEY.getValue())) {
				ownerName = iprot.optString(OWNER_KEY.getValue());
			}
			if (iprot.has(LOCALE_KEY.getValue())) {
				locale = iprot.optString(LOCALE_KEY.getValue());
			}
			if (iprot.has(ENABLED_KEY.getValue())) {
				// optBoolean yields false for a value it cannot read as a boolean, and the flags
				// bit is set regardless.
				enabled = iprot.optBoolean(ENABLED_KEY.getValue());
				setEnabled(true);
			}
			if (iprot.has(NOTE_KEY.getValue())) {
				note = iprot.optString(NOTE_KEY.getValue());
			}
			if (iprot.has(LABEL_KEY.getValue())) {
				label = iprot.optString(LABEL_KEY.getValue());
			}
			if (iprot.has(EXTRA_KEY.getValue())) {
				extra = iprot.optString(EXTRA_KEY.getValue());
			}
			if (iprot.has(SIGNATURE_KEY.getValue())) {
				signature = iprot.optString(SIGNATURE_KEY.getValue());
			}
			if (iprot.has(PAYLOAD_KEY.getValue())) {
				payload = iprot.optString(PAYLOAD_KEY.getValue());
			}
			if (iprot.has(CHECKSUM_KEY.getValue())) {
				checksum = iprot.optString(CHECKSUM_KEY.getValue());
			}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}

	}

	public void setEnabled(boolean value) {
		this.flags[__ENABLED_ISSET_ID] = value;
	}

	/**
	 * Compares field by field in declaration order and returns at the first difference. For each
	 * string, both null counts as equal, exactly one null as unequal, and otherwise String.equals
	 * decides; e.g. title "A" against a null title returns false at the title step.
	 */
	public boolean matches(SessionInfo that) {
		if (that == null)
			return false;

		boolean this_present_id = this.hasId();
		boolean that_present_id = that.hasId();
		if (this_present_id || that_present_id) {
			if (!(this_present_id && that_present_id))
				return false;
			// Reached only when both sides are non-null, so equals is never called on null.
			if (!this.id.equals(that.id))
				return false;
		}

		boolean this_present_title = this.hasTitle();
		boolean that_present_title = that.hasTitle();
		if (this_present_title || that_present_title) {
			if (!(this_present_title && that_present_title))
				return false;
			if (!this.title.equals(that.title))
				return false;
		}

		boolean this_present_summary = this.hasSummary();
		boolean that_present_summary = that.hasSummary();
		if (this_present_summary || that_present_summary) {
			if (!(this_present_summary && that_present_summary))
				return false;
			if (!this.summary.equals(that.summary))
				return false;
		}

		boolean this_present_imageUrl = this.hasImageUrl();
		boolean that_present_imageUrl = that.hasImageUrl();
		if (this_present_imageUrl || that_present_imageUrl) {
			if (!(this_present_imageUrl && that_present_imageUrl))
				return false;
			if (!this.imageUrl.equals(that.imageUrl))
				return false;
		}

		boolean this_present_token = this.hasToken();
		boolean that_present_token = that.hasToken();
		if (this_present_token || that_present_token) {
			if (!(this_present_token && that_present_token))
				return false;
			if (!this.token.equals(that.token))
				return false;
		}

		boolean this_present_region = this.hasRegion();
		boolean that_present_region = that.hasRegion();
		if (this_present_region || that_present_region) {
			if (!(this_present_region && that_present_region))
				return false;
			if (!this.region.equals(that.region))
				return false;
		}

		boolean this_present_version = this.hasVersion();
		boolean that_present_version = that.hasVersion();
		if (this_present_version || that_present_version) {
			if (!(this_present_version && that_present_version))
				return false;
			if (!this.version.equals(that.version))
				return false;
		}

		boolean this_present_ownerName = this.hasOwnerName();
		boolean that_present_ownerName = that.hasOwnerName();
		if (this_present_ownerName || that_present_ownerName) {
			if (!(this_present_ownerName && that_present_ownerName))
				return false;
			if (!this.ownerName.equals(that.ownerName))
				return false;
		}

		boolean this_present_locale = this.hasLocale();
		boolean that_present_locale = that.hasLocale();
		if (this_present_locale || that_present_locale) {
			if (!(this_present_locale && that_present_locale))
				return false;
			if (!this.locale.equals(that.locale))
				return false;
		}

		// Presence is fixed to true for enabled, so the two booleans are always compared directly
		// and the flags bit plays no part.
		boolean this_present_enabled = true;
		boolean that_present_enabled = true;
		if (this_present_enabled || that_present_enabled) {
			if (!(this_present_enabled && that_present_enabled))
				return false;
			if (this.enabled != that.enabled)
				return false;
		}

		boolean this_present_note = this.hasNote();
		boolean that_present_note = that.hasNote();
		if (this_present_note || that_present_note) {
			if (!(this_present_note && that_present_note))
				return false;
			if (!this.note.equals(that.note))
				return false;
		}

		boolean this_present_label = this.hasLabel();
		boolean that_present_label = that.hasLabel();
		if (this_present_label || that_present_label) {
			if (!(this_present_label && that_present_label))
				return false;
			if (!this.label.equals(that.label))
				return false;
		}

		boolean this_present_extra = this.hasExtra();
		boolean that_present_extra = that.hasExtra();
		if (this_present_extra || that_present_extra) {
			if (!(this_present_extra && that_present_extra))
				return false;
			if (!this.extra.equals(that.extra))
				return false;
		}

		boolean this_present_signature = this.hasSignature();
		boolean that_present_signature = that.hasSignature();
		if (this_present_signature || that_present_signature) {
			if (!(this_present_signature && that_present_signature))
				return false;
			if (!this.signature.equals(that.signature))
				return false;
		}

		boolean this_present_payload = this.hasPayload();
		boolean that_present_payload = that.hasPayload();
		if (this_present_payload || that_present_payload) {
			if (!(this_present_payload && that_present_payload))
				return false;
			if (!this.payload.equals(that.payload))
				return false;
		}

		boolean this_present_checksum = this.hasChecksum();
		boolean that_present_checksum = that.hasChecksum();
		if (this_present_checksum || that_present_checksum) {
			if (!(this_present_checksum && that_present_checksum))
				return false;
			if (!this.checksum.equals(that.checksum))
				return false;
		}

		return true;
	}

	/**
	 * Writes the struct header, then each non-null string with its descriptor in id order 1 to 16
	 * with enabled in its place, then a stop marker.
	 */
	@Override
	public void writeTo(Protocol oprot) throws ProtocolException {
		validate();

		oprot.writeStructBegin(STRUCT_DESC);
		if (this.id != null) {
			oprot.writeFieldBegin(ID_KEY);
			oprot.writeString(this.id);
			oprot.writeFieldEnd();
		}
		if (this.title != null) {
			oprot.writeFieldBegin(TITLE_KEY);
			oprot.writeString(this.title);
			oprot.writeFieldEnd();
		}
		if (this.summary != null) {
			oprot.writeFieldBegin(SUMMARY_KEY);
			oprot.writeString(this.summary);
			oprot.writeFieldEnd();
		}
		if (this.imageUrl != null) {
			oprot.writeFieldBegin(IMAGE_URL_KEY);
			oprot.writeString(this.imageUrl);
			oprot.writeFieldEnd();
		}
		if (this.token != null) {
			oprot.writeFieldBegin(TOKEN_KEY);
			oprot.writeString(this.token);
			oprot.writeFieldEnd();
		}
		if (this.region != null) {
			oprot.writeFieldBegin(REGION_KEY);
			oprot.writeString(this.region);
			oprot.writeFieldEnd();
		}
		if (this.version != null) {
			oprot.writeFieldBegin(VERSION_KEY);
			oprot.writeString(this.version);
			oprot.writeFieldEnd();
		}
		if (this.ownerName != null) {
			oprot.writeFieldBegin(OWNER_KEY);
			oprot.writeString(this.ownerName);
			oprot.writeFieldEnd();
		}
		if (this.locale != null) {
			oprot.writeFieldBegin(LOCALE_KEY);
			oprot.writeString(this.locale);
			oprot.writeFieldEnd();
		}
		// enabled is written every time, false included, so a round trip always sets the flags bit
		// on the reading side.
		oprot.writeFieldBegin(ENABLED_KEY);
		oprot.writeBool(this.enabled);
		oprot.writeFieldEnd();

		if (this.note != null) {
			oprot.writeFieldBegin(NOTE_KEY);
			oprot.writeString(this.note);
			oprot.writeFieldEnd();
		}
		if (this.label != null) {
			oprot.writeFieldBegin(LABEL_KEY);
			oprot.writeString(this.label);
			oprot.writeFieldEnd();
		}
		if (this.extra != null) {
			oprot.writeFieldBegin(EXTRA_KEY);
			oprot.writeString(this.extra);
			oprot.writeFieldEnd();
		}
		if (this.signature != null) {			
			oprot.writeFieldBegin(SIGNATURE_KEY);
			oprot.writeString(this.signature);
			oprot.writeFieldEnd();
		}
		if (this.payload != null) {
			oprot.writeFieldBegin(PAYLOAD_KEY);
			oprot.writeString(this.payload);
			oprot.writeFieldEnd();
		}
		if (this.checksum != null) {
			oprot.writeFieldBegin(CHECKSUM_KEY);
			oprot.writeString(this.checksum);
			oprot.writeFieldEnd();
		}

		// readFrom's loop ends only on the type-0 header this writes.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Puts each non-null string under its descriptor key and always puts enabled. put overwrites
	 * keys already present and leaves the object's other entries alone. Exceptions become a
	 * ProtocolException after earlier puts have taken effect.
	 */
	@Override
	public void writeJson(JSONObject oprot) throws ProtocolException {
		validate();
		
		try {
			if (this.id != null) {
				oprot.put(ID_KEY.getValue(), this.id);
			}
			
			if (this.title != null) {
				oprot.put(TITLE_KEY.getValue(), this.title);
			}
			
			if (this.summary != null) {
				oprot.put(SUMMARY_KEY.getValue(), this.summary);
			}
			
			if (this.imageUrl != null) {
				oprot.put(IMAGE_URL_KEY.getValue(), this.imageUrl);
			}
			
			if (this.token != null) {
				oprot.put(TOKEN_KEY.getValue(), this.token);
			}
			
			if (this.region != null) {
				oprot.put(REGION_KEY.getValue(), this.region);
			}
			
			if (this.version != null) {
				oprot.put(VERSION_KEY.getValue(), this.version);
			}
			
			if (this.ownerName != null) {
				oprot.put(OWNER_KEY.getValue(), this.ownerName);
			}
			
			if (this.locale != null) {
				oprot.put(LOCALE_KEY.getValue(), this.locale);
			}
			
			// Always present in the output, so readJson on this object always sets the flags bit.
			oprot.put(ENABLED_KEY.getValue(), this.enabled);
			
			if (this.note != null) {
				oprot.put(NOTE_KEY.getValue(), this.note);
			}
			
			if (this.label != null) {
				oprot.put(LABEL_KEY.getValue(), this.label);
			}
			
			if (this.extra != null) {
				oprot.put(EXTRA_KEY.getValue(), this.extra);
			}
			
			if (this.signature != null) {
				oprot.put(SIGNATURE_KEY.getValue(), this.signature);
			}
			
			if (this.payload != null) {
				oprot.put(PAYLOAD_KEY.getValue(), this.payload);
			}
			
			if (this.checksum != null) {
				oprot.put(CHECKSUM_KEY.getValue(), this.checksum);
			}
			
		} catch (Exception e) {
			throw new ProtocolException(e);
		}

	}

	public boolean hasId() {
		return this.id != null;
	}

	public boolean hasVersion() {
		return this.version != null;
	}

	/**
	 * Returns the same value for every instance, which stays consistent with equals however
	 * matches compares.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	
	/**
	 * Getters return fields as stored, null when absent, which is exactly what the matching has
	 * method tests.
	 */
	public String getLocale() {
		return locale;
	}

	public String getNote() {
		return note;
	}

	public String getToken() {
		return token;
	}

	public boolean hasExtra() {
		return this.extra != null;
	}

	public String getTitle() {
		return title;
	}

	public boolean hasRegion() {
		return this.region != null;
	}

	public String getVersion() {
		return version;
	}

	public boolean hasTitle() {
		return this.title != null;
	}

	public String getSignature() {
		return signature;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public boolean hasOwnerName() {
		return this.ownerName != null;
	}

	public String getSummary() {
		return summary;
	}

	public boolean hasNote() {
		return this.note != null;
	}

	public String getRegion() {
		return region;
	}

	public String getExtra() {
		return extra;
	}

	public String getLabel() {
		return label;
	}

	public boolean hasLabel() {
		return this.label != null;
	}
	
	
	public String getImageUrl() {
		return imageUrl;
	}

}
