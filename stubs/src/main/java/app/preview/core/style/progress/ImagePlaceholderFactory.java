// Stand-in for the image preview library's progress indicator style.
package app.preview.core.style.progress;

/**
 * Style of a preview: the loading indicator (a progress ring) that an in-app preview shows while an image loads. PreviewConfig keeps it; the system's viewer that ImagePreviewHelper
 * opens draws its own.
 */
public class ImagePlaceholderFactory {
}
