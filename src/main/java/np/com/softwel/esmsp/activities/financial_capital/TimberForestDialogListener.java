/*
 * Passes a confirmation dialog's button press to TimberForestActivity.deleteTimber for selector 0,
 * or to deleteProcessedProduct for any other value. Each gets the stored position, the dialog and
 * the button value.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.content.DialogInterface;

public final class TimberForestDialogListener implements DialogInterface.OnClickListener {
    public final TimberForestActivity activity;
    public final int position;
    public final int selector;

    public TimberForestDialogListener(TimberForestActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (selector) {
            case 0:
                TimberForestActivity.deleteTimber(activity, position, dialogInterface, i);
                break;
            default:
                TimberForestActivity.deleteProcessedProduct(activity, position, dialogInterface, i);
        }
    }
}
