/*
 * Sends checked-state changes from compound buttons to one of three static MetaDataActivity
 * handlers, chosen by a selector fixed at construction. Each handler gets the stored activity, the
 * button and its new checked state.
 */
package np.com.softwel.esmsp.activities;

import android.widget.CompoundButton;

public final class MetaDataCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MetaDataActivity activity;
    public final int selector;

    public MetaDataCheckedListener(MetaDataActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (selector) {
            case 0:
                MetaDataActivity.onTlBufferZoneChecked(activity, buttonView, isChecked);
                break;
            case 1:
                MetaDataActivity.onNtlBufferZoneChecked(activity, buttonView, isChecked);
                break;
            // Any selector other than 0 or 1, including negatives, reaches onNtlFslChecked.
            default:
                MetaDataActivity.onNtlFslChecked(activity, buttonView, isChecked);
        }
    }
}
