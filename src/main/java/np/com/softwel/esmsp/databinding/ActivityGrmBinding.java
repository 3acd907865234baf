/*
 * Binds the activity_grm form. Its views include spinners, a MultiSpinner, auto-complete and plain
 * text inputs, their LinearLayout containers, a save button and a register label. inflate builds
 * the tree and passes its root to bind. bind looks up sixteen children by id in a fixed order and
 * takes the root itself as the main field. The binding is built only when every lookup succeeds;
 * the first missing id stops it with a NullPointerException naming that id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.MultiSpinner;
import np.com.softwel.esmsp.R;

public final class ActivityGrmBinding implements ViewBinding {
  /**
   * This is the same object as main, since both come from the root passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGrmSave;

  @NonNull
  public final Spinner grmApplicantName;

  @NonNull
  public final EditText grmComplainDescription;

  @NonNull
  public final AutoCompleteTextView grmEthnicity;

  @NonNull
  public final EditText grmOther;

  @NonNull
  public final AutoCompleteTextView grmSettlementName;

  @NonNull
  public final LinearLayout llComplaintype;

  @NonNull
  public final LinearLayout llGrmapplicantname;

  @NonNull
  public final LinearLayout llGrmcomplaindesctiption;

  @NonNull
  public final LinearLayout llGrmethnicity;

  @NonNull
  public final LinearLayout llGrmother;

  @NonNull
  public final LinearLayout llGrmsettlement;

  /**
   * Never looked up by id: bind casts the root into this field, so it cannot be missing and is
   * always the object getRoot returns.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final MultiSpinner mspGrmComplainType;

  @NonNull
  public final Spinner spConcernComplaints;

  @NonNull
  public final Spinner spGrmComplainSubmit;

  @NonNull
  public final TextView tvGrmRegister;

  /**
   * Parameter types repeat: three Spinners, six LinearLayouts, two EditTexts, two
   * AutoCompleteTextViews and two ScrollViews. A swapped pair of the same type still compiles, so
   * the argument order in bind must match this list.
   */
  private ActivityGrmBinding(@NonNull ScrollView rootView, @NonNull Button btnGrmSave,
      @NonNull Spinner grmApplicantName, @NonNull EditText grmComplainDescription,
      @NonNull AutoCompleteTextView grmEthnicity, @NonNull EditText grmOther,
      @NonNull AutoCompleteTextView grmSettlementName, @NonNull LinearLayout llComplaintype,
      @NonNull LinearLayout llGrmapplicantname, @NonNull LinearLayout llGrmcomplaindesctiption,
      @NonNull LinearLayout llGrmethnicity, @NonNull LinearLayout llGrmother,
      @NonNull LinearLayout llGrmsettlement, @NonNull ScrollView main,
      @NonNull MultiSpinner mspGrmComplainType, @NonNull Spinner spConcernComplaints,
      @NonNull Spinner spGrmComplainSubmit, @NonNull TextView tvGrmRegister) {
    this.rootView = rootView;
    this.btnGrmSave = btnGrmSave;
    this.grmApplicantName = grmApplicantName;
    this.grmComplainDescription = grmComplainDescription;
    this.grmEthnicity = grmEthnicity;
    this.grmOther = grmOther;
    this.grmSettlementName = grmSettlementName;
    this.llComplaintype = llComplaintype;
    this.llGrmapplicantname = llGrmapplicantname;
    this.llGrmcomplaindesctiption = llGrmcomplaindesctiption;
    this.llGrmethnicity = llGrmethnicity;
    this.llGrmother = llGrmother;
    this.llGrmsettlement = llGrmsettlement;
    this.main = main;
    this.mspGrmComplainType = mspGrmComplainType;
    this.spConcernComplaints = spConcernComplaints;
    this.spGrmComplainSubmit = spGrmComplainSubmit;
    this.tvGrmRegister = tvGrmRegister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, which leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_grm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGrmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup sets id first, so a break reports the view that failed. The checks follow the
      // alphabetical order of id names; main is taken from the root between ll_grmsettlement and
      // msp_grmComplainType.
      id = R.id.btn_grm_save;
      Button btnGrmSave = ViewBindings.findChildViewById(rootView, id);
      if (btnGrmSave == null) {
        break missingId;
      }

      id = R.id.grm_applicant_name;
      Spinner grmApplicantName = ViewBindings.findChildViewById(rootView, id);
      if (grmApplicantName == null) {
        break missingId;
      }

      id = R.id.grm_complain_description;
      EditText grmComplainDescription = ViewBindings.findChildViewById(rootView, id);
      if (grmComplainDescription == null) {
        break missingId;
      }

      id = R.id.grm_ethnicity;
      AutoCompleteTextView grmEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (grmEthnicity == null) {
        break missingId;
      }

      id = R.id.grm_other;
      EditText grmOther = ViewBindings.findChildViewById(rootView, id);
      if (grmOther == null) {
        break missingId;
      }

      id = R.id.grm_settlement_name;
      AutoCompleteTextView grmSettlementName = ViewBindings.findChildViewById(rootView, id);
      if (grmSettlementName == null) {
        break missingId;
      }

      // The six LinearLayout containers are required just like the inputs. If ll_grmother is the
      // only view absent, all the inputs pass and the message names ll_grmother.
      id = R.id.ll_complaintype;
      LinearLayout llComplaintype = ViewBindings.findChildViewById(rootView, id);
      if (llComplaintype == null) {
        break missingId;
      }

      id = R.id.ll_grmapplicantname;
      LinearLayout llGrmapplicantname = ViewBindings.findChildViewById(rootView, id);
      if (llGrmapplicantname == null) {
        break missingId;
      }

      id = R.id.ll_grmcomplaindesctiption;
      LinearLayout llGrmcomplaindesctiption = ViewBindings.findChildViewById(rootView, id);
      if (llGrmcomplaindesctiption == null) {
        break missingId;
      }

      id = R.id.ll_grmethnicity;
      LinearLayout llGrmethnicity = ViewBindings.findChildViewById(rootView, id);
      if (llGrmethnicity == null) {
        break missingId;
      }

      id = R.id.ll_grmother;
      LinearLayout llGrmother = ViewBindings.findChildViewById(rootView, id);
      if (llGrmother == null) {
        break missingId;
      }

      id = R.id.ll_grmsettlement;
      LinearLayout llGrmsettlement = ViewBindings.findChildViewById(rootView, id);
      if (llGrmsettlement == null) {
        break missingId;
      }

      // There is no lookup and no null check here. The root is cast directly, so a root that is
      // not a ScrollView throws ClassCastException here, before the remaining four lookups run.
      ScrollView main = (ScrollView) rootView;

      // The generic result of findChildViewById is cast to MultiSpinner on assignment. A view with
      // this id but of another type would therefore throw ClassCastException rather than break to
      // the missing-id message.
      id = R.id.msp_grmComplainType;
      MultiSpinner mspGrmComplainType = ViewBindings.findChildViewById(rootView, id);
      if (mspGrmComplainType == null) {
        break missingId;
      }

      id = R.id.sp_concern_complaints;
      Spinner spConcernComplaints = ViewBindings.findChildViewById(rootView, id);
      if (spConcernComplaints == null) {
        break missingId;
      }

      id = R.id.sp_grm_complain_submit;
      Spinner spGrmComplainSubmit = ViewBindings.findChildViewById(rootView, id);
      if (spGrmComplainSubmit == null) {
        break missingId;
      }

      id = R.id.tv_grmRegister;
      TextView tvGrmRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvGrmRegister == null) {
        break missingId;
      }

      // main and rootView receive the same ScrollView, since both are the cast root.
      return new ActivityGrmBinding((ScrollView) rootView, btnGrmSave, grmApplicantName,
          grmComplainDescription, grmEthnicity, grmOther, grmSettlementName, llComplaintype,
          llGrmapplicantname, llGrmcomplaindesctiption, llGrmethnicity, llGrmother, llGrmsettlement,
          main, mspGrmComplainType, spConcernComplaints, spGrmComplainSubmit, tvGrmRegister);
    }
    // Worked case: with only tv_grmRegister absent, fifteen lookups pass and id holds
    // R.id.tv_grmRegister. The message then ends with id/tv_grmRegister in the resource's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
