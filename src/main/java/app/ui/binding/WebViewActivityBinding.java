/*
 * View holder for the web_view_activity layout, holding its root, a PDF view, a web view and a
 * progress bar. inflate inflates the layout and passes the root to bind, which looks up the three
 * child views and throws if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pdfview.PDFView;

import pl.nortalor.app.R;

public final class WebViewActivityBinding {
   public final ConstraintLayout rootView;
   public final PDFView pdfView;
   public final WebView webView;
   public final ProgressBar webViewProgress;

   public WebViewActivityBinding(ConstraintLayout rootView, PDFView pdfView, WebView webView, ProgressBar webViewProgress) {
      this.rootView = rootView;
      this.pdfView = pdfView;
      this.webView = webView;
      this.webViewProgress = webViewProgress;
   }

   public ConstraintLayout getRootView() {
      return this.rootView;
   }

   public static WebViewActivityBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the returned view is the layout root itself. It is added to
      // the parent afterwards only when asked, so parent must be non-null in that case.
      View root = inflater.inflate(R.layout.web_view_activity, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static WebViewActivityBinding bind(View rootView) {
      // id always holds the view currently being looked up, so on failure the message names the
      // first missing view.
      int id = R.id.pdfView;
      PDFView pdfView = (PDFView)rootView.findViewById(R.id.pdfView);
      if (pdfView != null) {
         id = R.id.webView;
         WebView webView = (WebView)rootView.findViewById(R.id.webView);
         if (webView != null) {
            id = R.id.webViewProgress;
            ProgressBar webViewProgress = (ProgressBar)rootView.findViewById(R.id.webViewProgress);
            if (webViewProgress != null) {
               // The root must be a ConstraintLayout or this cast throws.
               return new WebViewActivityBinding((ConstraintLayout)rootView, pdfView, webView, webViewProgress);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
