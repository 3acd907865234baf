/*
 * Shows the last-year disease name row only while the diseases spinner reads exactly "Yes", and
 * otherwise hides it and empties the name field, reading and changing views through the activity's
 * binding.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class LastYearDiseasesItemSelectedListener(private val activity: FamilyCompositionActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val lastYearDiseases = activity.getSpinnerValue(activity.binding.etDiseasesLastYear)
        if (lastYearDiseases == "Yes") {
            activity.binding.llLastYearDiseaseName.visibility = View.VISIBLE
        } else {
            activity.binding.llLastYearDiseaseName.visibility = View.GONE
            // Clearing the text stops a name typed earlier from staying in the hidden field after
            // the answer changes away from Yes.
            activity.binding.etLastYearDiseaseName.setText("")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
