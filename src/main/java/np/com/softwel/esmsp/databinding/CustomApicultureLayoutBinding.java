/*
 * Wraps the apiculture form layout, whose top view is a ScrollView, so callers reach its widgets
 * through typed final fields. The inflate overloads inflate R.layout.custom_apiculture_layout and
 * pass the root to bind. bind finds twenty-four child views by id, two of them of the project's
 * MultiSpinner type, and hands them to the private constructor. References are fixed at
 * construction and no other state is kept. Calling bind directly works only on a ScrollView that
 * contains every required id.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Each public field is non-null in any instance, since bind throws before construction when a
 * lookup fails; getRoot returns the ScrollView.
 */
public final class CustomApicultureLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actUnit;

  @NonNull
  public final Button btnApicultureSave;

  @NonNull
  public final EditText etConsumptionInKg;

  @NonNull
  public final AutoCompleteTextView etMarketPlace1;

  @NonNull
  public final AutoCompleteTextView etMarketPlace2;

  @NonNull
  public final AutoCompleteTextView etMarketPlace3;

  @NonNull
  public final EditText etMonths;

  @NonNull
  public final EditText etNaturalShocksAffectingActivity;

  @NonNull
  public final EditText etNaturalShocksFrequency;

  @NonNull
  public final EditText etNoOfApiculture;

  @NonNull
  public final EditText etNoOfBeehives;

  @NonNull
  public final EditText etOtherPlace;

  @NonNull
  public final EditText etPrice2;

  @NonNull
  public final EditText etPrice3;

  @NonNull
  public final EditText etPricePerKg;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etSellInKg;

  /**
   * etTool is a MultiSpinner, not an EditText, despite its prefix; the months views likewise come
   * in three types under separate ids: etMonths, mspMonths and spMonths.
   */
  @NonNull
  public final MultiSpinner etTool;

  @NonNull
  public final MultiSpinner mspMonths;

  @NonNull
  public final Spinner spAdditionalApiculture;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  @NonNull
  public final Spinner spMonths;

  @NonNull
  public final Spinner spPlace;

  @NonNull
  public final Spinner spStillPracticing;

  /**
   * Private, so only bind creates instances; references are stored unchecked. The order must match
   * bind's return statement, because adjacent parameters of the same type could be swapped without
   * a compile error.
   */
  private CustomApicultureLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actUnit, @NonNull Button btnApicultureSave,
      @NonNull EditText etConsumptionInKg, @NonNull AutoCompleteTextView etMarketPlace1,
      @NonNull AutoCompleteTextView etMarketPlace2, @NonNull AutoCompleteTextView etMarketPlace3,
      @NonNull EditText etMonths, @NonNull EditText etNaturalShocksAffectingActivity,
      @NonNull EditText etNaturalShocksFrequency, @NonNull EditText etNoOfApiculture,
      @NonNull EditText etNoOfBeehives, @NonNull EditText etOtherPlace, @NonNull EditText etPrice2,
      @NonNull EditText etPrice3, @NonNull EditText etPricePerKg, @NonNull EditText etQuantity,
      @NonNull EditText etSellInKg, @NonNull MultiSpinner etTool, @NonNull MultiSpinner mspMonths,
      @NonNull Spinner spAdditionalApiculture, @NonNull Spinner spMemberWhoDoesActivity,
      @NonNull Spinner spMonths, @NonNull Spinner spPlace, @NonNull Spinner spStillPracticing) {
    this.rootView = rootView;
    this.actUnit = actUnit;
    this.btnApicultureSave = btnApicultureSave;
    this.etConsumptionInKg = etConsumptionInKg;
    this.etMarketPlace1 = etMarketPlace1;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etMonths = etMonths;
    this.etNaturalShocksAffectingActivity = etNaturalShocksAffectingActivity;
    this.etNaturalShocksFrequency = etNaturalShocksFrequency;
    this.etNoOfApiculture = etNoOfApiculture;
    this.etNoOfBeehives = etNoOfBeehives;
    this.etOtherPlace = etOtherPlace;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etPricePerKg = etPricePerKg;
    this.etQuantity = etQuantity;
    this.etSellInKg = etSellInKg;
    this.etTool = etTool;
    this.mspMonths = mspMonths;
    this.spAdditionalApiculture = spAdditionalApiculture;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
    this.spMonths = spMonths;
    this.spPlace = spPlace;
    this.spStillPracticing = spStillPracticing;
  }

  /**
   * Returns the view given to bind, which after an attaching inflate is the added child rather
   * than the parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without parent layout params and left detached for the
   * caller to add.
   */
  @NonNull
  public static CustomApicultureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomApicultureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own ScrollView, which bind
    // needs; with true it would return the parent.
    View root = inflater.inflate(R.layout.custom_apiculture_layout, parent, false);
    // A true attachToParent needs a non-null parent, as it is dereferenced here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates every required id under rootView in a fixed order, then builds the binding; nothing
   * is inflated here.
   */
  @NonNull
  public static CustomApicultureLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error code below; full success returns
    // from inside.
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view. For example, if
      // act_unit is found but btn_apiculture_save is not, id equals R.id.btn_apiculture_save, and
      // only that id is reported.
      id = R.id.act_unit;
      AutoCompleteTextView actUnit = ViewBindings.findChildViewById(rootView, id);
      if (actUnit == null) {
        break missingId;
      }

      id = R.id.btn_apiculture_save;
      Button btnApicultureSave = ViewBindings.findChildViewById(rootView, id);
      if (btnApicultureSave == null) {
        break missingId;
      }

      id = R.id.et_consumption_in_kg;
      EditText etConsumptionInKg = ViewBindings.findChildViewById(rootView, id);
      if (etConsumptionInKg == null) {
        break missingId;
      }

      id = R.id.et_market_place1;
      AutoCompleteTextView etMarketPlace1 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace1 == null) {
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

      id = R.id.et_months;
      EditText etMonths = ViewBindings.findChildViewById(rootView, id);
      if (etMonths == null) {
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

      id = R.id.et_no_of_apiculture;
      EditText etNoOfApiculture = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfApiculture == null) {
        break missingId;
      }

      id = R.id.et_no_of_beehives;
      EditText etNoOfBeehives = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfBeehives == null) {
        break missingId;
      }

      id = R.id.et_other_place;
      EditText etOtherPlace = ViewBindings.findChildViewById(rootView, id);
      if (etOtherPlace == null) {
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

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_sell_in_kg;
      EditText etSellInKg = ViewBindings.findChildViewById(rootView, id);
      if (etSellInKg == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared MultiSpinner type drives the cast; a view of
      // another class under et_tool throws ClassCastException here rather than producing null.
      id = R.id.et_tool;
      MultiSpinner etTool = ViewBindings.findChildViewById(rootView, id);
      if (etTool == null) {
        break missingId;
      }

      id = R.id.msp_months;
      MultiSpinner mspMonths = ViewBindings.findChildViewById(rootView, id);
      if (mspMonths == null) {
        break missingId;
      }

      id = R.id.sp_additional_apiculture;
      Spinner spAdditionalApiculture = ViewBindings.findChildViewById(rootView, id);
      if (spAdditionalApiculture == null) {
        break missingId;
      }

      id = R.id.sp_member_who_does_activity;
      Spinner spMemberWhoDoesActivity = ViewBindings.findChildViewById(rootView, id);
      if (spMemberWhoDoesActivity == null) {
        break missingId;
      }

      id = R.id.sp_months;
      Spinner spMonths = ViewBindings.findChildViewById(rootView, id);
      if (spMonths == null) {
        break missingId;
      }

      id = R.id.sp_place;
      Spinner spPlace = ViewBindings.findChildViewById(rootView, id);
      if (spPlace == null) {
        break missingId;
      }

      id = R.id.sp_still_practicing;
      Spinner spStillPracticing = ViewBindings.findChildViewById(rootView, id);
      if (spStillPracticing == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new CustomApicultureLayoutBinding((ScrollView) rootView, actUnit, btnApicultureSave,
          etConsumptionInKg, etMarketPlace1, etMarketPlace2, etMarketPlace3, etMonths,
          etNaturalShocksAffectingActivity, etNaturalShocksFrequency, etNoOfApiculture,
          etNoOfBeehives, etOtherPlace, etPrice2, etPrice3, etPricePerKg, etQuantity, etSellInKg,
          etTool, mspMonths, spAdditionalApiculture, spMemberWhoDoesActivity, spMonths, spPlace,
          spStillPracticing);
    }
    // Only reached by break; the numeric id is turned into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException instead of producing a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
