/*
 * Forwards a row button click to ServicesActivity's static edit or delete handler, passing the
 * stored activity, the row index and the clicked view.
 */
package np.com.softwel.esmsp.activities.resources_services;

import android.view.View;

public final class ServicesClickListener implements View.OnClickListener {
    public final ServicesActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public ServicesClickListener(ServicesActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects edit; any other action value falls through to delete.
        switch (action) {
            case 0:
                ServicesActivity.onEditClicked(activity, index, v);
                break;
            default:
                ServicesActivity.onDeleteClicked(activity, index, v);
                break;
        }
    }
}
