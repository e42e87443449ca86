/*
 * Keeps one process-wide set of registered screen objects. init creates the single instance from a
 * context on its first call only, and getInstance returns null until then. register and unregister
 * are synchronized on the instance, and because receivers is a set, registering the same object
 * twice keeps one entry.
 */
package net.common;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The screens' own bus: a screen is registered on it while it lives.
 */
public class BusManager {
    private static BusManager instance;
    private final Context context;
    private final Set<Object> receivers = new HashSet<>();

    private BusManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new BusManager(context);
        }
    }

    public static BusManager getInstance() {
        return instance;
    }

    public synchronized void register(Object receiver) {
        receivers.add(receiver);
    }

    public synchronized void unregister(Object receiver) {
        receivers.remove(receiver);
    }
}
