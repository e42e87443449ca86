/*
 * Shared base for the file list and grid adapters. It holds the files shown, a checkedFiles list
 * that isChecked matches paths against, and an image loader sized to a 30 dp thumbnail. setFiles
 * and clear notify observers so the attached view redraws. loadThumbnail picks a fixed drawable
 * for each file kind from FileCreator. Kinds 1 and 2 go through the image loader, and kind 4 goes
 * through PackageLookup.fetchArchiveIcon at 120 by 120.
 */
package net.lorrivel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class FileAdapterBase extends BaseAdapter {

		// 文件
		List<File> files = new ArrayList<>();
		// 图片加载器
		ImageLoader3 imageLoader;
		// 视图填充器
		final LayoutInflater inflater;
		// 根目录列表
		List<File> checkedFiles;
		// 缩略图大小
		int thumbSize;

		FileAdapterBase(Context context, List<File> checkedFiles) {
				inflater = LayoutInflater.from(context);
				// Converts 30 dp to pixels using the display density; at density 2.0, for example,
				// thumbSize is 60.
				thumbSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
						context.getResources().getDisplayMetrics());

				// The cast requires the context to be a BaseActivity.
				imageLoader = ImageLoaderFactory.create((BaseActivity) context, thumbSize, R.drawable.hn);
				this.checkedFiles = checkedFiles;
		}

		public File getFile(int i) {
				// Returns null rather than throwing when i is at or past the end, or when the list
				// is null.
				return null != files && files.size() > i ? files.get(i) : null;
		}

		void clear() {
				files.clear();
				notifyDataSetChanged();
		}

		void loadThumbnail(String path, ImageView view) {
				// Kinds outside 0 to 8 leave the ImageView's current image untouched.
				switch (FileCreator.getFileKind(path)) {
						case 0:
								view.setImageResource(R.drawable.hi);
								break;
						case 1:
						case 2:
								// If no loader was created, the view keeps whatever image it
								// already had.
								if (imageLoader != null) {
										imageLoader.loadImage(path, view);
								}
								break;
						case 3:
								view.setImageResource(R.drawable.hl);
								break;
						case 4:
								Drawable drawable = PackageLookup.getInstance().fetchArchiveIcon(path, 120, 120);
								view.setImageDrawable(drawable);
								break;
						case 5:
								view.setImageResource(R.drawable.kg);
								break;
						case 6:
								view.setImageResource(R.drawable.hj);
								break;
						case 7:
								view.setImageResource(R.drawable.k1);
								break;
						case 8:
								view.setImageResource(R.drawable.hq);
								break;
				}
		}

		void setFiles(List<File> files) {
				// Keeps the caller's list itself, not a copy, so later changes to it appear on the
				// next notify.
				this.files = files;
				notifyDataSetChanged();
		}

		boolean isChecked(String path) {
				// Linear scan that compares absolute paths exactly; a null or empty checkedFiles
				// means nothing matches.
				if (checkedFiles != null&&checkedFiles.size() > 0) {
						for (File file : checkedFiles) {
								if (path.equals(file.getAbsolutePath())) {
										return true;
								}
						}
				}
				return false;
		}

		@Override
		public int getCount() {
				return null != files ? files.size() : 0;
		}

		@Override
		public Object getItem(int position) {
				return getFile(position);
		}

		@Override
		public long getItemId(int position) {
				// The position doubles as the id, so ids change whenever the list content shifts.
				return position;
		}
}
