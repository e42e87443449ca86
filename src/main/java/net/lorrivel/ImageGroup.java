package net.lorrivel;

import model.IM;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one day, in rows of at most three.
 */
public class ImageGroup {
    public String title;
    public List<List<IM>> rows = new ArrayList<>();
    public SelectState selectState = SelectState.NONE_SELECTED;

    public ImageGroup(String title) {
        this.title = title;
    }
}
