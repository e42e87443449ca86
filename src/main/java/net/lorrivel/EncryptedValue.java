/*
 * Pairs a stored string with kind and version tags and an optional StringDecryptor; getValue
 * returns the stored string when no decryptor is set, otherwise decrypts it once and caches the
 * result.
 */
package net.lorrivel;

public class EncryptedValue {

    public EncryptedValue() {
    }

    public EncryptedValue(String value, byte kind, short version)
    {
        this(value, kind, version, null);
    }

    public EncryptedValue(String value, byte kind, short version, StringDecryptor decryptor)
    {
        this.value = value;
        this.kind = kind;
        this.version = version;
        this.decryptor = decryptor;
    }

    public String value = "";
    public byte kind = 0;
    public short version = 0;
    private String cache=null;
    public StringDecryptor decryptor;
    public String getValue() {
        if (decryptor == null)
            return value;
        if (cache != null)
            return cache;
        // On any failure the stored string is returned and nothing is cached, so the next call
        // tries again.
        try {
            cache = decryptor.decrypt(value);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return value;
        }
        return cache;
    }

}
