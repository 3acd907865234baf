/*
 * Holds every widget of the processed-product form plus its dialog and two integers. On click it
 * hands them all, with the clicked view, to TimberForestActivity.saveProcessedProduct. Unlike the
 * other listeners in this package it has no selector, so every click goes to that one method. The
 * listener keeps references to the form's views and the dialog for as long as it stays registered.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import np.com.softwel.esmsp.MultiSpinner;

public final class TimberForestSaveClickListener implements View.OnClickListener {
    public final TimberForestActivity activity;
    public final EditText nameField;
    public final Spinner typeSpinner;
    public final MultiSpinner multiSpinner;
    public final EditText amountField;
    public final EditText quantityField;
    public final EditText unitField;
    public final AutoCompleteTextView unitSuggest;
    public final EditText noteField;
    public final EditText priceField;
    public final AutoCompleteTextView itemSuggest;
    public final AlertDialog dialog;
    /**
     * Duration and count are stored and passed on unchanged; this class never reads them itself.
     */
    public final int duration;
    public final int count;

    /**
     * The parameters are taken in the same order onClick passes them to saveProcessedProduct. A
     * new form field has to be added at matching positions in the constructor, the fields and that
     * call.
     */
    public TimberForestSaveClickListener(
            TimberForestActivity activity, EditText nameField, Spinner typeSpinner,
            MultiSpinner multiSpinner, EditText amountField, EditText quantityField,
            EditText unitField, AutoCompleteTextView unitSuggest, EditText noteField,
            EditText priceField, AutoCompleteTextView itemSuggest, int duration, int count,
            AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.typeSpinner = typeSpinner;
        this.multiSpinner = multiSpinner;
        this.amountField = amountField;
        this.quantityField = quantityField;
        this.unitField = unitField;
        this.unitSuggest = unitSuggest;
        this.noteField = noteField;
        this.priceField = priceField;
        this.itemSuggest = itemSuggest;
        this.duration = duration;
        this.count = count;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TimberForestActivity.saveProcessedProduct(
                activity, nameField, typeSpinner, multiSpinner, amountField, quantityField, unitField,
                unitSuggest, noteField, priceField, itemSuggest, duration, count, dialog, v);
    }
}
