/*
 * Binds the views of the custom_fc_compenstion_received layout to typed fields, so callers reach
 * three text fields, a floating save button and three spinners without their own lookups. The
 * inflate overloads create the tree and pass it to bind, or a caller passes an already inflated
 * tree to bind directly. bind builds the instance only when every required child is found, so a
 * returned binding never holds a null view.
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

public final class CustomFcCompenstionReceivedBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot returns it with that type, which bind guarantees
   * by casting the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etHolderName;

  @NonNull
  public final EditText etTotalNpr;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final FloatingActionButton fabSaveFcr;

  @NonNull
  public final Spinner spCompensationReceived;

  @NonNull
  public final Spinner spCompensationRequest;

  @NonNull
  public final Spinner spSex;

  /**
   * Private, so the only way in is bind, which has already checked every view for null.
   */
  private CustomFcCompenstionReceivedBinding(@NonNull ScrollView rootView,
      @NonNull EditText etHolderName, @NonNull EditText etTotalNpr, @NonNull EditText etYear,
      @NonNull FloatingActionButton fabSaveFcr, @NonNull Spinner spCompensationReceived,
      @NonNull Spinner spCompensationRequest, @NonNull Spinner spSex) {
    this.rootView = rootView;
    this.etHolderName = etHolderName;
    this.etTotalNpr = etTotalNpr;
    this.etYear = etYear;
    this.fabSaveFcr = fabSaveFcr;
    this.spCompensationReceived = spCompensationReceived;
    this.spCompensationRequest = spCompensationRequest;
    this.spSex = spSex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFcCompenstionReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFcCompenstionReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, while false stops the
    // inflater from attaching; the view is added on the next line only when attachToParent asks
    // for it.
    View root = inflater.inflate(R.layout.custom_fc_compenstion_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFcCompenstionReceivedBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id of that view for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if et_holder_name is found but
      // et_total_npr is not, id ends as R.id.et_total_npr and the message ends with
      // id/et_total_npr.
      id = R.id.et_holder_name;
      EditText etHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etHolderName == null) {
        break missingId;
      }

      id = R.id.et_total_npr;
      EditText etTotalNpr = ViewBindings.findChildViewById(rootView, id);
      if (etTotalNpr == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.fab_save_fcr;
      FloatingActionButton fabSaveFcr = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveFcr == null) {
        break missingId;
      }

      id = R.id.sp_compensation_received;
      Spinner spCompensationReceived = ViewBindings.findChildViewById(rootView, id);
      if (spCompensationReceived == null) {
        break missingId;
      }

      id = R.id.sp_compensation_request;
      Spinner spCompensationRequest = ViewBindings.findChildViewById(rootView, id);
      if (spCompensationRequest == null) {
        break missingId;
      }

      id = R.id.sp_sex;
      Spinner spSex = ViewBindings.findChildViewById(rootView, id);
      if (spSex == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, so bind only accepts
      // trees whose root is one.
      return new CustomFcCompenstionReceivedBinding((ScrollView) rootView, etHolderName, etTotalNpr,
          etYear, fabSaveFcr, spCompensationReceived, spCompensationRequest, spSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
