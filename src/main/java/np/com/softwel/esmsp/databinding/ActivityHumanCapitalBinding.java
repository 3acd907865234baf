/*
 * Holds typed references to the human capital layout's views so an activity can reach them without
 * repeated lookups. Both inflate overloads end in bind, which finds each of the twelve required
 * children. It builds the instance through the private constructor only when all twelve are
 * present. The root must be a ScrollView, and getRoot returns that same view, which can be passed
 * to setContentView. All fields are final and set once, so one binding always refers to the views
 * of a single inflation.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class ActivityHumanCapitalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnHcSave;

  @NonNull
  public final EditText etLanguages;

  @NonNull
  public final EditText etTotalNumberFemale;

  @NonNull
  public final EditText etTotalNumberMale;

  @NonNull
  public final EditText etWhyChangedComparedToPreviousSurvey;

  @NonNull
  public final Spinner spChangeComparedToPreviousSurvey;

  @NonNull
  public final Spinner spFamilyTypes;

  @NonNull
  public final Spinner spRequestForTraining;

  @NonNull
  public final Spinner spSameCaste;

  @NonNull
  public final Spinner spSameEthnicity;

  @NonNull
  public final Spinner spSameLanguage;

  /**
   * Typed as TextView, so the view under tbl_total_members must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tblTotalMembers;

  /**
   * Private so instances come only from bind, which has already rejected every null argument.
   */
  private ActivityHumanCapitalBinding(@NonNull ScrollView rootView, @NonNull Button btnHcSave,
      @NonNull EditText etLanguages, @NonNull EditText etTotalNumberFemale,
      @NonNull EditText etTotalNumberMale, @NonNull EditText etWhyChangedComparedToPreviousSurvey,
      @NonNull Spinner spChangeComparedToPreviousSurvey, @NonNull Spinner spFamilyTypes,
      @NonNull Spinner spRequestForTraining, @NonNull Spinner spSameCaste,
      @NonNull Spinner spSameEthnicity, @NonNull Spinner spSameLanguage,
      @NonNull TextView tblTotalMembers) {
    this.rootView = rootView;
    this.btnHcSave = btnHcSave;
    this.etLanguages = etLanguages;
    this.etTotalNumberFemale = etTotalNumberFemale;
    this.etTotalNumberMale = etTotalNumberMale;
    this.etWhyChangedComparedToPreviousSurvey = etWhyChangedComparedToPreviousSurvey;
    this.spChangeComparedToPreviousSurvey = spChangeComparedToPreviousSurvey;
    this.spFamilyTypes = spFamilyTypes;
    this.spRequestForTraining = spRequestForTraining;
    this.spSameCaste = spSameCaste;
    this.spSameEthnicity = spSameEthnicity;
    this.spSameLanguage = spSameLanguage;
    this.tblTotalMembers = tblTotalMembers;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumanCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the layout root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumanCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by hand below so that bind
    // always receives the layout root; attaching in the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_human_capital, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumanCapitalBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each step sets id before its lookup and breaks out on null, so afterwards id names the first
    // missing view in this order. For example, if et_languages and sp_same_caste are both absent,
    // the message names et_languages.
    missingId: {
      id = R.id.btn_hc_save;
      // The result type is inferred from the variable, so a view with this id that is not a Button
      // throws ClassCastException here rather than yielding null.
      Button btnHcSave = ViewBindings.findChildViewById(rootView, id);
      if (btnHcSave == null) {
        break missingId;
      }

      id = R.id.et_languages;
      EditText etLanguages = ViewBindings.findChildViewById(rootView, id);
      if (etLanguages == null) {
        break missingId;
      }

      id = R.id.et_total_number_female;
      EditText etTotalNumberFemale = ViewBindings.findChildViewById(rootView, id);
      if (etTotalNumberFemale == null) {
        break missingId;
      }

      id = R.id.et_total_number_male;
      EditText etTotalNumberMale = ViewBindings.findChildViewById(rootView, id);
      if (etTotalNumberMale == null) {
        break missingId;
      }

      id = R.id.et_why_changed_compared_to_previous_survey;
      EditText etWhyChangedComparedToPreviousSurvey = ViewBindings.findChildViewById(rootView, id);
      if (etWhyChangedComparedToPreviousSurvey == null) {
        break missingId;
      }

      id = R.id.sp_change_compared_to_previous_survey;
      Spinner spChangeComparedToPreviousSurvey = ViewBindings.findChildViewById(rootView, id);
      if (spChangeComparedToPreviousSurvey == null) {
        break missingId;
      }

      id = R.id.sp_family_types;
      Spinner spFamilyTypes = ViewBindings.findChildViewById(rootView, id);
      if (spFamilyTypes == null) {
        break missingId;
      }

      id = R.id.sp_request_for_training;
      Spinner spRequestForTraining = ViewBindings.findChildViewById(rootView, id);
      if (spRequestForTraining == null) {
        break missingId;
      }

      id = R.id.sp_same_caste;
      Spinner spSameCaste = ViewBindings.findChildViewById(rootView, id);
      if (spSameCaste == null) {
        break missingId;
      }

      id = R.id.sp_same_ethnicity;
      Spinner spSameEthnicity = ViewBindings.findChildViewById(rootView, id);
      if (spSameEthnicity == null) {
        break missingId;
      }

      id = R.id.sp_same_language;
      Spinner spSameLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spSameLanguage == null) {
        break missingId;
      }

      id = R.id.tbl_total_members;
      TextView tblTotalMembers = ViewBindings.findChildViewById(rootView, id);
      if (tblTotalMembers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView, even when every
      // child was found.
      return new ActivityHumanCapitalBinding((ScrollView) rootView, btnHcSave, etLanguages,
          etTotalNumberFemale, etTotalNumberMale, etWhyChangedComparedToPreviousSurvey,
          spChangeComparedToPreviousSurvey, spFamilyTypes, spRequestForTraining, spSameCaste,
          spSameEthnicity, spSameLanguage, tblTotalMembers);
    }
    // Reached only through a break. Labels and variables use separate namespaces, so this String
    // may share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
