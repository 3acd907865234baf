/*
 * Gives typed access to the nine views of the activity_residency layout under a ScrollView root.
 * These are an AutoCompleteTextView, a Save button, five EditTexts, a LinearLayout and a Spinner.
 * Both inflate overloads end in bind. bind checks that every view exists before it calls the
 * private constructor, so every field of a returned object is set. If any id is missing, bind
 * throws a NullPointerException that names the first missing id, and no object is created.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class ActivityResidencyBinding implements ViewBinding {
  /**
   * This is the top view that getRoot returns. bind casts its argument to ScrollView, so a root of
   * any other type throws ClassCastException after all nine lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actDistrict;

  @NonNull
  public final Button btnResidencySave;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etMunicipality;

  @NonNull
  public final EditText etSettlement;

  @NonNull
  public final EditText etTole;

  @NonNull
  public final EditText etWard;

  /**
   * This is a container view, not an input field. It is looked up by id like the others, but any
   * child views it holds are not bound here.
   */
  @NonNull
  public final LinearLayout llPresentResidency;

  @NonNull
  public final Spinner spMunicipality;

  /**
   * This constructor is private, so bind is the only place that creates an object. Its parameters
   * follow the same alphabetical order as the lookups in bind.
   */
  private ActivityResidencyBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actDistrict, @NonNull Button btnResidencySave,
      @NonNull EditText etDistrict, @NonNull EditText etMunicipality,
      @NonNull EditText etSettlement, @NonNull EditText etTole, @NonNull EditText etWard,
      @NonNull LinearLayout llPresentResidency, @NonNull Spinner spMunicipality) {
    this.rootView = rootView;
    this.actDistrict = actDistrict;
    this.btnResidencySave = btnResidencySave;
    this.etDistrict = etDistrict;
    this.etMunicipality = etMunicipality;
    this.etSettlement = etSettlement;
    this.etTole = etTole;
    this.etWard = etWard;
    this.llPresentResidency = llPresentResidency;
    this.spMunicipality = spMunicipality;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResidencyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for an activity's content view. There is no parent, so the root is left
    // detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResidencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed, the parent only supplies layout params for the root. If
    // attachToParent is true, the root is added on the next lines, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.activity_residency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResidencyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // The nine lookups run in order from act_district to sp_municipality. If et_tole and
    // sp_municipality are both absent, the loop stops at et_tole, and only et_tole appears in the
    // error.
    missingId: {
      id = R.id.act_district;
      AutoCompleteTextView actDistrict = ViewBindings.findChildViewById(rootView, id);
      if (actDistrict == null) {
        break missingId;
      }

      id = R.id.btn_residency_save;
      Button btnResidencySave = ViewBindings.findChildViewById(rootView, id);
      if (btnResidencySave == null) {
        break missingId;
      }

      id = R.id.et_district;
      EditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_municipality;
      EditText etMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (etMunicipality == null) {
        break missingId;
      }

      id = R.id.et_settlement;
      EditText etSettlement = ViewBindings.findChildViewById(rootView, id);
      if (etSettlement == null) {
        break missingId;
      }

      id = R.id.et_tole;
      EditText etTole = ViewBindings.findChildViewById(rootView, id);
      if (etTole == null) {
        break missingId;
      }

      id = R.id.et_ward;
      EditText etWard = ViewBindings.findChildViewById(rootView, id);
      if (etWard == null) {
        break missingId;
      }

      id = R.id.ll_present_residency;
      LinearLayout llPresentResidency = ViewBindings.findChildViewById(rootView, id);
      if (llPresentResidency == null) {
        break missingId;
      }

      id = R.id.sp_municipality;
      Spinner spMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (spMunicipality == null) {
        break missingId;
      }

      return new ActivityResidencyBinding((ScrollView) rootView, actDistrict, btnResidencySave,
          etDistrict, etMunicipality, etSettlement, etTole, etWard, llPresentResidency,
          spMunicipality);
    }
    // Converts the numeric id to a name like np.com.softwel.esmsp:id/et_ward for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
