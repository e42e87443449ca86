/*
 * Mutable holder for a scan path's index, path and label, together with a reference to its owning
 * scanner. Index reads 0, and path and label read null, until their setters are called.
 */
package net.lorrivel;

class ScanPathInfo {
    final CleanScanner owner;

    ScanPathInfo(CleanScanner scannerService) {
        owner=scannerService;
    }

    private int index;
    private String path;
    private String label;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
