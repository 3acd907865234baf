/*
 * Forwards a click on a debt row to DebtActivity. Selector 0 calls onEditRowClick and any other
 * value calls onDeleteRowClick, each with the activity and the position stored at construction.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class DebtClickListener implements View.OnClickListener {
    public final int position;
    public final DebtActivity activity;
    public final int selector;

    public DebtClickListener(DebtActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                DebtActivity.onEditRowClick(activity, position, v);
                break;
            default:
                DebtActivity.onDeleteRowClick(activity, position, v);
        }
    }
}
