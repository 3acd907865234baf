/*
 * Shows or hides the women position label and its layout together. Both become visible when the
 * fhh spinner's value is exactly "Yes", and both are gone for any other value.
 */
package np.com.softwel.esmsp.activities

import android.view.View
import android.widget.AdapterView

class MetaDataActivityFhhListener(private val metaDataActivity: MetaDataActivity): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val items = metaDataActivity.binding.spFhh
        // The value comes from the activity's getSpinnerValue on spFhh, not from the position
        // passed in, and must equal "Yes" exactly.
        if (metaDataActivity.getSpinnerValue(items)=="Yes"){
            metaDataActivity.binding.tvWomenPosition.visibility = View.VISIBLE
            metaDataActivity.binding.rlWomenPosition.visibility = View.VISIBLE
        }else{
            metaDataActivity.binding.tvWomenPosition.visibility = View.GONE
            metaDataActivity.binding.rlWomenPosition.visibility = View.GONE
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
