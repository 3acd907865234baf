/*
 * Passes a dialog button press to one of three static PhysicalCapitalActivity handlers named for
 * crop, asset and facility delete confirmation. Each handler receives the row position captured
 * when the listener was built, the dialog interface and the button value.
 */
package np.com.softwel.esmsp.activities;

import android.content.DialogInterface;

public final class PhysicalCapitalDialogListener implements DialogInterface.OnClickListener {
    public final PhysicalCapitalActivity activity;
    /**
     * This is a plain final int, so it keeps the index from construction even if the list changes
     * before the button is pressed.
     */
    public final int position;
    public final int selector;

    public PhysicalCapitalDialogListener(PhysicalCapitalActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (selector) {
            case 0:
                PhysicalCapitalActivity.onCropDeleteConfirmed(activity, position, dialogInterface, i);
                break;
            case 1:
                PhysicalCapitalActivity.onAssetDeleteConfirmed(activity, position, dialogInterface, i);
                break;
            // Selector 2, or any value other than 0 and 1, reaches onFacilityDeleteConfirmed.
            default:
                PhysicalCapitalActivity.onFacilityDeleteConfirmed(activity, position, dialogInterface, i);
        }
    }
}
