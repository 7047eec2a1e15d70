/*
 * Switches one content child among content, loading, empty and error states, keeping each state's
 * view inside the layout and showing one at a time. Views are cached in viewCache, keyed by layout
 * resource id, or by the content child's view id. Each show method calls showView, which hides
 * every cached view and then fetches or inflates the requested one. Loading and error views are
 * filled from styled attributes the first time they are inflated, and the error view's retry
 * button forwards clicks to retryListener. onFinishInflate keeps only the first XML child as the
 * content and starts in the empty state.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 多状态布局
 */
public class LoadingLayout extends FrameLayout {

    public LayoutInflater inflater;
    /**
     * −1 marks an unset id; the constructor replaces the three state ids with defaults, and
     * contentLayoutId stays −1 until onFinishInflate finds a child.
     */
    public int loadingLayoutId = -1;
    public int emptyLayoutId = -1;
    public int errorLayoutId = -1;
    public int contentLayoutId = -1;

    /**
     * Each is called once with the view, right after that state's layout is first inflated.
     */
    public OnViewInflatedListener loadingInflateListener;
    public OnViewInflatedListener errorInflateListener;
    public View.OnClickListener retryListener;

    /**
     * Holds every view added by this layout, including the content, so showView can hide them all
     * before showing one.
     */
    public Map<Integer, View> viewCache = new HashMap<>();

    public int loadingImageRes;
    public CharSequence loadingText;
    public int errorImageRes;
    public CharSequence errorText;
    public CharSequence retryText;
    public int textColor;
    public int textSize;
    public int buttonTextColor;
    public int buttonTextSize;
    public Drawable buttonBackground;

    public LoadingLayout(Context context) {
        // Passing the default style attribute instead of 0 lets the theme's style apply to
        // instances created in code too.
        this(context, null, R.attr.loadingLayoutStyle);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.loadingLayoutStyle);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);

        // Attributes are read from the LoadingLayout styleable, with a default style attribute and
        // a default style resource as fallbacks.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr, R.style.LoadingLayoutStyle);
        loadingImageRes = ta.getResourceId(R.styleable.LoadingLayout_llLoadingImage, -1);
        loadingText = ta.getString(R.styleable.LoadingLayout_llLoadingText);
        errorImageRes = ta.getResourceId(R.styleable.LoadingLayout_llErrorImage, -1);
        errorText = ta.getString(R.styleable.LoadingLayout_llErrorText);
        retryText = ta.getString(R.styleable.LoadingLayout_llRetryText);
        textColor = ta.getColor(R.styleable.LoadingLayout_llTextColor, 0xFF999999);
        textSize = ta.getDimensionPixelSize(R.styleable.LoadingLayout_llTextSize, dpToPx(16));
        buttonTextColor = ta.getColor(R.styleable.LoadingLayout_llButtonTextColor, 0xFF999999);
        buttonTextSize = ta.getDimensionPixelSize(R.styleable.LoadingLayout_llButtonTextSize, dpToPx(16));
        buttonBackground = ta.getDrawable(R.styleable.LoadingLayout_llButtonBackground);
        // State layouts fall back to the bundled layouts when no resource is set in XML or style.
        loadingLayoutId = ta.getResourceId(R.styleable.LoadingLayout_llLoadingResId, R.layout.layout_loading);
        emptyLayoutId = ta.getResourceId(R.styleable.LoadingLayout_llEmptyResId, R.layout.layout_empty);
        errorLayoutId = ta.getResourceId(R.styleable.LoadingLayout_llErrorResId, R.layout.layout_error);
        ta.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        // With no children, nothing is cached and no state is shown.
        if (childCount == 0) {
            return;
        }
        if (childCount > 1) {
            // Extra XML children are removed, so only the first child becomes the content view.
            removeViews(1, childCount - 1);
        }
        setContentView(getChildAt(0));
        // Starting in the empty state hides the content until showContent is called.
        showEmpty();
    }

    public LoadingLayout setErrorInflateListener(OnViewInflatedListener listener) {
        this.errorInflateListener = listener;
        // If the error view already exists, the listener is invoked at once so it still receives
        // that view; otherwise it runs when the view is inflated.
        if (listener != null && viewCache.containsKey(errorLayoutId)) {
            listener.onViewInflated(viewCache.get(errorLayoutId));
        }
        return this;
    }

    private void setContentView(View view) {
        // A child without an id is stored under View.NO_ID, and showContent looks it up with the
        // same value.
        contentLayoutId = view.getId();
        viewCache.put(contentLayoutId, view);
    }

    public void showLoading() {
        showView(loadingLayoutId);
    }

    public void showEmpty() {
        showView(emptyLayoutId);
    }

    public void showError() {
        showView(errorLayoutId);
    }

    public void showContent() {
        showView(contentLayoutId);
    }

    public final View getOrInflateView(int resId) {
        if (viewCache.containsKey(resId)) {
            return viewCache.get(resId);
        }
        // Inflating with this layout as parent but attachToRoot false produces proper layout
        // params; the view is set to GONE before addView so it does not appear until showView
        // makes it visible.
        View view = inflater.inflate(resId, this, false);
        view.setVisibility(GONE);
        addView(view);
        viewCache.put(resId, view);
        // Only the loading and error layouts get attribute-driven setup; the empty layout is added
        // as inflated, and the needed views are looked up by fixed ids, with any missing view
        // skipped.
        if (resId == loadingLayoutId) {
            ImageView loadingImage = (ImageView) view.findViewById(R.id.loading_image);
            if (loadingImage != null) {
                loadingImage.setImageResource(loadingImageRes);
            }
            TextView loadingTextView = (TextView) view.findViewById(R.id.loading_text);
            if (loadingTextView != null) {
                loadingTextView.setText(loadingText);
                loadingTextView.setTextColor(textColor);
                // The size is already in pixels from getDimensionPixelSize, so it is set in PX
                // units rather than being scaled again as sp.
                loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (loadingInflateListener != null) {
                loadingInflateListener.onViewInflated(view);
            }
        } else if (resId == errorLayoutId) {
            ImageView errorImage = (ImageView) view.findViewById(R.id.error_image);
            if (errorImage != null) {
                errorImage.setImageResource(errorImageRes);
            }
            TextView errorTextView = (TextView) view.findViewById(R.id.error_text);
            if (errorTextView != null) {
                errorTextView.setText(errorText);
                errorTextView.setTextColor(textColor);
                errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            TextView retryButton = (TextView) view.findViewById(R.id.retry_button);
            if (retryButton != null) {
                retryButton.setText(retryText);
                retryButton.setTextColor(buttonTextColor);
                retryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                retryButton.setBackground(buttonBackground);
                // The inner listener reads retryListener at click time, so calling
                // setRetryListener after inflation still takes effect.
                retryButton.setOnClickListener(innerClickListener);
            }
            if (errorInflateListener != null) {
                errorInflateListener.onViewInflated(view);
            }
        }
        return view;
    }

    public int dpToPx(float dp) {
        // Truncates toward zero: 16 dp at density 2.625 gives 42.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public OnClickListener innerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        }
    };

    public final void showView(int layoutId) {
        // Every cached view, the content included, is hidden first, so exactly the requested view
        // ends up visible.
        for (View view : viewCache.values()) {
            view.setVisibility(GONE);
        }
        View view = getOrInflateView(layoutId);
        view.setVisibility(VISIBLE);
    }

    public final void setImageResInView(int parentViewId, int imageViewId, int imageRes) {
        // Does nothing if that layout has not been inflated yet; the stored field value is applied
        // when it is first inflated.
        if (viewCache.containsKey(parentViewId)) {
            View view = viewCache.get(parentViewId);
            ImageView imageView = (ImageView) view.findViewById(imageViewId);
            if (imageView != null) {
                imageView.setImageResource(imageRes);
            }
        }
    }

    public LoadingLayout setLoadingImage(@DrawableRes int loadingImageRes) {
        this.loadingImageRes = loadingImageRes;
        // Updates both the stored value for a later inflation and the view, if it already exists.
        setImageResInView(loadingLayoutId, R.id.loading_image, loadingImageRes);
        return this;
    }

    public LoadingLayout setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        setTextInView(loadingLayoutId, R.id.loading_text, loadingText);
        return this;
    }

    public final void setTextInView(int parentViewId, int textViewId, CharSequence text) {
        if (viewCache.containsKey(parentViewId)) {
            View view = viewCache.get(parentViewId);
            TextView textView = (TextView) view.findViewById(textViewId);
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    public LoadingLayout setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    public interface OnViewInflatedListener {
        void onViewInflated(View view);
    }
}
