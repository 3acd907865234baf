/*
 * Shows the disability name field only while the selected spinner item's text contains "Yes". It
 * hides the field for any other item, and also when nothing is selected.
 */
package np.com.softwel.esmsp.activities

import android.view.View
import android.widget.AdapterView

class MetaDataActivityDisabilityListener(private val metaDataActivity: MetaDataActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val items = parent.getItemAtPosition(position).toString()
        // This is a substring match, so an item such as "Yes, partial" also shows the field.
        val g = items.contains("Yes")
        if (g)
            metaDataActivity.binding.etDisabilityName.visibility = View.VISIBLE
        else
            metaDataActivity.binding.etDisabilityName.visibility = View.GONE
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        metaDataActivity.binding.etDisabilityName.visibility = View.GONE
    }

}
