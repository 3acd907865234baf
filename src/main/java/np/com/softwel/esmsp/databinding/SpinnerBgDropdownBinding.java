/*
 * Wraps the spinner_bg_dropdown layout, a lone TextView root with nothing beneath it to bind;
 * inflating goes through bind, which just checks the root for null and casts it.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import np.com.softwel.esmsp.R;

public final class SpinnerBgDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerBgDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // The root is the only view this binding exposes, so callers work on the text view directly.
    return rootView;
  }

  @NonNull
  public static SpinnerBgDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBgDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_bg_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBgDropdownBinding bind(@NonNull View rootView) {
    // The annotation on the parameter does not stop a null at run time, and no child lookup would
    // fail first, so null is caught here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new SpinnerBgDropdownBinding((TextView) rootView);
  }
}
