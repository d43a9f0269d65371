/*
 * Drives the home screen under Robolectric. Start with two names opens the quiz with both names as
 * extras, and a blank name is refused with a toast and no new screen. With AppsServer running, the
 * home list fills, a tap opens the store link, and More Apps opens its screen.
 */
package com.garberia.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appsserver.AppsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Types both names and presses Start, then returns the activity so each test can check which
     * Intent or toast followed.
     */
    private MainActivity startWith(String name, String friendName) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_friend_name)).setText(friendName);
        activity.findViewById(R.id.btn_start).performClick();
        return activity;
    }

    @Test
    public void startOpensTheQuizWithBothNames() {
        Intent started = shadowOf(startWith("Romeo", "Juliet")).getNextStartedActivity();

        assertEquals(QuestionsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Romeo", started.getStringExtra("name"));
        assertEquals("Juliet", started.getStringExtra("friend_name"));
    }

    @Test
    public void anEmptyNameIsRefusedWithAToast() {
        // Two spaces trim to an empty name, which must keep the quiz from starting.
        MainActivity activity = startWith("Romeo", "  ");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.enter_both_names), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheHomeAppsATapOpensTheirLinkAndMoreAppsOpensTheirScreen() throws Exception {
        // The server starts before the activity so that its request has something to answer it. It
        // is stopped in finally so that a failed assertion does not leave it running.
        HttpServer server = AppsServer.start();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ViewGroup rvHomeApps = (ViewGroup) activity.findViewById(R.id.rv_home_apps);
            // The callbacks run only when the main looper is idled, so this polls until three
            // cards exist and the third card's icon has loaded.
            MoreAppsActivityTest.waitFor(() -> rvHomeApps.getChildCount() == 3
                    && ((ImageView) rvHomeApps.getChildAt(2).findViewById(R.id.appIcon)).getDrawable() != null);
            assertEquals("Love Calculator", ((TextView) rvHomeApps.getChildAt(1).findViewById(R.id.tvAppName)).getText().toString());

            rvHomeApps.getChildAt(1).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.garberia.lovecalculator", opened.getDataString());

            activity.findViewById(R.id.btn_more_apps).performClick();
            assertEquals(MoreAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }
}
