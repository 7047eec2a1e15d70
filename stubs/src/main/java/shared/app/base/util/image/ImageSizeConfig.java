// Stand-in: the photo picker library's size filter.
package shared.app.base.util.image;

/**
 * Stand-in for the photo picker library's size filter: the smallest width and height, in pixels,
 * and the largest size, in bytes, of a picture the picker offers. The system picker offers every
 * picture, so this is only kept.
 */
public class ImageSizeConfig {
    public final int minWidth;
    public final int minHeight;
    public final int maxBytes;

    public ImageSizeConfig(int minWidth, int minHeight, int maxBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxBytes = maxBytes;
    }
}
