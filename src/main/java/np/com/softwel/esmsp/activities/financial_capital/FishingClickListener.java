/*
 * Forwards a row button click to FishingActivity's static edit or delete handler, passing the
 * stored activity, the row index and the clicked view.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class FishingClickListener implements View.OnClickListener {
    public final FishingActivity activity;
    public final int index;
    public final int action; // 0: edit, 1: delete

    public FishingClickListener(FishingActivity activity, int index, int action) {
        this.activity = activity;
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects edit; any other action value falls through to delete.
        switch (action) {
            case 0:
                FishingActivity.onEditFishingClick(activity, index, v);
                break;
            default:
                FishingActivity.onDeleteFishingClick(activity, index, v);
                break;
        }
    }
}
