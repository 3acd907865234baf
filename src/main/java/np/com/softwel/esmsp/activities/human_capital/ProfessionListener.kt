/*
 * Shows and hides the profession-dependent sections of the family composition form from the
 * profession spinner, and clears the text of the fields it hides. Each selection takes two passes
 * over the same value: a `when` sets the month, employment, additional and business sections by
 * the first substring that matches, then a final check sets the other-profession and
 * business-specify sections. The last value handled is kept in the activity's tempPrf, so
 * selecting the same profession again changes nothing.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.view.View
import android.widget.AdapterView

class ProfessionListener(val activity: FamilyCompositionActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.apply {
            val pref = getSpinnerValue(binding.spProfession)
            // Nothing to update when the same profession is selected again
            if (pref == tempPrf) return@onItemSelected
            tempPrf = pref
            // Branch order matters: seasonal and labor values match first, so they never reach the
            // business or employment branches, and a value containing both "Business" and
            // "Employment" is handled as business.
            when {
                pref.contains("Seasonal Employment") || pref.contains("Labor") -> {
                    binding.llNumOfMonth.visibility = View.VISIBLE
                    binding.llAdditional.visibility = View.VISIBLE
                }
                pref.contains(
                    "Business"
                ) -> {
                    if (pref.contains("Business-Other")) {
                        binding.llBusiness.visibility = View.VISIBLE
                        binding.llOther.visibility = View.GONE
                        binding.etOtherProfession.setText("")
                    } else {
                        binding.llBusiness.visibility = View.GONE
                        binding.etBusinessSpecified.setText("")
                    }
                    binding.llNumOfMonth.visibility = View.VISIBLE
                    binding.etEmployerName.setText("")
                    binding.llEmploymentDetails.visibility = View.GONE
                    binding.llAdditional.visibility = View.GONE
                    binding.etWorkingHoursArrangement.setText("")
                    binding.etMonthlyIncome.setText("")
                    binding.etTypeOfWork.setText("")
                    binding.etAdditional.setText("")
                }
                pref.contains(
                    "Employment"
                ) || pref.contains("Labor") -> {
                    binding.llAdditional.visibility = View.VISIBLE
                    binding.llNumOfMonth.visibility = View.VISIBLE
                    binding.llEmploymentDetails.visibility = View.VISIBLE
                    binding.llAdditional.visibility = View.VISIBLE
                }
                else -> {
                    binding.llBusiness.visibility = View.GONE
                    binding.etBusinessSpecified.setText("")
                    binding.llOther.visibility = View.GONE
                    binding.etOtherProfession.setText("")
                    binding.llNumOfMonth.visibility = View.GONE
                    binding.etEmployerName.setText("")
                    binding.llEmploymentDetails.visibility = View.GONE
                    binding.llAdditional.visibility = View.GONE
                    binding.etWorkingHoursArrangement.setText("")
                    binding.etMonthlyIncome.setText("")
                    binding.etTypeOfWork.setText("")
                    binding.etAdditional.setText("")
                }
            }
            // Example: "Seasonal Employment" shows the month and additional sections above, then
            // opens the other field here and hides business; a plain value containing "Other"
            // opens the other field too, but "Business-Other" falls to the else.
            if ((pref.contains("Other") && !pref.contains(
                    "Business-Other"
                )) || pref.contains(
                    "Seasonal Employment"
                )
            ) {
                binding.llOther.visibility = View.VISIBLE
                binding.llBusiness.visibility = View.GONE
                binding.etBusinessSpecified.setText("")
            } else {
                binding.llOther.visibility = View.GONE
                // tempPrf already holds the current value, so a "Business-Other" selection keeps
                // the business field that the `when` above opened.
                if (!tempPrf.contains("Business-Other")) {
                    binding.llBusiness.visibility = View.GONE
                    binding.etBusinessSpecified.setText("")
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
