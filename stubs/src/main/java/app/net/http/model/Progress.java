// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): upload progress.
package app.net.http.model;

/** Bytes sent so far of a request body. */
public class Progress {
    public final long currentSize;
    public final long totalSize;
    public final float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }

    @Override
    public String toString() {
        return "Progress{" + currentSize + "/" + totalSize + ", fraction=" + fraction + "}";
    }
}
