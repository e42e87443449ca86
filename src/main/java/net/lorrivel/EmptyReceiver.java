package net.lorrivel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EmptyReceiver extends BroadcastReceiver {
    final CleanManager owner;

    EmptyReceiver(CleanManager owner) {
        this.owner = owner;
    }

    /**
     * Ignores every broadcast; the owner reference is only stored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
