/*
 * Forwards a click to ApicultureActivity's static onEditClick when the selector is 0, and to
 * onDeleteClick for any other value. Both receive the activity and the row position stored at
 * construction.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class ApicultureClickListener implements View.OnClickListener {
    public final int position;
    public final ApicultureActivity activity;
    public final int selector;

    public ApicultureClickListener(ApicultureActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                ApicultureActivity.onEditClick(activity, position, v);
                break;
            default:
                ApicultureActivity.onDeleteClick(activity, position, v);
        }
    }
}
