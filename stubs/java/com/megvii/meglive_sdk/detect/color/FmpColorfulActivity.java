/*
 * Stand-in for the MegLive liveness SDK's FmpColorfulActivity (com.megvii.meglive_sdk.detect.color),
 * which no registry serves; a camera liveness check can't be had here, so this is a plain stand-in
 * that lets the app's face step run. It shows a face frame that grows in (its end, through
 * IntroAnimationListener, starts the steps), then three steps that each light the screen in a
 * randomly chosen colour and fade it out (each fade's end goes through StepAnimationListener, which
 * updates the prompt and starts the next step). After the last step it finishes with RESULT_OK and
 * the extra "meglive_data": the colours shown, as RRGGBB hex, comma-separated. Back gives
 * RESULT_CANCELED.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.megvii.meglive_sdk.util.PromptUtil;

import java.util.Random;

public class FmpColorfulActivity extends Activity {
    private static final int[] COLORS = {0xFFFF3B30, 0xFF34C759, 0xFF007AFF, 0xFFFFCC00};
    private static final int STEPS = 3;
    // Runs of the current step's animation that have ended (its light coming on, then going off)
    int animationCount;
    private int step = -1;
    private final StringBuilder shownColors = new StringBuilder();
    private final Random random = new Random();
    private TextView prompt;
    private View light;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float dp = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        light = new View(this);
        light.setAlpha(0);
        root.addView(light, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View face = new View(this);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke((int) (4 * dp), 0xFF333333);
        face.setBackground(ring);
        root.addView(face, new FrameLayout.LayoutParams((int) (240 * dp), (int) (240 * dp), Gravity.CENTER));
        prompt = new TextView(this);
        prompt.setTextSize(20);
        prompt.setTextColor(0xFF333333);
        FrameLayout.LayoutParams promptParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        promptParams.topMargin = (int) (60 * dp);
        root.addView(prompt, promptParams);
        setContentView(root);
        updatePrompt(PromptUtil.getPrompt(0));
        ObjectAnimator intro = ObjectAnimator.ofPropertyValuesHolder(face,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        intro.setDuration(500);
        intro.addListener(new IntroAnimationListener(this));
        intro.start();
    }

    /** The face frame is in place: the steps begin. */
    void handleAnimationEnd() {
        updatePrompt(PromptUtil.getPrompt(1));
        startNextStep();
    }

    void startNextStep() {
        step++;
        animationCount = 0;
        if (step == STEPS) {
            updatePrompt(PromptUtil.getPrompt(3));
            setResult(RESULT_OK, new Intent().putExtra("meglive_data", shownColors.toString()));
            finish();
            return;
        }
        int color = COLORS[random.nextInt(COLORS.length)];
        light.setBackgroundColor(color);
        shownColors.append(step == 0 ? "" : ",").append(String.format("%06X", color & 0xFFFFFF));
        runStepAnimation(0f, 1f);
    }

    private void runStepAnimation(float fromAlpha, float toAlpha) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(light, View.ALPHA, fromAlpha, toAlpha);
        animator.setDuration(400);
        animator.addListener(new StepAnimationListener(this));
        animator.start();
    }

    /** Called as each run of a step's animation ends, before it is counted: the light's run turns it off. */
    void onStepAnimationEnd() {
        if (animationCount == 0) {
            runStepAnimation(1f, 0f);
        }
    }

    void updatePrompt(String text) {
        prompt.setText(text);
    }

    static final class IntroAnimationListener extends AnimatorListenerAdapter {
        final FmpColorfulActivity activity;

        IntroAnimationListener(FmpColorfulActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            // Android also calls onAnimationEnd after a cancel, so handleAnimationEnd runs then too.
            this.activity.handleAnimationEnd();
        }
    }

    static final class StepAnimationListener extends AnimatorListenerAdapter {
        final FmpColorfulActivity activity;

        StepAnimationListener(FmpColorfulActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);
            this.activity.onStepAnimationEnd();
            // Counted after onStepAnimationEnd, so that call sees the old value. Cancelled runs count
            // too, and counts past 2 change no prompt and start no step.
            this.activity.animationCount = this.activity.animationCount + 1;
            // First run shows the next prompt; second run shows the last prompt and moves on
            if (this.activity.animationCount == 1) {
                this.activity.updatePrompt(PromptUtil.getPrompt(2));
            } else if (this.activity.animationCount == 2) {
                this.activity.updatePrompt(PromptUtil.getPrompt(1));
                this.activity.startNextStep();
            }
        }
    }
}
