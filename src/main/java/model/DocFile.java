package model;

/**
 * One document of the documents screen: where it is, its name, size in bytes (as text), the time
 * it was last changed (ms), its kind (0 Word, 1 text, 2 PDF, 3 Excel, 4 PowerPoint) and whether it
 * is selected.
 */
public class DocFile {
    public String path;
    public String name;
    public String size;
    public long date;
    public int type;
    public boolean selected;
}
