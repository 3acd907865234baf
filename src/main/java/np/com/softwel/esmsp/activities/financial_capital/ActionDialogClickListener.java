/*
 * Routes the save click of an add/edit dialog to one of two static save handlers,
 * FishingActivity.addDialogSave or HuntingActivity.onSaveButtonClick. It hands each handler every
 * form widget, the selected index, the row id, the dialog and the clicked view. Each constructor
 * fixes action and fills the same fields, but some fields hold different kinds of object depending
 * on which constructor ran. onClick reads action to pick the handler and casts those shared fields
 * back to the types that constructor stored. A listener is therefore built through one of the two
 * constructors and never reconfigured afterwards.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import np.com.softwel.esmsp.MultiSpinner;

public final class ActionDialogClickListener implements View.OnClickListener {
    public final EditText quantityField;
    public final Spinner unitSpinner;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it: the fishing
     * constructor stores the FishingActivity here, while the hunting constructor stores a Spinner.
     */
    public final KeyEvent.Callback primarySpinner;
    /**
     * Same dual use as primarySpinner: it holds an AutoCompleteTextView for fishing and the
     * HuntingActivity for hunting.
     */
    public final KeyEvent.Callback activityRef;
    public final EditText amountField;
    public final EditText priceField;
    public final MultiSpinner speciesSpinner;
    public final MultiSpinner typeSpinner;
    public final AutoCompleteTextView kindAutoComplete;
    public final EditText dateField;
    public final EditText locationField;
    public final EditText notesField;
    public final EditText nameField;
    public final EditText remarksField;
    public final EditText countField;
    public final EditText weightField;
    /**
     * Declared as EditText so it can hold either the AutoCompleteTextView (a subclass) passed for
     * fishing or the plain EditText passed for hunting; onClick casts it back only on the fishing
     * path.
     */
    public final EditText extraAutoComplete;
    /**
     * A plain View so it can hold an AutoCompleteTextView for fishing or a Spinner for hunting.
     */
    public final View secondarySpinner;
    public final EditText totalField;
    public final EditText otherField;
    public final int selectedIndex;
    public final int rowId;
    public final AlertDialog confirmDialog;
    public final int action; // 0: fishing, 1: hunting

    /**
     * Fishing form: the activity goes into primarySpinner, not activityRef, and action becomes 0.
     */
    public ActionDialogClickListener(FishingActivity activity, EditText quantityField, Spinner unitSpinner, EditText amountField,
                                     EditText priceField, EditText nameField, EditText remarksField, MultiSpinner speciesSpinner,
                                     EditText countField, MultiSpinner typeSpinner, EditText weightField,
                                     AutoCompleteTextView kindAutoComplete, EditText dateField, EditText locationField,
                                     EditText notesField, AutoCompleteTextView activityRef, AutoCompleteTextView secondarySpinner,
                                     EditText totalField, AutoCompleteTextView extraAutoComplete, EditText otherField,
                                     int selectedIndex, int rowId, AlertDialog confirmDialog) {
        super();
        action = 0;
        primarySpinner = activity;
        this.quantityField = quantityField;
        this.unitSpinner = unitSpinner;
        this.amountField = amountField;
        this.priceField = priceField;
        this.nameField = nameField;
        this.remarksField = remarksField;
        this.speciesSpinner = speciesSpinner;
        this.countField = countField;
        this.typeSpinner = typeSpinner;
        this.weightField = weightField;
        this.kindAutoComplete = kindAutoComplete;
        this.dateField = dateField;
        this.locationField = locationField;
        this.notesField = notesField;
        this.activityRef = activityRef;
        this.secondarySpinner = secondarySpinner;
        this.totalField = totalField;
        this.extraAutoComplete = extraAutoComplete;
        this.otherField = otherField;
        this.selectedIndex = selectedIndex;
        this.rowId = rowId;
        this.confirmDialog = confirmDialog;
    }

    /**
     * Hunting form: action becomes 1, primarySpinner and secondarySpinner receive Spinners, and
     * the activity goes into activityRef.
     */
    public ActionDialogClickListener(EditText quantityField, Spinner unitSpinner, Spinner primarySpinner, HuntingActivity activityRef,
                                     EditText amountField, EditText priceField, Spinner secondarySpinner, EditText nameField,
                                     EditText remarksField, MultiSpinner speciesSpinner, EditText countField, EditText weightField,
                                     MultiSpinner typeSpinner, EditText dateField, EditText locationField,
                                     AutoCompleteTextView kindAutoComplete, EditText notesField, EditText totalField,
                                     EditText otherField, EditText extraAutoComplete, int selectedIndex, int rowId,
                                     AlertDialog confirmDialog) {
        super();
        action = 1;
        this.quantityField = quantityField;
        this.unitSpinner = unitSpinner;
        this.primarySpinner = primarySpinner;
        this.activityRef = activityRef;
        this.amountField = amountField;
        this.priceField = priceField;
        this.secondarySpinner = secondarySpinner;
        this.nameField = nameField;
        this.remarksField = remarksField;
        this.speciesSpinner = speciesSpinner;
        this.countField = countField;
        this.weightField = weightField;
        this.typeSpinner = typeSpinner;
        this.dateField = dateField;
        this.locationField = locationField;
        this.kindAutoComplete = kindAutoComplete;
        this.notesField = notesField;
        this.totalField = totalField;
        this.otherField = otherField;
        this.extraAutoComplete = extraAutoComplete;
        this.selectedIndex = selectedIndex;
        this.rowId = rowId;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public final void onClick(View v) {
        // Because action is final and set only by the constructors, each cast below matches the
        // type that constructor stored; any value other than 0 takes the hunting path.
        switch (action) {
            case 0:
                // Arguments follow the fishing constructor's parameter order, with primarySpinner
                // first as the activity and the clicked view appended last.
                FishingActivity.addDialogSave((FishingActivity) primarySpinner, quantityField, unitSpinner, amountField,
                        priceField, nameField, remarksField, speciesSpinner, countField, typeSpinner, weightField,
                        kindAutoComplete, dateField, locationField, notesField,
                        (AutoCompleteTextView) activityRef, (AutoCompleteTextView) secondarySpinner,
                        totalField, (AutoCompleteTextView) extraAutoComplete, otherField, selectedIndex, rowId, confirmDialog, v);
                break;
            default:
                // Arguments follow the hunting constructor's order, casting primarySpinner and
                // secondarySpinner back to Spinner and activityRef to HuntingActivity, with the
                // clicked view last.
                HuntingActivity.onSaveButtonClick(quantityField, unitSpinner, (Spinner) primarySpinner, (HuntingActivity) activityRef,
                        amountField, priceField, (Spinner) secondarySpinner, nameField, remarksField, speciesSpinner, countField,
                        weightField, typeSpinner, dateField, locationField, kindAutoComplete, notesField,
                        totalField, otherField, extraAutoComplete, selectedIndex, rowId, confirmDialog, v);
                break;
        }
    }
}
