package net.lorrivel;

import android.net.Uri;
import android.provider.MediaStore;

import model.IM;

import java.io.File;

import app.core.base.AppContext;

/**
 * The MediaStore image volume of the images page: internal or external.
 */
public class ImageSource {
    private final Uri uri;

    public ImageSource(boolean internalStorage) {
        uri = internalStorage ? MediaStore.Images.Media.INTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * Removes the image's row from the volume, and its file too when delFile is set.
     */
    public void delete(IM image, boolean delFile) {
        if (delFile) {
            new File(image.path).delete();
        }
        AppContext.getContext().getContentResolver().delete(uri,
                MediaStore.Images.Media.DATA + "=?", new String[]{image.path});
    }
}
