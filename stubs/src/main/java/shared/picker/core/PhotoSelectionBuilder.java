// Stand-in: the photo picker library's selection settings.
package shared.picker.core;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

import shared.app.base.util.image.DefaultCropTransform;
import shared.app.base.util.image.ImageSizeConfig;
import shared.picker.core.internal.entity.PhotoProviderConfig;

/**
 * Stand-in for the photo picker library's selection settings. startForResult opens the system's
 * own picker (ACTION_GET_CONTENT) for the chosen picture types, one or several at a time; the
 * result comes back to the activity's onActivityResult, where PhotoPickerUtils.getSelectedPhotos
 * reads it. The grid's looks (columns, spacing, theme, thumbnails, camera, crop, preview) belong
 * to the library's own screen; the system picker draws its own, so they are only kept.
 */
public class PhotoSelectionBuilder {
    public final Activity activity;
    public Set<ImageMimeType> mimeTypes;
    public boolean mediaTypeExclusive;
    public boolean multiple;
    public int maxCount = 1;
    public boolean showCamera;
    public PhotoProviderConfig providerConfig;
    public int spacing;
    public int spanCount;
    public float aspectRatio;
    public int themeRes;
    public DefaultCropTransform cropTransform;
    public boolean cropEnabled;
    public int previewColumns;
    public ImageSizeConfig imageSize;
    public boolean previewEnabled;
    public boolean showGif;
    public int limit;

    public PhotoSelectionBuilder(Activity activity) {
        this.activity = activity;
    }

    public PhotoSelectionBuilder setMimeTypes(Set<ImageMimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
        return this;
    }

    public PhotoSelectionBuilder setMultiple(boolean multiple) {
        this.multiple = multiple;
        return this;
    }

    public PhotoSelectionBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectionBuilder setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PhotoSelectionBuilder setProviderConfig(PhotoProviderConfig providerConfig) {
        this.providerConfig = providerConfig;
        return this;
    }

    public PhotoSelectionBuilder setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public PhotoSelectionBuilder setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public PhotoSelectionBuilder setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public PhotoSelectionBuilder setThemeRes(int themeRes) {
        this.themeRes = themeRes;
        return this;
    }

    public PhotoSelectionBuilder setCropTransform(DefaultCropTransform cropTransform) {
        this.cropTransform = cropTransform;
        return this;
    }

    public PhotoSelectionBuilder setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    public PhotoSelectionBuilder setPreviewColumns(int previewColumns) {
        this.previewColumns = previewColumns;
        return this;
    }

    public PhotoSelectionBuilder setImageSize(ImageSizeConfig imageSize) {
        this.imageSize = imageSize;
        return this;
    }

    public PhotoSelectionBuilder setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        return this;
    }

    public PhotoSelectionBuilder setShowGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public PhotoSelectionBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /** Opens the system picker; at most maxCount of the pictures picked there are returned. */
    public PhotoSelectionBuilder startForResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (mimeTypes != null) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (ImageMimeType type : mimeTypes) {
                types[i++] = type.mimeType;
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && maxCount > 1);
        PhotoPickerUtils.maxCount = maxCount;
        activity.startActivityForResult(intent, requestCode);
        return this;
    }
}
