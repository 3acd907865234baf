/*
 * Forwards a row button click to LbOtherActivity's static edit or delete handler with the stored
 * activity, the row index and the clicked view.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class LbOtherClickListener implements View.OnClickListener {
    public final LbOtherActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public LbOtherClickListener(LbOtherActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects edit; any other action value reaches delete.
        switch (action) {
            case 0:
                LbOtherActivity.onEditClicked(activity, index, v);
                break;
            default:
                LbOtherActivity.onDeleteClicked(activity, index, v);
                break;
        }
    }
}
