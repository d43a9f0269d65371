// Stand-in for the Android support library's FragmentActivity, which no registry serves:
// Glide 3.7.0 names it, and javac asks for it where the app calls Glide.with.
package android.support.v4.app;

import android.app.Activity;

/**
 * No fragment manager here, unlike the library's FragmentActivity.
 */
public class FragmentActivity extends Activity {
}
