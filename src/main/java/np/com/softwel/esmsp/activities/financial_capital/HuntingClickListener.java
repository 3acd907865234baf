/*
 * Forwards a row button click to HuntingActivity's static edit or delete handler, passing the
 * stored activity, the row index and the clicked view.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class HuntingClickListener implements View.OnClickListener {
    public final HuntingActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public HuntingClickListener(HuntingActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects edit; any other action value reaches delete.
        switch (action) {
            case 0:
                HuntingActivity.onEditClick(activity, index, v);
                break;
            default:
                HuntingActivity.onDeleteClick(activity, index, v);
                break;
        }
    }
}
