/*
 * Shows the training-requested row only while that spinner reads "Yes", storing the last handled
 * answer in the activity's tempTrq field so a repeated answer skips all work.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class TrainingRequestedItemSelectedListener(private val activity: FamilyCompositionActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val trainingRequested = activity.getSpinnerValue(activity.binding.spTrainingRequested)

        // If the new value is the same as the old value, do nothing
        if (trainingRequested == activity.tempTrq){
            return
        }
        activity.tempTrq = trainingRequested


        if (trainingRequested == "Yes") {
            activity.binding.llTrainingRequested.visibility = View.VISIBLE
        } else {
            // Hiding also blanks all three interested-training fields, so switching from Yes to
            // any other answer discards what was typed.
            activity.binding.llTrainingRequested.visibility = View.GONE
            activity.binding.etInterestedTraining1.setText("")
            activity.binding.etInterestedTraining2.setText("")
            activity.binding.etInterestedTraining3.setText("")
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
