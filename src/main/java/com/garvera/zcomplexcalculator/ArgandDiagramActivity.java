package com.garvera.zcomplexcalculator;

import android.app.Activity;
import android.os.Bundle;

import com.garvera.utils.ArgandDiagramView;

/**
 * Plots the complex number given by the REAL and IMAGINARY extras on an Argand diagram.
 */
public class ArgandDiagramActivity extends Activity {

	/**
	 * These keys are shared with FullscreenComplexNumbersActivity, which fills the intent.
	 */
	static final String REAL = "real";
	static final String IMAGINARY = "imaginary";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras read as 0, so the number plotted is 0+0i.
		setContentView(new ArgandDiagramView(this, getIntent().getDoubleExtra(REAL, 0),
				getIntent().getDoubleExtra(IMAGINARY, 0)));
	}
}
