/*
 * Binds each list row by casting its item to DomesticAnimalProductModel and passing the row view,
 * item and position to DomesticAnimalActivity.bindProductDataToRow, which sets the row text and
 * the edit and delete handlers.
 */
package np.com.softwel.esmsp.activities.financial_capital

import androidx.recyclerview.widget.RecyclerView

import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.models.DomesticAnimalProductModel

class ProductAdapter(
    private val activity: DomesticAnimalActivity,
    layout: Int
) : SimpleListAdapter(layout) {
    override fun onBindData(position: Int, holder: RecyclerView.ViewHolder, item: Any) {
        val itemView = holder.itemView
        val data: DomesticAnimalProductModel = item as DomesticAnimalProductModel
        activity.bindProductDataToRow(itemView, data, position)

    }

}
