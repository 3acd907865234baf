/*
 * Forwards a click on a save button to DomesticAnimalActivity.onSaveCattleClick, along with the
 * widgets, references, mode, position and dialog it was built with, and appends the clicked view
 * as the last argument. The three Ref.ObjectRef holders are passed as the same objects rather than
 * as their current contents. The static handler therefore sees whatever values were stored in them
 * after this listener was created.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

class DomesticAnimalSaveClickListener(
    private val activity: DomesticAnimalActivity,
    private val spinner: Spinner,
    private val typeInput: AutoCompleteTextView,
    private val typeRef: Ref.ObjectRef<Any?>,
    private val breedRef: Ref.ObjectRef<Any?>,
    private val ageRef: Ref.ObjectRef<Any?>,
    private val genderSpinner: Spinner,
    private val countInput: EditText,
    private val priceInput: EditText,
    private val weightInput: EditText,
    private val breedInput: AutoCompleteTextView,
    private val notesInput: EditText,
    private val colorInput: AutoCompleteTextView,
    private val ageInput: EditText,
    private val ownerInput: AutoCompleteTextView,
    private val remarksInput: EditText,
    private val mode: Int,
    private val pos: Int,
    private val dialog: AlertDialog
) : View.OnClickListener {

    /**
     * Holds no logic of its own; it only gives the static handler a View.OnClickListener shape, so
     * all validation and saving happen there.
     */
    override fun onClick(view: View) {
        DomesticAnimalActivity.onSaveCattleClick(
            activity,
            spinner,
            typeInput,
            typeRef,
            breedRef,
            ageRef,
            genderSpinner,
            countInput,
            priceInput,
            weightInput,
            breedInput,
            notesInput,
            colorInput,
            ageInput,
            ownerInput,
            remarksInput,
            mode,
            pos,
            dialog,
            view
        )
    }
}
