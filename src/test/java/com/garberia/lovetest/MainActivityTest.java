package com.garberia.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        MainActivity activity = startWith("Romeo", "  ");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.enter_both_names), ShadowToast.getTextOfLatestToast());
    }
}
