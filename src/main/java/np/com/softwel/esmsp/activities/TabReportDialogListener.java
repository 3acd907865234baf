package np.com.softwel.esmsp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dialog click listener for the report tabs, forwarding to the handler selected by {@code type}.
 */
public final class TabReportDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final AlertDialog dialog;
    /**
     * The name is passed unchanged, together with the captured dialog, to the delete handler of
     * the chosen tab.
     */
    public final String name;

    public TabReportDialogListener(MainActivity mainActivity, AlertDialog alertDialog, String name, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.dialog = alertDialog;
        this.name = name;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Type 0 uses ReportEditAdapter. Every other value, including negatives, uses
        // ReportDeleteAdapter.
        switch (this.type) {
            case 0:
                ReportEditAdapter.deleteReportFiles(this.activity, this.dialog, this.name, dialogInterface, i);
                return;
            default:
                ReportDeleteAdapter.deleteReportFiles(this.activity, this.dialog, this.name, dialogInterface, i);
                return;
        }
    }
}
