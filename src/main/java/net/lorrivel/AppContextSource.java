/*
 * Supplies a Context by returning the one that AppContext holds, each time it is asked.
 */
package net.lorrivel;

import android.content.Context;

import app.core.base.AppContext;

/**
 * 应用上下文。
 */
public class AppContextSource implements ContextProvider {

		@Override
		public Context getContext() {
				return AppContext.getContext();
		}
}
