/*
 * Drives a verification-code button with Android's CountDownTimer: each tick disables the button
 * and optional tip view and shows the seconds left, and finishing re-enables them, restores the
 * label and fades in an optional layout. The button and tip view come from the constructor, the
 * fade layout from setFadeLayout before start.
 */
package app.timer;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

public class VerifyCodeTimer extends CountDownTimer {
    public Button button;
    public TextView tipView;
    public LinearLayout fadeLayout;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public VerifyCodeTimer(long millisInFuture, long countDownInterval, Button btn, TextView tipText) {
        super(millisInFuture, countDownInterval);
        this.button = btn;
        this.tipView = tipText;
    }

    public void setFadeLayout(LinearLayout fadeLayout) {
        this.fadeLayout = fadeLayout;
    }

    @Override
    public void onFinish() {
        // 重置 btn
        button.setText("获取验证码");
        button.setBackgroundResource(R.drawable.bg_verify_code_counting);
        button.setClickable(true);
        button.setEnabled(true);
        button.setTextColor(Color.parseColor("#FFFFFF"));
        // tipView may be null; it is only toggled when provided.
        if(tipView != null){
            tipView.setEnabled(true);
            tipView.setClickable(true);
        }
        // 背景渐变动画效果
        if(fadeLayout != null) {
            // Fades from nearly transparent to opaque over 800 ms; setFillAfter keeps the opaque
            // end state after the animation ends.
            AlphaAnimation aa = new AlphaAnimation(0.01f, 1);
            aa.setDuration(800);
            aa.setFillAfter(true);
            fadeLayout.setAnimation(aa);
            aa.start();
            aa.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                        // The layout becomes visible once the fade begins, so it can stay hidden
                        // until the countdown ends.
                        fadeLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on every tick so the button cannot be clicked during the countdown.
        button.setClickable(false);
        button.setEnabled(false);
        // Integer division drops the fraction, e.g. 59500 ms shows 59 seconds.
        button.setText(String.valueOf("剩余" + millisUntilFinished / 1000 + "秒"));
        button.setBackgroundResource(R.drawable.bg_verify_code_normal);
        button.setTextColor(Color.parseColor("#333333"));
        button.setText(button.getText().toString());
        if(tipView != null){
            tipView.setEnabled(false);
            tipView.setClickable(false);
        }

    }
}
