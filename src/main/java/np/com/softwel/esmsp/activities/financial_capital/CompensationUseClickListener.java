/*
 * Dispatches clicks on compensation rows to one of four static CompensationUseActivity handlers.
 * These cover edit and delete for both the use entries and the received entries, with the row
 * position fixed when the listener was made.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.view.View;

public final class CompensationUseClickListener implements View.OnClickListener {
    public final CompensationUseActivity activity;
    public final int position;
    public final int selector;

    public CompensationUseClickListener(CompensationUseActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Selectors 0 and 1 act on use entries; 2 and every other value act on received entries.
        switch (selector) {
            case 0:
                CompensationUseActivity.onEditCompensationUseClicked(activity, position, v);
                break;
            case 1:
                CompensationUseActivity.onDeleteCompensationUseClicked(activity, position, v);
                break;
            case 2:
                CompensationUseActivity.onEditCompensationReceivedClicked(activity, position, v);
                break;
            default:
                CompensationUseActivity.onDeleteCompensationReceivedClicked(activity, position, v);
        }
    }
}
