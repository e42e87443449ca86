package net.lorrivel;

import android.app.Activity;

/**
 * Makes the thumbnail loader of a file list.
 */
public class ImageLoaderFactory {

    public static ImageLoader3 create(Activity activity, int size, int placeholder) {
        ImageLoader3 loader = new ImageLoader3(size);
        loader.setPlaceholder(placeholder);
        return loader;
    }
}
