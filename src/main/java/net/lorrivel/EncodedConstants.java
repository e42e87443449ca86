package net.lorrivel;

/**
 * Hidden constants of the main screen, held like the other constant holders: the text is not in
 * the program, so getValue gives what the cipher leaves.
 */
public class EncodedConstants {
    public static final String FIRST_LAUNCH_KEY = new EncryptedValue("", (byte) 11, (short) 0, SharedCipher.getInstance()).getValue();
    public static final String REPORT_EVENT = new EncryptedValue("", (byte) 11, (short) 0, SharedCipher.getInstance()).getValue();
}
