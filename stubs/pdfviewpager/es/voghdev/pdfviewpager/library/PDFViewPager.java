// Stand-in for PDFViewPager of PdfViewPager (es.voghdev.pdfviewpager.library), written from this app's
// callers: a ViewPager over the pages of a PDF file.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

public class PDFViewPager extends ViewPager {

    /**
     * From a layout: the pager gets its adapter later.
     */
    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the PDF at the path.
     */
    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new PDFPagerAdapter(context, pdfPath));
    }
}
