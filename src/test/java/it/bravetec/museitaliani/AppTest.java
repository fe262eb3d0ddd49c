/*
 * Checks the packaged resources under Robolectric: every generated R constant maps back to its own
 * type and name, every drawable and mipmap loads, and every raw resource begins like a TrueType
 * font. It also checks that launching through AppRunner yields MainActivity, which has the splash
 * theme in the manifest but AppTheme once created.
 */
package it.bravetec.museitaliani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyFieldOfRNamesAResourceOfItsTypeAndName() throws Exception {
        int fields = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                // Dots in style names become underscores in field names, so they are restored for
                // comparison, e.g. field Theme_App_SplashScreen for style Theme.App.SplashScreen.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals(context.getPackageName() + ":" + typeName + "/" + name,
                        resources.getResourceName(field.getInt(null)));
                fields++;
            }
        }
        // Pins the total count, so adding or removing any resource fails here until the number is
        // updated.
        assertEquals(1065, fields);
    }

    @Test
    public void drawablesDecodeAndFontsAreTrueType() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class}) {
            for (Field field : type.getDeclaredFields()) {
                assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
            }
        }
        for (Field field : R.raw.class.getDeclaredFields()) {
            try (DataInputStream font = new DataInputStream(resources.openRawResource(field.getInt(null)))) {
                // 0x00010000 is the sfnt version, read big-endian from the first four bytes of a
                // TrueType file.
                assertEquals(field.getName(), 0x00010000, font.readInt());
            }
        }
    }

    @Test
    public void launcherActivityLeavesTheSplashThemeForAppTheme() throws Exception {
        Activity activity = AppRunner.launch();
        assertEquals(MainActivity.class, activity.getClass());
        // The manifest declares the splash theme; getThemeResId reports AppTheme only because
        // onCreate replaced it.
        assertEquals(R.style.Theme_App_SplashScreen,
                context.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource());
        assertEquals(R.style.AppTheme, activity.getThemeResId());
        TypedArray splash = context.obtainStyledAttributes(R.style.Theme_App_SplashScreen,
                new int[] {android.R.attr.windowBackground});
        assertEquals(R.drawable.splashscreen, splash.getResourceId(0, 0));
        splash.recycle();
    }
}
