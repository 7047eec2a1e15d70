// Stand-in for the image preview library's index indicator style.
package app.preview.core.style.index;

/**
 * Style of a preview: the page index indicator (e.g. 2/5) of an in-app preview. PreviewConfig keeps it; the system's viewer that ImagePreviewHelper
 * opens draws its own.
 */
public class ImageLoadCallback {
}
