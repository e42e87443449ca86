/*
 * Tag stored on a child row's check icon so the adapter's shared click handler knows which group,
 * child and item was tapped.
 */
package net.lorrivel;

class ChildTag {
    public ChildTag(FileListAdapter3 adapter,
                    int groupPosition, int childPosition, FileItem item) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.item = item;
    }

    final FileListAdapter3 adapter;
    public int groupPosition;
    public int childPosition;
    public FileItem item;
}
