/*
 * Launches the app through its declared launcher intent rather than a named class, so the same
 * lookup also serves AppTest. It then prints the resulting activity's name, title, theme and
 * window background for inspection.
 */
package it.bravetec.museitaliani;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android does, and prints what its screen holds.
 * Not a test: run it with {@code mvn -q test -Dtest=AppRunner}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {
    /** Takes the launcher intent that the manifest declares, then creates and resumes its activity. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Returns the activity with the MAIN/LAUNCHER filter in the manifest; if the manifest
        // declares none, intent is null and the next line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the theme and decor view
        // exist when they are read.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        Resources resources = activity.getResources();
        TypedValue background = new TypedValue();
        // Passing true follows references, so resourceId names the drawable the theme finally
        // points at.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        System.out.println("started: " + activity.getComponentName().flattenToShortString());
        System.out.println("label: " + activity.getTitle());
        System.out.println("theme: " + resources.getResourceName(activity.getThemeResId()));
        System.out.println("window background: " + resources.getResourceName(background.resourceId)
                + " (" + activity.getWindow().getDecorView().getBackground() + ")");
    }
}
