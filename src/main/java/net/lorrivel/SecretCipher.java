/*
 * Provides one shared AesCipher built from two fixed hex strings, which the Codable classes fetch
 * through getInstance() when building their field constants. The instance is created on first
 * request inside a lock on the class, and construction exceptions are printed rather than thrown.
 */
package net.lorrivel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecretCipher extends AesCipher {

    private static SecretCipher INSTANCE;

    public SecretCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("7F643529851267B1A69FCD67DE5B5C28", "13A70EB17BA2EAE92660E0530185C5D6");
    }

    // Created lazily; stays null if construction fails.
    public static SecretCipher getInstance() {
        if(SecretCipher.INSTANCE != null)
            return SecretCipher.INSTANCE;
        else {
            synchronized (SecretCipher.class) {
                if(SecretCipher.INSTANCE != null)
                    return SecretCipher.INSTANCE;
                try {
                    // After a failure INSTANCE is still null, so each later call tries
                    // construction again.
                    SecretCipher.INSTANCE = new SecretCipher();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return SecretCipher.INSTANCE;
            }
        }
    }
}
