/*
 * Shows the other-purpose section only when the purpose spinner reads "Other" and hides it for
 * every other value, leaving any typed text in place; CurrentlyAtHomeListener applies the same
 * rule when it resets sections.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class PurposeListener(
    val activity: FamilyCompositionActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apply {
            when (getSpinnerValue(binding.spPurpose)) {
                "Other" -> binding.llOtherPurpose.visibility = View.VISIBLE
                else -> binding.llOtherPurpose.visibility = View.GONE
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
