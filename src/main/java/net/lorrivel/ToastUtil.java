package net.lorrivel;

import android.widget.Toast;

import app.core.base.AppContext;

/**
 * Short toasts from anywhere, on the application context.
 */
public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
