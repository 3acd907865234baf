/*
 * Sends a click to onAddTimberClick for selector 0 and to onAddProcessedClick for any other value,
 * carrying only the activity.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class TimberForestOptionClickListener implements View.OnClickListener {
    public final TimberForestActivity activity;
    public final int selector;

    public TimberForestOptionClickListener(TimberForestActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                TimberForestActivity.onAddTimberClick(activity, v);
                break;
            default:
                TimberForestActivity.onAddProcessedClick(activity, v);
        }
    }
}
