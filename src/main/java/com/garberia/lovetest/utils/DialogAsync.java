/*
 * A single shared, full-screen, non-cancelable progress dialog whose show and dismiss calls are
 * counted, so overlapping work shows one dialog and only the last matching dismiss hides it.
 * getInstance stores the latest activity in a static field and creates the dialog once; onCreate
 * styles its window with that activity's resources. show raises the counter and displays only on
 * the first call; dismiss lowers it and, at zero, hides the dialog and clears the instance and
 * counter so the next getInstance builds a new one.
 */
package com.garberia.lovetest.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garberia.lovetest.R;

public class DialogAsync extends Dialog {

    public static DialogAsync dialogAsync;
    static Activity activity;
    /**
     * Number of show calls not yet matched by a dismiss; only the step from 0 to 1 displays the
     * dialog.
     */
    static int showCounter = 0;

    public DialogAsync(Activity context) {
        super(context);
    }

    public static DialogAsync getInstance(Activity context) {
        // The activity is replaced on every call, even when the existing dialog was built for
        // another one; onCreate, show and dismiss all read this field.
        activity = context;
        if (dialogAsync == null) {
            dialogAsync = new DialogAsync(activity);
        }
        return dialogAsync;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.progr_dialog_custom);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.blur_background, activity.getTheme())));

        } else {
            getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.blur_background)));
        }

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // With the dim removed, the window's own blur_background colour is the only backdrop
        // behind the content.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        setCancelable(false);
    }

    @Override
    public Window getWindow() {
        return super.getWindow();
    }

    @Override
    public void show() {
        Log.e("ProgressDialog", "Counter Show:" + showCounter + " act:" + activity.getClass().getSimpleName());
        showCounter++;
        // A destroyed activity can't host the window, so the instance and counter are reset and
        // the next getInstance builds a fresh dialog.
        if(activity.isDestroyed()){
            dialogAsync =null;
            showCounter=0;
            return;
        }
        if (showCounter == 1)
            try {
                super.show();
            } catch (Exception e) {
                Log.e("DIALOG EXCEP ON SHOW", ""+e);
            }
    }

    @Override
    public void dismiss() {
        Log.e("ProgressDialog", "Counter Dismiss:" + showCounter + " act:" + activity.getClass().getSimpleName());
        showCounter--;
        // Example: two shows then one dismiss leave the counter at 1 and the dialog visible; the
        // second dismiss brings it to 0 and hides it.
        if (showCounter > 0)
            return;
        if(activity.isDestroyed()){
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            Log.e("DIALOG EXCEP ON DISMISS", ""+e);
        }
        // Clearing the instance makes the next getInstance create a new dialog bound to the
        // activity passed then.
        dialogAsync =null;
        showCounter=0;
    }
}
