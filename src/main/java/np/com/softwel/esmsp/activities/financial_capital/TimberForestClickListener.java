/*
 * Dispatches row clicks to four static TimberForestActivity handlers, covering edit and delete for
 * timber rows and for processed rows. A row position is fixed when the listener is made.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class TimberForestClickListener implements View.OnClickListener {
    public final TimberForestActivity activity;
    public final int position;
    public final int selector;

    public TimberForestClickListener(TimberForestActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cases run edit timber, edit processed, delete processed, then delete timber as the
        // default. As a result, any selector above 2 or below 0 calls onDeleteTimberClick.
        switch (selector) {
            case 0:
                TimberForestActivity.onEditTimberClick(activity, position, v);
                break;
            case 1:
                TimberForestActivity.onEditProcessedClick(activity, position, v);
                break;
            case 2:
                TimberForestActivity.onDeleteProcessedClick(activity, position, v);
                break;
            default:
                TimberForestActivity.onDeleteTimberClick(activity, position, v);
        }
    }
}
