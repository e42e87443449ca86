/*
 * Picks the icon of a file from the type code that FileCreator.getFileType gives for its name.
 * FileTypeHelper reads the same codes: 1 is image, 2 video, 3 music, 4 APK, 5 to 7 document and 8
 * archive. Each code has its own drawable here, and any other code gets a default one.
 */
package net.lorrivel;

import android.widget.ImageView;

import com.mobile.manager.file.explore.R;

/**
 * Sets the icon of a file kind, chosen from the file name alone (the file need not be on disk).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(String fileName, ImageView view) {
        // Codes 5, 6 and 7 are all DOCUMENT to FileTypeHelper, but here they keep three separate
        // icons, so changing one of these cases changes only the icon.
        switch (FileCreator.getFileType(fileName)) {
            case 1:
                view.setImageResource(R.drawable.hn);
                break;
            case 2:
                view.setImageResource(R.drawable.hp);
                break;
            case 3:
                view.setImageResource(R.drawable.hl);
                break;
            case 4:
                view.setImageResource(R.drawable.hh);
                break;
            case 5:
                view.setImageResource(R.drawable.ho);
                break;
            case 6:
                view.setImageResource(R.drawable.hj);
                break;
            case 7:
                view.setImageResource(R.drawable.hm);
                break;
            case 8:
                view.setImageResource(R.drawable.hq);
                break;
            default:
                view.setImageResource(R.drawable.hi);
                break;
        }
    }
}
