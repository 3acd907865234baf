/*
 * Binds each list row by casting its item to DomesticAnimalModel and passing the row view, item
 * and position to DomesticAnimalActivity.bindDataToRow, which fills the text and click handlers.
 */
package np.com.softwel.esmsp.activities.financial_capital

import androidx.recyclerview.widget.RecyclerView

import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.models.DomesticAnimalModel

class CattleAdapter(
    private val activity: DomesticAnimalActivity,
    layout: Int
) : SimpleListAdapter(layout) {
    override fun onBindData(position: Int, holder: RecyclerView.ViewHolder, item: Any) {
        val itemView = holder.itemView
        val data: DomesticAnimalModel = item as DomesticAnimalModel
        activity.bindDataToRow(itemView, data, position)

    }

}
