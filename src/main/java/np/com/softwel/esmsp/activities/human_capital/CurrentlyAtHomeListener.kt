package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class CurrentlyAtHomeListener(
    val activity: FamilyCompositionActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apply {
            // Every dependent section is hidden first, including the ones other listeners open, so
            // only the current answer's sections stay visible. Any other answer shows none.
            binding.llNepal.visibility = View.GONE
            binding.llInAbroad.visibility = View.GONE
            binding.llPurpose.visibility = View.GONE
            binding.llInHome.visibility = View.GONE
            binding.llOtherPurpose.visibility = View.GONE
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
