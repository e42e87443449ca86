package app.file.path.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import net.lorrivel.FileCreator;

/**
 * Shows where junk lies: a file opens in its viewer, a folder in a file browser the user picks.
 */
public class PathLauncher {
    public static void launch(Context context, String title, String path) {
        File file = new File(path);
        Intent intent;
        if (file.isFile()) {
            intent = FileCreator.createViewIntent(path, true);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(file.getPath()), "resource/folder");
        }
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * Opens the first of the paths that exists, or the first one.
     */
    public static void launch(Context context, String title, String[] paths) {
        String path = paths[0];
        for (String p : paths) {
            if (new File(p).exists()) {
                path = p;
                break;
            }
        }
        launch(context, title, path);
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
