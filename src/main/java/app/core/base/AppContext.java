/*
 * Application subclass that stores the application context in a static field when the process
 * creates it. Static methods hand out shared services: the default EventBus, a main-looper Handler
 * and a cached thread pool. Most methods are aliases that return the same object or post in the
 * same way. getContext and its aliases return null until onCreate has run.
 */
package app.core.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.lorrivel.ScanManager;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application: one place for the application context, the event bus,
 * the main-thread handler and the background executor.
 */
public class AppContext extends Application {

    private static Context context;
    /**
     * Bound to the main looper when the class loads, so posted runnables run on the UI thread
     * whichever thread posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: idle threads are reused, and a new thread is created whenever all threads are
     * busy, with no upper bound.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The file-name index that the search screen queries is built now and every 20 minutes.
        ScanManager.getInstance().scheduleScan();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static Context application() {
        return context;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public static EventBus eventBus() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns. From any other
        // thread it is queued, so callers cannot rely on it having run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }

    public static void runTask(Runnable runnable) {
        background.execute(runnable);
    }

    /**
     * The delay is timed on the main handler and only the start is moved to the pool, so the task
     * body never runs on the main thread. The handler holds the wrapper, so removeCallbacks with
     * the original runnable does not cancel it.
     */
    public static void executeDelayed(final Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                background.execute(runnable);
            }
        }, delayMillis);
    }
}
