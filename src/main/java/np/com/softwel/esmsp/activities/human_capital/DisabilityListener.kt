/*
 * Shows the disability-name section of the family composition form only while the disability
 * spinner reads "Yes"; any other answer hides it and clears its text, so a name typed earlier is
 * not kept once the answer changes.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class DisabilityListener(
    val activity: FamilyCompositionActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apply {
            when (getSpinnerValue(binding.etDisability)) {
                "Yes" -> binding.llDisabilityName.visibility = View.VISIBLE
                else -> {
                    binding.llDisabilityName.visibility = View.GONE
                    binding.etDisabilityName.setText("")
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
