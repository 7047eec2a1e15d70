// Stand-in: the photo picker library's image engine, which draws the thumbnails of its grid.
package shared.app.base.util.image;

/**
 * Stand-in for the photo picker library's image engine, which draws the thumbnails of its grid.
 * The system picker draws its own, so it has nothing to do.
 */
public class DefaultCropTransform {
}
