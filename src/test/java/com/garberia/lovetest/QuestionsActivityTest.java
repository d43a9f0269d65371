/*
 * Plays a whole quiz for two names and checks it against the questions in the resources. The
 * progress bar climbs by ten per question, and each question names the friend. After ten answers
 * the result screen gets the summed notes as its score, along with the last question, and the quiz
 * screen finishes.
 */
package com.garberia.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    @Test
    public void tenAnswersAddTheirNotesAndOpenTheResult() {
        Map<String, String[]> notesByQuestion = readNotesByQuestion("Juliet");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class)
                .putExtra("name", "Romeo").putExtra("friend_name", "Juliet");
        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class, start).setup().get();
        TextView txtQuestion = (TextView) activity.findViewById(R.id.txt_question);
        int[] choices = {R.id.btn_choice_1, R.id.btn_choice_2, R.id.btn_choice_3};

        int expectedScore = 0;
        for (int i = 0; i < 10; i++) {
            // Before answer i the bar reads (i + 1) * 10, so it shows 10 on the first question and
            // 100 on the tenth.
            assertEquals((i + 1) * 10, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
            String question = txtQuestion.getText().toString();
            assertTrue(question, question.contains("Juliet"));
            // Removing the entry makes a repeated question fail the test.
            String[] notes = notesByQuestion.remove(question);
            // Answers cycle through choices 1, 2 and 3, so the fifth answer (i = 4) presses choice
            // 2 and adds its note, notes[1].
            expectedScore += Integer.parseInt(notes[i % 3]);
            activity.findViewById(choices[i % 3]).performClick();
        }

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(expectedScore, result.getIntExtra("score", -1));
        Question last = result.getParcelableExtra("question");
        assertEquals("Juliet", last.getFriendName());
        assertTrue(activity.isFinishing());
    }

    private Map<String, String[]> readNotesByQuestion(String friendName) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each item of questions_array is the id of a string array. Index 1 holds a question
        // format that takes the friend's name, and indexes 5 to 7 hold the notes of its three
        // options.
        TypedArray ta = res.obtainTypedArray(R.array.questions_array);
        Map<String, String[]> notesByQuestion = new HashMap<>();
        for (int i = 0; i < ta.length(); i++) {
            String[] question = res.getStringArray(ta.getResourceId(i, 0));
            notesByQuestion.put(String.format(question[1], friendName), new String[]{question[5], question[6], question[7]});
        }
        ta.recycle();
        return notesByQuestion;
    }
}
