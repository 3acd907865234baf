/*
 * Routes a dialog button click to one of four static handlers, passing on the stored context and
 * argument together with the dialog and the clicked button index.
 */
package np.com.softwel.esmsp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import np.com.softwel.esmsp.activities.MainActivity;
import np.com.softwel.esmsp.activities.ReportEditAdapter;
import np.com.softwel.esmsp.activities.MetaDataActivity;
import np.com.softwel.esmsp.activities.PhysicalCapitalActivity;

/**
 * Dialog click listener that forwards to the handler selected by {@code type}.
 */
public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Context context;
    /**
     * Its runtime class depends on type: ArrayList for 0, AlertDialog for 1, and String for 2 and
     * the default.
     */
    public final Object argument;

    public SwitchDialogClickListener(Context context, Object argument, int type) {
        this.type = type;
        this.context = context;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The casts happen at click time, so a context or argument of the wrong class throws
        // ClassCastException then, not in the constructor; any type other than 0, 1 or 2,
        // negatives included, reaches PhysicalCapitalActivity.
        switch (this.type) {
            case 0:
                PermissionUtils.onPermissionDialogClick(this.context, (ArrayList) this.argument, dialogInterface, i);
                return;
            case 1:
                ReportEditAdapter.renameReport((MainActivity) this.context, (AlertDialog) this.argument, dialogInterface, i);
                return;
            case 2:
                MetaDataActivity.onDeleteImageConfirmed((MetaDataActivity) this.context, (String) this.argument, dialogInterface, i);
                return;
            default:
                PhysicalCapitalActivity.onDeleteImageConfirmed((PhysicalCapitalActivity) this.context, (String) this.argument, dialogInterface, i);
                return;
        }
    }
}
