/*
 * View contract for the archive selection screen; setSelectionMode receives 0 for none, 1 for some
 * and 2 for all selected.
 */
package net.lorrivel;

import java.util.List;

public interface ArchiveView {

    void showGroups(List<ZipFileGroup> groupList);

    void showItem(ZipFileItem item);

    void setLoading(boolean b);

    void setSelectionMode(int mode);

    void setSelectionEnabled(boolean b);

    void setSelectedCount(int count);

    void notifyDataChanged();

}
