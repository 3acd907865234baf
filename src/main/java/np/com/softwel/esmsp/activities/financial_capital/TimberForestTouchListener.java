/*
 * Forwards touches on an auto-complete field to TimberForestActivity.onUnitTouch for selector 0,
 * or to onMarketPlace3Touch for any other value. It returns the handler's result so Android knows
 * whether the touch was consumed.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class TimberForestTouchListener implements View.OnTouchListener {
    public final AutoCompleteTextView view;
    public final int selector;

    public TimberForestTouchListener(AutoCompleteTextView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (selector) {
            case 0:
                return TimberForestActivity.onUnitTouch(this.view, v, event);
            default:
                return TimberForestActivity.onMarketPlace3Touch(this.view, v, event);
        }
    }
}
