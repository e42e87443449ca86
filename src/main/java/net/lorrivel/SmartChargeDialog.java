/*
 * Dialog with a switch backed by the key_smart_charge_enable preference and a confirm button. The
 * switch starts from the stored value, false when unset, and SmartChargeToggleListener flips it.
 * The button sets userDismissed and then dismisses. show clears userDismissed each time, so the
 * flag tells whether the current showing ended through the button.
 */
package net.lorrivel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

public class SmartChargeDialog extends ContentWrapDialog {

		// 开关
		private ImageView switchIcon;
		boolean userDismissed = false;
		private TextView confirmButton;

		public SmartChargeDialog(Activity activity) {
				super(activity, true);
				View view = LayoutInflater.from(activity).inflate(R.layout.bw, null);
				confirmButton = (TextView) view.findViewById(R.id.l0);
				switchIcon = (ImageView) view.findViewById(R.id.kz);
				setContentView(view);
				confirmButton.setOnClickListener(new DismissClickListener(this));
				switchIcon.setSelected(PreferenceStore.getInstance(AppContext.getAppContext()).getBoolean("key_smart_charge_enable", false));
				switchIcon.setOnClickListener(new SmartChargeToggleListener(this));
		}

		@Override
		public void onDetachedFromWindow() {
				super.onDetachedFromWindow();
		}

		@Override
		public void show() {
				userDismissed = false;
				super.show();
		}
}
