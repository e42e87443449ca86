package launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README: "Start the program"): under Robolectric, the host that runs the Android code here,
 * launches the app from its launcher intent, follows the screens that the launch step opens, and prints what the
 * screen in front shows: its activity, visible texts and buttons. Not part of the test run (surefire's name patterns
 * don't match it); run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (!started.isFinishing() || front == null) {
                front = started;
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Screen in front: " + front.getClass().getName());
        print(front.getWindow().getDecorView(), front);
    }

    private static void print(View view, Activity activity) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        try {
            id = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException noName) {
            // an id made at run time has no name
        }
        if (view instanceof CompoundButton) {
            System.out.println("  [toggle " + id + "] " + ((TextView) view).getText()
                    + (((CompoundButton) view).isChecked() ? " (on)" : " (off)"));
        } else if (view instanceof Button || (view instanceof TextView && view.isClickable())) {
            System.out.println("  [button " + id + "] " + ((TextView) view).getText());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        } else if (view instanceof ImageView && view.isClickable()) {
            System.out.println("  [button " + id + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}
