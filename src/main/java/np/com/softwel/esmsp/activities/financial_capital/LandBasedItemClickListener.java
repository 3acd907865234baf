/*
 * Forwards an item click from an adapter view to LandBasedActivity's first or second static item
 * handler, passing the activity along with the parent, view, position and id unchanged.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;
import android.widget.AdapterView;

public final class LandBasedItemClickListener implements AdapterView.OnItemClickListener {
    public final LandBasedActivity activity;
    public final int action; // 0: first, 1: second

    public LandBasedItemClickListener(LandBasedActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only 0 selects the first handler; any other value selects the second.
        switch (action) {
            case 0:
                LandBasedActivity.onFirstItemClick(activity, parent, view, position, id);
                break;
            default:
                LandBasedActivity.onSecondItemClick(activity, parent, view, position, id);
                break;
        }
    }
}
