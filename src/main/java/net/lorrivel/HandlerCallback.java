/*
 * Routes MessageQueue's delayed messages. A message with what 0 carries a WeakViewRef in obj,
 * triggers onTimeout and returns true. Any other what returns false, so the Handler falls back to
 * its own handleMessage.
 */
package net.lorrivel;

import android.os.Handler;
import android.os.Message;

class HandlerCallback implements Handler.Callback {
    final MessageQueue owner;

    HandlerCallback(MessageQueue q) {
        owner = q;
    }

    @Override
    public boolean handleMessage(Message msg) {
        final int type = msg.what;
        switch (type) {
        case 0:
            owner.onTimeout((WeakViewRef) msg.obj);
            return true;
        }
        return false;
    }
}
