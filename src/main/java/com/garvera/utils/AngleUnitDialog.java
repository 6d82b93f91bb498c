/*
 * Shows the entries of MathConstants.degrees as a tappable AlertDialog list and hands the tapped
 * position to the host. onAttach stores the host as the listener, and the fragment lifecycle runs
 * it before onCreateDialog, so a tap finds the listener set.
 */
package com.garvera.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.garvera.zcomplexcalulator.numbers.MathConstants;

/**
 * Lets the user choose the angle unit, RAD or DEG; the index chosen in MathConstants.degrees goes
 * to the activity it attaches to.
 */
public class AngleUnitDialog extends DialogFragment {

    public interface AngleUnitDialogListener {
        void onDegreeUnitUpdated(int which);
    }

    private AngleUnitDialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AngleUnitDialogListener; any other host makes this cast
        // throw ClassCastException when the dialog attaches.
        listener = (AngleUnitDialogListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(MathConstants.degrees, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDegreeUnitUpdated(which);
                    }
                })
                .create();
    }
}
