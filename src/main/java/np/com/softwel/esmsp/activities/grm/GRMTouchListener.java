/*
 * Forwards touch events to one of three static GRMActivity handlers and returns that handler's
 * result, which tells Android whether the touch was consumed.
 */
package np.com.softwel.esmsp.activities.grm;

import android.view.MotionEvent;
import android.view.View;

public final class GRMTouchListener implements View.OnTouchListener {
    public final GRMActivity activity;
    public final int action; // 0: settlement, 1: ethnicity, 2: complain

    public GRMTouchListener(GRMActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Any action other than 0 or 1 reaches the complain handler.
        switch (action) {
            case 0:
                return GRMActivity.handleSettlementTouch(activity, v, event);
            case 1:
                return GRMActivity.handleEthnicityTouch(activity, v, event);
            default:
                return GRMActivity.handleComplainTouch(activity, v, event);
        }
    }
}
