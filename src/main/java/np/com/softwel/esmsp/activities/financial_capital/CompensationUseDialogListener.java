/*
 * Passes a confirmation dialog's button press to one of two static CompensationUseActivity
 * delete-confirmed handlers. Each gets the stored position, the dialog and the button value.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.content.DialogInterface;

public final class CompensationUseDialogListener implements DialogInterface.OnClickListener {
    public final CompensationUseActivity activity;
    public final int position;
    public final int selector;

    public CompensationUseDialogListener(CompensationUseActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Here selector 0 means received entries and the default means use entries. That is the
        // reverse of CompensationUseClickListener, where 0 and 1 are the use entries.
        switch (selector) {
            case 0:
                CompensationUseActivity.onDeleteCompensationReceivedConfirmed(activity, position, dialogInterface, i);
                break;
            default:
                CompensationUseActivity.onDeleteCompensationUseConfirmed(activity, position, dialogInterface, i);
        }
    }
}
