/*
 * Provides one lazily created AesCipher for the whole process, built by its no-argument
 * constructor through the inherited string constructor. getInstance checks the field, then checks
 * again under the class lock, so concurrent first calls build only one instance. If construction
 * throws, the exception is printed, the field stays null, and the next call tries again.
 */
package net.lorrivel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SharedCipher extends AesCipher
{
    private static SharedCipher instance;

    public SharedCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException
    {
        super("", "");
    }

    public static SharedCipher getInstance()
    {
        if (instance != null) return instance;
        synchronized(SharedCipher.class)
        {
            if (instance != null) return instance;
            try
            {
                instance = new SharedCipher();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            // Returns null when construction failed, so callers must handle a missing cipher.
            return instance;
        }
    }
}
