/*
 * Binds the web_view_activity layout: a ConstraintLayout root holding a PDFView, a WebView and a
 * ProgressBar. bind finds the three children by id in that order. On the first null, it breaks out
 * of the labelled block, so the id left in the local is named in a thrown NullPointerException.
 * inflate builds the layout, attaches it only on request, and returns through bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pdfview.PDFView;

import pl.nortalor.app.R;

public final class WebViewActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar webViewProgress;

    @NonNull
    public static WebViewActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for errors: with both the PDF view and the web view absent, only
            // pdfView is reported.
            id = R.id.pdfView;
            PDFView pdfView = rootView.findViewById(id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webViewProgress;
            ProgressBar webViewProgress = rootView.findViewById(id);
            if (webViewProgress == null) {
                break missingId;
            }

            // All three children exist at this point, but the root must still be a
            // ConstraintLayout for the cast to succeed.
            return new WebViewActivityBinding((ConstraintLayout) rootView, pdfView, webView,
                    webViewProgress);
        }
        // getResourceName resolves the id through the root's resources. If the id is unknown to
        // them, Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers without a parent: nothing is attached and the layout gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's root; addView below is the only
        // attach step.
        View root = inflater.inflate(R.layout.web_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private WebViewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
            @NonNull WebView webView, @NonNull ProgressBar webViewProgress) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.webView = webView;
        this.webViewProgress = webViewProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
