/*
 * Shows the fixed about-content layout on creation and does nothing else.
 */
package com.garvera.zcomplexcalculator;

import android.app.Activity;
import android.os.Bundle;

public class AboutContentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_content);
	}

}
