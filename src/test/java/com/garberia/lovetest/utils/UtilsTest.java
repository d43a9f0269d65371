/*
 * Checks that a bitmap saved under a name loads back at the same size, and that resizing keeps the
 * ratio while setting the longer side to the maximum.
 */
package com.garberia.lovetest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void photoSavedIsLoadedBack() {
        assertTrue(Utils.createPhotoFile("me", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)));

        Bitmap loaded = Utils.getPhotoFile("me");
        assertEquals(30, loaded.getWidth());
        assertEquals(20, loaded.getHeight());
    }

    @Test
    public void resizeKeepsTheRatioWithTheLongerSideAtMax() {
        // For 200 by 100 with a maximum of 50, the scale is 50 / 200, which gives 50 by 25; the 80
        // by 80 square shrinks to 50 by 50.
        Bitmap wide = Utils.resizeImageWithMax(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 50);
        Bitmap tall = Utils.resizeImageWithMax(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 50);
        Bitmap square = Utils.resizeImageWithMax(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888), 50);

        assertEquals(50, wide.getWidth());
        assertEquals(25, wide.getHeight());
        assertEquals(25, tall.getWidth());
        assertEquals(50, tall.getHeight());
        assertEquals(50, square.getWidth());
        assertEquals(50, square.getHeight());
    }
}
