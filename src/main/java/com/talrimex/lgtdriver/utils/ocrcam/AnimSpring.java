package com.talrimex.lgtdriver.utils.ocrcam;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * A springy turn that brings a camera-screen control into view:
 * AnimSpring.getInstance(view).startRotateAnim(fromDegrees, toDegrees) turns the view from one
 * angle to the other, overshooting a little and settling (360 ends upright).
 */
public class AnimSpring {

    private static final long DURATION = 450L;

    private final View view;

    private AnimSpring(View view) {
        this.view = view;
    }

    public static AnimSpring getInstance(View view) {
        return new AnimSpring(view);
    }

    public void startRotateAnim(float fromDegrees, final float toDegrees) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees);
        animator.setAutoCancel(true);
        animator.setDuration(DURATION);
        animator.setInterpolator(new OvershootInterpolator(1.5f));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setRotation(toDegrees % 360f);
            }
        });
        animator.start();
    }
}
