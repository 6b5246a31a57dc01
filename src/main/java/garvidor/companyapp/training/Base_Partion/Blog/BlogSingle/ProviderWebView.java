package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import garvidor.companyapp.training.R;

/**
 * Shows an HTML text in a WebView on the background of its use, with the loading view up until
 * the page is drawn.
 */
public class ProviderWebView {

    public enum TypeUse {
        gray_e9e9e9(R.color.gray_e9e9e9);

        private final int color;

        TypeUse(int color) {
            this.color = color;
        }
    }

    public ProviderWebView(Context context, TypeUse typeUse, WebView webView, String html, LinearLayout loading) {
        loading.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(ContextCompat.getColor(context, typeUse.color));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }
        });
        webView.loadDataWithBaseURL(null, "<html dir=\"rtl\"><body>" + html + "</body></html>", "text/html", "UTF-8", null);
    }
}
