// Stand-in for PDFPagerAdapter of PdfViewPager (es.voghdev.pdfviewpager.library.adapter), written from
// this app's callers.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;

/**
 * The pages of the PDF at the path, or of the file of that name in the cache folder.
 */
public class PDFPagerAdapter extends BasePDFPagerAdapter {

    public PDFPagerAdapter(Context context, String pdfPath) {
        super(context, pdfPath);
    }
}
