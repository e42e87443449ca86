package viewer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import filetype.FT;
import model.IM;

import net.lorrivel.FileCreator;
import net.lorrivel.FileTypeHelper;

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
            Intent intent = FileCreator.createViewIntent(path, true);
            // Opened as the given type ("open as"); a document of its own keeps its own type.
            String mime = type == FT.IMAGE ? "image/*" : type == FT.VIDEO ? "video/*" : type == FT.MUSIC ? "audio/*"
                    : type == FT.DOCUMENT && FileTypeHelper.getType(path) != FT.DOCUMENT ? "text/*" : null;
            if (mime != null) {
                intent.setDataAndType(intent.getData(), mime);
            }
            context.startActivity(intent);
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
