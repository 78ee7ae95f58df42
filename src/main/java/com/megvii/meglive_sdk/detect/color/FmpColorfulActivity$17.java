package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.util.PromptUtil;

final class FmpColorfulActivity$17 extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    FmpColorfulActivity$17(FmpColorfulActivity activity) {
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
