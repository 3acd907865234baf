/*
 * Passes a confirmation dialog's button press to one of two static DomesticAnimalActivity
 * handlers, along with the stored position, the dialog and the button value.
 */
package np.com.softwel.esmsp.activities.financial_capital;

import android.content.DialogInterface;

public final class DomesticAnimalDialogListener implements DialogInterface.OnClickListener {
    public final DomesticAnimalActivity activity;
    public final int position;
    public final int selector;

    public DomesticAnimalDialogListener(DomesticAnimalActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Selector 0 means products here, whereas in DomesticAnimalActionClickListener selector 0
        // means cattle.
        switch (selector) {
            case 0:
                DomesticAnimalActivity.deleteProductConfirmed(activity, position, dialogInterface, i);
                break;
            default:
                DomesticAnimalActivity.deleteCattleConfirmed(activity, position, dialogInterface, i);
        }
    }
}
