/*
 * Routes a click to a handler that works on a stored view and a stored argument whose classes
 * depend on type.
 */
package np.com.softwel.esmsp.activities;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Click listener bound to a view, forwarding to the handler selected by {@code type}.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final View targetView;
    public final Object argument;

    public ViewClickListener(View view, Object argument, int type) {
        this.type = type;
        this.targetView = view;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 needs a TextInputEditText and a String, while any other value needs an ImageView
        // and a PhysicalCapitalActivity; if the classes differ, the casts fail at click time.
        switch (this.type) {
            case 0:
                MainActivity.onResetHhCodeClicked((TextInputEditText) this.targetView, (String) this.argument, view);
                return;
            default:
                PhysicalCapitalActivity.onCropPhotoClick((ImageView) this.targetView, (PhysicalCapitalActivity) this.argument, view);
                return;
        }
    }
}
