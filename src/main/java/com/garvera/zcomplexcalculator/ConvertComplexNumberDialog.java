package com.garvera.zcomplexcalculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Lists the forms a complex number can be shown in. The argument "type" 0 converts the input to
 * the chosen output form, 1 makes it the calculator's form; with no arguments the six forms of
 * complexnumber_forms_array are listed for a conversion.
 */
public class ConvertComplexNumberDialog extends DialogFragment {

	public interface ConvertComplexNumberDialogListener {
		void convert(int toForm);
		void updateForm(int form);
	}

	private ConvertComplexNumberDialogListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException unless the host implements ConvertComplexNumberDialogListener.
		listener = (ConvertComplexNumberDialogListener) context;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		// -1 only when there are no arguments. A bundle without "type" gives 0, which converts.
		final int type = (arguments == null) ? -1 : arguments.getInt("type");
		// Types 0 and 1 both list output_forms_array. Only the no-argument case lists the six
		// conversion forms.
		int forms = (type == -1) ? R.array.complexnumber_forms_array : R.array.output_forms_array;
		return new AlertDialog.Builder(getActivity())
				.setItems(forms, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Types -1 and 0 both convert. which indexes whichever array was listed.
						if (type == 1) listener.updateForm(which);
						else listener.convert(which);
					}
				})
				.create();
	}
}
