/*
 * The two callbacks share one shape but use separate constant sets: onChoiceSelected uses the
 * SELECTED_CHOICE constants and onChoiceConfirmed the CONFIRMED_CHOICE ones. As a result, the same
 * index can install a different comparator depending on which callback fires. The comparator is
 * kept in the FileClipboard singleton, not in this listener.
 */
package net.lorrivel;

import main.ui.MainActivity;

/**
 * Maps sort option 0 to 3 to a FileClipboard comparator, then posts the reload event and
 * closes the dialog.
 */
public class SortDialogListener implements ChoiceCallback {
    final MainActivity owner;

    public SortDialogListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public void onChoiceSelected(SortChoiceDialog sortChoiceDialog, int n) {
        // An index outside 0 to 3 leaves the current comparator unchanged, yet the event is still
        // posted and the dialog dismissed.
        switch (n) {
            case 0: {
                FileClipboard.getInstance().setComparator(FileCreator.SELECTED_CHOICE_0);
                break;
            }
            case 1: {
                FileClipboard.getInstance().setComparator(FileCreator.SELECTED_CHOICE_1);
                break;
            }
            case 2: {
                FileClipboard.getInstance().setComparator(FileCreator.SELECTED_CHOICE_2);
                break;
            }
            case 3: {
                // The last case needs no break, since control leaves the switch either way.
                FileClipboard.getInstance().setComparator(FileCreator.SELECTED_CHOICE_3);
            }
        }
        // The post comes after the comparator is set, so a subscriber handling the event finds the
        // new comparator already in place.
        EventBusHolder.getInstance().post(new UnusedStub());
        sortChoiceDialog.dismiss();
    }

    @Override
    public void onChoiceConfirmed(SortChoiceDialog sortChoiceDialog, int n) {
        // Uses the same indices as above, mapped to the CONFIRMED_CHOICE constants. For example, 2
        // installs CONFIRMED_CHOICE_2 here but SELECTED_CHOICE_2 in onChoiceSelected.
        switch (n) {
            case 0: {
                FileClipboard.getInstance().setComparator(FileCreator.CONFIRMED_CHOICE_0);
                break;
            }
            case 1: {
                FileClipboard.getInstance().setComparator(FileCreator.CONFIRMED_CHOICE_1);
                break;
            }
            case 2: {
                FileClipboard.getInstance().setComparator(FileCreator.CONFIRMED_CHOICE_2);
                break;
            }
            case 3: {
                FileClipboard.getInstance().setComparator(FileCreator.CONFIRMED_CHOICE_3);
            }
        }
        EventBusHolder.getInstance().post(new UnusedStub());
        // Dismissal comes last on every path, after the comparator change and the event.
        sortChoiceDialog.dismiss();
    }
}
