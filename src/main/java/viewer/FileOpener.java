package viewer;

import android.content.ActivityNotFoundException;
import android.content.Context;

import filetype.FT;
import model.IM;

import net.lorrivel.FileCreator;

import java.util.ArrayList;

/**
 * Opens files in the app that views their type.
 */
public class FileOpener {
    /**
     * False when no app opens the file.
     */
    public static boolean open(Context context, FT type, String path) {
        try {
            context.startActivity(FileCreator.createViewIntent(path, true));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the image at index of the list.
     */
    public static void open(Context context, ArrayList<IM> images, int index) {
        try {
            context.startActivity(FileCreator.createViewIntent(images.get(index).path, true));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
