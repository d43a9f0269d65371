/*
 * Shows the quiz result as a percentage of a maximum score of 40. After a one-second delay, the
 * percent counts up from 0 over ten seconds. When the count ends, the share and try-again buttons
 * appear and an interstitial is shown if one has loaded. An interstitial is requested only when
 * the stored count of finished games is even. If the ad loads after the count has ended,
 * onAdLoaded shows it, but only while the activity is resumed; the resumed and
 * finishCounterAndAdsNotLoaded flags carry that state between the animator and the ad listener.
 */
package com.garberia.lovetest;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.lovetest.utils.Constants;
import com.garberia.lovetest.utils.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = ResultActivity.class.getSimpleName();

    private int percent;
    private TextView txtResult;
    private TextView txtPercent;
    private Button btnShare;
    private Button btnTryAgain;

    private Question lastQuestion;

    private InterstitialAd mInterstitialAd;
    /**
     * Set true in onResume and false in onPause, so a late-loading ad is not shown while the
     * screen is in the background.
     */
    boolean resumed;
    /**
     * Set by the animator when the count finishes before the interstitial has loaded; onAdLoaded
     * checks it to show the ad later.
     */
    boolean finishCounterAndAdsNotLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = getIntent().getExtras();
        int score = bundle.getInt(Constants.SCORE);

        // Integer division against a maximum of 40, e.g. score 30 gives 3000/40 = 75, and score 25
        // gives 2500/40 = 62 (truncated from 62.5).
        percent = (score * 100) / 40;

        lastQuestion = bundle.getParcelable("question");

        findViews();
        loadBannerAds();

        //inter ads
        Utility.updateNoOfGameFinishedWithSuccess(this);

        // The games-finished counter is incremented just before this, so the parity check below
        // sees the count that includes the current game.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad only if the count-up has already ended and the activity is in the
                // foreground; otherwise setScore shows it when the count ends.
                if (resumed && finishCounterAndAdsNotLoaded) {
                    mInterstitialAd.show();
                }
            }
        });
        // Only even counts request an ad, e.g. counts 2 and 4. On odd counts nothing loads, so
        // isLoaded stays false and no interstitial appears.
        if (Utility.getNoOfGameFinishedWithSuccess(this) % 2 == 0) {
            requestNewInterstitial();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    private void findViews() {
        txtResult = (TextView) findViewById(R.id.txt_result);
        txtPercent = (TextView) findViewById(R.id.txt_percent);

        btnShare = (Button) findViewById(R.id.btn_share);
        btnTryAgain = (Button) findViewById(R.id.btn_try_again);

        btnShare.setOnClickListener(this);
        btnTryAgain.setOnClickListener(this);

        // The buttons stay hidden until the count-up reaches its final value in setScore.
        btnShare.setVisibility(View.GONE);
        btnTryAgain.setVisibility(View.GONE);


        // Waits one second before starting the ten-second count-up.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                setScore(percent);
            }
        }, Utility.ONE_SECOND);

        txtResult.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));
        txtPercent.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));
        btnShare.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));
        btnTryAgain.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/kscs.ttf"));


    }

    @Override
    public void onClick(View v) {
        // The share case has no break, so after the chooser is launched execution continues into
        // finish, exactly as try again does.
        switch (v.getId()) {
            case R.id.btn_share:
                shareResult();
            case R.id.btn_try_again:
                finish();
                break;
        }
    }

    public void setScore(final int score) {
        ValueAnimator animator = new ValueAnimator();
        // With Integer object values the animator yields Integer values, which makes the int cast
        // in the listener valid. For a percent of 0, the first update already equals score, so the
        // buttons appear at once.
        animator.setObjectValues(0, score);
        animator.setDuration(10000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                txtPercent.setText(value + " %");

                // Reaching the target value marks the end of the count; the ad is shown now, or
                // flagged so onAdLoaded can show it once it arrives.
                if (value == score) {
                    btnShare.setVisibility(View.VISIBLE);
                    btnTryAgain.setVisibility(View.VISIBLE);

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        finishCounterAndAdsNotLoaded = true;
                    }
                }
            }

        });
        animator.start();
    }

    private void shareResult() {
        // The message template receives the friend's name and the percent with a percent sign
        // appended, e.g. "75%".
        String shareBody = String.format(Locale.getDefault(), getString(R.string.share_result_message),
                lastQuestion.getFriendName(), percent + "%");

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)));
    }

    private void loadBannerAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    /**
     * Called only from onCreate, on even game counts; the result is reported through the
     * AdListener set above.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
