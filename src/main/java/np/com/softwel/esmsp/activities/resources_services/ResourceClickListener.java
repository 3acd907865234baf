/*
 * Forwards a row button click to ResourceActivity's static edit or delete handler, passing the
 * stored activity, the row index and the clicked view.
 */
package np.com.softwel.esmsp.activities.resources_services;

import android.view.View;

public final class ResourceClickListener implements View.OnClickListener {
    public final ResourceActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public ResourceClickListener(ResourceActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects edit; any other action value falls through to delete.
        switch (action) {
            case 0:
                ResourceActivity.onEditRowClicked(activity, index, v);
                break;
            default:
                ResourceActivity.onDeleteRowClicked(activity, index, v);
                break;
        }
    }
}
