/*
 * Converts Codable objects to and from JSON text, JSONObject and a binary byte form. Readers
 * create a fresh instance with cls.newInstance() and let it fill itself; writers let the object
 * write into a new JSONObject or binary stream. Every method except toJsonString returns null for
 * null input and, after printing any Throwable, returns null; toJsonString instead falls back to
 * Messages.text38 or the object's toString.
 */
package net.lorrivel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/* Codec Helper Class */
public class ModelCodec {

    public static <T extends Codable> T fromJsonString(String text, Class<T> cls) {
        T t = null;
        try {
            if (text != null) {
                JSONObject object = new JSONObject(text);
                // newInstance needs an accessible no-argument constructor; if it fails or readJson
                // throws, the catch returns null, never a partly filled object.
                t = cls.newInstance();
                t.readJson(object);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }

    public static <T extends Codable> T fromJsonObject(JSONObject object, Class<T> cls) {
        T x = null;
        try {
            if (object != null) {
                x = cls.newInstance();
                x.readJson(object);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            x = null;
        }
        return x;
    }

    public static <T extends Codable> T fromBytes(byte[] data, Class<T> cls) {
        T t = null;
        try {
            if (data != null) {
                t = cls.newInstance();
                ByteArrayInputStream input = new ByteArrayInputStream(identity(data));
                ByteStream hr = new ByteStream(input);
                t.readFrom(new BinaryFormat(hr));
                hr.finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }

    public static byte[] toBytes(Codable t) {
        try {
            byte[] bytes = null;
            if (t != null) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                ByteStream bs = new ByteStream(output);
                t.writeTo(new BinaryFormat(bs));
                bs.finish();
                bytes = identity(output.toByteArray());
            }
            return bytes;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns its argument unchanged; toBytes and fromBytes both pass data through it, so the
     * stored bytes are exactly what writeTo produced.
     */
    static byte[] identity(byte[] ba) {
        return ba;
    }


    public static JSONObject toJsonObject(Codable t) {
        try {
            JSONObject jo = null;
            if (t != null) {
                jo = new JSONObject();
                t.writeJson(jo);
            }
            return jo;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJsonString(Codable t) {
        try {
            if (t == null) {
                return Messages.text38;
            }
            JSONObject jo = new JSONObject();
            t.writeJson(jo);
            return jo.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return t.toString();
        }
    }
}
