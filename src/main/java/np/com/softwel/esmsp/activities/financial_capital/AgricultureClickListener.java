/*
 * Forwards a click to AgricultureActivity's static onEditClick when the selector is 0, and to
 * onDeleteClick for any other value. Both receive the activity and the row position stored at
 * construction.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class AgricultureClickListener implements View.OnClickListener {
    public final int position;
    public final AgricultureActivity activity;
    public final int selector;

    public AgricultureClickListener(AgricultureActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                AgricultureActivity.onEditClick(activity, position, v);
                break;
            default:
                AgricultureActivity.onDeleteClick(activity, position, v);
        }
    }
}
