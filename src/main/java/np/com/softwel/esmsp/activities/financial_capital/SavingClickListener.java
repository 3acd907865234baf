/*
 * Forwards a click on a saving row to SavingActivity. Selector 0 calls editRowClick and any other
 * value calls deleteRowClick, each with the activity and the position stored at construction.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class SavingClickListener implements View.OnClickListener {
    public final SavingActivity activity;
    public final int position;
    public final int selector;

    public SavingClickListener(SavingActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                SavingActivity.editRowClick(activity, position, v);
                break;
            default:
                SavingActivity.deleteRowClick(activity, position, v);
        }
    }
}
