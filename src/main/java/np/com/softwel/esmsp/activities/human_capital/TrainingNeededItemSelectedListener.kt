/*
 * Toggles the training-needed name row from the training-needed spinner, storing the last handled
 * answer in the activity's tempTn field so repeat callbacks with the same answer do nothing.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class TrainingNeededItemSelectedListener(private val activity: FamilyCompositionActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val trainingNeeded = activity.getSpinnerValue(activity.binding.spTrainingNeeded)

        // If the new value is the same as the old value, do nothing
        if (trainingNeeded == activity.tempTn){
            return
        }
        activity.tempTn = trainingNeeded

        if (trainingNeeded == "Yes") {
            activity.binding.llTrianingNeeded.visibility = View.VISIBLE
        } else {
            // Any answer other than exactly "Yes" hides the row and empties the name field, so no
            // leftover text stays behind.
            activity.binding.llTrianingNeeded.visibility = View.GONE
            activity.binding.etTrainingNeededName.setText("")
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
