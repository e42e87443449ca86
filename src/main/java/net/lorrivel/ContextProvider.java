/*
 * A single-method interface for anything that can supply an Android Context.
 */
package net.lorrivel;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
