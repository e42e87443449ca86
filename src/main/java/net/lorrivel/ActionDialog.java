/*
 * Shows a dialog with four action rows. Each row gets its own click listener, which calls the
 * matching method on the ActionListener stored here and then dismisses the dialog. The listener is
 * set after construction through setListener; until then, a click only closes the dialog.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

public class ActionDialog
extends BaseDialog {
    
	/**
	 * Public so the four Dialog*ClickListener classes can read it at click time; a null value
	 * skips the callback, but the dialog is still dismissed.
	 */
	public ActionListener listener;
	private Context context;
	private TextView titleView;

	public ActionDialog(Activity activity, boolean cancelable) {
		super(activity, cancelable);
		// The application context, not the activity, is kept and used to inflate the layout.
		this.context = activity.getApplicationContext();
		initView();
	}
	
	private void initView() {
		this.setContentView(View.inflate(context, R.layout.by, null));
		titleView = (TextView) this.findViewById(R.id.kl);
		TextView open = (TextView) this.findViewById(R.id.l8);
		TextView share = (TextView) this.findViewById(R.id.l9);
		TextView move = (TextView) this.findViewById(R.id.l_);
		TextView remove = (TextView) this.findViewById(R.id.la);
		// Row mapping: l8 calls onOpen, l9 calls onCopy, l_ calls onMove and la calls onDelete.
		open.setOnClickListener(new DialogOpenClickListener(this));
		share.setOnClickListener(new DialogCopyClickListener(this));
		move.setOnClickListener(new DialogMoveClickListener(this));
		remove.setOnClickListener(new DialogDeleteClickListener(this));
	}
	
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
