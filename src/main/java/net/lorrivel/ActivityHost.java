/*
 * Declares the accessors a host supplies: a LoaderManager through getToolbar, a Context and an
 * Activity.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.LoaderManager;

interface ActivityHost {

		// 返回工具栏
		LoaderManager getToolbar();
		// 返回上下文
		Context getContext();
		// 返回活动
		Activity getActivity();
}
