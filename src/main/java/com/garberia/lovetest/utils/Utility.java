/*
 * Static helpers: a throttled toast, text-file read and write in app-private storage, index and
 * unit math, bitmap decoding that downsamples after running out of memory, a connectivity check,
 * drawable tinting, and preference counters and flags that decide when to ask whether the user
 * enjoys the app or to rate it. Each preference getter and setter pair works on one key in the
 * PREFERENCE_NAME file, and each update method reads the current value and writes it plus one.
 * isNiceToAskIfEnjoying and isNiceToAskRate combine the rated and never-ask flags with the finish
 * and launch counters. toast and the inner toastTime task share the static time field as a gate.
 */
package com.garberia.lovetest.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import static com.garberia.lovetest.utils.Constants.KEY_ASKED_TO_RATE_COUNT;
import static com.garberia.lovetest.utils.Constants.KEY_ASK_IF_ENJOYING;
import static com.garberia.lovetest.utils.Constants.KEY_FIRST_LAUNCH;
import static com.garberia.lovetest.utils.Constants.KEY_NEVER_ASK_RATE;
import static com.garberia.lovetest.utils.Constants.KEY_NOT_ENJOYING_THANKS;
import static com.garberia.lovetest.utils.Constants.KEY_NO_GAME_FINISHED;
import static com.garberia.lovetest.utils.Constants.KEY_NUMBER_LAUNCH;
import static com.garberia.lovetest.utils.Constants.KEY_RATED;
import static com.garberia.lovetest.utils.Constants.KEY_RATE_LATER;
import static com.garberia.lovetest.utils.Constants.PREFERENCE_NAME;

public class Utility {


    private static final Handler handler = new Handler();
    /**
     * Gate shared by toast and toastTime: 10 lets a toast through, 1 to 5 are the ticks of a
     * running wait and block toasts, and 0 is treated as idle by toast.
     */
    private static int time;
    public static int EASY_TOP_NOTE = 10;
    public static int MEDIUM_TOP_NOTE = 20;
    public static int HARD_TOP_NOTE = 30;
    public static int ONE_SECOND = 1000;
    /**
     * Time limits in milliseconds: 60 000, 180 000 and 300 000.
     */
    public static int MAX_TIME_EASY = ONE_SECOND * 60;
    public static int MAX_TIME_MEDIUM = ONE_SECOND * 180;
    public static int MAX_TIME_HARD = ONE_SECOND * 300;
    /**
     * Launch interval for the rating prompt: with 5, isNiceToAskRate is true at launches 5, 10, 15
     * and so on.
     */
    public static int nbrOfLaunchToShowRate = 5;

    public static void toast(Context context, String text) {

        // time starts at 0, so the first call ever opens the gate here.
        if (time == 0) {
            time = 10;
            Log.d("Tag", "time " + time);
        }
        if (time == 10) {
            // The task starts before the toast; its onPreExecute runs on the calling thread inside
            // execute and sets time to 0, so calls made while the count runs 1 to 5 are dropped
            // until onPostExecute sets 10 again.
            new Utility().new toastTime().execute();
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    public static boolean isNull(String s) {
        // True for null, for an empty string and for the literal text "null".
        return (s == null || s.isEmpty() || s.equals("") || s.equals("null"));
    }

    public static void writeToFile(Context context, String data, String fileName) {
        try {
            // ".txt" is appended to the name; MODE_PRIVATE replaces any earlier content, and a
            // failure is only logged.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName + ".txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public static String readFromFile(Context context, String fileName) {

        String ret = "";

        try {
            // A missing file is logged and the method returns an empty string.
            InputStream inputStream = context.openFileInput(fileName + ".txt");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    // Lines are joined without separators, so a file holding "a" and "b" on two
                    // lines reads back as "ab".
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("Utility", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("Utility", "Can not read file: " + e.toString());
        }

        return ret;
    }

    public static int getPositionInMatrix(int us, int x, int y) {
        // Example: us 3, x 4, y 2 gives (3 - 1) * 4 + 2 = 10.
        return ((us - 1) * x) + y;
    }

    public static int dipToPixels(Context context, float dipValue) {
        // The pixel value is truncated toward zero, so 10.7 becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    public static boolean isFirstLaunch(Context context) {
        // Defaults to true, so a fresh install counts as a first launch until firstLaunchHandled
        // writes false.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_LAUNCH, true);
    }

    public static void firstLaunchHandled(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_FIRST_LAUNCH, false)
                .apply();
    }

    public static long getLaunchCount(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getLong(KEY_NUMBER_LAUNCH, 0);
    }

    /**
     * Reads the current count and writes it plus one; the first call turns the default 0 into 1.
     */
    public static void setLaunchCount(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(KEY_NUMBER_LAUNCH, getLaunchCount(context) + 1)
                .apply();
    }

    public static boolean isRated(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_RATED, false);
    }

    public static void setRated(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_RATED, true)
                .apply();
    }

    public static boolean isNeverAskRate(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_NEVER_ASK_RATE, false);
    }

    public static void setNeverAskRate(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_NEVER_ASK_RATE, true)
                .apply();
    }

    public static boolean isRateLater(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_RATE_LATER, false);
    }

    public static void setRateLater(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_RATE_LATER, true)
                .apply();
    }

    public static int getNoOfGameFinishedWithSuccess(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(KEY_NO_GAME_FINISHED, 0);
    }

    /**
     * Same read-then-write increment as setLaunchCount, starting from a default of 0.
     */
    public static void updateNoOfGameFinishedWithSuccess(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_NO_GAME_FINISHED, getNoOfGameFinishedWithSuccess(context) + 1)
                .apply();
    }

    public static int getNumberOfNotEnjoying(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(KEY_NOT_ENJOYING_THANKS, 0);
    }

    public static void updateNumberOfNotEnjoying(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_NOT_ENJOYING_THANKS, getNumberOfNotEnjoying(context) + 1)
                .apply();
    }

    /**
     * True on every third successful finish (3, 6, 9 ...) while the app is neither rated nor
     * marked never-ask; 0 finishes gives false.
     */
    public static boolean isNiceToAskIfEnjoying(Context context) {


        if (!isRated(context) && !isNeverAskRate(context)) {
            long nbOfFinishWithSuccess = getNoOfGameFinishedWithSuccess(context);
            return nbOfFinishWithSuccess > 0 && nbOfFinishWithSuccess % 3 == 0;
        } else {

            return false;
        }
    }

    public static boolean isNiceToAskRate(Context context) {
        if (!isRated(context) && !isNeverAskRate(context)) {
            long numberOfLaunches = getLaunchCount(context);
            // With the interval 5: launch 4 gives false, 5 true, 7 false, 10 true.
            return numberOfLaunches >= nbrOfLaunchToShowRate && numberOfLaunches % nbrOfLaunchToShowRate == 0;

        } else {

            return false;
        }
    }
    public static boolean mustShowDoNotAskAgainToRate(Context context) {
        long numberOfLaunches = getLaunchCount(context);
        // Strictly greater: false at launch 5, true from launch 6 on; the rated and never-ask
        // flags are not consulted.
        return numberOfLaunches > nbrOfLaunchToShowRate;
    }

    public static Bitmap decodeResource(Resources res, int id) {

        Bitmap b = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding starts at full size; each OutOfMemoryError raises the sample size by one,
        // trying 1, 2, 3 up to 32.
        options.inSampleSize = 1;

        while (true) {
            try {
                b = BitmapFactory.decodeResource(res, id, options);
                break; // we got here without an exception, so get out of the loop
            } catch (OutOfMemoryError e) {
                // Ok, we ran out of memory. We add 1 to the downsampling rate and retry
                options.inSampleSize += 1;
                // After the decode at 32 fails, the size becomes 33 and the loop exits with b
                // still null.
                if (options.inSampleSize > 32) { // if we reached a downsampling rate of 32 and it is still not working, give up and return null
                    break;
                }
            }
        }
        return b;
    }

    public static boolean hasConnection(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cManager.getActiveNetworkInfo();
        // No active network gives false.
        return network != null && network.isConnected();
    }

    public static Drawable setImageColor(Context context, @DrawableRes int res, int color) {
        Drawable mDrawable = ContextCompat.getDrawable(context, res);
        // MULTIPLY multiplies each pixel by color, so white areas take the colour and black stays
        // black.
        mDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        return mDrawable;
    }

    public static void updateNumberOfIsEnjoying(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_ASK_IF_ENJOYING, getNumberOfIsEnjoying(context) + 1)
                .apply();
    }
    /**
     * Count of how often the enjoying question was counted, default 0.
     */
    public static int getNumberOfIsEnjoying(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(KEY_ASK_IF_ENJOYING, 0);
    }

    public static void updateNumberOfAskedToRate(Context context) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_ASKED_TO_RATE_COUNT, getNumberOfAskedToRate(context) + 1)
                .apply();
    }

    public static int getNumberOfAskedToRate(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getInt(KEY_ASKED_TO_RATE_COUNT, 0);
    }

    /**
     * Non-static inner class, which is why toast creates it through new Utility().new toastTime().
     */
    public class toastTime extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            time = 0;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Five ticks of 500 ms, about 2.5 seconds, before onPostExecute reopens the gate.
            while (time < 5) {
                try {
                    Thread.sleep(500);
                    time += 1;

                } catch (InterruptedException e) {
                    while (true) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Reopens the gate so the next toast call is shown.
            time = 10;
        }
    }

}
