package net.lorrivel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import app.core.base.AppContext;

/**
 * Loads image and video thumbnails of a given size off the main thread, with a placeholder shown
 * until each one is ready.
 */
public class ImageLoader3 {
    private final LruCache<String, Bitmap> cache = new LruCache<>(64);
    private final int size;
    private int placeholder;

    ImageLoader3(int size) {
        this.size = size;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public void display(String path, ImageView view) {
        loadImage(path, view);
    }

    public void loadImage(final String path, final ImageView view) {
        view.setTag(path);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(placeholder);
        AppContext.runInBackground(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path);
                if (bitmap == null) return;
                cache.put(path, bitmap);
                AppContext.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been recycled for another file meanwhile.
                        if (path.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode(String path) {
        if (FileCreator.getFileType(path) == 2) {
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, size, size);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
