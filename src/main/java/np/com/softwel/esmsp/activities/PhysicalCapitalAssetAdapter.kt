/*
 * Binds each row by passing its view, its PcAssetModel and its position to the activity's
 * bindDataToRowForAsset.
 */
package np.com.softwel.esmsp.activities

import androidx.recyclerview.widget.RecyclerView

import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.models.PcAssetModel

class PhysicalCapitalAssetAdapter(private val physicalCapitalActivity: PhysicalCapitalActivity,layoutRes: Int): SimpleListAdapter(layoutRes) {
    override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
        val view = viewHolder.itemView
        // Every item in this adapter's list must be a PcAssetModel, because any other type throws
        // ClassCastException here.
        val  assetModelData = data as PcAssetModel
        physicalCapitalActivity.bindDataToRowForAsset(view,assetModelData,position)
    }
}
