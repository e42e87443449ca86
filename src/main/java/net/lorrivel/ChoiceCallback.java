/*
 * Receives the sort dialog and a radio index from 0 to 3.
 */
package net.lorrivel;

public interface ChoiceCallback {

    void onChoiceSelected(SortChoiceDialog dialog, int index);
    void onChoiceConfirmed(SortChoiceDialog dialog, int index);
}
