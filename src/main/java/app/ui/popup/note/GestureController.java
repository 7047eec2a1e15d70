/*
 * Turns raw touches on the target view into scroll, tap and double-tap callbacks on a
 * GestureView.GestureListener. The constructor calls setupGestures, which installs a touch
 * listener that feeds every event to a GestureDetector built around gestureListener. onScroll
 * picks one mode per gesture from the three flags: a horizontal drag, or a vertical drag whose
 * side comes from where the finger went down. The touch listener reports onScrollEnd and clears
 * the flags on up or cancel. The listener may be set later through setListener; until then
 * callbacks are skipped.
 */
package app.ui.popup.note;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyvetix.youcaiwx.module.course.player.widget.GestureView;

import com.app.core.util.display.ScreenUtils;

//手势处理器

public class GestureController {

    // 手势相关
    public GestureDetector gestureDetector;
    /**
     * Null until setListener runs; every callback checks for null first.
     */
    public GestureView.GestureListener listener;
    /**
     * When false, onScroll reports nothing, but taps and double taps still reach the listener.
     */
    public boolean enabled = true;
    public boolean scrolling = false;
    public boolean horizontalScrolling = false;
    public boolean verticalScrolling = false;
    public Context context;
    public View targetView;

    public GestureController(Context context, View targetView) {
        this.context = context;
        this.targetView = targetView;
        setupGestures();
    }

    /**
     * 手势监听
     */
    public final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        // Kept from onDown so later scroll events can choose the left or right area by where the
        // finger first touched, not where it is now.
        public float downX;

        @Override
        public boolean onDown(MotionEvent e) {
            downX = e.getX();
            // Returning true here makes the touch listener consume ACTION_DOWN, which keeps the
            // rest of the gesture coming to this view.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {}

        @Override
        public boolean onSingleTapUp(MotionEvent e) {return false;}

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!enabled) return false;
            // The first event can be null when the detector did not see the down event, and both
            // events are read below.
            if (e1 == null || e2 == null) return false;
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                // Horizontal mode starts only if no vertical mode is already active, and then
                // stays on until the gesture ends. For example, a drag that starts sideways keeps
                // reporting onHorizontalScroll even if it later turns vertical.
                if (!verticalScrolling && !horizontalScrolling) {
                    scrolling = true;
                }
            }

            if (scrolling) {
                if (listener != null) listener.onHorizontalScroll(e1.getX(), e2.getX());
            } else if (ScreenUtils.isLeftArea(context, (int)downX)) {
                verticalScrolling = true;
                if (listener != null) listener.onVerticalLeftScroll(e1.getY(), e2.getY());
            } else if (ScreenUtils.isRightArea(context, (int)downX)) {
                // The right-area vertical scroll sets horizontalScrolling, which blocks horizontal
                // mode just as verticalScrolling does for the left area.
                horizontalScrolling = true;
                if (listener != null) listener.onVerticalRightScroll(e1.getY(), e2.getY());
            }

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {}

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {return false;}
    };

    public final void setupGestures() {
        gestureDetector = new GestureDetector(context, gestureListener);
        targetView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {

                    // This runs on every up or cancel, including plain taps, before the flags are
                    // cleared for the next gesture.
                    if (listener != null) listener.onScrollEnd();
                    verticalScrolling = false;
                    horizontalScrolling = false;
                    scrolling = false;
                }
                return gestureDetector.onTouchEvent(event);
            }
        });

        // 双击和单击
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also reports a single tap.
                if (listener != null) listener.onSingleTap();
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap();
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {return false;}
        });

    }

    public void setListener(GestureView.GestureListener listener) {
        this.listener = listener;
    }
}
