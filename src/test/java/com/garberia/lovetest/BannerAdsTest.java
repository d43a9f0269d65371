/*
 * Opens the quiz screen for two names and a result screen for a score of 20. It then checks that
 * exactly two log lines tagged Ads start with "banner" and that neither screen has started
 * finishing.
 */
package com.garberia.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {

    @Test
    public void bannersLoadOnTheQuizAndResultScreensWithoutBreakingThem() {
        Intent quiz = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class)
                .putExtra("name", "Romeo").putExtra("friend_name", "Juliet");
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, quiz).setup().get();
        ResultActivity result = ResultActivityTest.showResult(20);

        // ShadowLog keeps every log line from this test, so the banner lines of both screens count
        // toward the two.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith("banner")).count());
        assertFalse(questions.isFinishing());
        assertFalse(result.isFinishing());
    }
}
