/*
 * Routes clicks on PhysicalCapitalActivity's add, save and photo controls to its static handlers,
 * passing the stored activity and the clicked view.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;

/**
 * Click listener for {@link PhysicalCapitalActivity}, forwarding to the handler selected by {@code type}.
 */
public final class PhysicalCapitalViewListener implements View.OnClickListener {
    public final int type;
    public final PhysicalCapitalActivity activity;

    public PhysicalCapitalViewListener(PhysicalCapitalActivity physicalCapitalActivity, int type) {
        this.type = type;
        this.activity = physicalCapitalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Types 0 to 3 match their own case; 4 and every other value run onPhoto2Click, so an
        // out-of-range type reaches the second photo handler rather than failing.
        switch (this.type) {
            case 0:
                PhysicalCapitalActivity.onAddCropClick(this.activity, view);
                return;
            case 1:
                PhysicalCapitalActivity.onAddAssetClick(this.activity, view);
                return;
            case 2:
                PhysicalCapitalActivity.onSaveClick(this.activity, view);
                return;
            case 3:
                PhysicalCapitalActivity.onPhoto1Click(this.activity, view);
                return;
            default:
                PhysicalCapitalActivity.onPhoto2Click(this.activity, view);
                return;
        }
    }
}
