package net.lorrivel;

import android.widget.ImageView;

/**
 * The thumbnail loader of a file list: ImageLoader2 at a given size, with a placeholder shown
 * until each thumbnail is ready.
 */
public class ImageLoader3 {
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

    public void loadImage(String path, ImageView view) {
        view.setImageResource(placeholder);
        ImageLoader2.with(view.getContext()).display(path, view, size);
    }
}
