/* Stand-in for android-pdf-viewer (not served on Maven Central): called when the shown page changes. */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
