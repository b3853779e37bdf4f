// Stand-in for DownloadFile of PdfViewPager (es.voghdev.pdfviewpager.library.remote), written from this
// app's callers, which implement its Listener.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    /**
     * Told on the main thread how a download goes.
     */
    interface Listener {

        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
