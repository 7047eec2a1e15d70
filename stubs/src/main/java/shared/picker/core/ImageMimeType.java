// Stand-in: the photo picker library's media types.
package shared.picker.core;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the photo picker library's media types: the kinds of picture a pick may return.
 */
public enum ImageMimeType {
    JPEG("image/jpeg"),
    PNG("image/png");

    public final String mimeType;

    ImageMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<ImageMimeType> of(ImageMimeType first, ImageMimeType... others) {
        return EnumSet.of(first, others);
    }
}
