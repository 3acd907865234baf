/*
 * Serves a RecyclerView from a list of any element type and inflates layoutRes for every row.
 * onBindViewHolder passes the item at the position to onBindData, whose default passes the row's
 * root view to bindView, which does nothing until a subclass overrides it. The holder is a bare
 * anonymous subclass that caches no views.
 */
package np.com.softwel.esmsp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter inflating one row layout per item. Subclasses bind a row in onBindData, or
 * in bindView when they only need the row's view.
 */
public class SimpleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layoutRes;
    private List<?> items = new ArrayList<>();

    public SimpleListAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        // The adapter keeps the caller's list reference, so getItemCount and later binds read that
        // list as it stands at that time.
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindData(position, holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onBindData(int position, RecyclerView.ViewHolder viewHolder, Object data) {
        bindView(viewHolder.itemView, data, position);
    }

    public void bindView(View view, Object item, int position) {
    }
}
