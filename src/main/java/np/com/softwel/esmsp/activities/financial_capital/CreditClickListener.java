/*
 * Forwards a click on a credit row to CreditActivity. Selector 0 calls openEditDialog and any
 * other value calls confirmDelete, each given the activity and the row position captured at
 * construction.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class CreditClickListener implements View.OnClickListener {
    public final CreditActivity activity;
    public final int position;
    public final int selector;

    public CreditClickListener(CreditActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                CreditActivity.openEditDialog(activity, position, v);
                break;
            default:
                CreditActivity.confirmDelete(activity, position, v);
        }
    }
}
