package net.lorrivel;

/**
 * The interface Action callback: how a selection started through SelectionActivity ends.
 */
public interface ActionCallback {

    void onCancelAction();

    void onConfirmAction();

    void onDismissAction();

}
