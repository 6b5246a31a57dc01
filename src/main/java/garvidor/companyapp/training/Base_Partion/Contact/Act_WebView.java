package garvidor.companyapp.training.Base_Partion.Contact;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * A web page of the given link; the link "rules" shows the rules of the server's settings
 * (a page address or the text itself).
 */
public class Act_WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        String link = getIntent().getStringExtra("link");
        if ("rules".equals(link))
            link = new ClsSharedPreference(this).getSortConfigs().getSettings().getGeneral().getPrivacy();
        if (link.startsWith("http"))
            webView.loadUrl(link);
        else
            webView.loadDataWithBaseURL(null, link, "text/html", "utf-8", null);
    }
}
