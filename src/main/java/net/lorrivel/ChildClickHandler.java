/*
 * Opens the file behind a tapped child row of the expandable list, choosing the route by the
 * item's type. Pictures open in the image viewer at the tapped picture's position. Documents up to
 * 1 MiB open in the built-in preview, and larger ones open through a generic open intent. Every
 * other type also uses the generic intent, with a toast when no intent can be built.
 */
package net.lorrivel;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import dnty.DocumentPreviewActivity;

import model.IM;

import java.io.File;
import java.util.ArrayList;

import explorer.category.ui.FileExplorerActivity;
import viewer.FileOpener;

public class ChildClickHandler implements ExpandableListView.OnChildClickListener {
    final FileExplorerActivity activity;

    public ChildClickHandler(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent,
                                View view, int groupPosition, int childPosition,
                                long id) {

        // Looks the item up in the activity's grouped data by the same group and child positions
        // the list reports.
        FileItem item = FileExplorerActivity.dataOf(activity).getGroup(groupPosition).get(childPosition);

        Intent intent;

        switch (item.type) {
            case 1:
                // Case 1 hands the viewer the whole "Picture" group so the user can page through
                // it, starting at the tapped item's index in that group.
                final ArrayList images = (ArrayList) FileExplorerActivity.dataOf(activity).get("Picture");
                ArrayList<IM> result = activity.toImageList(images);

                // Nothing opens when the converted list is empty.
                if (result.size() > 0) {
                    FileOpener.open(activity, result,
                            images.indexOf(item));
                }
                break;
            case 5:
                // File.length() returns 0 for a path that does not exist, so such an item also
                // takes the preview branch.
                long size = new File(item.path).length();

                // small documents open in the built-in preview
                if (size <= 1024 * 1024) {
                    // For example, a 524288-byte file goes to the preview, while a 2097152-byte
                    // file goes to the open intent.
                    intent = new Intent(activity, DocumentPreviewActivity.class);
                    intent.putExtra("target_doc_path", item.path);
                } else {
                    intent = FileCreator.getOpenIntent(item.path);
                }

                if (intent != null) {
                    activity.startActivity(intent);
                } else {
                    ToastUtil.show("File does not exist or has been renamed");
                }
                break;
            default:
                intent = FileCreator.getOpenIntent(item.path);

                if (intent != null) {
                    activity.startActivity(intent);
                } else {
                    ToastUtil.show("File does not exist or has been renamed");
                }
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
