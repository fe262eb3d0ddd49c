/*
 * Defines the launcher activity, which does nothing beyond choosing its theme.
 */
package it.bravetec.museitaliani;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: shown first with the splash theme, it leaves it for the app's theme as it is created. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is built with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
