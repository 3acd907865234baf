/*
 * Gives typed access to the views of the custom_fc_compenstion_use layout: two text fields, a
 * floating save button and one spinner under a ScrollView root. The inflate overloads create the
 * tree and pass it to bind, which finds each child by id, throws on the first one missing and
 * otherwise builds the binding, so callers can use every field without a null check.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.esmsp.R;

public final class CustomFcCompenstionUseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etUsedIntention;

  @NonNull
  public final FloatingActionButton fabSaveCompUse;

  @NonNull
  public final Spinner spCompensationParticulars;

  private CustomFcCompenstionUseBinding(@NonNull ScrollView rootView,
      @NonNull EditText etDescription, @NonNull EditText etUsedIntention,
      @NonNull FloatingActionButton fabSaveCompUse, @NonNull Spinner spCompensationParticulars) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etUsedIntention = etUsedIntention;
    this.fabSaveCompUse = fabSaveCompUse;
    this.spCompensationParticulars = spCompensationParticulars;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFcCompenstionUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFcCompenstionUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_fc_compenstion_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFcCompenstionUseBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id of that view for the error message.
    int id;
    missingId: {
      // Each miss breaks out of the labeled block past the return, so control lands on the throw
      // with id naming the view that was not found, for example et_used_intention when only
      // et_description exists.
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_used_intention;
      EditText etUsedIntention = ViewBindings.findChildViewById(rootView, id);
      if (etUsedIntention == null) {
        break missingId;
      }

      id = R.id.fab_save_comp_use;
      FloatingActionButton fabSaveCompUse = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveCompUse == null) {
        break missingId;
      }

      id = R.id.sp_compensation_particulars;
      Spinner spCompensationParticulars = ViewBindings.findChildViewById(rootView, id);
      if (spCompensationParticulars == null) {
        break missingId;
      }

      return new CustomFcCompenstionUseBinding((ScrollView) rootView, etDescription, etUsedIntention,
          fabSaveCompUse, spCompensationParticulars);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
