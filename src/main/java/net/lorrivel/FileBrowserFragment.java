/*
 * Screen that shows a folder's files as a list or a grid and drives both through a
 * FileBrowserModel. onCreate builds a FileBrowserPresenter with this fragment as its view,
 * restores it from the arguments and creates both adapters over it. onCreateView connects each
 * control to a listener that calls back into model, and onActivityCreated then asks the model to
 * load. The model answers through the FileListView methods, which fill both adapters with the same
 * list, redraw the breadcrumb, switch between list and grid, and choose which bar to show. Resume,
 * pause, the back key and view teardown are all forwarded to the model.
 */
package net.lorrivel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import grid.view.AdapterGridView;
import dialog.DialogHolder;

public class FileBrowserFragment extends BaseFragment implements View.OnKeyListener, FileListView {

		// 模型
		FileBrowserModel model;

		// 列表适配器
		private FileListAdapter listAdapter;

		// 网格适配器
		private FileGridAdapter gridAdapter;

		// 视图切换按钮
		ImageView selectToggle;

		// 路径图标
		private ImageView pathIcon;

		// 路径视图
		AdapterGridView breadcrumbView;

		ListView listView;
		private GridView gridView;
		// 管理栏
		private DialogHolder actionBar;
		private LinearLayout bottomBar;
		LoadListener callback;

		/**
		 * Builds the breadcrumb from the first root whose absolute path occurs in path. That root
		 * is replaced by a label, which is the ih string for a storage root and otherwise the
		 * root's own name, and the result is split on the separator. For example, root /mnt/usb
		 * and path /mnt/usb/a/b give usb/a/b and the crumbs usb, a and b. If no root matches, the
		 * text is empty and the split yields one empty crumb.
		 */
		private void updatePathBar(File path) {
				if (model==null) {
						return;
				}
				StringBuilder pathBuilder = new StringBuilder();
				String rootPath = "";
				final ArrayList<File>roots = model.getRootFiles();
				if (roots != null && roots.size()>0) {
						int count =roots.size();
						for (int i=0; i<count; i++){
								rootPath = roots.get(i).getAbsolutePath();
								String resultPath = path.getAbsolutePath();
								// indexOf finds the root anywhere in the path, not only as a
								// prefix, and the replace below swaps every occurrence.
								int index = resultPath.indexOf(rootPath);

								if (index != -1 ) {
										String pathStr = rootPath;
										if (FileCreator.isStorageRoot(getActivity(), pathStr)) {
												pathStr =getString(R.string.ih);
										} else {
												pathStr = new File(roots.get(i).getAbsolutePath()).getName();
										}
										resultPath = resultPath.replace(rootPath, pathStr);
										pathBuilder.append(resultPath);
										break;
								}
						}
				}
				String calculatePath = pathBuilder.toString();
				String[] names = calculatePath.split(File.separator);
				breadcrumbView.setVisibility(View.VISIBLE);
				breadcrumbView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.d8,R.id.qt,names));
				// Posted rather than run at once, so the scroll happens after the adapter change
				// has been handled.
				breadcrumbView.post(new ScrollToEndRunnable(this));
				// The icon is only updated while INVISIBLE, as onFilesChanged leaves it for a null
				// path. rootPath here is the matched root, or the last root tried if none matched.
				if (pathIcon.getVisibility() == View.INVISIBLE) {
						pathIcon.setVisibility(View.VISIBLE);
						if (!TextUtils.isEmpty(calculatePath)) {
								boolean isSdCard = FileCreator.isStorageRoot(getActivity(), rootPath);
								pathIcon.setImageResource(isSdCard ? R.drawable.jq : R.drawable.jr);
						}
				}
		}

		@Override
		public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				View layout = inflater.inflate(R.layout.cn, container, false);
				// Focusable in touch mode and focused, so the root view receives key events and
				// onKey can see the back key.
				layout.setFocusableInTouchMode(true);
				layout.requestFocus();
				layout.setOnKeyListener(this);
				selectToggle = (ImageView) layout.findViewById(R.id.os);
				if (null!=selectToggle) selectToggle.setOnClickListener(new SelectAllClickListener(this));
				pathIcon = (ImageView)layout.findViewById(R.id.oq);
				if (pathIcon!=null) {
						// Sets the icon from the model's current path when one is known; a null or
						// empty path leaves the layout's default image.
						String currentPath = null;
						if (model!=null) {
								currentPath = model.getCurrentPath();
						}
						if (!TextUtils.isEmpty(currentPath)) {
								boolean isSdCard = FileCreator.isStorageRoot(getActivity(), currentPath);
								pathIcon.setImageResource(isSdCard ? R.drawable.jq : R.drawable.jr);
						}
				}
				breadcrumbView = (AdapterGridView) layout.findViewById(R.id.or);
				breadcrumbView.setOnItemClickListener(new PathItemClickListener(this));
				listView = (ListView) layout.findViewById(R.id.ot);
				listView.setOnItemClickListener(new FileListItemClickListener(this));
				// Both adapters were built in onCreate, which runs first; they are set again in
				// onActivityCreated.
				listView.setAdapter(listAdapter);
				gridView = (GridView) layout.findViewById(R.id.ou);
				gridView.setOnItemClickListener(new FileGridItemClickListener(this));
				gridView.setAdapter(gridAdapter);
				actionBar = (DialogHolder)layout.findViewById(R.id.ib);
				actionBar.setListener(new FileActionListener(this));
				bottomBar = (LinearLayout)layout.findViewById(R.id.ov);
				if (bottomBar != null) {
						TextView button1 =(TextView) bottomBar.findViewById(R.id.ow);
						if (button1!=null) {
								button1.getPaint().setAntiAlias(true);
								button1.setOnClickListener(new PrimaryClickListener(this));
						}
						TextView button2 = (TextView) bottomBar.findViewById(R.id.ox);
						if (button2!=null) {
								button2.getPaint().setAntiAlias(true);
								button2.setOnClickListener(new SecondaryClickListener(this));
						}
				}
				return layout;
		}

		@Override
		public void showProgressDialog(long totalSize) {
				// Each call opens a new dialog whose callback only dismisses it.
				FileSizeDialog progressDialog = new FileSizeDialog(getActivity(), totalSize, new ConfirmDialogCallback(this));
				progressDialog.show();
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// The model must exist before the adapters, since the grid adapter reads its root
				// files when constructed.
				model = new FileBrowserPresenter(this, new ActivityBrowserHost(this));
				model.restoreState(getArguments());
				listAdapter = new FileListAdapter(getActivity(), model);
				gridAdapter = new FileGridAdapter(getActivity(), model);
		}

		@Override
		public void onFilesChanged(List<File> files, File pathToShow) {
				// A null list empties both adapters and leaves the path bar as it was. Otherwise
				// both adapters share the same list, and a null pathToShow hides the breadcrumb
				// and the icon.
				if (files == null) {
						listAdapter.clear();
						gridAdapter.clear();
				} else {
						listAdapter.setFiles(files);
						gridAdapter.setFiles(files);
						if (pathToShow == null) {
								breadcrumbView.setVisibility(View.INVISIBLE);
								pathIcon.setVisibility(View.INVISIBLE);
						} else {
								updatePathBar(pathToShow);
						}
				}
		}

		public void setCallback(LoadListener callback) {
				this.callback = callback;
		}

		@Override
		public void showEmpty() {
				if (model==null) return;
				// View state 0 hides both bars, 1 shows only the action bar and 2 shows only the
				// bottom bar; any other value leaves both unchanged.
				switch (model.getViewState()) {
						case 0:
								actionBar.setVisibility(View.GONE);
								bottomBar.setVisibility(View.GONE);
								break;
						case 1:
								actionBar.setVisibility(View.VISIBLE);
								bottomBar.setVisibility(View.GONE);
								break;
						case 2:
								actionBar.setVisibility(View.GONE);
								bottomBar.setVisibility(View.VISIBLE);
								break;
				}
		}

		@Override
		public void onDestroyView() {
				// The model is cleared before the view goes, and callback is dropped so the button
				// listeners skip it afterwards.
				if(model != null){
						model.onClear();
				}
				callback = null;
				super.onDestroyView();
		}

		@Override
		public boolean onKey(View view, int keyCode, KeyEvent event) {
				// Only the ACTION_UP of back is passed on, so the model sees one call per press;
				// its return value decides whether the key is consumed.
				return keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP
						&& model.onBackPressed();
		}

		@Override
		public void onActivityCreated(final Bundle savedInstanceState) {
				super.onActivityCreated(savedInstanceState);
				if (model != null) {
						// Loads once the activity exists, after onCreateView has created the views
						// that onFilesChanged updates.
						model.loadContent();
				}
				listView.setAdapter(listAdapter);
				gridView.setAdapter(gridAdapter);
		}

		@Override
		public void refreshAdapters() {
				listAdapter.notifyDataSetChanged();
				gridAdapter.notifyDataSetChanged();
		}

		@Override
		public void showGrid() {
				// Returns early until the views exist. selectToggle's selected state records grid
				// (true) or list (false), and SelectAllClickListener passes that same state to
				// setSelectAll.
				if (null==gridView || null==listView || null==selectToggle) return;
				gridView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				selectToggle.setSelected(true);
		}

		@Override
		public void showList() {
				if (null==gridView || null==listView || null==selectToggle) return;
				gridView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				selectToggle.setSelected(false);
		}

		@Override
		public void onResume() {
				super.onResume();
				if (model != null) {
						// The model hears about resume and pause only after the fragment's own
						// super call.
						model.onResumed();
				}
		}

		@Override
		public void onPause() {
				super.onPause();
				if (model != null) {
						model.onPaused();
				}
		}
}
