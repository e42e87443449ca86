package net.lorrivel;

import android.app.Activity;
import android.content.Context;

/**
 * Gives a presenter the toolbar, context and activity of its host.
 */
interface ActivityHost {

		// 返回工具栏
		ToolbarManager getToolbar();
		// 返回上下文
		Context getContext();
		// 返回活动
		Activity getActivity();
}
