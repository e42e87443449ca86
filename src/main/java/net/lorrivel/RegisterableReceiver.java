package net.lorrivel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class RegisterableReceiver extends BroadcastReceiver {
    private boolean registered = false;

    public void unregister(Context ctx) {
        // The flag stops a second unregister, which Android rejects with IllegalArgumentException.
        // A null context does nothing.
        if ((registered == true) && (ctx != null)) {
            ctx.unregisterReceiver(this);
            registered = false;
        }
    }

    public void register(Context ctx, IntentFilter intentFilter) {
        // A null context or filter is ignored and leaves the flag unchanged.
        if ((registered == false) && (ctx != null) && (intentFilter != null)) {
            ctx.registerReceiver(this, intentFilter);
            registered = true;
        }
    }

    public boolean isRegistered() {
        return registered;
    }
}
