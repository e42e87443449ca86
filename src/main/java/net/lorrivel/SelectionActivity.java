package net.lorrivel;

/**
 * A screen that can enter a selection mode. The callback hears how the mode ends.
 */
public interface SelectionActivity {
    void startSelection(ActionCallback callback);

    void exitSelection();

    void reloadFiles();
}
