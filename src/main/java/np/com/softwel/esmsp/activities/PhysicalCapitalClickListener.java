/*
 * Bundles the widgets of one save dialog so a single click can hand them all to the matching save
 * handler. Three constructors cover a facility form, a crop form and a credit form. Each overload
 * stores the same set of fields and writes its own selector. onClick switches on that selector and
 * casts the loosely typed fields back to the types the overload accepted before calling the static
 * handler.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import np.com.softwel.esmsp.activities.financial_capital.CreditActivity;

public final class PhysicalCapitalClickListener implements View.OnClickListener {
    public final CommonActivity activity;
    public final Spinner spinner;
    // concrete type of sourceView and secondaryView depends on the selector
    public final View sourceView;
    public final Spinner unitSpinner;
    public final View secondaryView;
    public final EditText amountField;
    /**
     * Both this field and count are stored and handed on unchanged, and this class never reads
     * either of them itself.
     */
    public final int typeIndex;
    public final int count;
    /**
     * The dialog is passed to the handler together with the click.
     */
    public final AlertDialog dialog;
    /**
     * This is never taken as an argument. Each constructor writes its own constant, 0, 1 or 2, so
     * the overload used decides which save handler runs.
     */
    public final int selector;

    /**
     * Facility form: sourceView receives an EditText and secondaryView a Spinner, matching the
     * casts in case 0.
     */
    public PhysicalCapitalClickListener(
            PhysicalCapitalActivity activity,
            Spinner spinner,
            Spinner unitSpinner,
            EditText amountField,
            EditText sourceView,
            Spinner secondaryView,
            int typeIndex,
            int count,
            AlertDialog dialog
    ) {
        this.selector = 0;
        this.activity = activity;
        this.spinner = spinner;
        this.unitSpinner = unitSpinner;
        this.amountField = amountField;
        this.sourceView = sourceView;
        this.secondaryView = secondaryView;
        this.typeIndex = typeIndex;
        this.count = count;
        this.dialog = dialog;
    }

    /**
     * Crop form: secondaryView receives an AutoCompleteTextView and sourceView an ImageView.
     * Parameter order differs from the other two overloads, so check positions when calling.
     */
    public PhysicalCapitalClickListener(
            PhysicalCapitalActivity activity,
            AutoCompleteTextView secondaryView,
            Spinner spinner,
            Spinner unitSpinner,
            ImageView sourceView,
            EditText amountField,
            int typeIndex,
            int count,
            AlertDialog dialog
    ) {
        this.selector = 1;
        this.activity = activity;
        this.secondaryView = secondaryView;
        this.spinner = spinner;
        this.unitSpinner = unitSpinner;
        this.sourceView = sourceView;
        this.amountField = amountField;
        this.typeIndex = typeIndex;
        this.count = count;
        this.dialog = dialog;
    }

    /**
     * Credit form from CreditActivity: sourceView and secondaryView both receive an EditText.
     */
    public PhysicalCapitalClickListener(
            CreditActivity activity,
            EditText amountField,
            Spinner spinner,
            EditText sourceView,
            EditText secondaryView,
            Spinner unitSpinner,
            int typeIndex,
            int count,
            AlertDialog dialog
    ) {
        this.selector = 2;
        this.activity = activity;
        this.amountField = amountField;
        this.spinner = spinner;
        this.sourceView = sourceView;
        this.secondaryView = secondaryView;
        this.unitSpinner = unitSpinner;
        this.typeIndex = typeIndex;
        this.count = count;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Since selector and the field types are both set only by the matching constructor, each
        // cast below agrees with what was stored. Null fields pass through the casts unchanged.
        switch (selector) {
            case 0:
                PhysicalCapitalActivity.onFacilitySaveClick(
                        (PhysicalCapitalActivity) activity,
                        spinner,
                        unitSpinner,
                        amountField,
                        (EditText) sourceView,
                        (Spinner) secondaryView,
                        typeIndex,
                        count,
                        dialog,
                        v
                );
                break;
            case 1:
                PhysicalCapitalActivity.onCropSaveClick(
                        (PhysicalCapitalActivity) activity,
                        (AutoCompleteTextView) secondaryView,
                        spinner,
                        unitSpinner,
                        (ImageView) sourceView,
                        amountField,
                        typeIndex,
                        count,
                        dialog,
                        v
                );
                break;
            // The default branch is reached only with selector 2, as no constructor sets any other
            // value.
            default:
                CreditActivity.saveCredit(
                        (CreditActivity) activity,
                        amountField,
                        spinner,
                        (EditText) sourceView,
                        (EditText) secondaryView,
                        unitSpinner,
                        typeIndex,
                        count,
                        dialog,
                        v
                );
        }
    }
}
