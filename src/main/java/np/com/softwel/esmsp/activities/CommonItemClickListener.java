/*
 * Forwards list item clicks to one of three static selection handlers, picked by a selector fixed
 * at construction. Before the call, the stored CommonActivity is cast to the concrete activity
 * that handler needs.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;
import android.widget.AdapterView;

public final class CommonItemClickListener implements AdapterView.OnItemClickListener {
    public final CommonActivity activity;
    public final int selector;

    public CommonItemClickListener(CommonActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selectors 0 and 1 require a MetaDataActivity, and every other value requires a
        // ResidencyActivity. A mismatch throws ClassCastException only when an item is clicked.
        switch (selector) {
            case 0:
                MetaDataActivity.onItemSelected((MetaDataActivity) activity, parent, view, position, id);
                break;
            case 1:
                MetaDataActivity.onEthnicityItemSelected((MetaDataActivity) activity, parent, view, position, id);
                break;
            default:
                ResidencyActivity.onDistrictItemSelected((ResidencyActivity) activity, parent, view, position, id);
        }
    }
}
