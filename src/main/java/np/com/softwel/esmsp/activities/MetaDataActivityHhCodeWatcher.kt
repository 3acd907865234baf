/*
 * After each edit of the new household code field, stores its text in newHh_code. It then loads
 * metadata with the loader matching the activity's currently selected zone type.
 */
package np.com.softwel.esmsp.activities

import android.text.Editable
import android.text.TextWatcher

class MetaDataActivityHhCodeWatcher(private val metaDataActivity: MetaDataActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        metaDataActivity.newHh_code = metaDataActivity.binding.actHhCodeNew.text.toString()
        when(metaDataActivity.selectedZoneType) {
            MetaDataActivity.ZoneType.TITLE_LAND -> metaDataActivity.loadOldMetaData()
            MetaDataActivity.ZoneType.NON_TITLE_LAND -> metaDataActivity.loadOldMetaData2()
            MetaDataActivity.ZoneType.NON_TITLE_LAND_FSL -> metaDataActivity.loadOldMetaData3()
            // NONE clears the metadata instead of loading. Zone types not listed here reach the
            // empty else branch and leave the form unchanged.
            MetaDataActivity.ZoneType.NONE -> metaDataActivity.resetMetaData()
            else -> {}
        }
    }
}
