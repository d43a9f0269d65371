/*
 * Static UI and storage helpers: a one-button alert, folders and PNG files under external storage
 * and loading them back, hiding the soft keyboard, and scaling a bitmap so its longer side equals
 * a given maximum. createPhotoFile and getPhotoFile build the same path from a suffix, so a photo
 * saved under one suffix loads back under that same suffix.
 */
package com.garberia.lovetest.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {


    public static void createAlert(Context mContext, String title, String message, String buttonTxt, DialogInterface.OnClickListener mOnClickListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

        alert.setTitle(title);
        alert.setMessage(message);

        // The single positive button both runs the listener and closes the dialog.
        alert.setPositiveButton(buttonTxt, mOnClickListener);

        alert.create();

        alert.show();
    }

    public static File createImageFile() {
        // Returns the "photos" directory itself, creating it and any missing parents first.
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/photos/";
        File storageDir = new File(fullPath);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }

    public static boolean createPhotoFile(String suffix, Bitmap bmp) {
        boolean success = false;

        String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/formphotos/";
        File dir = new File(storageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Example: suffix "7" gives the path formphotos/photo_7.png under external storage.
        String photoFile = storageDir + "photo_" + suffix + ".png";
        Log.d("Photo creation", photoFile);

        FileOutputStream out = null;
        try {
            // An existing file with this name is overwritten; any exception leaves success false,
            // and the stream is closed in finally either way.
            out = new FileOutputStream(photoFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

            // PNG is a lossless format, the compression factor (100) is ignored
            success = true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return success;
    }

    public static Bitmap getPhotoFile(String suffix) {
        String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/formphotos/";
        File dir = new File(storageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String photoFile = (storageDir + "photo_" + suffix + ".png");
        Log.d("Photo loading", photoFile);
        Bitmap myBitmap = null;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // decodeFile returns null when the file is missing or can't be decoded.
        myBitmap = BitmapFactory.decodeFile(photoFile, bitmapOptions);

        return myBitmap;
    }

    public static void hideKeyboard(Context mContext, View v) {
        InputMethodManager inputManager = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a null view nothing happens.
        if (v != null) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Example: 400x200 with mx 100 gives scale 0.5 and 100x50; 200x400 gives 50x100; a square
     * gives mx by mx, so aspect ratio is kept.
     */
    public static Bitmap resizeImageWithMax(Bitmap bmp, Integer mx) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        float widthHeightScale = -1;

        int newWidth = -1;
        int newHeight = -1;

        // Determine which side of the image is larger
        if (height > width) {
            newHeight = mx;
            widthHeightScale = (float)width / (float)height;
            // The cast truncates, so 300x200 with mx 100 on the shorter side computes 66, not 67.
            newWidth = (int)(newHeight * widthHeightScale);
        }

        else if (width > height) {
            newWidth = mx;
            widthHeightScale = (float)height / (float)width;
            newHeight = (int)(newWidth * widthHeightScale);
        }

        // Image is a square -- (both width and height are the same)
        else if (height == width) {
            // Set the new "mx" side to be for both the width and height
            newHeight = mx;
            newWidth  = mx;
        }

        // Filtering is off, so scaling picks nearest pixels instead of smoothing.
        return Bitmap.createScaledBitmap(bmp, newWidth, newHeight, false);
    }
}
