package app.feature.value.host;

/**
 * Holds the last int value handed to it.
 */
public class ValueHost {
    private int value;

    public static void applyValue(ValueHost host, int value) {
        host.value = value;
    }
}
