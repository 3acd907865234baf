/*
 * Handles the save button of a dialog whose layout is shared by two screens. On click the same
 * spinner, two text fields, row index, count and dialog go to
 * CompensationUseActivity.onSaveCompensationUse for selector 0, or to
 * SafetyNetProgramAccessActivity.onSaveClick otherwise. The activity is stored under its common
 * base type and cast to the concrete screen only when the click arrives.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import np.com.softwel.esmsp.activities.CommonActivity;
import np.com.softwel.esmsp.activities.social_capital.SafetyNetProgramAccessActivity;

public final class ProgramAccessClickListener implements View.OnClickListener {
    public final CommonActivity activity;
    public final Spinner spinner;
    public final EditText textField;
    public final EditText textField2;
    /**
     * The row index and count are handed on unchanged; this class never reads them itself.
     */
    public final int rowIndex;
    public final int count;
    public final AlertDialog dialog;
    public final int selector;

    public ProgramAccessClickListener(
            CommonActivity activity, Spinner spinner, EditText textField, EditText textField2,
            int rowIndex, int count, AlertDialog dialog, int selector) {
        // The constructor does not check that selector and activity agree. Selector 0 needs a
        // CompensationUseActivity and every other value a SafetyNetProgramAccessActivity, or the
        // cast in onClick throws ClassCastException on the first click.
        this.selector = selector;
        this.activity = activity;
        this.spinner = spinner;
        this.textField = textField;
        this.textField2 = textField2;
        this.rowIndex = rowIndex;
        this.count = count;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                CompensationUseActivity.onSaveCompensationUse((CompensationUseActivity) activity,
                        spinner, textField, textField2, rowIndex, count, dialog, v);
                break;
            default:
                SafetyNetProgramAccessActivity.onSaveClick((SafetyNetProgramAccessActivity) activity,
                        spinner, textField, textField2, rowIndex, count, dialog, v);
        }
    }
}
