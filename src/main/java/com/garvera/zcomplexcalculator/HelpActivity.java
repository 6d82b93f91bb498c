package com.garvera.zcomplexcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the help page from the app's assets, or the licence page when the extra "ID" is "EULA".
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		WebView helpWebView = findViewById(R.id.helpWebView);
		// Calling equals on the constant copes with a missing extra. Any other value shows
		// help.html.
		String page = "EULA".equals(getIntent().getStringExtra("ID")) ? "eula.html" : "help.html";
		helpWebView.loadUrl("file:///android_asset/" + page);
	}
}
