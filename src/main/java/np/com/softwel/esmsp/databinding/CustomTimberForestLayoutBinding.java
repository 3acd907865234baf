/*
 * Binds the custom_timber_forest_layout form to typed fields: a ScrollView root and 27 child
 * views. These are EditText and AutoCompleteTextView inputs, Spinner and MultiSpinner selectors,
 * and a save Button. The two inflate overloads build the view tree and hand it to bind, which
 * fetches every child by ID in a fixed order and only then calls the private constructor. Any
 * instance handed out therefore has all 27 fields set. A single absent child stops binding with an
 * exception naming that ID, and no partial object is returned.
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

public final class CustomTimberForestLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated view itself, cast in bind, not a child found by ID.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The declared field type fixes what bind expects under each ID. findChildViewById returns a
   * generic type, so a view of another class under that ID fails with ClassCastException at the
   * assignment in bind, not when the field is used.
   */
  @NonNull
  public final AutoCompleteTextView actUnit;

  @NonNull
  public final Button btnTfSave;

  @NonNull
  public final EditText etCfugsName;

  @NonNull
  public final EditText etConsumptionInKg;

  @NonNull
  public final AutoCompleteTextView etMarketPlace;

  @NonNull
  public final AutoCompleteTextView etMarketPlace2;

  @NonNull
  public final AutoCompleteTextView etMarketPlace3;

  @NonNull
  public final EditText etNaturalShocksAffectingActivity;

  @NonNull
  public final EditText etNaturalShocksFrequency;

  @NonNull
  public final EditText etNoOfProduct;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etOtherForestItem;

  @NonNull
  public final EditText etOtherPurpose;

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

  @NonNull
  public final EditText etTimberPlace;

  /**
   * Typed Spinner although its name begins with et, so the view under R.id.et_tool must be a
   * Spinner or a subclass.
   */
  @NonNull
  public final Spinner etTool;

  /**
   * mspMonths and spMonths are separate views with separate IDs, msp_months and sp_months, and
   * both must be present for bind to succeed.
   */
  @NonNull
  public final MultiSpinner mspMonths;

  @NonNull
  public final MultiSpinner mspPurpose;

  @NonNull
  public final Spinner spAdditionalTimber;

  @NonNull
  public final Spinner spForestItem;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  @NonNull
  public final Spinner spMonths;

  @NonNull
  public final Spinner spTimberPlace;

  /**
   * Private, so only bind constructs instances. Twenty-seven views follow the root in alphabetical
   * order of ID, and many neighbours share the type EditText. Swapping two of them in the call
   * from bind would still compile and silently assign views to the wrong fields.
   */
  private CustomTimberForestLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actUnit, @NonNull Button btnTfSave,
      @NonNull EditText etCfugsName, @NonNull EditText etConsumptionInKg,
      @NonNull AutoCompleteTextView etMarketPlace, @NonNull AutoCompleteTextView etMarketPlace2,
      @NonNull AutoCompleteTextView etMarketPlace3,
      @NonNull EditText etNaturalShocksAffectingActivity,
      @NonNull EditText etNaturalShocksFrequency, @NonNull EditText etNoOfProduct,
      @NonNull EditText etOther, @NonNull EditText etOtherForestItem,
      @NonNull EditText etOtherPurpose, @NonNull EditText etPrice2, @NonNull EditText etPrice3,
      @NonNull EditText etPricePerKg, @NonNull EditText etQuantity, @NonNull EditText etSellInKg,
      @NonNull EditText etTimberPlace, @NonNull Spinner etTool, @NonNull MultiSpinner mspMonths,
      @NonNull MultiSpinner mspPurpose, @NonNull Spinner spAdditionalTimber,
      @NonNull Spinner spForestItem, @NonNull Spinner spMemberWhoDoesActivity,
      @NonNull Spinner spMonths, @NonNull Spinner spTimberPlace) {
    this.rootView = rootView;
    this.actUnit = actUnit;
    this.btnTfSave = btnTfSave;
    this.etCfugsName = etCfugsName;
    this.etConsumptionInKg = etConsumptionInKg;
    this.etMarketPlace = etMarketPlace;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etNaturalShocksAffectingActivity = etNaturalShocksAffectingActivity;
    this.etNaturalShocksFrequency = etNaturalShocksFrequency;
    this.etNoOfProduct = etNoOfProduct;
    this.etOther = etOther;
    this.etOtherForestItem = etOtherForestItem;
    this.etOtherPurpose = etOtherPurpose;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etPricePerKg = etPricePerKg;
    this.etQuantity = etQuantity;
    this.etSellInKg = etSellInKg;
    this.etTimberPlace = etTimberPlace;
    this.etTool = etTool;
    this.mspMonths = mspMonths;
    this.mspPurpose = mspPurpose;
    this.spAdditionalTimber = spAdditionalTimber;
    this.spForestItem = spForestItem;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
    this.spMonths = spMonths;
    this.spTimberPlace = spTimberPlace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes have no parent to resolve against, and
   * the result stays detached.
   */
  @NonNull
  public static CustomTimberForestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimberForestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.custom_timber_forest_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, goes through bind, so a layout missing any required ID fails
    // here rather than later.
    return bind(root);
  }

  @NonNull
  public static CustomTimberForestLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and reports its ID.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID whose view was
    // null.
    missingId: {
      // Checks run in alphabetical order of ID, with act_unit first and sp_timber_place last. If
      // both et_tool and msp_purpose are missing, for example, only et_tool is reported.
      id = R.id.act_unit;
      AutoCompleteTextView actUnit = ViewBindings.findChildViewById(rootView, id);
      if (actUnit == null) {
        break missingId;
      }

      id = R.id.btn_tf_save;
      Button btnTfSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTfSave == null) {
        break missingId;
      }

      id = R.id.et_cfugs_name;
      EditText etCfugsName = ViewBindings.findChildViewById(rootView, id);
      if (etCfugsName == null) {
        break missingId;
      }

      id = R.id.et_consumption_in_kg;
      EditText etConsumptionInKg = ViewBindings.findChildViewById(rootView, id);
      if (etConsumptionInKg == null) {
        break missingId;
      }

      id = R.id.et_market_place;
      // The three market place inputs are looked up as AutoCompleteTextView, not EditText, so a
      // plain EditText under one of these IDs would fail the cast.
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

      id = R.id.et_no_of_product;
      EditText etNoOfProduct = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfProduct == null) {
        break missingId;
      }

      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.et_other_forest_item;
      EditText etOtherForestItem = ViewBindings.findChildViewById(rootView, id);
      if (etOtherForestItem == null) {
        break missingId;
      }

      id = R.id.et_other_purpose;
      EditText etOtherPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etOtherPurpose == null) {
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

      id = R.id.et_timber_place;
      EditText etTimberPlace = ViewBindings.findChildViewById(rootView, id);
      if (etTimberPlace == null) {
        break missingId;
      }

      id = R.id.et_tool;
      Spinner etTool = ViewBindings.findChildViewById(rootView, id);
      if (etTool == null) {
        break missingId;
      }

      id = R.id.msp_months;
      // MultiSpinner is imported from the np.com.softwel.esmsp package, and the view under
      // msp_months must be an instance of it for the assignment to succeed.
      MultiSpinner mspMonths = ViewBindings.findChildViewById(rootView, id);
      if (mspMonths == null) {
        break missingId;
      }

      id = R.id.msp_purpose;
      MultiSpinner mspPurpose = ViewBindings.findChildViewById(rootView, id);
      if (mspPurpose == null) {
        break missingId;
      }

      id = R.id.sp_additional_timber;
      Spinner spAdditionalTimber = ViewBindings.findChildViewById(rootView, id);
      if (spAdditionalTimber == null) {
        break missingId;
      }

      id = R.id.sp_forest_item;
      Spinner spForestItem = ViewBindings.findChildViewById(rootView, id);
      if (spForestItem == null) {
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

      id = R.id.sp_timber_place;
      Spinner spTimberPlace = ViewBindings.findChildViewById(rootView, id);
      if (spTimberPlace == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null. The ScrollView cast fails with
      // ClassCastException if the layout root is another type.
      return new CustomTimberForestLayoutBinding((ScrollView) rootView, actUnit, btnTfSave,
          etCfugsName, etConsumptionInKg, etMarketPlace, etMarketPlace2, etMarketPlace3,
          etNaturalShocksAffectingActivity, etNaturalShocksFrequency, etNoOfProduct, etOther,
          etOtherForestItem, etOtherPurpose, etPrice2, etPrice3, etPricePerKg, etQuantity,
          etSellInKg, etTimberPlace, etTool, mspMonths, mspPurpose, spAdditionalTimber,
          spForestItem, spMemberWhoDoesActivity, spMonths, spTimberPlace);
    }
    // getResourceName gives the full package:type/entry name, so a missing et_quantity view yields
    // a message ending in id/et_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so callers that catch
    // it should expect this type rather than a custom one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
