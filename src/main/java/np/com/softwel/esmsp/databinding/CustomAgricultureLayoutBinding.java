/*
 * Wraps the agriculture form layout so callers reach its widgets through typed final fields
 * instead of repeated findViewById calls. Either inflate overload inflates
 * R.layout.custom_agriculture_layout and hands the resulting root to bind. bind looks up
 * twenty-seven child views by id and passes them, with the root, to the private constructor. No
 * state is kept beyond those references, which never change after construction. bind can also be
 * called directly on a view inflated elsewhere, as long as that view is a LinearLayout containing
 * every required id.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

/**
 * Each public field is non-null in any instance, because bind throws before construction if a
 * lookup fails; getRoot returns the LinearLayout.
 */
public final class CustomAgricultureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actCrop;

  @NonNull
  public final AutoCompleteTextView actUnit;

  @NonNull
  public final Button btnAgriSave;

  @NonNull
  public final EditText etConsumptionEveryYear;

  @NonNull
  public final EditText etCrop;

  @NonNull
  public final EditText etCropsHarvestInOthersLand;

  @NonNull
  public final EditText etFarmArea;

  @NonNull
  public final EditText etGardenArea;

  @NonNull
  public final EditText etLandSize;

  /**
   * Though prefixed like the EditText fields, the three market-place fields are
   * AutoCompleteTextView, as are actCrop and actUnit; reading them through EditText methods still
   * works, since AutoCompleteTextView extends EditText.
   */
  @NonNull
  public final AutoCompleteTextView etMarketPlace;

  @NonNull
  public final AutoCompleteTextView etMarketPlace2;

  @NonNull
  public final AutoCompleteTextView etMarketPlace3;

  @NonNull
  public final EditText etMonthlyIncomeFromSelling;

  @NonNull
  public final EditText etNaturalShocksAffectingActivity;

  @NonNull
  public final EditText etNaturalShocksFrequency;

  @NonNull
  public final EditText etNoOfHarvestPerYear;

  @NonNull
  public final EditText etOtherLandType;

  @NonNull
  public final EditText etPrice2;

  @NonNull
  public final EditText etPrice3;

  @NonNull
  public final EditText etPricePerKg;

  @NonNull
  public final EditText etProductionPerHarvest;

  @NonNull
  public final EditText etProductionPerHarvestInOthersLand;

  @NonNull
  public final EditText etYearlyIncome;

  @NonNull
  public final LinearLayout llOtherLandType;

  @NonNull
  public final Spinner spAdditionalCrop;

  @NonNull
  public final Spinner spLandType;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  /**
   * Private, so instances come only from bind; it stores each reference as given, relying on bind
   * having already rejected nulls. Parameter order must match the argument order in bind's return
   * statement, since many neighbouring parameters share a type and a swap would still compile.
   */
  private CustomAgricultureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actCrop, @NonNull AutoCompleteTextView actUnit,
      @NonNull Button btnAgriSave, @NonNull EditText etConsumptionEveryYear, @NonNull EditText etCrop,
      @NonNull EditText etCropsHarvestInOthersLand, @NonNull EditText etFarmArea,
      @NonNull EditText etGardenArea, @NonNull EditText etLandSize,
      @NonNull AutoCompleteTextView etMarketPlace, @NonNull AutoCompleteTextView etMarketPlace2,
      @NonNull AutoCompleteTextView etMarketPlace3, @NonNull EditText etMonthlyIncomeFromSelling,
      @NonNull EditText etNaturalShocksAffectingActivity,
      @NonNull EditText etNaturalShocksFrequency, @NonNull EditText etNoOfHarvestPerYear,
      @NonNull EditText etOtherLandType, @NonNull EditText etPrice2, @NonNull EditText etPrice3,
      @NonNull EditText etPricePerKg, @NonNull EditText etProductionPerHarvest,
      @NonNull EditText etProductionPerHarvestInOthersLand, @NonNull EditText etYearlyIncome,
      @NonNull LinearLayout llOtherLandType, @NonNull Spinner spAdditionalCrop,
      @NonNull Spinner spLandType, @NonNull Spinner spMemberWhoDoesActivity) {
    this.rootView = rootView;
    this.actCrop = actCrop;
    this.actUnit = actUnit;
    this.btnAgriSave = btnAgriSave;
    this.etConsumptionEveryYear = etConsumptionEveryYear;
    this.etCrop = etCrop;
    this.etCropsHarvestInOthersLand = etCropsHarvestInOthersLand;
    this.etFarmArea = etFarmArea;
    this.etGardenArea = etGardenArea;
    this.etLandSize = etLandSize;
    this.etMarketPlace = etMarketPlace;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etMonthlyIncomeFromSelling = etMonthlyIncomeFromSelling;
    this.etNaturalShocksAffectingActivity = etNaturalShocksAffectingActivity;
    this.etNaturalShocksFrequency = etNaturalShocksFrequency;
    this.etNoOfHarvestPerYear = etNoOfHarvestPerYear;
    this.etOtherLandType = etOtherLandType;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etPricePerKg = etPricePerKg;
    this.etProductionPerHarvest = etProductionPerHarvest;
    this.etProductionPerHarvestInOthersLand = etProductionPerHarvestInOthersLand;
    this.etYearlyIncome = etYearlyIncome;
    this.llOtherLandType = llOtherLandType;
    this.spAdditionalCrop = spAdditionalCrop;
    this.spLandType = spLandType;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
  }

  /**
   * Returns the view passed to bind; after inflate with attachToParent true this is the newly
   * added child, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and stays detached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomAgricultureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAgricultureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the layout's top view, and bind would then search and cast the wrong view. Supplying the
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.custom_agriculture_layout, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; adding
    // by hand attaches the view while keeping root as the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true the view is already inside parent here, so a missing id throws
    // after the attachment has happened.
    return bind(root);
  }

  /**
   * Checks each required id under rootView in a fixed order and either returns a binding holding
   * all of them or throws; it inflates nothing, so it also suits a view inflated or included
   * elsewhere.
   */
  @NonNull
  public static CustomAgricultureLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // with break.
    missingId: {
      // id is updated before every lookup, so at a break it holds the id that just failed. For
      // example, if act_crop and act_unit are found but btn_agri_save is not, the block exits with
      // id equal to R.id.btn_agri_save, and only that id is reported even if later ids are also
      // absent.
      id = R.id.act_crop;
      AutoCompleteTextView actCrop = ViewBindings.findChildViewById(rootView, id);
      if (actCrop == null) {
        break missingId;
      }

      id = R.id.act_unit;
      AutoCompleteTextView actUnit = ViewBindings.findChildViewById(rootView, id);
      if (actUnit == null) {
        break missingId;
      }

      id = R.id.btn_agri_save;
      Button btnAgriSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAgriSave == null) {
        break missingId;
      }

      id = R.id.et_consumption_every_year;
      EditText etConsumptionEveryYear = ViewBindings.findChildViewById(rootView, id);
      if (etConsumptionEveryYear == null) {
        break missingId;
      }

      id = R.id.et_crop;
      EditText etCrop = ViewBindings.findChildViewById(rootView, id);
      if (etCrop == null) {
        break missingId;
      }

      id = R.id.et_crops_harvest_in_others_land;
      EditText etCropsHarvestInOthersLand = ViewBindings.findChildViewById(rootView, id);
      if (etCropsHarvestInOthersLand == null) {
        break missingId;
      }

      id = R.id.et_farm_area;
      EditText etFarmArea = ViewBindings.findChildViewById(rootView, id);
      if (etFarmArea == null) {
        break missingId;
      }

      id = R.id.et_garden_area;
      EditText etGardenArea = ViewBindings.findChildViewById(rootView, id);
      if (etGardenArea == null) {
        break missingId;
      }

      id = R.id.et_land_size;
      EditText etLandSize = ViewBindings.findChildViewById(rootView, id);
      if (etLandSize == null) {
        break missingId;
      }

      id = R.id.et_market_place;
      AutoCompleteTextView etMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace == null) {
        break missingId;
      }

      id = R.id.et_market_place2;
      AutoCompleteTextView etMarketPlace2 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace2 == null) {
        break missingId;
      }

      id = R.id.et_market_place3;
      AutoCompleteTextView etMarketPlace3 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace3 == null) {
        break missingId;
      }

      id = R.id.et_monthly_income_from_selling;
      EditText etMonthlyIncomeFromSelling = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlyIncomeFromSelling == null) {
        break missingId;
      }

      id = R.id.et_natural_shocks_affecting_activity;
      EditText etNaturalShocksAffectingActivity = ViewBindings.findChildViewById(rootView, id);
      if (etNaturalShocksAffectingActivity == null) {
        break missingId;
      }

      id = R.id.et_natural_shocks_frequency;
      EditText etNaturalShocksFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etNaturalShocksFrequency == null) {
        break missingId;
      }

      id = R.id.et_no_of_harvest_per_year;
      EditText etNoOfHarvestPerYear = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfHarvestPerYear == null) {
        break missingId;
      }

      id = R.id.et_other_land_type;
      EditText etOtherLandType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherLandType == null) {
        break missingId;
      }

      id = R.id.et_price2;
      EditText etPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice2 == null) {
        break missingId;
      }

      id = R.id.et_price3;
      EditText etPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice3 == null) {
        break missingId;
      }

      id = R.id.et_price_per_kg;
      EditText etPricePerKg = ViewBindings.findChildViewById(rootView, id);
      if (etPricePerKg == null) {
        break missingId;
      }

      id = R.id.et_production_per_harvest;
      EditText etProductionPerHarvest = ViewBindings.findChildViewById(rootView, id);
      if (etProductionPerHarvest == null) {
        break missingId;
      }

      id = R.id.et_production_per_harvest_in_others_land;
      EditText etProductionPerHarvestInOthersLand = ViewBindings.findChildViewById(rootView, id);
      if (etProductionPerHarvestInOthersLand == null) {
        break missingId;
      }

      id = R.id.et_yearly_income;
      EditText etYearlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (etYearlyIncome == null) {
        break missingId;
      }

      id = R.id.ll_other_land_type;
      LinearLayout llOtherLandType = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLandType == null) {
        break missingId;
      }

      id = R.id.sp_additional_crop;
      Spinner spAdditionalCrop = ViewBindings.findChildViewById(rootView, id);
      if (spAdditionalCrop == null) {
        break missingId;
      }

      id = R.id.sp_land_type;
      Spinner spLandType = ViewBindings.findChildViewById(rootView, id);
      if (spLandType == null) {
        break missingId;
      }

      id = R.id.sp_member_who_does_activity;
      Spinner spMemberWhoDoesActivity = ViewBindings.findChildViewById(rootView, id);
      if (spMemberWhoDoesActivity == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new CustomAgricultureLayoutBinding((LinearLayout) rootView, actCrop, actUnit,
          btnAgriSave, etConsumptionEveryYear, etCrop, etCropsHarvestInOthersLand, etFarmArea,
          etGardenArea, etLandSize, etMarketPlace, etMarketPlace2, etMarketPlace3,
          etMonthlyIncomeFromSelling, etNaturalShocksAffectingActivity, etNaturalShocksFrequency,
          etNoOfHarvestPerYear, etOtherLandType, etPrice2, etPrice3, etPricePerKg,
          etProductionPerHarvest, etProductionPerHarvestInOthersLand, etYearlyIncome,
          llOtherLandType, spAdditionalCrop, spLandType, spMemberWhoDoesActivity);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with this exception rather than yielding a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
