/*
 * Opens a tapped document from the file-select screen's grouped list, choosing the launch intent
 * by the document's type code. The child is fetched from the activity's group list by group and
 * child position, and the resulting intent is started from that activity.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import dnty.DocumentPreviewActivity;

import model.DocFile;

import explorer.screen.select.FileSelectActivity;

public class DocChildClickListener implements ExpandableListView.OnChildClickListener {
    final FileSelectActivity activity;

    public DocChildClickListener(FileSelectActivity fileSelectActivity) {
        this.activity = fileSelectActivity;
    }

    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        DocFile dcb = (DocFile) ((DocGroup) FileSelectActivity.getGroups(this.activity).get(groupPosition)).get(childPosition);
        Intent intent;
        // Type 1 documents open in the in-app preview screen unless their size exceeds 1048576
        // bytes; for example, a size string of "2000000" takes the external view intent. The size
        // is parsed as a long, so a non-numeric size throws NumberFormatException.
        if (dcb.type == 1) {
            // 超过 1MB 的文档交给外部应用打开
            if (Long.parseLong(dcb.size) > 1048576L) {
                intent = FileCreator.createViewIntent(dcb.path, false);
            } else {
                intent = new Intent(this.activity, DocumentPreviewActivity.class);
                intent.putExtra("target_doc_path", dcb.path);
            }
        } else {
            // Types 0, 2, 3 and 4 each have their own intent builder, and any other code falls
            // back to the generic view intent.
            intent = dcb.type == 0 ? FileCreator.intentForType0(dcb.path) : dcb.type == 3 ? FileCreator.intentForType3(dcb.path) : dcb.type == 4 ? FileCreator.intentForType4(dcb.path) : dcb.type == 2 ? FileCreator.intentForType2(dcb.path) : FileCreator.createViewIntent(dcb.path, false);
        }
        this.activity.startActivity(intent);
        // Returning false reports the click as not consumed.
        return false;
    }
}
