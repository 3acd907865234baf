/*
 * Forwards a row button click to NonLandBasedActivity's static edit or delete handler, passing the
 * stored activity, the row index and the clicked view.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class NonLandBasedClickListener implements View.OnClickListener {
    public final NonLandBasedActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public NonLandBasedClickListener(NonLandBasedActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects edit; every other action value falls through to delete.
        switch (action) {
            case 0:
                NonLandBasedActivity.onEditRowClick(activity, index, v);
                break;
            default:
                NonLandBasedActivity.onDeleteRowClick(activity, index, v);
                break;
        }
    }
}
