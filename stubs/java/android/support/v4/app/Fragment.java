// Stand-in for the Android support library's Fragment, which no registry serves:
// Glide 3.7.0 names it, and javac asks for it where the app calls Glide.with.
package android.support.v4.app;

/**
 * Empty here; the library's Fragment has a lifecycle and a view.
 */
public class Fragment {
}
