// Stand-in for FileUtil of PdfViewPager (es.voghdev.pdfviewpager.library.util), written from this app's callers.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /**
     * The last path segment of the URL, without a query or fragment.
     */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
