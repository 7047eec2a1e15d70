// Stand-in for the image preview library's preview config, over the system's image viewer.
package app.preview.viewer.core;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * What a full-size preview shows: the images of a list (or a single image) and which of them was
 * tapped. ImagePreviewHelper opens it. Built with {@link Builder}, which also loads a single image
 * into its view.
 */
public class PreviewConfig {
    public final List<String> urls;
    public final List<String> thumbnails;
    public final String url;
    public int position;

    public PreviewConfig(List<String> urls, List<String> thumbnails, String url) {
        this.urls = urls;
        this.thumbnails = thumbnails;
        this.url = url;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The address of the image to show: the tapped one of the list, else the single image. */
    public String currentUrl() {
        List<String> list = !urls.isEmpty() ? urls : thumbnails;
        if (!list.isEmpty()) {
            return list.get(Math.min(Math.max(position, 0), list.size() - 1));
        }
        return url;
    }

    /**
     * Collects the images of a preview. The indicator, animation and cache settings belong to an
     * in-app viewer; the system's viewer that ImagePreviewHelper opens draws its own, so they are
     * kept only.
     */
    public static class Builder {
        public List<String> urls = new ArrayList<>();
        public List<String> thumbnails = new ArrayList<>();
        public int placeholder;
        public int error;
        public Object progressIndicator;
        public Object indexIndicator;
        public boolean cacheEnabled;
        public boolean animate;
        public boolean previewEnabled;
        public int imageCount;

        public Builder setUrls(List<String> urls) {
            this.urls = urls;
            return this;
        }

        public Builder setImageUrls(List<String> urls) {
            return setUrls(urls);
        }

        public Builder urls(List<String> urls) {
            return setUrls(urls);
        }

        public Builder setImages(List<String> urls) {
            return setUrls(urls);
        }

        public Builder setThumbnails(List<String> thumbnails) {
            this.thumbnails = thumbnails;
            return this;
        }

        public Builder setPreviewUrls(List<String> thumbnails) {
            return setThumbnails(thumbnails);
        }

        public Builder images(List<String> thumbnails) {
            return setThumbnails(thumbnails);
        }

        public Builder setPreviewImages(List<String> thumbnails) {
            return setThumbnails(thumbnails);
        }

        public Builder setPlaceholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder placeholder(int resId) {
            return setPlaceholder(resId);
        }

        public Builder setError(int resId) {
            error = resId;
            return this;
        }

        public Builder setErrorImage(int resId) {
            return setError(resId);
        }

        public Builder error(int resId) {
            return setError(resId);
        }

        public Builder setPlaceholderFactory(Object indicator) {
            progressIndicator = indicator;
            return this;
        }

        public Builder setImageHandler(Object indicator) {
            return setPlaceholderFactory(indicator);
        }

        public Builder setHandler(Object indicator) {
            return setPlaceholderFactory(indicator);
        }

        public Builder setCallback(Object indicator) {
            indexIndicator = indicator;
            return this;
        }

        public Builder setLoadCallback(Object indicator) {
            return setCallback(indicator);
        }

        public Builder callback(Object indicator) {
            return setCallback(indicator);
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setAnimate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public Builder crossFade(boolean animate) {
            return setAnimate(animate);
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        public Builder setImageCount(int imageCount) {
            this.imageCount = imageCount;
            return this;
        }

        /** A preview of the list's images; the list's item views hold them under imageId. */
        public PreviewConfig into(RecyclerView recyclerView, int imageId) {
            return new PreviewConfig(urls, thumbnails, null);
        }

        /** Loads the image into the view, with the placeholder and error images, and previews it. */
        public PreviewConfig into(ImageView imageView, String url) {
            Glide.with(imageView.getContext()).load(url)
                    .apply(new RequestOptions().placeholder(placeholder).error(error))
                    .into(imageView);
            return new PreviewConfig(urls, thumbnails, url);
        }

        public PreviewConfig load(ImageView imageView, String url) {
            return into(imageView, url);
        }

        public PreviewConfig intoImage(ImageView imageView, String url) {
            return into(imageView, url);
        }

        public PreviewConfig build(ImageView imageView, String url) {
            return into(imageView, url);
        }
    }
}
