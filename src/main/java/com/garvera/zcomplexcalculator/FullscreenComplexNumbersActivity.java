/*
 * Places a new CalculatorFragment in the R.id.fragment container and acts as the callback target
 * for the fragment, its popup menu and the two list dialogs. Dialog callbacks are forwarded to the
 * held fragment, while plot and menu requests start other activities. calculatorFragment must
 * therefore be set in onCreate before any callback arrives.
 */
package com.garvera.zcomplexcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garvera.utils.AngleUnitDialog;
import com.garvera.zcomplexcalulator.numbers.ComplexNumber;

/**
 * Hosts the calculator screen, CalculatorFragment, and answers its menu, dialogs and plot
 * requests.
 */
public class FullscreenComplexNumbersActivity extends FragmentActivity implements
		CalculatorFragment.OnFragmentInteractionListener,
		PopupMenu.OnMenuItemClickListener,
		ConvertComplexNumberDialog.ConvertComplexNumberDialogListener,
		AngleUnitDialog.AngleUnitDialogListener {

	private CalculatorFragment calculatorFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen_complex_numbers);
		calculatorFragment = CalculatorFragment.newInstance();
		getSupportFragmentManager().beginTransaction().add(R.id.fragment, calculatorFragment).commit();
	}

	@Override
	public void onCustomMenuClick() {
	}

	@Override
	public void onPlotComplexNumberRequest(ComplexNumber z) {
		Intent plotIntent = new Intent(this, ArgandDiagramActivity.class);
		// The parts travel as double extras, and ArgandDiagramActivity reads them with a default
		// of 0. For example, −2−3i arrives as REAL −2.0 and IMAGINARY −3.0.
		plotIntent.putExtra(ArgandDiagramActivity.REAL, z.getRe());
		plotIntent.putExtra(ArgandDiagramActivity.IMAGINARY, z.getIm());
		startActivity(plotIntent);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.about:
			startActivity(new Intent(this, AboutActivity.class));
			return true;
		case R.id.help:
			startActivity(new Intent(this, HelpActivity.class));
			return true;
		default:
			// Returning false reports the item as not handled.
			return false;
		}
	}

	@Override
	public void convert(int toForm) {
		calculatorFragment.convertComplexNumberToForm(toForm);
	}

	@Override
	public void updateForm(int form) {
		calculatorFragment.updateCalculatorForm(form);
	}

	@Override
	public void onDegreeUnitUpdated(int which) {
		calculatorFragment.updateDegreeUnit(which);
	}
}
