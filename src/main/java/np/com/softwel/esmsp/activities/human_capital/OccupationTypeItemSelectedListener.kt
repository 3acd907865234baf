/*
 * Refills the profession spinner from a string-array resource picked by the selected occupation
 * type. The last handled type is stored in the activity's tempOt field, so a repeat selection of
 * the same type returns early and leaves the profession list, and any choice already made in it,
 * untouched.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView
import np.com.softwel.esmsp.R

class OccupationTypeItemSelectedListener(private val activity: FamilyCompositionActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val occupationType = activity.getSpinnerValue(activity.binding.spOccupationType)

        // If the new value is the same as the old value, do nothing
        if (occupationType == activity.tempOt){
            return
        }
        activity.tempOt = occupationType

        // Matching is exact on the spinner text, so any other value, including a blank one, falls
        // back to the no-data array.
        if (occupationType == "LB-Land Based") {
            val professionsArray = R.array.array_lb_occupation
            activity.populateSpinner(professionsArray, activity.binding.spProfession)
        } else if (occupationType == "NLB-Non Land Based") {
            val professionsArray = R.array.array_nlb_occupation
            activity.populateSpinner(professionsArray, activity.binding.spProfession)
        } else {
            val professionsArray = R.array.array_no_data
            activity.populateSpinner(professionsArray, activity.binding.spProfession)
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
