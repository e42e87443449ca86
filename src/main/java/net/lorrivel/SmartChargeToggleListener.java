/*
 * Flips the key_smart_charge_enable preference based on the stored value rather than the view's
 * state. It then mirrors the new value on the switch and shows the ks toast when enabling or the
 * kr toast when disabling.
 */
package net.lorrivel;

import android.view.View;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

class SmartChargeToggleListener implements View.OnClickListener {

		final SmartChargeDialog dialog;

		SmartChargeToggleListener(SmartChargeDialog dialog) {
				this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
				// 获取智能充电值
				boolean enabled = !PreferenceStore.getInstance(AppContext.getAppContext()).getBoolean("key_smart_charge_enable", false);
				// 设置智能充电值
				PreferenceStore.getInstance(AppContext.getAppContext()).putBoolean("key_smart_charge_enable", enabled);
				// The view is set from the stored value, so it falls back in line even if it had
				// drifted.
				view.setSelected(enabled);
				if (enabled) {
						Toast.makeText(dialog.activity, R.string.ks, Toast.LENGTH_SHORT).show();
				} else {
		 				Toast.makeText(dialog.activity, R.string.kr, Toast.LENGTH_SHORT).show();
				}
		}
}
