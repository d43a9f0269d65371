package com.garberia.lovetest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appsserver.AppsServer;

/**
 * Starts the app under Robolectric, its host, from the launcher activity of its manifest, with the
 * stand-in apps server beside it, and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same intent a launcher would send; its component is the launcher activity of the
        // manifest.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        HttpServer server = AppsServer.start();
        try {
            Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
            // two seconds for what the screen asks of the apps server
            for (int i = 0; i < 200; i++) {
                // Polls a fixed number of rounds, since there is no condition to wait on.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            System.out.println("Started " + launcherClass.getSimpleName() + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop(0);
        }
    }

    /**
     * Walks the tree depth first, indenting two more spaces per level. Only TextViews and their
     * subclasses, such as Button and EditText, are printed, with their text and any hint.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence hint = textView.getHint();
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + textView.getText() + "\""
                    + (hint != null ? " (" + hint + ")" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
