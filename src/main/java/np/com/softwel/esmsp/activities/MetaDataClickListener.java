/*
 * Routes clicks on the metadata screen to one of six static MetaDataActivity handlers, selected by
 * an integer fixed at construction. Each handler gets the stored activity and the clicked view.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;

public final class MetaDataClickListener implements View.OnClickListener {
    public final MetaDataActivity activity;
    public final int selector;

    public MetaDataClickListener(MetaDataActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                MetaDataActivity.onGpsLocateClick(activity, v);
                break;
            case 1:
                MetaDataActivity.onSaveClick(activity, v);
                break;
            case 2:
                MetaDataActivity.onHeadNameClick(activity, v);
                break;
            // Selectors 3, 4 and 5 pick the three photo handlers in order. Because the last one is
            // the default, any value outside 0 to 4 also goes to onPhoto3Click.
            case 3:
                MetaDataActivity.onPhoto1Click(activity, v);
                break;
            case 4:
                MetaDataActivity.onPhoto2Click(activity, v);
                break;
            default:
                MetaDataActivity.onPhoto3Click(activity, v);
        }
    }
}
