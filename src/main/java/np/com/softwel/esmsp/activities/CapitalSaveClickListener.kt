/*
 * Adapts one View.OnClickListener to five different save dialogs by storing each dialog's widgets
 * in shared, generically typed slots. When the button is tapped, it passes those widgets to the
 * matching static save handler. Each constructor fixes kind and writes its views into the slots in
 * its own order. onClick reads kind, casts the slots back to their concrete types and passes them
 * in the order that handler expects. Each constructor and its onClick branch form a pair: changing
 * one mapping without the other either reorders arguments or throws ClassCastException at click
 * time.
 */
package np.com.softwel.esmsp.activities

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.activities.financial_capital.DebtActivity
import np.com.softwel.esmsp.activities.financial_capital.ExpenditureActivity
import np.com.softwel.esmsp.activities.financial_capital.SavingActivity
import np.com.softwel.esmsp.activities.human_capital.VocationalTrainingActivity

/**
 * Save-button click listener shared by several capital dialogs; [kind] selects the handler:
 * 0. PhysicalCapitalActivity.onAssetSaveClick
 * 1. DebtActivity.onSaveDebtClick
 * 2. ExpenditureActivity.onSaveClicked
 * 3. SavingActivity.saveDialogData
 * 4. VocationalTrainingActivity.dispatchSaveClick
 */
class CapitalSaveClickListener : View.OnClickListener {

    /**
     * Set once by each constructor (0 to 4) and never changed. It is the only thing onClick uses
     * to choose a cast and a handler, so it must agree with the concrete activity type the
     * constructor received.
     */
    private val kind: Int
    /**
     * Held as CommonActivity so one field serves all five activities; each onClick branch
     * downcasts it back to the activity type its constructor accepted.
     */
    private lateinit var activity: CommonActivity
    /**
     * index and rowId are passed through to the handler unchanged; the listener never reads them
     * itself.
     */
    private var index = 0
    private var rowId = 0
    /**
     * The widget slots are positional, not semantic: firstSpinner holds the category spinner for
     * expenditure but the training spinner for vocational training, so check the constructor to
     * know what a slot holds.
     */
    private lateinit var firstSpinner: Spinner
    private lateinit var firstEditText: EditText
    private lateinit var secondSpinner: Spinner
    private lateinit var thirdSpinner: Spinner
    private lateinit var secondEditText: EditText
    /**
     * Typed Any because it carries the one argument whose type differs by kind: an
     * AutoCompleteTextView (0), a MultiSpinner (1), an EditText (2 and 3) or a Ref.ObjectRef (4).
     * Every constructor assigns every lateinit field, so none is read uninitialised.
     */
    private lateinit var inputView: Any
    private lateinit var dialog: AlertDialog

    /**
     * productSpinner is an AutoCompleteTextView, so it goes into inputView rather than a Spinner
     * slot.
     */
    constructor(
        activity: PhysicalCapitalActivity,
        index: Int,
        firstSpinner: Spinner,
        productSpinner: AutoCompleteTextView,
        incomeEditText: EditText,
        situationSpinner: Spinner,
        floorSpinner: Spinner,
        numberOfRoomsEditText: EditText,
        rowId: Int,
        dialog: AlertDialog
    ) {
        kind = 0
        this.activity = activity
        this.index = index
        this.firstSpinner = firstSpinner
        inputView = productSpinner
        firstEditText = incomeEditText
        secondSpinner = situationSpinner
        thirdSpinner = floorSpinner
        secondEditText = numberOfRoomsEditText
        this.rowId = rowId
        this.dialog = dialog
    }

    constructor(
        activity: DebtActivity,
        firstSpinner: Spinner,
        situationSpinner: Spinner,
        amountTakenEditText: EditText,
        sourceMultiSpinner: MultiSpinner,
        purposeSpinner: Spinner,
        amountRemainingEditText: EditText,
        index: Int,
        rowId: Int,
        dialog: AlertDialog
    ) {
        kind = 1
        this.activity = activity
        this.firstSpinner = firstSpinner
        secondSpinner = situationSpinner
        firstEditText = amountTakenEditText
        inputView = sourceMultiSpinner
        thirdSpinner = purposeSpinner
        secondEditText = amountRemainingEditText
        this.index = index
        this.rowId = rowId
        this.dialog = dialog
    }

    constructor(
        activity: ExpenditureActivity,
        section: MultiSpinner,
        categorySpinner: Spinner,
        dailyAmountEditText: EditText,
        weeklyAmountEditText: EditText,
        annualSpinner: Spinner,
        yearlyAmountEditText: EditText,
        index: Int,
        rowId: Int,
        dialog: AlertDialog
    ) {
        kind = 2
        this.activity = activity
        // section is a MultiSpinner but lands in the Spinner-typed thirdSpinner slot, which
        // compiles only because MultiSpinner is a Spinner subtype; branch 2 casts it back to
        // MultiSpinner.
        thirdSpinner = section
        firstSpinner = categorySpinner
        firstEditText = dailyAmountEditText
        secondEditText = weeklyAmountEditText
        secondSpinner = annualSpinner
        inputView = yearlyAmountEditText
        this.index = index
        this.rowId = rowId
        this.dialog = dialog
    }

    constructor(
        activity: SavingActivity,
        savingClassificationSpinner: Spinner,
        savingMethodSpinner: Spinner,
        amountEditText: EditText,
        savingGroupAmountEditText: EditText,
        currencySpinner: Spinner,
        certificateIdEditText: EditText,
        index: Int,
        rowId: Int,
        dialog: AlertDialog
    ) {
        kind = 3
        this.activity = activity
        firstSpinner = savingClassificationSpinner
        secondSpinner = savingMethodSpinner
        firstEditText = amountEditText
        secondEditText = savingGroupAmountEditText
        thirdSpinner = currencySpinner
        inputView = certificateIdEditText
        this.index = index
        this.rowId = rowId
        this.dialog = dialog
    }

    constructor(
        activity: VocationalTrainingActivity,
        trainingSpinner: Spinner,
        situationSpinner: Ref.ObjectRef<*>,
        annualLevelSpinner: Spinner,
        hoursEditText: EditText,
        monthsEditText: EditText,
        employmentSpinner: Spinner,
        index: Int,
        rowId: Int,
        dialog: AlertDialog
    ) {
        kind = 4
        this.activity = activity
        firstSpinner = trainingSpinner
        // The Ref.ObjectRef holder itself is stored, not its current element, so the handler sees
        // whatever the holder points at when the button is clicked, not when the listener was
        // built.
        inputView = situationSpinner
        secondSpinner = annualLevelSpinner
        firstEditText = hoursEditText
        secondEditText = monthsEditText
        thirdSpinner = employmentSpinner
        this.index = index
        this.rowId = rowId
        this.dialog = dialog
    }

    /**
     * Each branch reverses its constructor's mapping; for kind 2, thirdSpinner goes back out as
     * the MultiSpinner section argument and inputView as the yearly-amount EditText.
     */
    override fun onClick(v: View) {
        // Any kind other than 0 to 3 falls to the vocational-training branch; only kind 4 is ever
        // set, so that is the only value reaching it.
        when (kind) {
            0 -> PhysicalCapitalActivity.onAssetSaveClick(
                activity as PhysicalCapitalActivity,
                index,
                firstSpinner,
                inputView as AutoCompleteTextView,
                firstEditText,
                secondSpinner,
                thirdSpinner,
                secondEditText,
                rowId,
                dialog,
                v
            )
            1 -> DebtActivity.onSaveDebtClick(
                activity as DebtActivity,
                firstSpinner,
                secondSpinner,
                firstEditText,
                inputView as MultiSpinner,
                thirdSpinner,
                secondEditText,
                index,
                rowId,
                dialog,
                v
            )
            2 -> ExpenditureActivity.onSaveClicked(
                activity as ExpenditureActivity,
                thirdSpinner as MultiSpinner,
                firstSpinner,
                firstEditText,
                secondEditText,
                secondSpinner,
                inputView as EditText,
                index,
                rowId,
                dialog,
                v
            )
            3 -> SavingActivity.saveDialogData(
                activity as SavingActivity,
                firstSpinner,
                secondSpinner,
                firstEditText,
                secondEditText,
                thirdSpinner,
                inputView as EditText,
                index,
                rowId,
                dialog,
                v
            )
            else -> VocationalTrainingActivity.dispatchSaveClick(
                activity as VocationalTrainingActivity,
                firstSpinner,
                inputView as Ref.ObjectRef<*>,
                secondSpinner,
                firstEditText,
                secondEditText,
                thirdSpinner,
                index,
                rowId,
                dialog,
                v
            )
        }
    }
}
