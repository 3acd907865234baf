/*
 * Binds the activity_financial_capital form, which holds a save button and eighteen EditText
 * fields. inflate creates the view tree and hands it to bind. bind finds each of the nineteen
 * children by id beneath the root, in alphabetical order of id names, and only then passes them to
 * the private constructor. The first child not found ends binding with a NullPointerException
 * naming that id. As a result, any binding that exists has every field set.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class ActivityFinancialCapitalBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it as a ScrollView, narrowing the View type that ViewBinding
   * declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the first view checked in bind, so its id is reported whenever it is absent, whatever
   * else is missing too.
   */
  @NonNull
  public final Button btnFcSave;

  /**
   * Like every public field here, this is non-null once bind returns, because any null lookup
   * aborts before construction.
   */
  @NonNull
  public final EditText etCompensationAgriculturalLandPurchaseDetail;

  @NonNull
  public final EditText etCompensationEducationDetail;

  @NonNull
  public final EditText etCompensationHealthDetail;

  @NonNull
  public final EditText etCompensationInvestInBusinessDetail;

  @NonNull
  public final EditText etCompensationOnAdditionalCattle;

  @NonNull
  public final EditText etCompensationOnAgriculturalLandPurchase;

  @NonNull
  public final EditText etCompensationOnBankBalance;

  @NonNull
  public final EditText etCompensationOnEducation;

  @NonNull
  public final EditText etCompensationOnHealth;

  @NonNull
  public final EditText etCompensationOnInvestInBusiness;

  @NonNull
  public final EditText etCompensationOnNewHouseConstruction;

  @NonNull
  public final EditText etCompensationOnOther;

  @NonNull
  public final EditText etCompensationOnResidentialLandPurchase;

  @NonNull
  public final EditText etCompensationOnToolsForLandBasedActivities;

  @NonNull
  public final EditText etCompensationOnVehicle;

  @NonNull
  public final EditText etCompensationOtherDetail;

  @NonNull
  public final EditText etCompensationToolsForLandBasedActivitiesDetail;

  @NonNull
  public final EditText etCompensationVehicleDetail;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Eighteen parameters share the
   * EditText type, so a swapped pair still compiles yet binds each field to the other's view. Keep
   * this parameter order and the argument order in bind identical.
   */
  private ActivityFinancialCapitalBinding(@NonNull ScrollView rootView, @NonNull Button btnFcSave,
      @NonNull EditText etCompensationAgriculturalLandPurchaseDetail,
      @NonNull EditText etCompensationEducationDetail,
      @NonNull EditText etCompensationHealthDetail,
      @NonNull EditText etCompensationInvestInBusinessDetail,
      @NonNull EditText etCompensationOnAdditionalCattle,
      @NonNull EditText etCompensationOnAgriculturalLandPurchase,
      @NonNull EditText etCompensationOnBankBalance,
      @NonNull EditText etCompensationOnEducation,
      @NonNull EditText etCompensationOnHealth,
      @NonNull EditText etCompensationOnInvestInBusiness,
      @NonNull EditText etCompensationOnNewHouseConstruction,
      @NonNull EditText etCompensationOnOther,
      @NonNull EditText etCompensationOnResidentialLandPurchase,
      @NonNull EditText etCompensationOnToolsForLandBasedActivities,
      @NonNull EditText etCompensationOnVehicle, @NonNull EditText etCompensationOtherDetail,
      @NonNull EditText etCompensationToolsForLandBasedActivitiesDetail,
      @NonNull EditText etCompensationVehicleDetail) {
    // Each field is final and set once, so the binding keeps the same view objects for as long as
    // it exists.
    this.rootView = rootView;
    this.btnFcSave = btnFcSave;
    this.etCompensationAgriculturalLandPurchaseDetail = etCompensationAgriculturalLandPurchaseDetail;
    this.etCompensationEducationDetail = etCompensationEducationDetail;
    this.etCompensationHealthDetail = etCompensationHealthDetail;
    this.etCompensationInvestInBusinessDetail = etCompensationInvestInBusinessDetail;
    this.etCompensationOnAdditionalCattle = etCompensationOnAdditionalCattle;
    this.etCompensationOnAgriculturalLandPurchase = etCompensationOnAgriculturalLandPurchase;
    this.etCompensationOnBankBalance = etCompensationOnBankBalance;
    this.etCompensationOnEducation = etCompensationOnEducation;
    this.etCompensationOnHealth = etCompensationOnHealth;
    this.etCompensationOnInvestInBusiness = etCompensationOnInvestInBusiness;
    this.etCompensationOnNewHouseConstruction = etCompensationOnNewHouseConstruction;
    this.etCompensationOnOther = etCompensationOnOther;
    this.etCompensationOnResidentialLandPurchase = etCompensationOnResidentialLandPurchase;
    this.etCompensationOnToolsForLandBasedActivities = etCompensationOnToolsForLandBasedActivities;
    this.etCompensationOnVehicle = etCompensationOnVehicle;
    this.etCompensationOtherDetail = etCompensationOtherDetail;
    this.etCompensationToolsForLandBasedActivitiesDetail = etCompensationToolsForLandBasedActivitiesDetail;
    this.etCompensationVehicleDetail = etCompensationVehicleDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent only shapes layout params, and the manual
    // addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_financial_capital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialCapitalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null the variable still names the
      // view that failed.
      id = R.id.btn_fc_save;
      Button btnFcSave = ViewBindings.findChildViewById(rootView, id);
      if (btnFcSave == null) {
        break missingId;
      }

      // The detail ids sort before the et_compensation_on ids. So if both
      // et_compensation_health_detail and et_compensation_on_health are absent, the message names
      // the detail field.
      id = R.id.et_compensation_agricultural_land_purchase_detail;
      EditText etCompensationAgriculturalLandPurchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationAgriculturalLandPurchaseDetail == null) {
        break missingId;
      }

      id = R.id.et_compensation_education_detail;
      EditText etCompensationEducationDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationEducationDetail == null) {
        break missingId;
      }

      id = R.id.et_compensation_health_detail;
      EditText etCompensationHealthDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationHealthDetail == null) {
        break missingId;
      }

      id = R.id.et_compensation_invest_in_business_detail;
      EditText etCompensationInvestInBusinessDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationInvestInBusinessDetail == null) {
        break missingId;
      }

      // findChildViewById searches the views under the root, so these fields may sit inside nested
      // layouts.
      id = R.id.et_compensation_on_additional_cattle;
      EditText etCompensationOnAdditionalCattle = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnAdditionalCattle == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_agricultural_land_purchase;
      EditText etCompensationOnAgriculturalLandPurchase = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnAgriculturalLandPurchase == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_bank_balance;
      EditText etCompensationOnBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnBankBalance == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_education;
      EditText etCompensationOnEducation = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnEducation == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_health;
      EditText etCompensationOnHealth = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnHealth == null) {
        break missingId;
      }

      // Each null check breaks out at once, so later lookups are skipped and only one missing id
      // is reported per call.
      id = R.id.et_compensation_on_invest_in_business;
      EditText etCompensationOnInvestInBusiness = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnInvestInBusiness == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_new_house_construction;
      EditText etCompensationOnNewHouseConstruction = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnNewHouseConstruction == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_other;
      EditText etCompensationOnOther = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnOther == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_residential_land_purchase;
      EditText etCompensationOnResidentialLandPurchase = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnResidentialLandPurchase == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_tools_for_land_based_activities;
      EditText etCompensationOnToolsForLandBasedActivities = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnToolsForLandBasedActivities == null) {
        break missingId;
      }

      id = R.id.et_compensation_on_vehicle;
      EditText etCompensationOnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOnVehicle == null) {
        break missingId;
      }

      // The last three detail ids sort after every et_compensation_on id and are checked last, so
      // they are reported only when all earlier views exist.
      id = R.id.et_compensation_other_detail;
      EditText etCompensationOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationOtherDetail == null) {
        break missingId;
      }

      id = R.id.et_compensation_tools_for_land_based_activities_detail;
      EditText etCompensationToolsForLandBasedActivitiesDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationToolsForLandBasedActivitiesDetail == null) {
        break missingId;
      }

      id = R.id.et_compensation_vehicle_detail;
      EditText etCompensationVehicleDetail = ViewBindings.findChildViewById(rootView, id);
      if (etCompensationVehicleDetail == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is cast rather
      // than looked up, so a root that is not a ScrollView throws ClassCastException here even
      // with all children present.
      return new ActivityFinancialCapitalBinding((ScrollView) rootView, btnFcSave,
          etCompensationAgriculturalLandPurchaseDetail, etCompensationEducationDetail,
          etCompensationHealthDetail, etCompensationInvestInBusinessDetail,
          etCompensationOnAdditionalCattle, etCompensationOnAgriculturalLandPurchase,
          etCompensationOnBankBalance, etCompensationOnEducation, etCompensationOnHealth,
          etCompensationOnInvestInBusiness, etCompensationOnNewHouseConstruction,
          etCompensationOnOther, etCompensationOnResidentialLandPurchase,
          etCompensationOnToolsForLandBasedActivities, etCompensationOnVehicle,
          etCompensationOtherDetail, etCompensationToolsForLandBasedActivitiesDetail,
          etCompensationVehicleDetail);
    }
    // Worked case: a layout lacking only et_compensation_on_bank_balance passes the seven lookups
    // before it and breaks with id set to that view's id. The message then ends with its resource
    // name in package:type/entry form, id/et_compensation_on_bank_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
