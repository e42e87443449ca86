/*
 * Holds a string decoded once from Base64 characters, reversing them first when asked.
 */
package net.lorrivel;

import android.util.Base64;

public class EncodedText {

    public EncodedText(char[] charArray, boolean reversed)
    {
        String base64text;
        if (reversed)
            base64text = new StringBuffer().append(charArray).reverse().toString();
        else
            base64text = new String(charArray);
        // Flag 0 is Base64.DEFAULT; the decoded bytes become a String in the platform charset.
        this.value = new String(Base64.decode(base64text, 0));
    }

    private final String value;
    public String getValue() { return value; }
}
