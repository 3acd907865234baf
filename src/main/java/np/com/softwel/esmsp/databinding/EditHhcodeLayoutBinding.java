/*
 * Holds direct references to the views of the edit_hhcode_layout layout: a ScrollView root with
 * three buttons, a text input field inside its input layout, a progress bar and a notice text.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root to bind. bind fills every field once, and the fields are
 * final, so after construction none of them is null or reassigned.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import np.com.softwel.esmsp.R;

public final class EditHhcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etEditHhcode;

  @NonNull
  public final ProgressBar pbEhn;

  @NonNull
  public final TextInputLayout tilEditHhcode;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private, so instances come only from bind, after it has checked every view for null.
   */
  private EditHhcodeLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull TextInputEditText etEditHhcode,
      @NonNull ProgressBar pbEhn, @NonNull TextInputLayout tilEditHhcode,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.etEditHhcode = etEditHhcode;
    this.pbEhn = pbEhn;
    this.tilEditHhcode = tilEditHhcode;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHhcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHhcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that match it. Attaching is always
    // left to the next step so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.edit_hhcode_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHhcodeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_edit_hhcode;
      TextInputEditText etEditHhcode = ViewBindings.findChildViewById(rootView, id);
      if (etEditHhcode == null) {
        break missingId;
      }

      id = R.id.pb_ehn;
      ProgressBar pbEhn = ViewBindings.findChildViewById(rootView, id);
      if (pbEhn == null) {
        break missingId;
      }

      id = R.id.til_edit_hhcode;
      TextInputLayout tilEditHhcode = ViewBindings.findChildViewById(rootView, id);
      if (tilEditHhcode == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ScrollView, for example when
      // bind is handed a child of the layout instead of its root.
      return new EditHhcodeLayoutBinding((ScrollView) rootView, btnCancel, btnReset, btnSave,
          etEditHhcode, pbEhn, tilEditHhcode, tvNotice);
    }
    // Example: if btn_reset is absent, id was last set to R.id.btn_reset, so the message names
    // that resource and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
