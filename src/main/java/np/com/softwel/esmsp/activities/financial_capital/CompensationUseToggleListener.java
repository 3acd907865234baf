/*
 * Sends a click to onAddCompensationReceivedClicked when the selector is 0, and to
 * onAddCompensationUseClicked for any other value. The activity is the only other state carried.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class CompensationUseToggleListener implements View.OnClickListener {
    public final CompensationUseActivity activity;
    public final int selector;

    public CompensationUseToggleListener(CompensationUseActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                CompensationUseActivity.onAddCompensationReceivedClicked(activity, v);
                break;
            default:
                CompensationUseActivity.onAddCompensationUseClicked(activity, v);
        }
    }
}
