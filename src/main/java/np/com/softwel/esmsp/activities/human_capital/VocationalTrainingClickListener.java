/*
 * Forwards a row button click to VocationalTrainingActivity's static edit or delete dispatcher,
 * passing the stored activity, the row index and the clicked view.
 */
package np.com.softwel.esmsp.activities.human_capital;

import android.view.View;

public final class VocationalTrainingClickListener implements View.OnClickListener {
    public final VocationalTrainingActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public VocationalTrainingClickListener(VocationalTrainingActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects the edit dispatcher; every other action value falls through to the delete
        // dispatcher.
        switch (action) {
            case 0:
                VocationalTrainingActivity.dispatchEditClick(activity, index, v);
                break;
            default:
                VocationalTrainingActivity.dispatchDeleteClick(activity, index, v);
                break;
        }
    }
}
