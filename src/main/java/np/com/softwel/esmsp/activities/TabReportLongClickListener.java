/*
 * Routes a long press on a report row to the delete or rename dialog of that row's adapter. It
 * passes on the activity, position, adapter, view holder and a dialog, together with the pressed
 * view. The handler's boolean result becomes the long-click result.
 */
package np.com.softwel.esmsp.activities;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import np.com.softwel.esmsp.SimpleListAdapter;

/**
 * Long-click listener for a row of the report tab adapters, forwarding to the handler selected by {@code type}.
 */
public final class TabReportLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final MainActivity activity;
    public final int position;
    public final SimpleListAdapter adapter;
    public final AlertDialog dialog;
    /**
     * Every constructor argument is stored as given and forwarded unchanged; only the adapter is
     * cast.
     */
    public final RecyclerView.ViewHolder holder;

    public TabReportLongClickListener(MainActivity mainActivity, int position, SimpleListAdapter simpleListAdapter, RecyclerView.ViewHolder viewHolder, AlertDialog alertDialog, int type) {
        this.type = type;
        this.activity = mainActivity;
        this.position = position;
        this.adapter = simpleListAdapter;
        this.holder = viewHolder;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The value returned here tells Android whether the long press was handled, and it comes
        // straight from the chosen handler.
        switch (this.type) {
            case 0:
                // Cases 0 and 1 both cast the adapter to ReportEditAdapter and differ only in the
                // handler they call.
                RecyclerView.ViewHolder viewHolder = this.holder;
                return ReportEditAdapter.showDeleteDialog(this.activity, this.position, (ReportEditAdapter) this.adapter, viewHolder, this.dialog, view);
            case 1:
                RecyclerView.ViewHolder viewHolder2 = this.holder;
                return ReportEditAdapter.showRenameDialog(this.activity, this.position, (ReportEditAdapter) this.adapter, viewHolder2, this.dialog, view);
            // Any type other than 0 or 1 assumes a ReportDeleteAdapter, and that
            // adapter has no rename path here.
            default:
                return ReportDeleteAdapter.showDeleteDialog(this.activity, this.position, (ReportDeleteAdapter) this.adapter, this.holder, this.dialog, view);
        }
    }
}
