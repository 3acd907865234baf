/*
 * Routes clicks on MainActivity's views to one of its six static handlers, passing the stored
 * activity and the clicked view.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;

/**
 * Click listener for {@link MainActivity}, forwarding to the handler selected by {@code type}.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 to 4 match exactly; 5 and every other value, negatives included, run
        // onDownloadClicked rather than failing.
        switch (this.type) {
            case 0:
                MainActivity.onLoginClicked(this.activity, view);
                return;
            case 1:
                MainActivity.onLoginCancelClicked(this.activity, view);
                return;
            case 2:
                MainActivity.onNewReportClicked(this.activity, view);
                return;
            case 3:
                MainActivity.onEditTabClicked(this.activity, view);
                return;
            case 4:
                MainActivity.onSyncTabClicked(this.activity, view);
                return;
            default:
                MainActivity.onDownloadClicked(this.activity, view);
                return;
        }
    }
}
