// Stand-in for the PDF view library's PDFView: a plain View that shows nothing.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
