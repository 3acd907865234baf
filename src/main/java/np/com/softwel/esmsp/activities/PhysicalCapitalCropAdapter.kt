/*
 * Binds each row by passing its view, its CropModel and its position to the activity's
 * bindDataToRow.
 */
package np.com.softwel.esmsp.activities

import android.os.Build

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.models.CropModel

class PhysicalCapitalCropAdapter(private  val physicalCapitalActivity: PhysicalCapitalActivity,layoutRes: Int): SimpleListAdapter(layoutRes) {
    /**
     * Restricts this bind to API level 26 (Android O) and above, as checked by lint for its
     * callers.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindData(position: Int,viewHolder: RecyclerView.ViewHolder, data: Any) {
        val view = viewHolder.itemView
        val  cropModelData = data as CropModel
        physicalCapitalActivity.bindDataToRow(view,cropModelData,position)
    }
}
