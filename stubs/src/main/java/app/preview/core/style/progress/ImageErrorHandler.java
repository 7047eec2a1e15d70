// Stand-in for the image preview library's error indicator style.
package app.preview.core.style.progress;

/**
 * Style of a preview: the indicator an in-app preview shows when an image fails to load. PreviewConfig keeps it; the system's viewer that ImagePreviewHelper
 * opens draws its own.
 */
public class ImageErrorHandler {
}
