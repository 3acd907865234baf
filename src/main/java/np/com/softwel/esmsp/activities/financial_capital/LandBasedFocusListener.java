/*
 * Forwards focus changes of a field to one of four static LandBasedActivity handlers, chosen by
 * the action code fixed at construction. Each handler receives the activity, the view and whether
 * it gained or lost focus.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class LandBasedFocusListener implements View.OnFocusChangeListener {
    public final LandBasedActivity activity;
    public final int action; // 0: first, 1: second, 2: third, 3: fourth

    public LandBasedFocusListener(LandBasedActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Codes 0 to 2 pick the first three handlers; 3 and any other value reach the fourth.
        switch (action) {
            case 0:
                LandBasedActivity.onFirstFocusChange(activity, v, hasFocus);
                break;
            case 1:
                LandBasedActivity.onSecondFocusChange(activity, v, hasFocus);
                break;
            case 2:
                LandBasedActivity.onThirdFocusChange(activity, v, hasFocus);
                break;
            default:
                LandBasedActivity.onFourthFocusChange(activity, v, hasFocus);
                break;
        }
    }
}
