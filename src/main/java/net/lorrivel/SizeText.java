package net.lorrivel;

/**
 * A size as the text that the dialogs show.
 */
public class SizeText {
    private final String text;

    public SizeText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
