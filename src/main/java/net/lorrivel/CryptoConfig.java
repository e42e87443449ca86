/*
 * Provides one shared AesCipher built with fixed constructor arguments, which SessionInfo passes
 * to each of its EncryptedValue descriptors.
 */
package net.lorrivel;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CryptoConfig extends AesCipher {

	private static CryptoConfig instance;

	public CryptoConfig() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			NoSuchPaddingException {
		super("085FD9F1AE913AA91697872CD899FB5B", "C943BE1E59771E15FDDA73DDBF595B70");
	}

	/**
	 * Checks again under the class lock so that concurrent first calls build one instance. If
	 * construction throws, the trace is printed and null is returned, and the next call tries
	 * again.
	 */
	public static CryptoConfig getInstance() {
		if (instance != null) {
			return instance;
		}

		synchronized (CryptoConfig.class) {
			if (instance != null) {
				return instance;
			}

			try {
				instance = new CryptoConfig();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return instance;
		}

	}
}
