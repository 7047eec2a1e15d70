/*
 * Draws a translucent fill whose top edge is made of wave paths, and can animate it. onSizeChanged
 * rebuilds the two WavePath objects for the new size. onDraw paints each one, shifted down by how
 * far progress is below 1, and while running it advances each wave's offsetX and asks for the next
 * frame. start() sets the flag and invalidates, and the frame loop then keeps itself going until
 * stop() clears the flag.
 */
package com.cyvetix.youcaiwx.widget.multiwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.effects.path.WavePath;

/**
 * A header filled with water down to a level (progress 0..1) whose edge is two waves (WavePath)
 * that drift sideways, each at its own speed, while started.
 */
public class MultiWaveHeader extends View {
    public final List<WavePath> waves = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress = 1f;
    public int waveHeight;
    public boolean running;
    public int startColor = 0xFF56CCF2;
    public int closeColor = 0xFF2F80ED;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is 50 dp in pixels, and half of it becomes each wave's amplitude.
        waveHeight = (int) (50 * getResources().getDisplayMetrics().density);
        paint.setAlpha(160);
    }

    public void setProgress(float progress) {
        // Clamps the value to 0..1, so 1.4 becomes 1 and -0.2 becomes 0, which keeps the drop in
        // onDraw between 0 and the height minus waveHeight.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setCloseColor(int closeColor) {
        this.closeColor = closeColor;
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        // There is no invalidate here: the frame already posted still draws, sees running is false
        // and posts no further frame.
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing first keeps a resize from stacking new waves on top of the old ones built for
        // the previous size.
        waves.clear();
        // offsetX, offsetY, velocity (as strokeWidth), width in screens, frequency, size, amplitude
        waves.add(new WavePath(0, 0, 2, 1.5f, 1f, w, h, waveHeight / 2));
        // The second wave starts a third of the width over and moves 4 px per frame against the
        // first wave's 2, so the two edges drift out of step.
        waves.add(new WavePath(w / 3, 0, 4, 1f, 0.8f, w, h, waveHeight / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, height 600, waveHeight 150 and progress 0.25 give (600 - 150) * 0.75 =
        // 337.5 px down, while progress 1 gives no drop at all.
        float drop = (getHeight() - waveHeight) * (1 - progress);
        for (int i = 0; i < waves.size(); i++) {
            WavePath wave = waves.get(i);
            paint.setColor(i == 0 ? closeColor : startColor);
            // setColor replaces the alpha with the color's own, which is opaque for both defaults,
            // so 160 of 255 has to be set again on each pass.
            paint.setAlpha(160);
            canvas.save();
            canvas.translate(-wave.offsetX, wave.offsetY - drop);
            canvas.drawPath(wave.path, paint);
            canvas.restore();
            // The modulo keeps offsetX in [0, width/2): with width 2000 and step 4, 996 goes to
            // 1000 % 1000 = 0. Math.max keeps the divisor at least 1.
            if (running) {
                // a WavePath spans two wave periods, so shifting by half its width repeats it
                wave.offsetX = (wave.offsetX + wave.strokeWidth) % Math.max(1, wave.width / 2);
            }
        }
        if (running) {
            // Asks for one more frame, in step with the display, and each frame repeats this until
            // running is false.
            postInvalidateOnAnimation();
        }
    }
}
