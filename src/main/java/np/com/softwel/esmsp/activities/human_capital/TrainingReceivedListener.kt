/*
 * Shows the training details section while the training spinner reads "Yes", and for any other
 * answer hides it and clears the training name and increased income fields. The last answer is
 * stored in the activity's tempTr, so selecting the same answer again leaves the fields untouched.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class TrainingReceivedListener(
    val activity: FamilyCompositionActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apply {
            val tr = getSpinnerValue(binding.spTrainingReceived)
            // Nothing to update when the same answer is selected again
            if (tr == tempTr) return@onItemSelected
            tempTr = tr
            when (tr) {
                "Yes" -> binding.llTrainingReceived.visibility = View.VISIBLE
                else -> {
                    binding.llTrainingReceived.visibility = View.GONE
                    binding.etTrainingReceivedName.setText("")
                    binding.etIncreasedIncome.setText("")
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
