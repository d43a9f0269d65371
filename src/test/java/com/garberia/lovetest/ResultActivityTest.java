/*
 * Opens the result screen with a score and a fixed last question. It then checks the percent as it
 * counts up, the share chooser, the try-again button and the ads shown as games finish.
 */
package com.garberia.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garberia.lovetest.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Builds the last question for Romeo and Juliet with notes 4, 2 and 0, then starts the result
     * screen with it and the given score.
     */
    static ResultActivity showResult(int score) {
        Question last = new Question("Romeo", "Juliet", "q", "a", "b", "c", 4, 2, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("score", score).putExtra("question", last);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void percentCountsUpThenShareSendsItThroughAChooser() {
        ResultActivity activity = showResult(30);
        View btnShare = activity.findViewById(R.id.btn_share);
        // The share button stays hidden until the percent finishes counting up.
        assertEquals(View.GONE, btnShare.getVisibility());

        // Advances the main looper by twelve seconds so that every delayed step of the count-up
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        // A score of 30 ends at "75 %", and the shared text carries the same value without the
        // space.
        assertEquals("75 %", ((TextView) activity.findViewById(R.id.txt_percent)).getText().toString());
        assertEquals(View.VISIBLE, btnShare.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_try_again).getVisibility());

        btnShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Juliet") && text.contains("75%"));
    }

    @Test
    public void tryAgainClosesTheScreen() {
        ResultActivity activity = showResult(40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        activity.findViewById(R.id.btn_try_again).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void everySecondResultAsksForAnInterstitial() {
        // Each result screen adds one to the count of games finished with success. The count
        // starts at zero in each test, and only the second screen asks for an interstitial.
        showResult(10);
        assertEquals(1, Utility.getNoOfGameFinishedWithSuccess(RuntimeEnvironment.getApplication()));
        assertEquals(0, interstitialRequests());

        showResult(10);
        assertEquals(2, Utility.getNoOfGameFinishedWithSuccess(RuntimeEnvironment.getApplication()));
        assertEquals(1, interstitialRequests());
    }

    /**
     * Interstitial requests are counted through log lines tagged Ads that start with
     * "interstitial".
     */
    private static long interstitialRequests() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("interstitial")).count();
    }
}
