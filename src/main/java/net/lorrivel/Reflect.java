package net.lorrivel;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helper.
 */
public class Reflect {
    private static final String LOG_TAG = Reflect.class.getName();

    /**
     * Get a field.
     *
     * @param c Field class.
     * @param f Field name.
     * @param o Object.
     *
     * @return Recovered field.
     */
    public static Object getField(final Class<?> c,
                                  final String f,
                                  final Object o) {
        // getDeclaredField finds only fields declared on c itself, not inherited ones, so c must
        // be the declaring class.
        try {
            final Field field;

            field = c.getDeclaredField(f);

            field.setAccessible(true);

            return field.get(o);
        } catch (final Exception ex) {
            // Any failure is logged and gives null, so null cannot tell a failure from a null
            // field.
            Log.w(LOG_TAG, Log.getStackTraceString(ex));

            return null;
        }
    }

    /**
     * Invoke a method by reflection.
     *
     * @param c Class to look up.
     * @param n Method name.
     * @param p Parameters.
     * @param o Object to invoke on.
     * @param args Arguments.
     *
     * @return Invoked result.
     */
    public static Object invokeMethod(final Class<?> c,
                                      final String n,
                                      final Class<?>[] p,
                                      final Object o,
                                      final Object... args) {
        try {
            final Method m;

            // p must match the declared parameter types exactly, for example int.class for an int
            // parameter.
            m = c.getDeclaredMethod(n, p);

            m.setAccessible(true);

            return m.invoke(o, args);
        } catch (final Exception ex) {
            // Exceptions thrown by the invoked method are also caught here and give null.
            Log.w(LOG_TAG, Log.getStackTraceString(ex));

            return null;
        }
    }

    /**
     * Set a field.
     *
     * @param c Field class.
     * @param f Field name.
     * @param o Object.
     * @param v Value.
     */
    public static void setField(final Class<?> c,
                                final String f,
                                final Object o,
                                final Object v) {
        try {
            final Field field;

            field = c.getDeclaredField(f);

            field.setAccessible(true);
            field.set(o, v);
        } catch (final Exception ex) {
            // Failures are only logged; the caller is not told whether the value was set.
            Log.w(LOG_TAG, Log.getStackTraceString(ex));
        }
    }
}
