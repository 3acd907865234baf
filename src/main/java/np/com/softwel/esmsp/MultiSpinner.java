/*
 * Shows a multiple selection as one spinner row that holds the ticked items joined with commas.
 * items and selected are parallel arrays, and setItems keeps them the same length. The tick dialog
 * edits selected directly, and onOkClicked redraws the row and passes the spinner id and the
 * joined text to the listener given to setItems, if there is one.
 */
package np.com.softwel.esmsp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

import np.com.softwel.esmsp.activities.MainDialogClickListener;

/**
 * Spinner that picks several items in a check-list dialog and shows them joined with ",".
 */
public class MultiSpinner extends AppCompatSpinner {

    public interface MultiSpinnerListener {
        void onItemsSelected(int selectedViewId, String selectedItem);
    }

    private String[] items = new String[0];
    private boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        showSelection();
    }

    public void setItems(String[] items) {
        setItems(items, null);
    }

    public void setItems(String[] items, MultiSpinnerListener listener) {
        this.items = items;
        // The flag array is rebuilt for the new items, so setItems clears every tick.
        this.selected = new boolean[items.length];
        this.listener = listener;
        showSelection();
    }

    /**
     * Ticks exactly the items whose text is in the list.
     */
    public void setSelection(List<String> selection) {
        for (int i = 0; i < items.length; i++) {
            // Items match by exact text, so items missing from the list are unticked and list
            // entries that match no item are ignored.
            selected[i] = selection.contains(items[i]);
        }
        showSelection();
    }

    public String getSelectedItemsAsString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (selected[i]) {
                // Commas go only between chosen items, so ticks on B and D of A,B,C,D give B,D.
                if (sb.length() > 0) sb.append(",");
                sb.append(items[i]);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean performClick() {
        // The dialog is given the selected array itself, so each tick is stored as it is made,
        // while the displayed row is redrawn by onOkClicked rather than by ticking.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selected, (dialog, which, isChecked) -> selected[which] = isChecked)
                .setPositiveButton("OK", new MainDialogClickListener(this, 3))
                .show();
        return true;
    }

    public static void onOkClicked(MultiSpinner spinner, DialogInterface dialog, int which) {
        spinner.showSelection();
        if (spinner.listener != null) {
            spinner.listener.onItemsSelected(spinner.getId(), spinner.getSelectedItemsAsString());
        }
        dialog.dismiss();
    }

    private void showSelection() {
        // The adapter always holds one string, the joined selection, so the spinner's only row
        // shows it.
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.custom_spinner, new String[]{getSelectedItemsAsString()}));
    }
}
