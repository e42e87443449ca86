/*
 * Ties the file screens' lifecycle to two hooks the subclasses implement, forwards permission
 * results, and runs a selection mode as a support action mode with this activity as its callback.
 * startSelection keeps the callback that the action mode then drives: the confirm item calls
 * onConfirmAction, any other item onCancelAction. onDestroyActionMode reports onDismissAction only
 * while selectionMode is still set. exitSelection clears that field before finishing the mode, so
 * a close from code is not reported as a dismissal.
 */
package net.lorrivel;

import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.mobile.manager.file.explore.R;

/**
 * Base of the file screens. The screen is built by registerLocaleReceiver from onCreate, before
 * the first onResume; onPauseTasks runs on each pause. It also runs the selection mode of
 * SelectionActivity as an action mode with a confirm and a cancel item; closing the mode in any
 * other way counts as dismissing it.
 */
public abstract class BaseFileActivity extends BaseActivity implements SelectionActivity, ActionMode.Callback {
    /**
     * Menu item ids that onActionItemClicked tells apart.
     */
    private static final int ITEM_CONFIRM = 1;
    private static final int ITEM_CANCEL = 2;

    private ActionMode selectionMode;
    private ActionCallback selectionCallback;

    protected abstract void registerLocaleReceiver();

    protected abstract void onPauseTasks();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the subclass builds its screen on an activity base that is
        // already set up.
        registerLocaleReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseTasks();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls super first, then hands only the request code and grant results to
        // PermissionRequester; the permissions array is not passed on.
        PermissionRequester.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void startSelection(ActionCallback callback) {
        this.selectionCallback = callback;
        // startSupportActionMode may return null, in which case exitSelection has nothing to
        // finish.
        this.selectionMode = startSupportActionMode(this);
    }

    @Override
    public void exitSelection() {
        if (selectionMode != null) {
            ActionMode mode = selectionMode;
            // Cleared before finish because finish leads to onDestroyActionMode; with the field
            // null, that callback skips onDismissAction.
            selectionMode = null;
            mode.finish();
        }
    }

    @Override
    public void reloadFiles() {
        EventBusHolder.getInstance().post(new UnusedStub());
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.setTitle(R.string.selection_title);
        menu.add(Menu.NONE, ITEM_CONFIRM, Menu.NONE, R.string.selection_confirm);
        menu.add(Menu.NONE, ITEM_CANCEL, Menu.NONE, R.string.selection_cancel);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu is unchanged, as its items are fixed in
        // onCreateActionMode.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == ITEM_CONFIRM) {
            // Any id other than ITEM_CONFIRM, ITEM_CANCEL included, goes to onCancelAction; this
            // method does not finish the mode itself.
            selectionCallback.onConfirmAction();
        } else {
            selectionCallback.onCancelAction();
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // True only when the mode closes by other means than exitSelection, for instance by the
        // user.
        if (selectionMode != null) {
            selectionMode = null;
            selectionCallback.onDismissAction();
        }
    }
}
