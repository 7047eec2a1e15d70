/* Stand-in for android-pdf-viewer (not served on Maven Central): called once a document is loaded. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
