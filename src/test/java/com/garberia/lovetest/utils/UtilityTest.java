/*
 * Checks the launch and game counters kept by Utility. The rate prompt is due on the fifth and
 * tenth launch, the sixth launch offers "do not ask again", and setNeverAskRate or setRated stops
 * the prompt. The enjoying prompt is due every third finished game until the app is rated. A file
 * that was written reads back, while a missing one reads as empty.
 */
package com.garberia.lovetest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call to setLaunchCount counts one launch.
     */
    private void launch(int times) {
        for (int i = 0; i < times; i++) {
            Utility.setLaunchCount(context);
        }
    }

    @Test
    public void askToRateEveryFifthLaunchUntilRatedOrNeverAsk() {
        launch(4);
        assertFalse(Utility.isNiceToAskRate(context));
        assertFalse(Utility.mustShowDoNotAskAgainToRate(context));
        launch(1);
        assertTrue(Utility.isNiceToAskRate(context));
        assertFalse(Utility.mustShowDoNotAskAgainToRate(context));
        launch(1);
        assertFalse(Utility.isNiceToAskRate(context));
        assertTrue(Utility.mustShowDoNotAskAgainToRate(context));
        // Four more launches make ten, when the prompt is due again.
        launch(4);
        assertTrue(Utility.isNiceToAskRate(context));

        Utility.setNeverAskRate(context);
        assertFalse(Utility.isNiceToAskRate(context));
    }

    @Test
    public void askIfEnjoyingEveryThirdGameUntilRated() {
        for (int games = 1; games <= 6; games++) {
            Utility.updateNoOfGameFinishedWithSuccess(context);
            assertEquals(games % 3 == 0, Utility.isNiceToAskIfEnjoying(context));
        }
        assertFalse(Utility.isRateLater(context));
        Utility.setRateLater(context);
        assertTrue(Utility.isRateLater(context));

        Utility.setRated(context);
        assertFalse(Utility.isNiceToAskIfEnjoying(context));
        // Five launches would make the prompt due, but the rated flag keeps it off.
        launch(5);
        assertFalse(Utility.isNiceToAskRate(context));
    }

    @Test
    public void fileWrittenIsReadBackAndAMissingOneReadsEmpty() {
        Utility.writeToFile(context, "{\"apps\":[]}", Constants.FILE_APPS);

        assertEquals("{\"apps\":[]}", Utility.readFromFile(context, Constants.FILE_APPS));
        // Nothing was written under FILE_HOME_APPS, so reading it gives an empty string.
        assertEquals("", Utility.readFromFile(context, Constants.FILE_HOME_APPS));
    }
}
