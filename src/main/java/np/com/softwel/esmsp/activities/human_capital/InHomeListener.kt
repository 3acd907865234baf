/*
 * Toggles the in-home and purpose sections of the activity's form from the in-home spinner: "No"
 * shows both and any other value hides both. Only visibility changes here; no field text is
 * cleared, so values already entered survive being hidden.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class InHomeListener(
    val activity: FamilyCompositionActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apply {
            when (getSpinnerValue(binding.spInHome)) {
                "No" -> {
                    binding.llInHome.visibility = View.VISIBLE
                    binding.llPurpose.visibility = View.VISIBLE
                }
                else -> {
                    binding.llInHome.visibility = View.GONE
                    binding.llPurpose.visibility = View.GONE
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
