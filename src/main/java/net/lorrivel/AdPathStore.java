/*
 * Reads ad data from two tables through the inherited query wrapper: ad paths, whose path column
 * holds an AES-encrypted blob, and per-language ad titles. A single instance is created lazily.
 * Its constructor reverses the static seed and IV arrays in place and keeps the seed array as the
 * path key. getAdPaths then passes that key, with the static IV, to decrypt. Rows that fail to
 * decrypt are dropped, and an SQLException ends the read early but still closes the cursor.
 */
package net.lorrivel;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AdPathStore extends DatabaseAccess {
	private byte[] pathKey;
	KeyGenerator keyGenerator = null;
	SecureRandom secureRandom = null;
	private static AdPathStore instance;
	
	/**
	 * Both static arrays are changed in place by the constructor through re, so decrypt uses the
	 * reversed iv once an instance exists.
	 */
	private static byte seed[]={0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	private static byte iv[] = {7,31,18,80,72,122,60,119,38,60,112,84,81,81,103,26};
	
	private AdPathStore(Context context){
		super(context); 
		database = new ContextDatabase(context);
		try {
			keyGenerator = KeyGenerator.getInstance("AES");
			secureRandom = SecureRandom.getInstance("SHA1PRNG");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// The reversal must come before seeding and before setPathKey, because the stored path key
		// is this same array object.
		re(seed, iv);
		secureRandom.setSeed(seed); 
		keyGenerator.init(128,secureRandom);  
		keyGenerator.generateKey();             
		setPathKey(seed);
	}
	
	/**
	 * Lazily creates the one shared instance; later calls ignore their context and return the
	 * first instance.
	 */
	public static AdPathStore getInstance(Context context){
		if(instance == null){
			instance = new AdPathStore(context);
		}
		return instance;
	} 
	/**
	 * Builds an AES key from the given bytes and initialises the cipher with the static iv. The
	 * key must be 16, 24 or 32 bytes, or init throws InvalidKeyException.
	 */
	public static byte[] decrypt(byte[] key, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		SecretKeySpec key2 = new SecretKeySpec(key, "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, key2, ivSpec);
		return cipher.doFinal(data);	
	}
	 
	/**
	 * Swaps a[i] with a[len - i] for i below len / 2, where len is a.length - 1. For 16 bytes, len
	 * is 15 and i runs 0 to 6, so 0 swaps with 15 through 6 with 9, and indices 7 and 8 stay put.
	 * It then treats b the same way, with null ending the recursion. A null a does nothing, not
	 * even to b.
	 */
	public static void re(byte[] a, byte[] b){
		if(a != null){
			int len = a.length - 1;

			for (int i = 0; i < len / 2; i++) {
				byte tmp = a[i];
				a[i] = a[len - i];
				a[len - i] = tmp;
			}
			re(b,null);
		}
	}
	
	/**
	 * Returns null when the query gives no cursor, otherwise a list that may be empty.
	 */
	public ArrayList<CleanAdPathBean> getAdPaths(){
		ArrayList<CleanAdPathBean> paths = null;
		Cursor cursor = database.query("ad_path_table", null, null, null, null);
		if (cursor != null) {
			paths = new ArrayList<CleanAdPathBean>();
			try {
				while (cursor.moveToNext()) {
					CleanAdPathBean item = new CleanAdPathBean();
					item.setAdId(cursor.getString(cursor.getColumnIndex("ad_id")));
					byte[] string = cursor.getBlob(cursor.getColumnIndex("path"));
					byte[] data;
					try {
						data = decrypt(getPathKey(), string);
						String s = new String(data, "UTF-8");
						item.setPath(s);
						paths.add(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			} finally {
				cursor.close();
			}
		}
		return paths;
	}
 
	public void setPathKey(byte[] key){
		pathKey = key;
	}
	
	/**
	 * Keys join ad_id and lang_code with "#", so ad 12 in "en" becomes "12#en". A later row with
	 * the same pair replaces the earlier title. Returns null when there is no cursor.
	 */
	public Map<String, String> getAdLangTitles(){
		Map<String, String> adLangTitles = null;
		Cursor cursor = database.query("ad_lang_table", null, null, null, null);
		if (cursor != null) {
			adLangTitles = new HashMap<String, String>();
			try {
				while (cursor.moveToNext()) {
					String id = cursor.getString(cursor.getColumnIndex("ad_id"));
					String lang = cursor.getString(cursor.getColumnIndex("lang_code"));
					String title = cursor.getString(cursor.getColumnIndex("title"));
					adLangTitles.put(id + "#" + lang, title);
				}
			} catch (SQLException ex) {
				ex.printStackTrace();
			} finally {
				cursor.close();
			}
		}
		return adLangTitles;
	}
	
	public byte[] getPathKey(){
		return pathKey;
	}
}
