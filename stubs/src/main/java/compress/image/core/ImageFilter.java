// Stand-in: the image compression library's filter.
package compress.image.core;

/**
 * Stand-in for the image compression library's filter: says which files are compressed.
 */
public interface ImageFilter {
    boolean accept(String path);
}
