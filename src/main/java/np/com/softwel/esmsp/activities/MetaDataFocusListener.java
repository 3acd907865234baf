/*
 * Forwards focus changes from metadata fields to one of three static MetaDataActivity handlers,
 * chosen by a selector set at construction. The handler runs both when a field gains focus and
 * when it loses it, with hasFocus telling the two apart.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;

public final class MetaDataFocusListener implements View.OnFocusChangeListener {
    public final MetaDataActivity activity;
    public final int selector;

    public MetaDataFocusListener(MetaDataActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (selector) {
            case 0:
                MetaDataActivity.onEthnicityFocusChanged(activity, v, hasFocus);
                break;
            case 1:
                MetaDataActivity.onCasteFocusChanged(activity, v, hasFocus);
                break;
            // Selectors other than 0 and 1 go to onHhCodeFocusChanged.
            default:
                MetaDataActivity.onHhCodeFocusChanged(activity, v, hasFocus);
                break;
        }
    }
}
