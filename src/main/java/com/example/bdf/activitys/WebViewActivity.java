/*
 * Loads the address passed in the "url" extra into a web view with JavaScript on, and closes
 * through AppManager when back is tapped.
 */
package com.example.bdf.activitys;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.bdf.AppManager;
import com.example.bdf.BaseActivity;
import com.example.bdfzj.R;

/**
 * Shows the page named by the "url" extra.
 */
public class WebViewActivity extends BaseActivity {
	private View tv_backfather;
	private WebView webView;

	@Override
	protected void findViews() {
		setContentView(R.layout.lay_webview);
		tv_backfather = findViewById(R.id.tv_backfather);
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	protected void init() {
		webView.getSettings().setJavaScriptEnabled(true);
		// With a plain WebViewClient set, followed links load inside this view instead of being
		// handed to a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void setListeners() {
		tv_backfather.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		if (v.getId() == R.id.tv_backfather) {
			AppManager.getAppManager().finishActivity(this);
		}
	}
}
