/*
 * Runs a ten-question quiz. onCreate reads two names from the launching intent, builds questions
 * from array resources with the friend's name filled in, shuffles them, keeps ten in a queue and
 * shows the first. Each choice button adds that option's note to score and moves to the next
 * question. Once the queue is empty, the last question and the total score go to ResultActivity
 * and this screen finishes. The queue must be filled before setCurrentQuestion runs, because the
 * progress bar is computed from its remaining size.
 */
package com.garberia.lovetest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.lovetest.utils.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class QuestionsActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "QuestionsActivity";

    private TextView txtQuestion;
    private TextView txtIndexQuestion;
    private ProgressBar progressBar;
    private Button btnChoice1;
    private Button btnChoice2;
    private Button btnChoice3;

    private ViewGroup btnsChoiceView;

    private Question currentQuestion;
    private LinkedList<Question> questions;
    private int score = 0;

    /**
     * Stores the names under the "name" and "friend_name" keys, which onCreate reads back from the
     * extras.
     */
    public static void start(Context context, String name, String friendName) {
        Intent starter = new Intent(context, QuestionsActivity.class);
        starter.putExtra("name", name);
        starter.putExtra("friend_name", friendName);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = getIntent().getExtras();
        String name = bundle.getString("name");
        String friend_name = bundle.getString("friend_name");

        findViews();

        questions = new LinkedList<>();
        readQuestions(name, friend_name);
        // poll removes the head, so nine questions remain queued while the first one is shown.
        setCurrentQuestion(questions.poll());

        prepareAndLoadBannerAds();
    }

    private void findViews() {
        txtQuestion = (TextView) findViewById(R.id.txt_question);
        txtIndexQuestion = (TextView) findViewById(R.id.txt_index_question);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        btnChoice1 = (Button) findViewById(R.id.btn_choice_1);
        btnChoice2 = (Button) findViewById(R.id.btn_choice_2);
        btnChoice3 = (Button) findViewById(R.id.btn_choice_3);
        btnChoice1.setOnClickListener(this);
        btnChoice2.setOnClickListener(this);
        btnChoice3.setOnClickListener(this);

        txtQuestion.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));
        btnChoice1.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));
        btnChoice2.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));
        btnChoice3.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));


        btnsChoiceView = (ViewGroup) findViewById(R.id.btns_choice);
    }

    private void readQuestions(String name, String friendName) {
        List<Question> questionsList = new ArrayList<>();

        Resources res = getResources();
        // Each item of questions_array is the resource id of a nested string array; each nested
        // array becomes one row of questionsArr.
        TypedArray ta = res.obtainTypedArray(R.array.questions_array);
        int n = ta.length();
        String[][] questionsArr = new String[n][];
        for (int i = 0; i < n; ++i) {
            int id = ta.getResourceId(i, 0);
            if (id > 0) {
                questionsArr[i] = res.getStringArray(id);
            }
        }

        // The TypedArray is returned to the system once the ids have been read; the ids themselves
        // stay usable for getStringArray.
        ta.recycle();

        for (String[] question : questionsArr) {
            // Index 0 of a row is not read; indices 1 to 4 are format strings with friendName as
            // their only argument, and indices 5 to 7 are parsed as the integer notes for options
            // 1 to 3.
            questionsList.add(new Question(
                    name, friendName,
                    String.format(Locale.getDefault(), question[1], friendName),
                    String.format(Locale.getDefault(), question[2], friendName),
                    String.format(Locale.getDefault(), question[3], friendName),
                    String.format(Locale.getDefault(), question[4], friendName),
                    Integer.parseInt(question[5]), Integer.parseInt(question[6]), Integer.parseInt(question[7])));
        }

        Collections.shuffle(questionsList);
        // Takes the first ten shuffled questions, so the resource needs at least ten rows or get
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < 10; i++) {
            questions.add(questionsList.get(i));
        }
    }

    /**
     * Adds option 1's note before advancing; choices 2 and 3 work the same way with their own
     * notes.
     */
    private void onClickChoice1() {
        score += currentQuestion.getNote1();
        onNextQuestion();
    }

    private void onClickChoice2() {
        score += currentQuestion.getNote2();
        onNextQuestion();
    }

    private void onClickChoice3() {
        score += currentQuestion.getNote3();
        onNextQuestion();
    }

    /**
     * When the queue is empty, currentQuestion is still the last question answered, so that
     * question is what ResultActivity receives; finish removes the quiz from the back stack.
     */
    private void onNextQuestion() {
        if (questions.size() > 0)
            setCurrentQuestion(questions.poll());
        else {
            //go to next activity and display score
            Intent intent = new Intent(QuestionsActivity.this, ResultActivity.class);
            intent.putExtra("question", currentQuestion);
            intent.putExtra(Constants.SCORE, score);
            startActivity(intent);
            finish();
        }
    }

    public void setCurrentQuestion(final Question currentQuestion) {
        // Uses the queue size after poll, e.g. the first question leaves 9, giving (10-9)*100/10 =
        // 10; the tenth leaves 0, giving 100.
        progressBar.setProgress(((10 - questions.size()) * 100) / 10);

        this.currentQuestion = currentQuestion;
        txtQuestion.setText(currentQuestion.getQuestion());

        btnChoice1.setText(currentQuestion.getOption1());
        btnChoice2.setText(currentQuestion.getOption2());
        btnChoice3.setText(currentQuestion.getOption3());
    }

    @Override
    public void onClick(View v) {
        // All three buttons share this listener, so the clicked view's id selects which note is
        // added.
        switch (v.getId()) {
            case R.id.btn_choice_1:
                onClickChoice1();
                break;
            case R.id.btn_choice_2:
                onClickChoice2();
                break;
            case R.id.btn_choice_3:
                onClickChoice3();
                break;
        }
    }

    /**
     * Requests a banner ad into the adView declared in the layout.
     */
    private void prepareAndLoadBannerAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

}
