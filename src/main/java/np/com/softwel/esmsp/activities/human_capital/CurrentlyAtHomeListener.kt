package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class CurrentlyAtHomeListener(
    val activity: FamilyCompositionActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apply {
            // This answer's sections are hidden first, so only the current answer's stay visible.
            // The at-home and other-purpose sections follow their own spinners, as InHomeListener
            // and PurposeListener set them; the purpose section stays open with the at-home one.
            binding.llNepal.visibility = View.GONE
            binding.llInAbroad.visibility = View.GONE
            binding.llPurpose.visibility = if (getSpinnerValue(binding.spInHome) == "No") View.VISIBLE else View.GONE
            binding.llInHome.visibility = binding.llPurpose.visibility
            binding.llOtherPurpose.visibility = if (getSpinnerValue(binding.spPurpose) == "Other") View.VISIBLE else View.GONE
            when (getSpinnerValue(binding.spCurrentlyAtHome)) {
                "In Nepal" -> {
                    binding.llNepal.visibility = View.VISIBLE
                }
                "In Abroad" -> {
                    binding.llInAbroad.visibility = View.VISIBLE
                    binding.llPurpose.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
