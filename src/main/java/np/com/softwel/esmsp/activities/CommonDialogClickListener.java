/*
 * Routes a dialog button click to one of ten static handlers that need nothing beyond the dialog
 * and the clicked button index. A single int therefore picks the behaviour, and no activity or
 * view reference is held.
 */
package np.com.softwel.esmsp.activities;

import android.content.DialogInterface;

/**
 * Dialog click listener without captured state, forwarding to the handler selected by {@code type}.
 */
public final class CommonDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public CommonDialogClickListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both arguments reach whichever handler the type selects unchanged.
        switch (this.type) {
            case 0:
                // Types 0 and 1 call CommonActivity, and types 2 to 4 call MainActivity.
                CommonActivity.dismissDialog(dialogInterface, i);
                return;
            case 1:
                CommonActivity.cancelDialog(dialogInterface, i);
                return;
            case 2:
                MainActivity.dismissUploadDialog(dialogInterface, i);
                return;
            case 3:
                MainActivity.dismissEditReportDialog(dialogInterface, i);
                return;
            case 4:
                MainActivity.dismissCodeDialog(dialogInterface, i);
                return;
            case 5:
                // Cases 5 and 6 go to ReportEditAdapter and case 7 to
                // ReportDeleteAdapter. Keep each number paired with its class.
                ReportEditAdapter.dismissDeleteDialog(dialogInterface, i);
                return;
            case 6:
                ReportEditAdapter.dismissRenameDialog(dialogInterface, i);
                return;
            case 7:
                ReportDeleteAdapter.dismissDeleteDialog(dialogInterface, i);
                return;
            case 8:
                // Type 8 is MetaDataActivity, and the default takes 9 and every other value,
                // negatives included.
                MetaDataActivity.onDialogDismiss(dialogInterface, i);
                return;
            default:
                PhysicalCapitalActivity.onDismissDialog(dialogInterface, i);
                return;
        }
    }
}
