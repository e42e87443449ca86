/*
 * Builds the class's named String values, one per field, each from an EncryptedValue made from a
 * hex text, the byte 11, the short 0 and the object returned by SecretCipher.getInstance(). Only
 * the String that getValue() returns is kept. The JVM runs all of these initializers once, top to
 * bottom, the first time the class is actively used, for example when any one of these fields is
 * read. Every field uses the same byte, short and cipher call, so the hex text is the only literal
 * that differs between entries. The class keeps no state besides these final Strings.
 */
package net.lorrivel;

/**
 * String constants decrypted when the class is loaded.
 */
public class StringConstants {

	/**
	 * The value comes from a constructor call, not a literal, so this is not a compile-time
	 * constant. The compiler does not copy it into other classes. Every read from elsewhere goes
	 * through this class and starts its initialization if it has not run yet.
	 */
	public static final String CONSTANT_1 = new EncryptedValue("48B02FC6846D22C5E10322E979CC938D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Each field repeats the whole chain: a new SecretCipher.getInstance() call, a new
	 * EncryptedValue, then getValue(). The class keeps no reference to the EncryptedValue, so only
	 * the resulting String stays reachable through this field.
	 */
	public static final String CONSTANT_2 = new EncryptedValue("1E56F92B2AB87BF31DC012EAD12DBF5A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Fields are assigned in the order they appear. If any constructor, getInstance() or
	 * getValue() call throws a runtime exception, the rest of the static initializer is skipped.
	 * The first use of the class fails with ExceptionInInitializerError, and later uses fail with
	 * NoClassDefFoundError. So one bad entry makes every field unreadable, not just its own.
	 */
	public static final String CONSTANT_3 = new EncryptedValue("CE013C4B79C608C973596226BF57A80C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * If code reached from these calls reads a StringConstants field in the same thread while
	 * initialization is still running, it does not wait. It sees null for every field below the
	 * one being built. Any such reads must target fields that appear earlier in this list.
	 */
	public static final String CONSTANT_4 = new EncryptedValue("98CDCA644E302F796B41CBE795A1B1AE", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The JVM runs class initialization once, under a lock. A second thread that touches the class
	 * meanwhile blocks until every field is assigned. Readers in any thread therefore never see a
	 * partly filled set of values.
	 */
	public static final String CONSTANT_5 = new EncryptedValue("D69F850410FA834C15073F91ECC0BDEC", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_6 = new EncryptedValue("DBE069261B6A826DCEED9F2912F58956", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The first 32 hex characters are the same as in CONSTANT_19 and CONSTANT_22, and the three
	 * texts differ only after that point. Each is still a separate literal, so editing one leaves
	 * the others unchanged.
	 */
	public static final String CONSTANT_7 = new EncryptedValue("7C539AD865F0EBD184491F8FAEC3C3BF", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_8 = new EncryptedValue("0D7D912A04DCBE2D0F33E5CB737F509F", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * SecretCipher.getInstance() is called once per field, 203 times in one initialization.
	 * Whether those calls return one shared object or fresh ones is decided inside SecretCipher,
	 * not here.
	 */
	public static final String CONSTANT_9 = new EncryptedValue("B51E1E9BC4611EBDACA0E63E53CD5B0B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_10 = new EncryptedValue("2ED5003E2DDA0997F5874B66CFE2FA7A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * This hex text is 64 characters long, twice the 32 characters used by the entries above it.
	 * Longer texts go through the same constructor with the same byte and short, with nothing else
	 * changed.
	 */
	public static final String CONSTANT_11 = new EncryptedValue("E67A8FBBA65D396562C9B35A651B6FC697F2AC5AA78E2A6E93BC230A1D4953C4", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Values that are not compile-time constants cannot be used as case labels in a switch or as
	 * annotation element values. Code that branches on these Strings must use equals() or a map
	 * instead.
	 */
	public static final String CONSTANT_12 = new EncryptedValue("CB7E70BB7169CACF3849907EF4C3F7BDBC57F8D8A4CF7E9ACA929B9DE141551B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_13 = new EncryptedValue("D3BE780486FB8AB4E3E55CC3EEC6275C31A94D500AD6243EEA78ED9BEAA36B659A98745EE1216C4AF960544F8EA524D3", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_14 = new EncryptedValue("B52FF3BFEFF32830EFA6A5779B6C440AAC9D064ABABD7C827A15D07F34731FF9", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_15 = new EncryptedValue("FFB2A55EAC68A47ECCD9E784838152F8C9341871E5FD33CBFDBC5B498019594B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_16 = new EncryptedValue("D1A4EEFC271DF0D9D8BBC557BBA85F2A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_17 = new EncryptedValue("D3B1394969E010CD54AA4BE67B89E4E8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_18 = new EncryptedValue("2F1A98F24763A147E2AC3B09DBC50683F6BF74B259AB3487703899A723DDC12C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_19 = new EncryptedValue("DE3F8357F94CD26AC3DD45BF4130B3273DDCEE49B39849EDF871BDDE44E0465F", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_20 = new EncryptedValue("23171F6818FB91809CB6E5613CAE9AEEFEF84B3D0E3A0B0F8EC4ED206FB59BD606DAFB35FC0486EAC497252A9DEDD1B4", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_21 = new EncryptedValue("DE3F8357F94CD26AC3DD45BF4130B327C52F2F82D8C5572C13CBC1F0598F0B53", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_22 = new EncryptedValue("DE3F8357F94CD26AC3DD45BF4130B32797425DAD305CCC2188DE1D3E781B8F32", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_23 = new EncryptedValue("9A1364FDB5CBF64FAD7A93A0BDE193EC756470A0C2A78CBAED176B0AB7BE2B0E", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_24 = new EncryptedValue("645D5754CB8760BCEA33B0798858DBC346488DDDA40426C1B4B7B732D8E441D7", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_25 = new EncryptedValue("A9DE567851FFF9A7793FD8F430433FD10A9BD26F337B97148B3044056860238E", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_26 = new EncryptedValue("83D34DA025C85061A7DDE9313A0888E21A38CAFAF21B64C0AB797283AF14C0BD", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The first 32 hex characters match CONSTANT_26. As with the other pairs that share a
	 * beginning, each field is built independently from its own full literal.
	 */
	public static final String CONSTANT_27 = new EncryptedValue("83D34DA025C85061A7DDE9313A0888E2A26354AD86CC568B71ADDCD4F2602A38", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_28 = new EncryptedValue("9881EACDBB625BB3849185B9BAE14B2DD1FB6D9E3F83AF96CB140227DE5F1FF5E6E6A61ACDA82FD51720C734640E5319", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The first 32 hex characters match CONSTANT_15 and CONSTANT_106. This text is 96 characters
	 * long, so it differs from them both in length and in everything after that shared start.
	 */
	public static final String CONSTANT_29 = new EncryptedValue("FFB2A55EAC68A47ECCD9E784838152F8004C57AB22F0EA14DB15CFFCDADE4DF284FE01547E86D3C88E66D7366895D32B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_30 = new EncryptedValue("5F057006D0905441EEDE5A3CD5F7DD5161A6678FC3DAF233E23ACF490474B23C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_31 = new EncryptedValue("2DCCC29B17B0DB570E8C1AEC0CC92BC9", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_32 = new EncryptedValue("78D65AD4BDD6BF79D566B68E4C034242", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_33 = new EncryptedValue("58C4ABEB8E8BE03F7E9C58AC9A9B7430", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_34 = new EncryptedValue("779BDE70B0BA792DECBF8CF692BD2B49", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_35 = new EncryptedValue("E0323E48BDB862C1E8E246FF872C6809", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_36 = new EncryptedValue("1C3C13D44C915C501EB0594B86AFD121", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_37 = new EncryptedValue("42C4588F49EAA991B79FF8D049AF3C8A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_38 = new EncryptedValue("A07650B29B473B0B52E85A2D37D07565", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_39 = new EncryptedValue("4F5073AEEE7EB68311B1170014D87880", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_40 = new EncryptedValue("7272AAC847D7A00BEB75DB76431B9566", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_41 = new EncryptedValue("2A65C4B4646C9E7EDE05CF50EE05BFD1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_42 = new EncryptedValue("8176E848B5C44FA6B149805FFA55B9BC", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_43 = new EncryptedValue("F9EF3FB025E7E0BA95C00DA59E22D84CA072C17522B1254CC7901AC8B863E3FD636A1D534277F997DF0EB2799AB464A1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_44 = new EncryptedValue("F9EF3FB025E7E0BA95C00DA59E22D84C79BF9FC450BA3D8C56BCB8854C14412C8B3530D94F9F567467C2B1043AEBE34B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The first 64 hex characters match CONSTANT_44, and the first 32 match CONSTANT_43. All three
	 * differ only in their trailing characters.
	 */
	public static final String CONSTANT_45 = new EncryptedValue("F9EF3FB025E7E0BA95C00DA59E22D84C79BF9FC450BA3D8C56BCB8854C14412C27C511493C3435D30EED7E1BDF80EE2F", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_46 = new EncryptedValue("32B797BAF5E90A3F5E972C8DC16F4FD0", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_47 = new EncryptedValue("88E73C3032076745D93253199C327E8A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_48 = new EncryptedValue("B2AB3A9146C4385B8975028322EE1CF3", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_49 = new EncryptedValue("6A64948658DC99348992AF5B1A4FD5E8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Uses exactly the same hex text, byte and short as CONSTANT_49. The two fields are built from
	 * character-for-character equal input but are assigned separately, each with its own
	 * getInstance() call and its own EncryptedValue.
	 */
	public static final String CONSTANT_50 = new EncryptedValue("6A64948658DC99348992AF5B1A4FD5E8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_51 = new EncryptedValue("C3D4CB7C3A0867C746F22A4B2C4D300D5B641FB025194B431EA71AB18FF862621B837E629609AF0807006CAED4D0B8A4", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * These Strings are produced at run time, not written as literals in this class. Compare them
	 * with equals() rather than ==, since == tests object identity.
	 */
	public static final String CONSTANT_52 = new EncryptedValue("DE847618B7E3AD01A981C1370049E67C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_53 = new EncryptedValue("208F2776272B31CA7F79974C86038CFE", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_54 = new EncryptedValue("25DFBA185546DBCE9325784988D216BE", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_55 = new EncryptedValue("87B75DCB62558282C1187923C65B594D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_56 = new EncryptedValue("7AA394EC6A17F41DD147A95A252AA121", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_57 = new EncryptedValue("1E93CB6A35E0E9E434FBADE3D1AE3318", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_58 = new EncryptedValue("47330710F26DFACA9ECB6D4D6F5937A9", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_59 = new EncryptedValue("11EA8C59543A7DFD83EB94E566CE2DCCA67FB4995C38847DAEF81B7A9EE07BC7", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_60 = new EncryptedValue("4BED3F61C871EB62D6B5C26318734FEB", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_61 = new EncryptedValue("B7837A9A8C142980A8E3C9A7ECFEB562", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_62 = new EncryptedValue("8A0678426026CEC779890D6A05238D17D8B7BBDB2964F8BA02DEE37354AB3383", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * This 128-character hex text is handled by the same single-line pattern as the short ones.
	 * Its length has no effect on the order or manner in which the field is assigned.
	 */
	public static final String CONSTANT_63 = new EncryptedValue("E1EA679B61E7884A9C446E0B1102C5F350378D5A58FE5BF026A40FE5642FB091F069AE49615DC58E6F8A6BDAC8EC418A8D27AEAE949F51AEA31EF16F6E230C45", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_64 = new EncryptedValue("97E8A6251CDF28904EB9DDE76B213CF4", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_65 = new EncryptedValue("40E57A4D3E0371F74550BC7BC6B0BCD6", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_66 = new EncryptedValue("13E3C79187D91681EBD02FD3DEE53FAD", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_67 = new EncryptedValue("F937DE870B5022D59350D35010F559AA130C972647CA8B714A1E9C13D171221A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_68 = new EncryptedValue("82C09C74DA8C99F662BC8041407A2EF1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_69 = new EncryptedValue("7230DCA8F5B8D76B69DC6D8E5A65C6BA", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_70 = new EncryptedValue("8A72AE8E0B3874483EA67BF181CE422C184A34B1B5229977BC2C9131648AB8C8E2109BA362EB2DF35416782E03F98C6A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_71 = new EncryptedValue("1EF7C91445BF53FB98047A64CC468D5F6950FCE47AC008746B4C22B9F36FF737BC821821646F25D5F52316ED516FC508", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_72 = new EncryptedValue("CF202896F7D1B99334FF7A8292C9482486BAD31456D55B1F1DE518FECAA0D1C5BB9568EB04B982BB459B1EA1756B013A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_73 = new EncryptedValue("B4AC31D5EE05EDBEB9A70C4CA1F007E891397B8EA719180DAFC5797F6FC2BDAB", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_74 = new EncryptedValue("AF19468867674F721F9A7D348D25F78E7F95FBFA57F5F605FE5BF950438807AA", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_75 = new EncryptedValue("F04FF4B54E23E1411DC46773EF0E64F16C6BC43C96A2772C6D876D9671315A5C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_76 = new EncryptedValue("04E0FB9D9C4763470AAE7F30B87A606B795686D82119EF07F4688584F2E5B9378A3C00A55C97E9B3E07263DA995DABE2", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_77 = new EncryptedValue("2EF26F031E48ED51FFBE31DCBF80B70F3504FB8950ACBCEF1FBD1569E96C4630", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_78 = new EncryptedValue("551689BCB5DB80EC2696C3C4F4BBACDD", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_79 = new EncryptedValue("435062A552C19BAF6BE6DF78ADED96F3", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_80 = new EncryptedValue("A60761DD857C22F3F2CA83873FEF16AA", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_81 = new EncryptedValue("8B0378455408FE22BE734FD8D34C4713", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_82 = new EncryptedValue("7644C781233E487123B0102876AAD8E06FF7B6A7B0DB4FC138A80CE295B3406D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_83 = new EncryptedValue("339EEE70448F91597ED635988EF644E8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_84 = new EncryptedValue("3CAC538871D6AAC1FE91021EEFD342AC", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_85 = new EncryptedValue("6E420B444AFC5666BF3B74F8D1E6D31DDCE038A6FB821AE1D45153D3A5A28942", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_86 = new EncryptedValue("09FCD18DCCB81291D6F56DA1945B913E", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_87 = new EncryptedValue("FF5052AD2EEE64BCAC9B3DB9F07CE17A59288C9498A1B87F747A386C19795DB5", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_88 = new EncryptedValue("818C77E992EE7E106B1364B4B4F46AD4", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_89 = new EncryptedValue("D48DAA0FDB9BCC9665BB9717D0ADA5DD", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_90 = new EncryptedValue("DDC2981BAB9D8F237CAEE75702B37E74", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_91 = new EncryptedValue("D9098611E838BED5FF05F9E877BE8339", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_92 = new EncryptedValue("3B605E44C182B61ACBB790FE44DAEDB2", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * All fields are computed at first use of the class, so the work for this long entry runs even
	 * when a caller reads only one of the short ones.
	 */
	public static final String CONSTANT_93 = new EncryptedValue("E5CAFEF0FDCA3909656EDA7182FF2407", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_94 = new EncryptedValue("F62F7022D7140EF634CAB1D234ADBDAB", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_95 = new EncryptedValue("94F0D0807D0406C4F4759B811FDC5403DF7414E6EEA9F310D8AF5E1FD45CE66E", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_96 = new EncryptedValue("415AD3FCB2787EA8C18A425FA9DE869823F6599BA3DF5BB857293AC26A54C9C3", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_97 = new EncryptedValue("8BF82BE44ABBA90994B9DE48CA6515F37679AF6254C8F7AA05045D2D959F56E8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_98 = new EncryptedValue("DDFB3FE5C4DEAE11B062A17E1ED207C4", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_99 = new EncryptedValue("EA25A35B1D12747D974348B7F043145E08483AF3EA3DDDD6BECB214544071372", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_100 = new EncryptedValue("502C48B814C8940C1C9AE9C519CDA4E9", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_101 = new EncryptedValue("0E332AFCE8E1AABCC57FCB1F05CB6AAF", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_102 = new EncryptedValue("E4494D8E0618FD3A060D69E25D1640BD", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_103 = new EncryptedValue("476C09B00F7DE453797958C35ECD03C3", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_104 = new EncryptedValue("563ACFD56D3B72FB30530E0C037F0F9D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_105 = new EncryptedValue("64E8321A92296E8299F697AFCD364500", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Uses exactly the same hex text, byte and short as CONSTANT_15, assigned here a second time
	 * under another name. Both assignments still run in their own positions in the initialization
	 * order.
	 */
	public static final String CONSTANT_106 = new EncryptedValue("FFB2A55EAC68A47ECCD9E784838152F8C9341871E5FD33CBFDBC5B498019594B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_107 = new EncryptedValue("D3882D045C7F8C371CAC92A60B09C4F73EEF143621B6640E2D964437C51EF00D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_108 = new EncryptedValue("BE07430F074596B51D03DD7B4A8D8A00DD636D771FABAE344A9BE894092215B1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_109 = new EncryptedValue("7AB0C19A7517AAF80AF9B1F75371DA76", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_110 = new EncryptedValue("8E10D103A1FB964E63A73E4B55665DD5", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_111 = new EncryptedValue("C2078669996E3C027E108CB0D4BB465B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_112 = new EncryptedValue("A1C7B3E320112071A76B0A693CA0F62EC6F073411FB83356EAAAF8A534E8F5B1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_113 = new EncryptedValue("313093ACEB6997A5FDF10CCFCF6FFDAD141D2D9A8FE20508F91B0850834CDA54", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_114 = new EncryptedValue("2A391F7097B132AAD90E9BFA3590B0E73A8E646B38628686E420450BB834F1D8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_115 = new EncryptedValue("2433795A7E492F75F84F10699E45882CC31F4C633F3F76BB744643C85EDA3FEE", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_116 = new EncryptedValue("54351DA87017618D85D8C50A3024B8904748A320FE23AB54C3137928AE461911", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_117 = new EncryptedValue("B52CAA86A0BE961FD3C9464EA129045EC1CF054DCD243D77EFE54811995B8BC2", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_118 = new EncryptedValue("2E16B7A8868A1301FE55015AF637CD96D1F0D24FA4540ECBE7191458DA90C626", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_119 = new EncryptedValue("C993FF98F9BF0E00B5B87A9BEC811CF602104F0CAD955EC1D952D2392A7DEAEE786CEB8FF554D8ADC6250B37E2713513", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_120 = new EncryptedValue("AE200547B6BA2CE2105F85336ED61788BD0890AA401A38E4B20D30C5FEB6087F004F2267AEF69FCBEC71067302ABEA66", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_121 = new EncryptedValue("4FA251D25FF8859E24B30115775A6B12", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_122 = new EncryptedValue("24029366D8D109E9193102D5C0A9847A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_123 = new EncryptedValue("131683D7DFBDCDBA7E40751948E6A49A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_124 = new EncryptedValue("0B682BA825650F262EC3D7CB103E9F00", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_125 = new EncryptedValue("8BB243558EAE8609378EC44963054672", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_126 = new EncryptedValue("0AE53AB12F1DD4DB585E2ECC2E01D87F", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_127 = new EncryptedValue("FB3729AB9875AF191BF61FD075550901", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_128 = new EncryptedValue("EE3958F6047BFC0B1EB3B9798458EF46", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_129 = new EncryptedValue("FD10C3249A939873B3E9C45C7E9A7F44", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_130 = new EncryptedValue("F91A893A18B47F1FF921847DA301BB03B44AD6B509CC02E62EB4FE19BA363A25", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_131 = new EncryptedValue("D1610495E8653FAD797D0D774124ED1E", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_132 = new EncryptedValue("887337EAB859B3E95E4CC9B3162CA8DD", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_133 = new EncryptedValue("42CA90736CC818CBD72F31FEAD99CA15", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_134 = new EncryptedValue("3F8DB082642170DCB391CF02227E0A7C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_135 = new EncryptedValue("7F3FCF7D1CA30DFE9B9AAA5BBDF0FFACB15A339D3DCCAC8F1E832A4057542072", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_136 = new EncryptedValue("CD773FA7336FECE9B2C954FE52A7DA8B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_137 = new EncryptedValue("29EFA4EF9CDEBAFBB64DC3814CF25C600426F0B91FD0AD9838F091AB79068AF2", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_138 = new EncryptedValue("850E9AC4E34FF5084235ECEAAE3E2443", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * This 160-character hex text goes through the same path as every other entry. Once assigned,
	 * reading the field costs only a static field access.
	 */
	public static final String CONSTANT_139 = new EncryptedValue("3B747269C5FA3E6BEAB7ED38662E68C2372EE744C7C7AD747B7882C6970C8938422A0F48E1AB2B9776AC571A6E7516DD2245580307D5547933C7054F6E955D9A630DFB51A99DEC3DD79804949D9F8AF7", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_140 = new EncryptedValue("FAD137D448CEFBC0E98542DF52F41379", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_141 = new EncryptedValue("586122A5C939FF58015421763079E383", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_142 = new EncryptedValue("A7AD7DDF6481E989BF012328D45D0502826D778E892E5A60082B410CA32ACD3C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_143 = new EncryptedValue("EACD67CE0EB78EF99B4A2CC5A7B0792B", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_144 = new EncryptedValue("3B975C420104EE1CE52A2530C312B7D1E7AC7B3F103BAFE5C24C978375BD5124F8A0CDFF4AFAC3A2254BA28879E3EE55", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_145 = new EncryptedValue("17FD49F9B8E9B0AC48242FBFCB2F24D9540BF498DB9A1A904AE4BF46E793C71212E1FD0CCF0D8ACDC8D9C3229E7B7507", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The first 32 hex characters match CONSTANT_145, which is longer. Everything after that
	 * shared start differs between the two.
	 */
	public static final String CONSTANT_146 = new EncryptedValue("17FD49F9B8E9B0AC48242FBFCB2F24D971B67FD9BBE1B8E6BBA018170C1F11E1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_147 = new EncryptedValue("D682C43AF09C75D9E2738BF90FB7FC54", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_148 = new EncryptedValue("E4885E0C476131E5B6C8F1D94D8F9EB3", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_149 = new EncryptedValue("5D6A67B90065B8947F11AED5895572B4", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_150 = new EncryptedValue("F61911FA01E43BB348DAC961C425D1B2E7A69709E0798C1C821054C30EF44DC0", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The first 32 hex characters match CONSTANT_150, and both texts are 64 characters long. They
	 * differ only in their second half.
	 */
	public static final String CONSTANT_151 = new EncryptedValue("F61911FA01E43BB348DAC961C425D1B20633B1BD70D378D55EA5BA26DA4D1D81", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_152 = new EncryptedValue("723322ACEE27ADB1227EF61407DF3F43", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_153 = new EncryptedValue("B3F84E4A4F301A67AD23F387F93DC627", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_154 = new EncryptedValue("1971702BC697F900C1F6B30064C6238D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_155 = new EncryptedValue("E8BD8C31A1CE1BC447F431072A888493", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_156 = new EncryptedValue("04498B25170A1CB3F5A93D806C1EEC3C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_157 = new EncryptedValue("7904191C33360D063C3C58A0905203B7", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_158 = new EncryptedValue("16FD1BB1FDC5DC12400DD465910BA215", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_159 = new EncryptedValue("B894A52DF1CEC830BF4ACF131B24FA7E", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_160 = new EncryptedValue("7134BD6AEB222A95E8BB1031315DAB4D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_161 = new EncryptedValue("4A7BD4941ADAC3ECCB45EB4B35479E39", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_162 = new EncryptedValue("1084F1E27D0B21EC883925F97BCFB9DB", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_163 = new EncryptedValue("BE840A807F7E683C811453B65AE93C31", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_164 = new EncryptedValue("AAB4D984B041BAB94C0C2CFC36708275", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_165 = new EncryptedValue("E532D8B5D8C3AD3116ABD1094E0FB349", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_166 = new EncryptedValue("869DF25D81B04AE2A18A3DDC59047B65", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_167 = new EncryptedValue("EF06203E95504CC5D8F325C4ADB0ECF3F43BC3249E521D6313A0FAA80AE0122A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_168 = new EncryptedValue("258DF7A3EF9AE3CDD522D098394473CDB87FF620021F0C409032ECF98EEBA3F0", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_169 = new EncryptedValue("B2DEBD5EE7697ACF7D71CF7FA44569B0", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_170 = new EncryptedValue("B74FE65F509F03069D0F984803D55C2D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_171 = new EncryptedValue("C21A715483DF3FCE9259A6A339F150B0", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_172 = new EncryptedValue("EA5FB5F89442E93FD68C6856E32BD5B9", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_173 = new EncryptedValue("D58659ADF7FFA54D2EEF4E9EEF625A6C", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_174 = new EncryptedValue("A2AE707E559B3D150E993A8657306781", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_175 = new EncryptedValue("3B3F5D500ED4767F48022F385972C833", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_176 = new EncryptedValue("305F5F7AE688AD8003D8604DA30194D9", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_177 = new EncryptedValue("6A7822889FF8FD59C15C5D91CCA6182E", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_178 = new EncryptedValue("0D11CC9E260E889671F5DE19EF54739F", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_179 = new EncryptedValue("6C0C1CA24D0559718AD944F68F5E3881", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_180 = new EncryptedValue("A9BC2C28A5CEE00E5C180E41377088A8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_181 = new EncryptedValue("F75847E4728CD824CAE0B025915ED8A5", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_182 = new EncryptedValue("B5BEF29BD600A570CD81EED0B810E879", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_183 = new EncryptedValue("D6CD6BB0B96026602A3C4B1F82475BD1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_184 = new EncryptedValue("02502B2E7320B5C52258AD47F7EF8CD1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_185 = new EncryptedValue("F1FD8D67B589075BDC16C9371B4F4B96", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_186 = new EncryptedValue("DDFFA26C3C83616FC5638A1C832EC597", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_187 = new EncryptedValue("DCE5275B54A7376B2A8D1E913E93F5DB2B011AD256BAEBDC0C6D61B48CE8028DC484316FB5AF0138007B25E7229E81A6", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_188 = new EncryptedValue("B68DFA5022B4C1A5131CC341C550D37826569534653A06B4DAD34F2C6A037B35", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_189 = new EncryptedValue("88A8B4A11B26A2B26F98C3D2DF1FE751", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_190 = new EncryptedValue("197EE3AB8E17FCFC7A0AA43BB64A9855", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_191 = new EncryptedValue("D7AAC0CF644D7E8D15B7DD4B7D203C20", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_192 = new EncryptedValue("3D6D831C7A09831FB1E407B601EA8F3D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * This is one of the longest hex texts in the class. As with every field, it is processed in
	 * full during initialization, whether or not any caller ever reads this field.
	 */
	public static final String CONSTANT_193 = new EncryptedValue("8C1C4AA83D5F1FCBE3DD0E5B8650BE32BD7F992F3D553AF885109AFD51290F4453B10252D6D92DE027283B03205CA69AAEDAE99DFDFDFB3A79B07CE4CD84C6E418FE4157738915046812EF872BAA8BE4818E7720F59E17721F8AFE001A4A07EC29C2C1F9B277D2FA9FA9FCD1F5AB8D44165B8A4DBED272D64A4B03286384C7CC46D160AD853D1B90EA21E14DA5962D9D1C697389F712455A16FF338D29D6F2C7", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_194 = new EncryptedValue("756C59241C7A90F504EADDC8E0255817", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_195 = new EncryptedValue("C98DD7653FB153555A7560F6DFF96765", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_196 = new EncryptedValue("6366AD62500CE74B80C6DD1F9613D9D88BD5361E716FF717DFACA9C22A203F0BA6DACDDB3341A67C60C858B3D1B23BEB78A38110C79CDD4689D11085131CF0B321A70CB9F7A5DE6A94E870A920CE7DCB87ED33052321AE3CE1FC1F020AA50CEF", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * The first 64 hex characters match CONSTANT_196, and this text matches CONSTANT_198,
	 * CONSTANT_199 and CONSTANT_200 even further. Each one is still a complete literal of its own.
	 */
	public static final String CONSTANT_197 = new EncryptedValue("6366AD62500CE74B80C6DD1F9613D9D872E2F3E1784879BD72E68F9380FB08999D4B9AC9997C4F340B21519DA7031BB9F63A5407D0265AE6DC8CD777FAB0D450D5A141968AD6650ED2FC0AF61B4E976C6D8CBA075FA077DAC61C432F6B3C8915DF8E6BF0F1CC4C4DF462468F44DDF560E16844691DD3546E07451D25C137280A", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_198 = new EncryptedValue("6366AD62500CE74B80C6DD1F9613D9D872E2F3E1784879BD72E68F9380FB08999D4B9AC9997C4F340B21519DA7031BB99E5C039E54B9DEE0278C0B4924631A639D29193948BECA797DBB3E40775E2259800AEB9AF3A4999141F1A5B583A0D9B4F327CF429AAA8F9E3F9017D7605A1056", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Uses exactly the same hex text, byte and short as CONSTANT_198. The two fields are assigned
	 * back to back with separate getInstance() calls.
	 */
	public static final String CONSTANT_199 = new EncryptedValue("6366AD62500CE74B80C6DD1F9613D9D872E2F3E1784879BD72E68F9380FB08999D4B9AC9997C4F340B21519DA7031BB99E5C039E54B9DEE0278C0B4924631A639D29193948BECA797DBB3E40775E2259800AEB9AF3A4999141F1A5B583A0D9B4F327CF429AAA8F9E3F9017D7605A1056", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Shares a long opening stretch with CONSTANT_198 and CONSTANT_199, then its tail differs.
	 * Changing any of these texts means editing each literal on its own.
	 */
	public static final String CONSTANT_200 = new EncryptedValue("6366AD62500CE74B80C6DD1F9613D9D872E2F3E1784879BD72E68F9380FB08999D4B9AC9997C4F340B21519DA7031BB99E5C039E54B9DEE0278C0B4924631A63527FB7B37D42EA215E2B91707B917688BAFDF607260C00A917FFBBB82698D87BE103F6C0842CA52286B8893057341B2CA2911DC638BF3E8168302222B34BB1B8", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * Uses exactly the same hex text, byte and short as CONSTANT_46, which is assigned much
	 * earlier in the sequence. Both are read from the same finished set of fields once
	 * initialization completes.
	 */
	public static final String CONSTANT_201 = new EncryptedValue("32B797BAF5E90A3F5E972C8DC16F4FD0", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	public static final String CONSTANT_202 = new EncryptedValue("03E9EB3E2331901BD4116E11091ABEE1", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	/**
	 * This is the last field, so it is assigned last, after every getInstance() call above it. A
	 * new entry should copy this pattern with its own hex text. Where it is placed sets its
	 * position in the call order, and fields above it cannot read its value during initialization.
	 */
	public static final String CONSTANT_203 = new EncryptedValue("5396D1C5D26B1A7BC5D642A6F9C0F01D", (byte) 11,
			(short) 0, SecretCipher.getInstance()).getValue();
	
}
