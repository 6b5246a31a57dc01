/*
 * Loads the chat link in a WebView with JavaScript on and connects the page's file inputs to the
 * system file picker. onShowFileChooser keeps the page's callback and starts the picker.
 * onActivityResult then hands the picked Uris back and clears the callback.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.R;

/**
 * A web page (the online chat) of the link in "url_chat", whose file fields let the user pick a
 * file.
 */
public class WebActivitySelectFile extends AppCompatActivity {
    /**
     * Request code that ties the picker's result back to the stored callback.
     */
    private static final int REQUEST_FILE = 1;
    private ValueCallback<Uri[]> fileCallback;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The default WebChromeClient returns false for onShowFileChooser, so without this
        // override a file input would open nothing.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                startActivityForResult(params.createIntent(), REQUEST_FILE);
                // Returning true tells the WebView that the callback will be answered later.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url_chat"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && fileCallback != null) {
            // parseResult yields null when the picker was cancelled. Passing that null still
            // answers the page, and clearing the field afterward makes each callback answered
            // once.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }
}
