/*
 * Gives typed access to the views of the family composition layout: one root ScrollView plus
 * dozens of input fields, choice lists, containers and a save button. A caller obtains an instance
 * through either inflate overload or through bind. Both inflate overloads end in bind, which looks
 * up each required child by its resource id. When every lookup succeeds, bind passes the views to
 * the private constructor, which stores them in final fields that never change afterwards. If any
 * view is absent, bind throws instead of returning, so no instance ever holds a missing view.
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

/**
 * An instance is only as current as the view tree it was bound to; binding again after inflating a
 * new tree yields a separate object whose fields point into the new tree.
 */
public final class ActivityFamilyCompositionBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ScrollView, and is the only field not exposed
   * publicly; callers reach it through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actCaste;

  @NonNull
  public final AutoCompleteTextView actEthnicityFam;

  @NonNull
  public final Button btnFamCompSave;

  @NonNull
  public final EditText etAbroadCountryName;

  @NonNull
  public final EditText etAdditional;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etBusinessSpecified;

  /**
   * Typed Spinner, not EditText, so callers must read it through selection methods such as
   * getSelectedItem or getSelectedItemPosition; it has no getText.
   */
  @NonNull
  public final Spinner etDisability;

  @NonNull
  public final EditText etDisabilityName;

  /**
   * Also a Spinner despite sitting among the text fields; the same selection-based access applies
   * as for etDisability.
   */
  @NonNull
  public final Spinner etDiseasesLastYear;

  @NonNull
  public final EditText etEmployerName;

  @NonNull
  public final EditText etIncreasedIncome;

  /**
   * AutoCompleteTextView is an EditText subclass, so text can be typed freely, and suggestions
   * appear only if a caller attaches an adapter; each of the three fields is looked up and stored
   * separately.
   */
  @NonNull
  public final AutoCompleteTextView etInterestedTraining1;

  @NonNull
  public final AutoCompleteTextView etInterestedTraining2;

  @NonNull
  public final AutoCompleteTextView etInterestedTraining3;

  @NonNull
  public final EditText etLanguagesSpoken;

  @NonNull
  public final EditText etLastYearDiseaseName;

  @NonNull
  public final EditText etMemberPosition;

  @NonNull
  public final EditText etMigration;

  @NonNull
  public final EditText etMonthlyIncome;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOtherEducation;

  @NonNull
  public final EditText etOtherProfession;

  @NonNull
  public final EditText etOtherPurpose;

  @NonNull
  public final EditText etOutsideLocationName;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final EditText etRelationWithHh;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final EditText etTrainingNeededName;

  @NonNull
  public final EditText etTrainingReceivedName;

  @NonNull
  public final EditText etTypeOfWork;

  @NonNull
  public final EditText etWorkingHoursArrangement;

  /**
   * Every ll field is a LinearLayout container, so calling setVisibility on one shows or hides all
   * views nested inside it at once.
   */
  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llDisabilityName;

  @NonNull
  public final LinearLayout llEmploymentDetails;

  @NonNull
  public final LinearLayout llFc;

  @NonNull
  public final LinearLayout llInAbroad;

  @NonNull
  public final LinearLayout llInHome;

  @NonNull
  public final LinearLayout llLastYearDiseaseName;

  @NonNull
  public final LinearLayout llNepal;

  @NonNull
  public final LinearLayout llNumOfMonth;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherPurpose;

  @NonNull
  public final LinearLayout llPurpose;

  @NonNull
  public final LinearLayout llTrainingReceived;

  @NonNull
  public final LinearLayout llTrainingRequested;

  /**
   * Bound from R.id.ll_trianing_needed; the layout must declare an id with exactly that spelling,
   * or bind fails at this lookup.
   */
  @NonNull
  public final LinearLayout llTrianingNeeded;

  /**
   * The sp fields hold the layout's Spinner views, and callers read them by selected item or
   * position; this group is looked up last in bind, after all containers.
   */
  @NonNull
  public final Spinner spCurrentlyAtHome;

  @NonNull
  public final Spinner spEducation;

  @NonNull
  public final Spinner spEducationStatus;

  @NonNull
  public final Spinner spInHome;

  @NonNull
  public final Spinner spMemberIn;

  @NonNull
  public final Spinner spMemberInOutStatus;

  @NonNull
  public final Spinner spMemberOut;

  @NonNull
  public final Spinner spOccupationTime;

  @NonNull
  public final Spinner spOccupationType;

  @NonNull
  public final Spinner spProfession;

  @NonNull
  public final Spinner spPurpose;

  @NonNull
  public final Spinner spReligion;

  @NonNull
  public final Spinner spSex;

  @NonNull
  public final Spinner spTrainingNeeded;

  @NonNull
  public final Spinner spTrainingReceived;

  @NonNull
  public final Spinner spTrainingRequested;

  @NonNull
  public final Spinner spVocationalTrainingReceived;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional and many
   * share a type: 29 EditText, 16 LinearLayout and 19 Spinner parameters in all. A swapped pair of
   * same-typed arguments in bind's call would still compile but would wire fields to the wrong
   * views, so both lists must stay in the same order.
   */
  private ActivityFamilyCompositionBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actCaste, @NonNull AutoCompleteTextView actEthnicityFam,
      @NonNull Button btnFamCompSave, @NonNull EditText etAbroadCountryName,
      @NonNull EditText etAdditional, @NonNull EditText etAge, @NonNull EditText etBusinessSpecified,
      @NonNull Spinner etDisability, @NonNull EditText etDisabilityName,
      @NonNull Spinner etDiseasesLastYear, @NonNull EditText etEmployerName,
      @NonNull EditText etIncreasedIncome, @NonNull AutoCompleteTextView etInterestedTraining1,
      @NonNull AutoCompleteTextView etInterestedTraining2,
      @NonNull AutoCompleteTextView etInterestedTraining3, @NonNull EditText etLanguagesSpoken,
      @NonNull EditText etLastYearDiseaseName, @NonNull EditText etMemberPosition,
      @NonNull EditText etMigration, @NonNull EditText etMonthlyIncome, @NonNull EditText etName,
      @NonNull EditText etOtherEducation, @NonNull EditText etOtherProfession,
      @NonNull EditText etOtherPurpose, @NonNull EditText etOutsideLocationName,
      @NonNull EditText etQualification, @NonNull EditText etRelationWithHh,
      @NonNull EditText etSurname, @NonNull EditText etTrainingNeededName,
      @NonNull EditText etTrainingReceivedName, @NonNull EditText etTypeOfWork,
      @NonNull EditText etWorkingHoursArrangement, @NonNull LinearLayout llAdditional,
      @NonNull LinearLayout llBusiness, @NonNull LinearLayout llDisabilityName,
      @NonNull LinearLayout llEmploymentDetails, @NonNull LinearLayout llFc,
      @NonNull LinearLayout llInAbroad, @NonNull LinearLayout llInHome,
      @NonNull LinearLayout llLastYearDiseaseName, @NonNull LinearLayout llNepal,
      @NonNull LinearLayout llNumOfMonth, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llOtherPurpose, @NonNull LinearLayout llPurpose,
      @NonNull LinearLayout llTrainingReceived, @NonNull LinearLayout llTrainingRequested,
      @NonNull LinearLayout llTrianingNeeded, @NonNull Spinner spCurrentlyAtHome,
      @NonNull Spinner spEducation, @NonNull Spinner spEducationStatus, @NonNull Spinner spInHome,
      @NonNull Spinner spMemberIn, @NonNull Spinner spMemberInOutStatus,
      @NonNull Spinner spMemberOut, @NonNull Spinner spOccupationTime,
      @NonNull Spinner spOccupationType, @NonNull Spinner spProfession, @NonNull Spinner spPurpose,
      @NonNull Spinner spReligion, @NonNull Spinner spSex, @NonNull Spinner spTrainingNeeded,
      @NonNull Spinner spTrainingReceived, @NonNull Spinner spTrainingRequested,
      @NonNull Spinner spVocationalTrainingReceived) {
    // No null checks are needed here, because bind only reaches the constructor after every lookup
    // has returned a non-null view.
    this.rootView = rootView;
    this.actCaste = actCaste;
    this.actEthnicityFam = actEthnicityFam;
    this.btnFamCompSave = btnFamCompSave;
    this.etAbroadCountryName = etAbroadCountryName;
    this.etAdditional = etAdditional;
    this.etAge = etAge;
    this.etBusinessSpecified = etBusinessSpecified;
    this.etDisability = etDisability;
    this.etDisabilityName = etDisabilityName;
    this.etDiseasesLastYear = etDiseasesLastYear;
    this.etEmployerName = etEmployerName;
    this.etIncreasedIncome = etIncreasedIncome;
    this.etInterestedTraining1 = etInterestedTraining1;
    this.etInterestedTraining2 = etInterestedTraining2;
    this.etInterestedTraining3 = etInterestedTraining3;
    this.etLanguagesSpoken = etLanguagesSpoken;
    this.etLastYearDiseaseName = etLastYearDiseaseName;
    this.etMemberPosition = etMemberPosition;
    this.etMigration = etMigration;
    this.etMonthlyIncome = etMonthlyIncome;
    this.etName = etName;
    this.etOtherEducation = etOtherEducation;
    this.etOtherProfession = etOtherProfession;
    this.etOtherPurpose = etOtherPurpose;
    this.etOutsideLocationName = etOutsideLocationName;
    this.etQualification = etQualification;
    this.etRelationWithHh = etRelationWithHh;
    this.etSurname = etSurname;
    this.etTrainingNeededName = etTrainingNeededName;
    this.etTrainingReceivedName = etTrainingReceivedName;
    this.etTypeOfWork = etTypeOfWork;
    this.etWorkingHoursArrangement = etWorkingHoursArrangement;
    this.llAdditional = llAdditional;
    this.llBusiness = llBusiness;
    this.llDisabilityName = llDisabilityName;
    this.llEmploymentDetails = llEmploymentDetails;
    this.llFc = llFc;
    this.llInAbroad = llInAbroad;
    this.llInHome = llInHome;
    this.llLastYearDiseaseName = llLastYearDiseaseName;
    this.llNepal = llNepal;
    this.llNumOfMonth = llNumOfMonth;
    this.llOther = llOther;
    this.llOtherPurpose = llOtherPurpose;
    this.llPurpose = llPurpose;
    this.llTrainingReceived = llTrainingReceived;
    this.llTrainingRequested = llTrainingRequested;
    this.llTrianingNeeded = llTrianingNeeded;
    this.spCurrentlyAtHome = spCurrentlyAtHome;
    this.spEducation = spEducation;
    this.spEducationStatus = spEducationStatus;
    this.spInHome = spInHome;
    this.spMemberIn = spMemberIn;
    this.spMemberInOutStatus = spMemberInOutStatus;
    this.spMemberOut = spMemberOut;
    this.spOccupationTime = spOccupationTime;
    this.spOccupationType = spOccupationType;
    this.spProfession = spProfession;
    this.spPurpose = spPurpose;
    this.spReligion = spReligion;
    this.spSex = spSex;
    this.spTrainingNeeded = spTrainingNeeded;
    this.spTrainingReceived = spTrainingReceived;
    this.spTrainingRequested = spTrainingRequested;
    this.spVocationalTrainingReceived = spVocationalTrainingReceived;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
   * without casting; the result is what a caller typically passes to setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; because the inflater
   * then has no parent, the root's layout_ attributes are not turned into layout params until the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityFamilyCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since its addView is called directly;
   * with false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityFamilyCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root
    // itself; passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_family_composition, parent, false);
    // Attaching happens here, after inflation, so the root joins the parent's children before bind
    // runs; the lookups in bind only search below the root, so this ordering does not affect them.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent; the caller then gets no binding even though the view stays attached.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ScrollView; a different layout usually fails at
   * its first absent id, and a non-ScrollView root holding all ids fails at the cast when the
   * binding is built.
   */
  @NonNull
  public static ActivityFamilyCompositionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an error.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still set to the failing
    // resource, while the return at its end is the only successful exit, so code after the block
    // runs only on failure.
    missingId: {
      // id is updated before each lookup so that, on break, it names the view that was not found;
      // for example, if only et_age is absent, the first five lookups pass, id equals R.id.et_age
      // when the break fires, and the message names that entry.
      id = R.id.act_caste;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // carries the id; it gives back its result typed to match the variable being assigned.
      AutoCompleteTextView actCaste = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in constructor order, so when several views are missing only the first in this
      // order is reported; fixing it may reveal the next one on the following run.
      if (actCaste == null) {
        break missingId;
      }

      id = R.id.act_ethnicity_fam;
      AutoCompleteTextView actEthnicityFam = ViewBindings.findChildViewById(rootView, id);
      if (actEthnicityFam == null) {
        break missingId;
      }

      id = R.id.btn_fam_comp_save;
      Button btnFamCompSave = ViewBindings.findChildViewById(rootView, id);
      if (btnFamCompSave == null) {
        break missingId;
      }

      id = R.id.et_abroadCountryName;
      EditText etAbroadCountryName = ViewBindings.findChildViewById(rootView, id);
      if (etAbroadCountryName == null) {
        break missingId;
      }

      id = R.id.et_additional;
      EditText etAdditional = ViewBindings.findChildViewById(rootView, id);
      if (etAdditional == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_business_specified;
      EditText etBusinessSpecified = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessSpecified == null) {
        break missingId;
      }

      id = R.id.et_disability;
      // The id is declared in the layout as a Spinner; if the view carrying it were another type,
      // the assignment would throw ClassCastException here rather than reaching the missing-view
      // error.
      Spinner etDisability = ViewBindings.findChildViewById(rootView, id);
      if (etDisability == null) {
        break missingId;
      }

      id = R.id.et_disabilityName;
      EditText etDisabilityName = ViewBindings.findChildViewById(rootView, id);
      if (etDisabilityName == null) {
        break missingId;
      }

      id = R.id.et_diseases_last_year;
      Spinner etDiseasesLastYear = ViewBindings.findChildViewById(rootView, id);
      if (etDiseasesLastYear == null) {
        break missingId;
      }

      id = R.id.et_employer_name;
      EditText etEmployerName = ViewBindings.findChildViewById(rootView, id);
      if (etEmployerName == null) {
        break missingId;
      }

      id = R.id.et_increased_income;
      EditText etIncreasedIncome = ViewBindings.findChildViewById(rootView, id);
      if (etIncreasedIncome == null) {
        break missingId;
      }

      // The three interested-training fields use three separate ids, each required on its own, so
      // removing any one from the layout makes bind fail even if the other two remain.
      id = R.id.et_interested_training_1;
      AutoCompleteTextView etInterestedTraining1 = ViewBindings.findChildViewById(rootView, id);
      if (etInterestedTraining1 == null) {
        break missingId;
      }

      id = R.id.et_interested_training_2;
      AutoCompleteTextView etInterestedTraining2 = ViewBindings.findChildViewById(rootView, id);
      if (etInterestedTraining2 == null) {
        break missingId;
      }

      id = R.id.et_interested_training_3;
      AutoCompleteTextView etInterestedTraining3 = ViewBindings.findChildViewById(rootView, id);
      if (etInterestedTraining3 == null) {
        break missingId;
      }

      id = R.id.et_languages_spoken;
      EditText etLanguagesSpoken = ViewBindings.findChildViewById(rootView, id);
      if (etLanguagesSpoken == null) {
        break missingId;
      }

      id = R.id.et_lastYearDiseaseName;
      EditText etLastYearDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (etLastYearDiseaseName == null) {
        break missingId;
      }

      id = R.id.et_member_position;
      EditText etMemberPosition = ViewBindings.findChildViewById(rootView, id);
      if (etMemberPosition == null) {
        break missingId;
      }

      id = R.id.et_migration;
      EditText etMigration = ViewBindings.findChildViewById(rootView, id);
      if (etMigration == null) {
        break missingId;
      }

      id = R.id.et_monthly_income;
      EditText etMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlyIncome == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_other_education;
      EditText etOtherEducation = ViewBindings.findChildViewById(rootView, id);
      if (etOtherEducation == null) {
        break missingId;
      }

      id = R.id.et_other_profession;
      EditText etOtherProfession = ViewBindings.findChildViewById(rootView, id);
      if (etOtherProfession == null) {
        break missingId;
      }

      id = R.id.et_otherPurpose;
      EditText etOtherPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etOtherPurpose == null) {
        break missingId;
      }

      id = R.id.et_outsideLocationName;
      EditText etOutsideLocationName = ViewBindings.findChildViewById(rootView, id);
      if (etOutsideLocationName == null) {
        break missingId;
      }

      id = R.id.et_qualification;
      EditText etQualification = ViewBindings.findChildViewById(rootView, id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.et_relation_with_hh;
      EditText etRelationWithHh = ViewBindings.findChildViewById(rootView, id);
      if (etRelationWithHh == null) {
        break missingId;
      }

      id = R.id.et_surname;
      EditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.et_training_needed_name;
      EditText etTrainingNeededName = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingNeededName == null) {
        break missingId;
      }

      id = R.id.et_training_received_name;
      EditText etTrainingReceivedName = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingReceivedName == null) {
        break missingId;
      }

      id = R.id.et_type_of_work;
      EditText etTypeOfWork = ViewBindings.findChildViewById(rootView, id);
      if (etTypeOfWork == null) {
        break missingId;
      }

      id = R.id.et_working_hours_arrangement;
      EditText etWorkingHoursArrangement = ViewBindings.findChildViewById(rootView, id);
      if (etWorkingHoursArrangement == null) {
        break missingId;
      }

      // Container lookups begin here; they are required just like the input fields, so dropping a
      // wrapper layout from the XML breaks bind even when its children still exist elsewhere.
      id = R.id.ll_additional;
      LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
      if (llAdditional == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_disabilityName;
      LinearLayout llDisabilityName = ViewBindings.findChildViewById(rootView, id);
      if (llDisabilityName == null) {
        break missingId;
      }

      id = R.id.ll_employment_details;
      LinearLayout llEmploymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEmploymentDetails == null) {
        break missingId;
      }

      id = R.id.ll_fc;
      LinearLayout llFc = ViewBindings.findChildViewById(rootView, id);
      if (llFc == null) {
        break missingId;
      }

      id = R.id.ll_inAbroad;
      LinearLayout llInAbroad = ViewBindings.findChildViewById(rootView, id);
      if (llInAbroad == null) {
        break missingId;
      }

      id = R.id.ll_inHome;
      LinearLayout llInHome = ViewBindings.findChildViewById(rootView, id);
      if (llInHome == null) {
        break missingId;
      }

      id = R.id.ll_lastYearDiseaseName;
      LinearLayout llLastYearDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (llLastYearDiseaseName == null) {
        break missingId;
      }

      id = R.id.ll_nepal;
      LinearLayout llNepal = ViewBindings.findChildViewById(rootView, id);
      if (llNepal == null) {
        break missingId;
      }

      id = R.id.ll_num_of_month;
      LinearLayout llNumOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (llNumOfMonth == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_otherPurpose;
      LinearLayout llOtherPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPurpose == null) {
        break missingId;
      }

      id = R.id.ll_purpose;
      LinearLayout llPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llPurpose == null) {
        break missingId;
      }

      id = R.id.ll_training_received;
      LinearLayout llTrainingReceived = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingReceived == null) {
        break missingId;
      }

      id = R.id.ll_training_requested;
      LinearLayout llTrainingRequested = ViewBindings.findChildViewById(rootView, id);
      if (llTrainingRequested == null) {
        break missingId;
      }

      // The id spelling must match the layout resource exactly; a rename on either side alone
      // fails to compile, or makes this lookup return null and bind throw.
      id = R.id.ll_trianing_needed;
      LinearLayout llTrianingNeeded = ViewBindings.findChildViewById(rootView, id);
      if (llTrianingNeeded == null) {
        break missingId;
      }

      // Spinner lookups run last, so a missing container or text field is reported before any
      // missing Spinner.
      id = R.id.sp_currentlyAtHome;
      Spinner spCurrentlyAtHome = ViewBindings.findChildViewById(rootView, id);
      if (spCurrentlyAtHome == null) {
        break missingId;
      }

      id = R.id.sp_education;
      Spinner spEducation = ViewBindings.findChildViewById(rootView, id);
      if (spEducation == null) {
        break missingId;
      }

      id = R.id.sp_education_status;
      Spinner spEducationStatus = ViewBindings.findChildViewById(rootView, id);
      if (spEducationStatus == null) {
        break missingId;
      }

      id = R.id.sp_inHome;
      Spinner spInHome = ViewBindings.findChildViewById(rootView, id);
      if (spInHome == null) {
        break missingId;
      }

      id = R.id.sp_member_in;
      Spinner spMemberIn = ViewBindings.findChildViewById(rootView, id);
      if (spMemberIn == null) {
        break missingId;
      }

      id = R.id.sp_member_in_out_status;
      Spinner spMemberInOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (spMemberInOutStatus == null) {
        break missingId;
      }

      id = R.id.sp_member_out;
      Spinner spMemberOut = ViewBindings.findChildViewById(rootView, id);
      if (spMemberOut == null) {
        break missingId;
      }

      id = R.id.sp_occupation_time;
      Spinner spOccupationTime = ViewBindings.findChildViewById(rootView, id);
      if (spOccupationTime == null) {
        break missingId;
      }

      id = R.id.sp_occupation_type;
      Spinner spOccupationType = ViewBindings.findChildViewById(rootView, id);
      if (spOccupationType == null) {
        break missingId;
      }

      id = R.id.sp_profession;
      Spinner spProfession = ViewBindings.findChildViewById(rootView, id);
      if (spProfession == null) {
        break missingId;
      }

      id = R.id.sp_purpose;
      Spinner spPurpose = ViewBindings.findChildViewById(rootView, id);
      if (spPurpose == null) {
        break missingId;
      }

      id = R.id.sp_religion;
      Spinner spReligion = ViewBindings.findChildViewById(rootView, id);
      if (spReligion == null) {
        break missingId;
      }

      id = R.id.sp_sex;
      Spinner spSex = ViewBindings.findChildViewById(rootView, id);
      if (spSex == null) {
        break missingId;
      }

      id = R.id.sp_training_needed;
      Spinner spTrainingNeeded = ViewBindings.findChildViewById(rootView, id);
      if (spTrainingNeeded == null) {
        break missingId;
      }

      id = R.id.sp_training_received;
      Spinner spTrainingReceived = ViewBindings.findChildViewById(rootView, id);
      if (spTrainingReceived == null) {
        break missingId;
      }

      id = R.id.sp_training_requested;
      Spinner spTrainingRequested = ViewBindings.findChildViewById(rootView, id);
      if (spTrainingRequested == null) {
        break missingId;
      }

      // Final required lookup; passing this check means all the fields stored by the constructor
      // are non-null.
      id = R.id.sp_vocational_training_received;
      Spinner spVocationalTrainingReceived = ViewBindings.findChildViewById(rootView, id);
      if (spVocationalTrainingReceived == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view error; argument order here mirrors the
      // constructor's parameter list.
      return new ActivityFamilyCompositionBinding((ScrollView) rootView, actCaste,
          actEthnicityFam, btnFamCompSave, etAbroadCountryName, etAdditional, etAge,
          etBusinessSpecified, etDisability, etDisabilityName, etDiseasesLastYear, etEmployerName,
          etIncreasedIncome, etInterestedTraining1, etInterestedTraining2, etInterestedTraining3,
          etLanguagesSpoken, etLastYearDiseaseName, etMemberPosition, etMigration, etMonthlyIncome,
          etName, etOtherEducation, etOtherProfession, etOtherPurpose, etOutsideLocationName,
          etQualification, etRelationWithHh, etSurname, etTrainingNeededName,
          etTrainingReceivedName, etTypeOfWork, etWorkingHoursArrangement, llAdditional, llBusiness,
          llDisabilityName, llEmploymentDetails, llFc, llInAbroad, llInHome, llLastYearDiseaseName,
          llNepal, llNumOfMonth, llOther, llOtherPurpose, llPurpose, llTrainingReceived,
          llTrainingRequested, llTrianingNeeded, spCurrentlyAtHome, spEducation, spEducationStatus,
          spInHome, spMemberIn, spMemberInOutStatus, spMemberOut, spOccupationTime,
          spOccupationType, spProfession, spPurpose, spReligion, spSex, spTrainingNeeded,
          spTrainingReceived, spTrainingRequested, spVocationalTrainingReceived);
    }
    // Converts the numeric id kept by the last break into its readable resource name, in the
    // package:type/entry form, so the error points at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with an unset field; the
    // message is the fixed prefix joined with the resource name, e.g. ending in id/et_age for the
    // case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
