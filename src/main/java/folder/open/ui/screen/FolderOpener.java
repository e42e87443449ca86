/*
 * Screen that hosts a FileBrowserFragment for the folder in param_path, under a title that shows
 * the folder's name and acts as back. The fragment gets the same path as its own param_path
 * argument, plus a ToggleCallback bound to this screen. Static helpers read locked, set changed
 * and start or stop the loadingView animation from outside the instance. onDestroy sets locked to
 * true before the screen goes away.
 */
package folder.open.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;

import animation.loading.AnimatedButtonView;
import net.lorrivel.BackClickListener;
import net.lorrivel.BaseActivity;
import net.lorrivel.FileBrowserFragment;
import net.lorrivel.ToggleCallback;

/**
 * Folder browser screen: the file browser page opened on the folder given as param_path.
 */
public class FolderOpener extends BaseActivity {

    private boolean locked;
    private boolean changed;
    private AnimatedButtonView loadingView;

    public static void open(Context context, String path) {
        Intent intent = new Intent(context, FolderOpener.class);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK; from an Activity, the new screen joins that Activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("param_path", path);
        context.startActivity(intent);
    }

    public static boolean isLocked(FolderOpener opener) {
        return opener.locked;
    }

    public static void setLoading(FolderOpener opener, boolean loading) {
        if (loading) {
            opener.loadingView.startAnimation();
        } else {
            opener.loadingView.stopAnimation();
        }
    }

    public static void setChanged(FolderOpener opener, boolean changed) {
        opener.changed = changed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h4_folder_opener);
        String path = getIntent().getStringExtra("param_path");
        TextView title = (TextView) findViewById(R.id.h4_folder_title);
        // A missing path gives an empty title instead of passing null to File.
        title.setText(path != null ? new File(path).getName() : "");
        title.setOnClickListener(new BackClickListener(this));
        loadingView = (AnimatedButtonView) findViewById(R.id.h4_folder_loading);
        // After a recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on the first creation; otherwise two browsers would be stacked in the
        // container.
        if (savedInstanceState == null) {
            FileBrowserFragment fragment = new FileBrowserFragment();
            Bundle args = new Bundle();
            args.putString("param_path", path);
            fragment.setArguments(args);
            fragment.setCallback(new ToggleCallback(this));
            getSupportFragmentManager().beginTransaction().add(R.id.h4_folder_container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Loads that end after this point no longer touch the screen.
        locked = true;
        super.onDestroy();
    }
}
