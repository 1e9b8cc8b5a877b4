/*
 * Shows a web page in a WebView with JavaScript on, loading the URL passed in the intent under
 * GlobalConst.WEB_LOAD_URL; the back button closes the screen.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app web page: loads the intent's GlobalConst.WEB_LOAD_URL.
 */
public class webviewActivity extends MyBaseActivity {

	protected WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		findViewById(R.id.btnBack).setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// A WebViewClient keeps link clicks inside this WebView instead of handing them to an
		// outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra(GlobalConst.WEB_LOAD_URL));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}
}
