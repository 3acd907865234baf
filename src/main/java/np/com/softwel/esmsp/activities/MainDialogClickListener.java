/*
 * Routes a dialog button click to MainActivity or MultiSpinner handlers, passing the stored
 * callback cast to the class that its type expects.
 */
package np.com.softwel.esmsp.activities;

import android.content.DialogInterface;
import android.view.KeyEvent;

import np.com.softwel.esmsp.MultiSpinner;

/**
 * Dialog click listener bound to a view or activity, forwarding to the handler selected by {@code type}.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Declared as KeyEvent.Callback, an interface that Activity implements, and cast down to a
     * concrete class in each branch.
     */
    public final KeyEvent.Callback callback;

    public MainDialogClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                MainActivity.onUploadConfirmed((MainActivity) this.callback, dialogInterface, i);
                return;
            case 1:
                MainActivity.onTabDialogCancel((MainActivity) this.callback, dialogInterface, i);
                return;
            case 2:
                MainActivity.onHhCodeImportConfirmed((MainActivity) this.callback, dialogInterface, i);
                return;
            // Types 0 to 2 expect a MainActivity, while 3 and any other value expect a
            // MultiSpinner.
            default:
                MultiSpinner.onOkClicked((MultiSpinner) this.callback, dialogInterface, i);
                return;
        }
    }
}
