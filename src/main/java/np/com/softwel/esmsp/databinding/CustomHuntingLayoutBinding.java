/*
 * Wraps the custom_hunting_layout view tree in one object whose final fields point at its 23 child
 * views, so callers can read and fill the form without repeated id lookups. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind finds every child by id
 * in a fixed order. It then either returns a fully populated binding or throws, naming the first
 * id it could not find. The binding holds no other state, and getRoot hands back the ScrollView
 * that a caller places on screen.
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

public final class CustomHuntingLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and non-null once bind returns, because bind throws rather
   * than build a binding with a missing view.
   */
  @NonNull
  public final AutoCompleteTextView actUnit;

  @NonNull
  public final Button btnHuntSave;

  @NonNull
  public final EditText etAnimalName;

  @NonNull
  public final EditText etConsumption;

  @NonNull
  public final EditText etHuntTool;

  @NonNull
  public final EditText etMarketPlace;

  @NonNull
  public final EditText etMarketPlace2;

  @NonNull
  public final EditText etMarketPlace3;

  @NonNull
  public final EditText etMonths;

  @NonNull
  public final EditText etNoOfHunt;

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
   * mspMonths, spMonths and etMonths are three distinct views bound from different ids, so code
   * that reads a months answer must choose the one it means.
   */
  @NonNull
  public final MultiSpinner mspMonths;

  @NonNull
  public final MultiSpinner mspPurpose;

  @NonNull
  public final Spinner spAdditionalHunt;

  @NonNull
  public final Spinner spHuntPlace;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  @NonNull
  public final Spinner spMonths;

  @NonNull
  public final Spinner spStillPracticing;

  /**
   * Private, so instances come only from inflate or bind. Many parameters share the EditText type,
   * so a swapped argument still compiles but wires the wrong view to a field; this order must
   * match the call in bind.
   */
  private CustomHuntingLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actUnit, @NonNull Button btnHuntSave,
      @NonNull EditText etAnimalName, @NonNull EditText etConsumption, @NonNull EditText etHuntTool,
      @NonNull EditText etMarketPlace, @NonNull EditText etMarketPlace2,
      @NonNull EditText etMarketPlace3, @NonNull EditText etMonths, @NonNull EditText etNoOfHunt,
      @NonNull EditText etOtherPlace, @NonNull EditText etPrice2, @NonNull EditText etPrice3,
      @NonNull EditText etPricePerKg, @NonNull EditText etQuantity, @NonNull EditText etSellInKg,
      @NonNull MultiSpinner mspMonths, @NonNull MultiSpinner mspPurpose,
      @NonNull Spinner spAdditionalHunt, @NonNull Spinner spHuntPlace,
      @NonNull Spinner spMemberWhoDoesActivity, @NonNull Spinner spMonths,
      @NonNull Spinner spStillPracticing) {
    this.rootView = rootView;
    this.actUnit = actUnit;
    this.btnHuntSave = btnHuntSave;
    this.etAnimalName = etAnimalName;
    this.etConsumption = etConsumption;
    this.etHuntTool = etHuntTool;
    this.etMarketPlace = etMarketPlace;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etMonths = etMonths;
    this.etNoOfHunt = etNoOfHunt;
    this.etOtherPlace = etOtherPlace;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etPricePerKg = etPricePerKg;
    this.etQuantity = etQuantity;
    this.etSellInKg = etSellInKg;
    this.mspMonths = mspMonths;
    this.mspPurpose = mspPurpose;
    this.spAdditionalHunt = spAdditionalHunt;
    this.spHuntPlace = spHuntPlace;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
    this.spMonths = spMonths;
    this.spStillPracticing = spStillPracticing;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is attached
   * nowhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static CustomHuntingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static CustomHuntingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false defers
    // attachment to the explicit addView below, which runs before bind.
    View root = inflater.inflate(R.layout.custom_hunting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all 23 ids resolve under rootView and rootView is a ScrollView;
   * otherwise it throws, and no partial binding is ever returned.
   */
  @NonNull
  public static CustomHuntingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding the id that failed. Lookups run in field order, so if both act_unit and et_months
    // are absent, the message names act_unit.
    missingId: {
      id = R.id.act_unit;
      // findChildViewById returns null rather than throwing when no view with that id is found,
      // which is what every null check below relies on.
      AutoCompleteTextView actUnit = ViewBindings.findChildViewById(rootView, id);
      if (actUnit == null) {
        break missingId;
      }

      id = R.id.btn_hunt_save;
      Button btnHuntSave = ViewBindings.findChildViewById(rootView, id);
      if (btnHuntSave == null) {
        break missingId;
      }

      id = R.id.et_animal_name;
      EditText etAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (etAnimalName == null) {
        break missingId;
      }

      id = R.id.et_consumption;
      EditText etConsumption = ViewBindings.findChildViewById(rootView, id);
      if (etConsumption == null) {
        break missingId;
      }

      id = R.id.et_hunt_tool;
      EditText etHuntTool = ViewBindings.findChildViewById(rootView, id);
      if (etHuntTool == null) {
        break missingId;
      }

      id = R.id.et_market_place;
      EditText etMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace == null) {
        break missingId;
      }

      id = R.id.et_market_place2;
      EditText etMarketPlace2 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace2 == null) {
        break missingId;
      }

      id = R.id.et_market_place3;
      EditText etMarketPlace3 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace3 == null) {
        break missingId;
      }

      id = R.id.et_months;
      EditText etMonths = ViewBindings.findChildViewById(rootView, id);
      if (etMonths == null) {
        break missingId;
      }

      id = R.id.et_no_of_hunt;
      EditText etNoOfHunt = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfHunt == null) {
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

      id = R.id.msp_months;
      MultiSpinner mspMonths = ViewBindings.findChildViewById(rootView, id);
      if (mspMonths == null) {
        break missingId;
      }

      id = R.id.msp_purpose;
      MultiSpinner mspPurpose = ViewBindings.findChildViewById(rootView, id);
      if (mspPurpose == null) {
        break missingId;
      }

      id = R.id.sp_additional_hunt;
      Spinner spAdditionalHunt = ViewBindings.findChildViewById(rootView, id);
      if (spAdditionalHunt == null) {
        break missingId;
      }

      id = R.id.sp_hunt_place;
      Spinner spHuntPlace = ViewBindings.findChildViewById(rootView, id);
      if (spHuntPlace == null) {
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

      id = R.id.sp_still_practicing;
      Spinner spStillPracticing = ViewBindings.findChildViewById(rootView, id);
      if (spStillPracticing == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ScrollView fails
      // here with ClassCastException rather than with the missing-view message.
      return new CustomHuntingLayoutBinding((ScrollView) rootView, actUnit, btnHuntSave,
          etAnimalName, etConsumption, etHuntTool, etMarketPlace, etMarketPlace2, etMarketPlace3,
          etMonths, etNoOfHunt, etOtherPlace, etPrice2, etPrice3, etPricePerKg, etQuantity,
          etSellInKg, mspMonths, mspPurpose, spAdditionalHunt, spHuntPlace,
          spMemberWhoDoesActivity, spMonths, spStillPracticing);
    }
    // getResourceName gives the full package:type/entry name. For example, it yields
    // np.com.softwel.esmsp:id/et_price2 when etPrice2 was the first view not found, so the message
    // points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails when the binding is made,
    // never later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
