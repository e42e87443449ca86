/*
 * Horizontally scrolling breadcrumb bar that shows one PathItemView per path inside an inner
 * LinearLayout. The crumbs list and the container's children are kept in the same order, and after
 * each change only the last child is marked selected. pushCrumb appends a named crumb and scrolls
 * to the end, addCrumb appends a hidden crumb, and removeLastCrumb drops the tail. Tapping a crumb
 * notifies the listener and removes every crumb after it. The container is looked up in
 * onFinishInflate, so crumbs can only be added after the view has been inflated from a layout that
 * contains it.
 */
package widgets.navigation.breadcrumb;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.mobile.manager.file.explore.R;

import java.util.LinkedList;
import java.util.List;

import net.lorrivel.ItemSelectedListener;
import net.lorrivel.PathItemView;
import net.lorrivel.ScrollToBottomTask;

public class BreadcrumbView extends HorizontalScrollView implements View.OnClickListener {

	private Context context;
	private LinearLayout container;
	private LinearLayout.LayoutParams childParams;
	/**
	 * Crumbs in display order, matching the container's children one to one.
	 */
	private LinkedList<PathItemView> crumbs;
	private ItemSelectedListener listener;

	public BreadcrumbView(Context context) {
		super(context);
		crumbs = new LinkedList<PathItemView>();
		init(context);
	}

	public BreadcrumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		crumbs = new LinkedList<PathItemView>();
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setEnabled(false);
		childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private void highlightLast() {
		int count = container.getChildCount();
		if(count == 0) {
			return;
		}
		View child;
		// Every child except the last is deselected; with three crumbs, only index 2 ends up
		// selected.
		for (int i = 0; i < count; i++) {
			child = container.getChildAt(i);
			if(i == count - 1) {
				child.setSelected(true);
			} else {
				child.setSelected(false);
			}
		}
	}

	private PathItemView createCrumb(String path) {
		// A null or empty path yields no crumb, and pushCrumb then adds nothing.
		if(!TextUtils.isEmpty(path)) {
			PathItemView crumb;
			String lastName = extractName(path);
			crumb = new PathItemView(BreadcrumbView.this, context, lastName, path);
			return crumb;
		}
		return null;
	}

	/**
	 * Examples: "/a/b/" and "/a/b" give "b", "name" gives "name", "/" gives "", and null and ""
	 * give "".
	 */
	private String extractName(String itemPath) {
		String result;
		if (TextUtils.isEmpty(itemPath)) {
			result = "";
		} else {
			String tmpPath = itemPath;
			int pos = tmpPath.lastIndexOf("/");
			if (pos == tmpPath.length() - 1) {
				//排除目录以斜杠结尾的情况
				tmpPath = tmpPath.substring(0, pos);
				pos = tmpPath.lastIndexOf("/");
			}
			result = tmpPath.substring(pos + 1, tmpPath.length());
		}
		return result;
	}

	public void removeLastCrumb() {
		// The first crumb is never removed; with one crumb, this only refreshes the highlight.
		if(crumbs.size() > 1) {
			PathItemView crumb = crumbs.pollLast();
			if(crumb != null) {
				container.removeView(crumb);
			}
		}
		highlightLast();
	}

	public void addCrumb(String itemPath) {
		String name = extractName(itemPath);
		PathItemView crumb = new PathItemView(BreadcrumbView.this, context, name, itemPath);
		// Unlike pushCrumb, this skips the empty-path check, hides the new crumb and does not
		// scroll.
		crumb.hide();
		crumbs.add(crumb);
		container.addView(crumb, childParams);
		highlightLast();
	}

	public void pushCrumb(String itemPath) {
		PathItemView crumb = createCrumb(itemPath);
		if(crumb != null) {
			crumbs.add(crumb);
			container.addView(crumb, childParams);
			highlightLast();
			// The scroll is posted, so it runs later on the view's message queue rather than
			// inside this call.
			post(new ScrollToBottomTask(BreadcrumbView.this));
		}
	}

	@Override
	public void onClick(View v) {
		PathItemView crumb = (PathItemView) v;
		// The listener hears about the tap before the trailing crumbs are removed.
		if (listener != null) {
			listener.onItemSelected(crumb, crumb.path);
		}
		int size = crumbs.size();
		int index = crumbs.indexOf(crumb);
		// Clearing the subList also removes those crumbs from the backing list; for crumbs A, B,
		// C, D, a tap on B removes C and D.
		List<PathItemView> sub = crumbs.subList(index + 1, size);
		if(!sub.isEmpty()) {
			for (PathItemView _crumb : sub) {
				container.removeView(_crumb);
			}
			sub.clear();
		}
		highlightLast();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The container is looked up here rather than in the constructors, because the inflated
		// children exist only once inflation finishes.
		container = (LinearLayout) findViewById(R.id.ef);
	}

	public void setOnBreadcrumbClickListener(ItemSelectedListener listener) {
		this.listener = listener;
	}
}
