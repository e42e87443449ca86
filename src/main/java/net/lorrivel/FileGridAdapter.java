/*
 * Grid adapter that shows each file as a thumbnail, a title and a check box. Files found in the
 * root list, which is passed in as checkedFiles, hide the check box and show a storage or folder
 * icon, with the ih label for a storage root. Other files show their name, a folder or kind
 * thumbnail, and a check box that reflects model.isSelected. The model is held weakly, so
 * selection display and check clicks stop once it has been collected.
 */
package net.lorrivel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.lang.ref.WeakReference;

class FileGridAdapter extends FileAdapterBase {

		WeakReference<FileBrowserModel> modelRef;

		FileGridAdapter(Context context, FileBrowserModel model) {
				// Root files are read once here; later model changes are seen only if getRootFiles
				// returned the list object that gets changed.
				super(context, model == null ? null : model.getRootFiles());
				modelRef = new WeakReference<>(model);
		}

		@Override
		public View getView(int position,  View view, ViewGroup parent) {
				SimpleItemHolder holder ;
				if (view == null) {
						// Inflated with a null parent, so the layout params of d7's root are not
						// applied.
						view = inflater.inflate(R.layout.d7, null);
						holder = new SimpleItemHolder();
						holder.thumbnail = (ImageView) view.findViewById(R.id.qq);
						holder.title = (TextView) view.findViewById(R.id.qr);
						holder.checkBox = (ImageView) view.findViewById(R.id.qs);
						view.setTag(holder);
				} else {
						holder = (SimpleItemHolder) view.getTag();
				}
				File file = getFile(position);
				// Root entries show their title upper-cased unless they are a storage root; a root
				// named usb, for example, shows USB.
				if (isChecked(file.getAbsolutePath())) {
						holder.checkBox.setVisibility(View.INVISIBLE);
						holder.title.setText(FileCreator.isStorageRoot(inflater.getContext(), file.getAbsolutePath()) ?
								inflater.getContext().getString(R.string.ih) : file.getName().toUpperCase());
				} else {
						holder.checkBox.setVisibility(View.VISIBLE);
						holder.title.setText(file.getName());
				}

				if (file.isDirectory()) {
						if (isChecked(file.getAbsolutePath())) {
								boolean isStorage = FileCreator.isStorageRoot(inflater.getContext(), file.getAbsolutePath());
								holder.thumbnail.setImageResource(isStorage? R.drawable.jq : R.drawable.jr);
						} else {
								holder.thumbnail.setImageResource(R.drawable.hk);
						}
				} else {
						loadThumbnail(file.getAbsolutePath(), holder.thumbnail);
				}
				// Without a live model, a recycled view keeps its check box state and listener
				// from the file it showed before.
				if (modelRef!=null&&modelRef.get()!=null) {
						if (modelRef.get().isSelected(file)) {
								holder.checkBox.setSelected(true);
						} else {
		 						holder.checkBox.setSelected(false);
						}
						holder.checkBox.setTag(position);
						// A new listener is made on every bind so that it holds this position and
						// holder.
						holder.checkBox.setOnClickListener(new ItemCheckClickListener(this,holder,position));
				}
				return view;
		}
}
