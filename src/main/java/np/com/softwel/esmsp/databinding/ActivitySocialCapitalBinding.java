/*
 * Holds direct references to the save button, five text fields, two MultiSpinner controls and
 * three Spinner controls of the activity_social_capital layout, so callers skip repeated view
 * lookups. Instances come only from the static methods. inflate builds the layout from its
 * resource and hands the root to bind, while bind alone wraps a hierarchy that already exists.
 * bind looks each view up by id beneath the root in a fixed order and either returns a complete
 * binding or throws, so a partly filled binding is never returned. The root must be a ScrollView,
 * because bind casts it.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.MultiSpinner;
import np.com.softwel.esmsp.R;

/**
 * Binds activity_social_capital with a ScrollView root.
 * Every field is non-null once bind succeeds.
 */
public final class ActivitySocialCapitalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ScrollView rather than as a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSocialCapitalSave;

  @NonNull
  public final EditText etBusinessActivity;

  @NonNull
  public final EditText etFinancialAssistanceBudget;

  @NonNull
  public final EditText etNoAccessToBudgetReason;

  @NonNull
  public final EditText etOtherDevelopmentWorkNeeded;

  @NonNull
  public final EditText etOtherSourceOfCommunication;

  @NonNull
  public final MultiSpinner mspDevelopmentWorkNeeded;

  @NonNull
  public final MultiSpinner mspSourceOfCommunication;

  @NonNull
  public final Spinner spAskedForFinancialAssistance;

  @NonNull
  public final Spinner spBusinessActivityLikeToStart;

  @NonNull
  public final Spinner spHaveAccessToBudget;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ActivitySocialCapitalBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSocialCapitalSave, @NonNull EditText etBusinessActivity,
      @NonNull EditText etFinancialAssistanceBudget, @NonNull EditText etNoAccessToBudgetReason,
      @NonNull EditText etOtherDevelopmentWorkNeeded,
      @NonNull EditText etOtherSourceOfCommunication,
      @NonNull MultiSpinner mspDevelopmentWorkNeeded,
      @NonNull MultiSpinner mspSourceOfCommunication,
      @NonNull Spinner spAskedForFinancialAssistance,
      @NonNull Spinner spBusinessActivityLikeToStart, @NonNull Spinner spHaveAccessToBudget) {
    this.rootView = rootView;
    this.btnSocialCapitalSave = btnSocialCapitalSave;
    this.etBusinessActivity = etBusinessActivity;
    this.etFinancialAssistanceBudget = etFinancialAssistanceBudget;
    this.etNoAccessToBudgetReason = etNoAccessToBudgetReason;
    this.etOtherDevelopmentWorkNeeded = etOtherDevelopmentWorkNeeded;
    this.etOtherSourceOfCommunication = etOtherSourceOfCommunication;
    this.mspDevelopmentWorkNeeded = mspDevelopmentWorkNeeded;
    this.mspSourceOfCommunication = mspSourceOfCommunication;
    this.spAskedForFinancialAssistance = spAskedForFinancialAssistance;
    this.spBusinessActivityLikeToStart = spBusinessActivityLikeToStart;
    this.spHaveAccessToBudget = spHaveAccessToBudget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so no container supplies
   * layout params for the root.
   */
  @NonNull
  public static ActivitySocialCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take layout params from parent,
    // while inflate still returns the inflated root itself rather than parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_social_capital, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in field order, each searched beneath rootView. If several are missing,
   * the first in that order is the one named; for example, btn_social_capital_save is reported
   * ahead of et_business_activity.
   */
  @NonNull
  public static ActivitySocialCapitalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.btn_social_capital_save;
      Button btnSocialCapitalSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialCapitalSave == null) {
        break missingId;
      }

      id = R.id.et_business_activity;
      EditText etBusinessActivity = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessActivity == null) {
        break missingId;
      }

      id = R.id.et_financial_assistance_budget;
      EditText etFinancialAssistanceBudget = ViewBindings.findChildViewById(rootView, id);
      if (etFinancialAssistanceBudget == null) {
        break missingId;
      }

      id = R.id.et_no_access_to_budget_reason;
      EditText etNoAccessToBudgetReason = ViewBindings.findChildViewById(rootView, id);
      if (etNoAccessToBudgetReason == null) {
        break missingId;
      }

      id = R.id.et_other_development_work_needed;
      EditText etOtherDevelopmentWorkNeeded = ViewBindings.findChildViewById(rootView, id);
      if (etOtherDevelopmentWorkNeeded == null) {
        break missingId;
      }

      id = R.id.et_other_source_of_communication;
      EditText etOtherSourceOfCommunication = ViewBindings.findChildViewById(rootView, id);
      if (etOtherSourceOfCommunication == null) {
        break missingId;
      }

      id = R.id.msp_development_work_needed;
      MultiSpinner mspDevelopmentWorkNeeded = ViewBindings.findChildViewById(rootView, id);
      if (mspDevelopmentWorkNeeded == null) {
        break missingId;
      }

      id = R.id.msp_source_of_communication;
      MultiSpinner mspSourceOfCommunication = ViewBindings.findChildViewById(rootView, id);
      if (mspSourceOfCommunication == null) {
        break missingId;
      }

      id = R.id.sp_asked_for_financial_assistance;
      Spinner spAskedForFinancialAssistance = ViewBindings.findChildViewById(rootView, id);
      if (spAskedForFinancialAssistance == null) {
        break missingId;
      }

      id = R.id.sp_business_activity_like_to_start;
      Spinner spBusinessActivityLikeToStart = ViewBindings.findChildViewById(rootView, id);
      if (spBusinessActivityLikeToStart == null) {
        break missingId;
      }

      id = R.id.sp_have_access_to_budget;
      Spinner spHaveAccessToBudget = ViewBindings.findChildViewById(rootView, id);
      if (spHaveAccessToBudget == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast still throws ClassCastException if
      // rootView is not a ScrollView.
      return new ActivitySocialCapitalBinding((ScrollView) rootView, btnSocialCapitalSave,
          etBusinessActivity, etFinancialAssistanceBudget, etNoAccessToBudgetReason,
          etOtherDevelopmentWorkNeeded, etOtherSourceOfCommunication, mspDevelopmentWorkNeeded,
          mspSourceOfCommunication, spAskedForFinancialAssistance, spBusinessActivityLikeToStart,
          spHaveAccessToBudget);
    }
    // id still holds the lookup that failed, so the message gives that view's full resource name,
    // in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
