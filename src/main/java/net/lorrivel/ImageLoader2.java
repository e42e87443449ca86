/*
 * Decodes a bitmap for a path on a background thread, caches it and sets it on the main thread. A
 * view tag records the request a view is waiting for. That way a late result cannot overwrite a
 * view that has been reused for another file. Full-screen loads decode at the screen width.
 * Thumbnail loads decode at a third of it.
 */
package net.lorrivel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

/**
 * Loads images and video frames from files into views off the main thread: full-screen for
 * load(path, view), thumbnail-sized with a placeholder otherwise. Decoded bitmaps are kept in a
 * cache sized by the memory they take.
 */
public class ImageLoader2 {
    /**
     * One loader serves the whole process, so every caller shares one cache.
     */
    private static ImageLoader2 instance;
    /**
     * Counts kilobytes, up to an eighth of the heap, so it holds fewer full-screen bitmaps than
     * thumbnails.
     */
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Counts kilobytes to match the budget in the constructor above. For example,
                    // a 1080x1080 ARGB_8888 bitmap takes 4,665,600 bytes, which counts as 4556.
                    return bitmap.getByteCount() / 1024;
                }
            };
    private final int screenSize;

    private ImageLoader2(Context context) {
        // Is the target edge of full-screen loads. With a width of 1080, thumbnails are decoded at
        // 360.
        screenSize = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static synchronized ImageLoader2 with(Context context) {
        if (instance == null) {
            // Holds the application context, so the cached singleton keeps no activity alive.
            instance = new ImageLoader2(context.getApplicationContext());
        }
        return instance;
    }

    public static ImageLoader2 getInstance(Context context) {
        return with(context);
    }

    public static void init(Context context) {
        with(context);
    }

    public void load(String path, ImageView view) {
        // Empties the view first, so it does not show the previous file's bitmap while this one
        // decodes.
        view.setImageDrawable(null);
        display(path, view, screenSize);
    }

    public void load(String path, ImageView view, int placeholderRes) {
        view.setImageResource(placeholderRes);
        display(path, view, screenSize / 3);
    }

    public void loadWithPlaceholder(String path, ImageView view, Bitmap placeholder) {
        view.setImageBitmap(placeholder);
        display(path, view, screenSize / 3);
    }

    /**
     * Stops a pending load from reaching the view and empties it.
     */
    public void clear(ImageView view) {
        view.setTag(R.id.h5_image_path, null);
        view.setImageDrawable(null);
    }

    void display(final String path, final ImageView view, final int size) {
        // The key includes the size, so one file loaded full-screen and as a thumbnail gives two
        // cache entries, such as "/a.jpg#1080" and "/a.jpg#360".
        final String key = path + "#" + size;
        // The tag is set before the cache check. This way, even a cache hit replaces the key an
        // earlier pending load is waiting on, and that load's result is then dropped.
        view.setTag(R.id.h5_image_path, key);
        Bitmap cached = cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        AppContext.runInBackground(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path, size);
                // A failed decode leaves the placeholder and caches nothing, so the next display
                // of the path tries again.
                if (bitmap == null) {
                    return;
                }
                cache.put(key, bitmap);
                AppContext.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may show another file by now.
                        if (key.equals(view.getTag(R.id.h5_image_path))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String path, int size) {
        // Code 2 is video: a frame is taken and scaled to a size-by-size square instead of being
        // decoded as an image.
        if (FileCreator.getFileType(path) == 2) {
            Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, size, size);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved edges stay at least size. For 4000x3000 at size 360
        // the sample goes 2, 4, 8, because 4000/16 = 250 falls below 360. The result is 500x375.
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
