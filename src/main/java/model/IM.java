package model;

/**
 * One image of a list: its path, its MediaStore id, whether it is selected and when it was added.
 */
public class IM {
    public String path;
    public int id;
    public boolean selected;
    public long time;

    public IM(String path, int id, boolean selected, long time) {
        this.path = path;
        this.id = id;
        this.selected = selected;
        this.time = time;
    }
}
