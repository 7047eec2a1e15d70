/* Stand-in for android-pdf-viewer (not served on Maven Central): called when a document can't be loaded. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
