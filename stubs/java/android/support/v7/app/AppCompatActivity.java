// Stand-in for the Android support library's AppCompatActivity, which no registry serves:
// a plain Activity is all the app's screens need from it.
package android.support.v7.app;

import android.app.Activity;

/**
 * Extends Activity here; the library's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
