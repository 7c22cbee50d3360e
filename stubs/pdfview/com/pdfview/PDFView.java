// Stand-in for the PDF view library's PDFView, a renderer: keeps the file it is given and shown, draws nothing.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    private File file, shownFile;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public void show() {
        shownFile = file;
        invalidate();
    }

    /** The file that show() last put on screen (read by tests: the view draws nothing). */
    public File getShownFile() {
        return shownFile;
    }
}
