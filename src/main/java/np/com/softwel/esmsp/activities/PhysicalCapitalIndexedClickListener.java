/*
 * Routes a click on a row's edit or delete control to a static handler of PhysicalCapitalActivity,
 * passing the activity, the row index fixed at construction and the clicked view.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;

/**
 * Click listener for a row of {@link PhysicalCapitalActivity}, forwarding to the handler selected by {@code type}.
 */
public final class PhysicalCapitalIndexedClickListener implements View.OnClickListener {
    public final int type;
    public final PhysicalCapitalActivity activity;
    /**
     * Row index in whichever list the type refers to; nothing here checks it against the list's
     * size.
     */
    public final int index;

    public PhysicalCapitalIndexedClickListener(PhysicalCapitalActivity physicalCapitalActivity, int index, int type) {
        this.type = type;
        this.activity = physicalCapitalActivity;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types come in pairs, one pair per list: 0 and 1 for assets, 2 and 3 for facilities, 4
        // and the default for crops. For example, index 2 with type 1 calls
        // onAssetDeleteClick(activity, 2, view).
        switch (this.type) {
            case 0:
                PhysicalCapitalActivity.onAssetEditClick(this.activity, this.index, view);
                return;
            case 1:
                PhysicalCapitalActivity.onAssetDeleteClick(this.activity, this.index, view);
                return;
            case 2:
                PhysicalCapitalActivity.onFacilityEditClick(this.activity, this.index, view);
                return;
            case 3:
                PhysicalCapitalActivity.onFacilityEditClickBridge(this.activity, this.index, view);
                return;
            case 4:
                PhysicalCapitalActivity.onCropEditClick(this.activity, this.index, view);
                return;
            // Type 5 and any other value, negatives included, go to onCropDeleteClick.
            default:
                PhysicalCapitalActivity.onCropDeleteClick(this.activity, this.index, view);
                return;
        }
    }
}
