/*
 * Wraps the custom_spinner_dropdown layout, whose root is itself a TextView. Besides getRoot, it
 * also exposes that root through the field tvCustomSpinnerDropdown, so both return the same view
 * object. The two inflate overloads inflate the layout, attach it to the parent only when asked,
 * then hand the root to bind.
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

public final class CustomSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCustomSpinnerDropdown;

  private CustomSpinnerDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView tvCustomSpinnerDropdown) {
    this.rootView = rootView;
    this.tvCustomSpinnerDropdown = tvCustomSpinnerDropdown;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is cast and used as the named field, so both
    // constructor arguments are one and the same TextView.
    TextView tvCustomSpinnerDropdown = (TextView) rootView;

    return new CustomSpinnerDropdownBinding((TextView) rootView, tvCustomSpinnerDropdown);
  }
}
