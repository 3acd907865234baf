package np.com.softwel.esmsp.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import np.com.softwel.esmsp.SimpleListAdapter;

/**
 * Click listener for a row of the report tab adapters, forwarding to the handler selected by {@code type}.
 */
public final class TabReportClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;
    public final int position;
    /**
     * This is declared as SimpleListAdapter, but each case casts it to its own concrete class, so
     * the adapter must match the type.
     */
    public final SimpleListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public TabReportClickListener(MainActivity mainActivity, int position, SimpleListAdapter simpleListAdapter, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.activity = mainActivity;
        // The position is fixed when the row is bound and is not re-read at click time.
        this.position = position;
        this.adapter = simpleListAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 expects a ReportEditAdapter. Any other value expects
        // ReportDeleteAdapter, and a mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                ReportEditAdapter.selectRow(this.activity, this.position, (ReportEditAdapter) this.adapter, this.holder, view);
                return;
            default:
                ReportDeleteAdapter.selectRow(this.activity, this.position, (ReportDeleteAdapter) this.adapter, this.holder, view);
                return;
        }
    }
}
