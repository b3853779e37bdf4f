// Stand-in for CompressionPredicate of Luban 1.1.x (top.zibin.luban), written from this app's callers.
package top.zibin.luban;

/**
 * Says whether the image at the path is compressed; an image it refuses is reported as it is.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
