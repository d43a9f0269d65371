/*
 * Checks the app list screen under Robolectric against AppsServer. The loading dialog appears,
 * then every entry of apps.json shows its name, description and icon, the dialog closes, and a tap
 * opens the entry's link. With no server running, the dialog still closes and the failure toast
 * shows over an empty list.
 */
package com.garberia.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.lovetest.models.AppsModel;
import com.garberia.lovetest.utils.DialogAsync;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.util.List;
import java.util.function.BooleanSupplier;

import appsserver.AppsServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    /** Lets the main looper run what the network threads hand it until done, for five seconds at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms for the network threads and then runs the tasks queued on the
        // main looper, where the Retrofit callbacks were posted; 500 rounds of 10 ms give the five
        // seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsTheLoadingDialogThenEveryAppAndATapOpensItsLink() throws Exception {
        // Parsed from the apps.json resource beside AppsServer, this gives the expected count,
        // names, descriptions and links.
        List<AppsModel.AppsBean> apps = new Gson().fromJson(new InputStreamReader(
                AppsServer.class.getResourceAsStream("apps.json")), AppsModel.class).getApps();
        HttpServer server = AppsServer.start();
        try {
            MoreAppsActivity activity = Robolectric.setupActivity(MoreAppsActivity.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof DialogAsync && dialog.isShowing());

            ViewGroup rvApps = (ViewGroup) activity.findViewById(R.id.rv_apps);
            waitFor(() -> rvApps.getChildCount() == apps.size());
            // The last card's icon is awaited as well, because icons fill in after the cards
            // appear.
            waitFor(() -> ((ImageView) rvApps.getChildAt(apps.size() - 1).findViewById(R.id.appIcon)).getDrawable() != null);
            assertTrue(!dialog.isShowing());
            for (int i = 0; i < apps.size(); i++) {
                View card = rvApps.getChildAt(i);
                assertEquals(apps.get(i).getName(), ((TextView) card.findViewById(R.id.tvAppName)).getText().toString());
                assertEquals(apps.get(i).getDesc(), ((TextView) card.findViewById(R.id.tvAppDesc)).getText().toString());
                assertNotNull(((ImageView) card.findViewById(R.id.appIcon)).getDrawable());
            }

            rvApps.getChildAt(1).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(apps.get(1).getLink(), opened.getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withTheServerDownTheDialogClosesAndAToastSaysSo() throws Exception {
        // No server is started here, so the request fails and the failure callback runs once the
        // looper is idled.
        MoreAppsActivity activity = Robolectric.setupActivity(MoreAppsActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();

        waitFor(() -> !dialog.isShowing());

        assertEquals(activity.getString(R.string.apps_not_loaded), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.rv_apps)).getChildCount());
    }
}
