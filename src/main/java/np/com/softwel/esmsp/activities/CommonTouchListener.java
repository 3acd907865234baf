/*
 * Routes touch events to one of three static activity handlers chosen by type and returns the
 * handler's result unchanged.
 */
package np.com.softwel.esmsp.activities;

import android.view.MotionEvent;
import android.view.View;

import np.com.softwel.esmsp.activities.financial_capital.LandBasedActivity;
import np.com.softwel.esmsp.activities.human_capital.FamilyCompositionActivity;

/**
 * Touch listener bound to an activity, forwarding to the handler selected by {@code type}.
 */
public final class CommonTouchListener implements View.OnTouchListener {
    public final int type;
    public final CommonActivity activity;

    public CommonTouchListener(CommonActivity commonActivity, int type) {
        this.type = type;
        this.activity = commonActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned boolean tells Android whether the listener consumed the event, so each
        // handler's result decides whether the view handles the touch itself.
        switch (this.type) {
            case 0:
                return MainActivity.onButtonTouch((MainActivity) this.activity, view, motionEvent);
            case 1:
                return LandBasedActivity.onViewTouch((LandBasedActivity) this.activity, view, motionEvent);
            // Type 2 and any other value go to FamilyCompositionActivity, and the stored activity
            // must be of that class.
            default:
                return FamilyCompositionActivity.onEthnicityTouch((FamilyCompositionActivity) this.activity, view, motionEvent);
        }
    }
}
