/*
 * Binds the views of custom_fishing_layout, a scrolling form with text fields, suggestion text
 * fields, spinners, MultiSpinner views and a save button, to one final public field each. Callers
 * get a binding from inflate, which creates the tree and hands it to bind, or call bind directly
 * on a tree they inflated elsewhere. bind resolves the 26 child views by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so a binding only exists when
 * every field refers to a real view. getRoot returns the ScrollView holding the whole form, which
 * is the view a caller adds to the screen.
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

public final class CustomFishingLayoutBinding implements ViewBinding {
  /**
   * Private; read through getRoot, whose ScrollView return type narrows the View declared by
   * ViewBinding, so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * An AutoCompleteTextView, which extends EditText, so besides typed text it can show a
   * suggestion list once given an adapter.
   */
  @NonNull
  public final AutoCompleteTextView actUnit;

  @NonNull
  public final Button btnFishSave;

  @NonNull
  public final EditText etAverageSize1;

  @NonNull
  public final EditText etAverageSize2;

  @NonNull
  public final EditText etConsumptionInKg;

  @NonNull
  public final EditText etFishAssets;

  @NonNull
  public final EditText etFishName;

  /**
   * The three market place fields are AutoCompleteTextView despite the et prefix, so code that
   * fills them may attach suggestion adapters; their ids are et_market_place, et_market_place2 and
   * et_market_place3.
   */
  @NonNull
  public final AutoCompleteTextView etMarketPlace;

  @NonNull
  public final AutoCompleteTextView etMarketPlace2;

  @NonNull
  public final AutoCompleteTextView etMarketPlace3;

  /**
   * One of three views tied to months of caught, each with its own id: this EditText,
   * mspMonthsOfCaught and spMonthsOfCaught; bind requires all three to exist.
   */
  @NonNull
  public final EditText etMonthsOfCaught;

  @NonNull
  public final EditText etNaturalShocksAffectingActivity;

  @NonNull
  public final EditText etNaturalShocksFrequency;

  @NonNull
  public final EditText etNoOfFish;

  @NonNull
  public final EditText etPrice2;

  @NonNull
  public final EditText etPrice3;

  @NonNull
  public final EditText etPricePerKg;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etRiverName;

  @NonNull
  public final EditText etSellInKg;

  @NonNull
  public final EditText etStreamName;

  @NonNull
  public final MultiSpinner mspFishAssets;

  @NonNull
  public final MultiSpinner mspMonthsOfCaught;

  @NonNull
  public final Spinner spAdditionalFish;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  @NonNull
  public final Spinner spMonthsOfCaught;

  private CustomFishingLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actUnit, @NonNull Button btnFishSave,
      @NonNull EditText etAverageSize1, @NonNull EditText etAverageSize2,
      @NonNull EditText etConsumptionInKg, @NonNull EditText etFishAssets,
      @NonNull EditText etFishName, @NonNull AutoCompleteTextView etMarketPlace,
      @NonNull AutoCompleteTextView etMarketPlace2, @NonNull AutoCompleteTextView etMarketPlace3,
      @NonNull EditText etMonthsOfCaught, @NonNull EditText etNaturalShocksAffectingActivity,
      @NonNull EditText etNaturalShocksFrequency, @NonNull EditText etNoOfFish,
      @NonNull EditText etPrice2, @NonNull EditText etPrice3, @NonNull EditText etPricePerKg,
      @NonNull EditText etQuantity, @NonNull EditText etRiverName, @NonNull EditText etSellInKg,
      @NonNull EditText etStreamName, @NonNull MultiSpinner mspFishAssets,
      @NonNull MultiSpinner mspMonthsOfCaught, @NonNull Spinner spAdditionalFish,
      @NonNull Spinner spMemberWhoDoesActivity, @NonNull Spinner spMonthsOfCaught) {
    // Each assignment stores a checked view; the fields are final, so a binding never switches to
    // another tree.
    this.rootView = rootView;
    this.actUnit = actUnit;
    this.btnFishSave = btnFishSave;
    this.etAverageSize1 = etAverageSize1;
    this.etAverageSize2 = etAverageSize2;
    this.etConsumptionInKg = etConsumptionInKg;
    this.etFishAssets = etFishAssets;
    this.etFishName = etFishName;
    this.etMarketPlace = etMarketPlace;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etMonthsOfCaught = etMonthsOfCaught;
    this.etNaturalShocksAffectingActivity = etNaturalShocksAffectingActivity;
    this.etNaturalShocksFrequency = etNaturalShocksFrequency;
    this.etNoOfFish = etNoOfFish;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etPricePerKg = etPricePerKg;
    this.etQuantity = etQuantity;
    this.etRiverName = etRiverName;
    this.etSellInKg = etSellInKg;
    this.etStreamName = etStreamName;
    this.mspFishAssets = mspFishAssets;
    this.mspMonthsOfCaught = mspMonthsOfCaught;
    this.spAdditionalFish = spAdditionalFish;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
    this.spMonthsOfCaught = spMonthsOfCaught;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFishingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the view gets no layout params from a container and
    // stays detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFishingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the XML layout params for that parent type
    // without attaching; attachment happens below, once, only when requested.
    View root = inflater.inflate(R.layout.custom_fishing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so inflated and externally supplied trees get the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static CustomFishingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the id of that view for the error message.
    int id;
    missingId: {
      // Lookups go from act_unit through sp_months_of_caught and the first null wins: with every
      // view present except msp_fish_assets, the block breaks there and the later spinners are
      // never searched.
      id = R.id.act_unit;
      AutoCompleteTextView actUnit = ViewBindings.findChildViewById(rootView, id);
      if (actUnit == null) {
        break missingId;
      }

      id = R.id.btn_fish_save;
      Button btnFishSave = ViewBindings.findChildViewById(rootView, id);
      if (btnFishSave == null) {
        break missingId;
      }

      id = R.id.et_average_size1;
      EditText etAverageSize1 = ViewBindings.findChildViewById(rootView, id);
      if (etAverageSize1 == null) {
        break missingId;
      }

      id = R.id.et_average_size2;
      EditText etAverageSize2 = ViewBindings.findChildViewById(rootView, id);
      if (etAverageSize2 == null) {
        break missingId;
      }

      id = R.id.et_consumption_in_kg;
      EditText etConsumptionInKg = ViewBindings.findChildViewById(rootView, id);
      if (etConsumptionInKg == null) {
        break missingId;
      }

      id = R.id.et_fish_assets;
      EditText etFishAssets = ViewBindings.findChildViewById(rootView, id);
      if (etFishAssets == null) {
        break missingId;
      }

      id = R.id.et_fish_name;
      EditText etFishName = ViewBindings.findChildViewById(rootView, id);
      if (etFishName == null) {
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

      id = R.id.et_months_of_caught;
      EditText etMonthsOfCaught = ViewBindings.findChildViewById(rootView, id);
      if (etMonthsOfCaught == null) {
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

      id = R.id.et_no_of_fish;
      EditText etNoOfFish = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfFish == null) {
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

      id = R.id.et_river_name;
      EditText etRiverName = ViewBindings.findChildViewById(rootView, id);
      if (etRiverName == null) {
        break missingId;
      }

      id = R.id.et_sell_in_kg;
      EditText etSellInKg = ViewBindings.findChildViewById(rootView, id);
      if (etSellInKg == null) {
        break missingId;
      }

      id = R.id.et_stream_name;
      EditText etStreamName = ViewBindings.findChildViewById(rootView, id);
      if (etStreamName == null) {
        break missingId;
      }

      id = R.id.msp_fish_assets;
      // findChildViewById is generic, so the found view is cast to MultiSpinner on assignment; a
      // view with this id but another type fails with ClassCastException rather than the
      // missing-view error.
      MultiSpinner mspFishAssets = ViewBindings.findChildViewById(rootView, id);
      if (mspFishAssets == null) {
        break missingId;
      }

      id = R.id.msp_months_of_caught;
      MultiSpinner mspMonthsOfCaught = ViewBindings.findChildViewById(rootView, id);
      if (mspMonthsOfCaught == null) {
        break missingId;
      }

      id = R.id.sp_additional_fish;
      Spinner spAdditionalFish = ViewBindings.findChildViewById(rootView, id);
      if (spAdditionalFish == null) {
        break missingId;
      }

      id = R.id.sp_member_who_does_activity;
      Spinner spMemberWhoDoesActivity = ViewBindings.findChildViewById(rootView, id);
      if (spMemberWhoDoesActivity == null) {
        break missingId;
      }

      id = R.id.sp_months_of_caught;
      Spinner spMonthsOfCaught = ViewBindings.findChildViewById(rootView, id);
      if (spMonthsOfCaught == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups succeed, so a tree with every id but
      // another root type fails with ClassCastException instead of the missing-view error.
      return new CustomFishingLayoutBinding((ScrollView) rootView, actUnit, btnFishSave,
          etAverageSize1, etAverageSize2, etConsumptionInKg, etFishAssets, etFishName, etMarketPlace,
          etMarketPlace2, etMarketPlace3, etMonthsOfCaught, etNaturalShocksAffectingActivity,
          etNaturalShocksFrequency, etNoOfFish, etPrice2, etPrice3, etPricePerKg, etQuantity,
          etRiverName, etSellInKg, etStreamName, mspFishAssets, mspMonthsOfCaught, spAdditionalFish,
          spMemberWhoDoesActivity, spMonthsOfCaught);
    }
    // Reached only through a break; id still holds the id of the failed lookup, and
    // getResourceName gives a name ending in id/et_river_name when et_river_name is the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull result of bind and makes a layout
    // that lacks a required view fail as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
