/*
 * Binds the views of the custom_cattle_layout resource to typed fields, so callers can reach its
 * fourteen child views without separate lookups. A caller either uses an inflate overload, which
 * builds the view tree and hands its root to bind, or passes an existing tree straight to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the object
 * through the private constructor or throws a NullPointerException naming the first missing id.
 * getRoot returns the ScrollView at the top of that tree.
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

import np.com.softwel.esmsp.R;

/**
 * Instances are made only by bind, so every public field holds a view found under the same root,
 * and none is null.
 */
public final class CustomCattleLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actCattle;

  @NonNull
  public final Button btnCattleSave;

  @NonNull
  public final EditText etAssets;

  @NonNull
  public final EditText etCattle;

  @NonNull
  public final EditText etCattleHeadSell;

  @NonNull
  public final EditText etConsumption;

  @NonNull
  public final EditText etGrazingLandPlace;

  @NonNull
  public final EditText etNaturalShocksAffectingActivity;

  @NonNull
  public final EditText etNaturalShocksFrequency;

  @NonNull
  public final EditText etNoOfCattle;

  @NonNull
  public final EditText etOxesRentForPlough;

  @NonNull
  public final EditText etSellDairyProduct;

  @NonNull
  public final Spinner spAdditionalCattle;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  private CustomCattleLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actCattle, @NonNull Button btnCattleSave,
      @NonNull EditText etAssets, @NonNull EditText etCattle, @NonNull EditText etCattleHeadSell,
      @NonNull EditText etConsumption, @NonNull EditText etGrazingLandPlace,
      @NonNull EditText etNaturalShocksAffectingActivity, @NonNull EditText etNaturalShocksFrequency,
      @NonNull EditText etNoOfCattle, @NonNull EditText etOxesRentForPlough,
      @NonNull EditText etSellDairyProduct, @NonNull Spinner spAdditionalCattle,
      @NonNull Spinner spMemberWhoDoesActivity) {
    this.rootView = rootView;
    this.actCattle = actCattle;
    this.btnCattleSave = btnCattleSave;
    this.etAssets = etAssets;
    this.etCattle = etCattle;
    this.etCattleHeadSell = etCattleHeadSell;
    this.etConsumption = etConsumption;
    this.etGrazingLandPlace = etGrazingLandPlace;
    this.etNaturalShocksAffectingActivity = etNaturalShocksAffectingActivity;
    this.etNaturalShocksFrequency = etNaturalShocksFrequency;
    this.etNoOfCattle = etNoOfCattle;
    this.etOxesRentForPlough = etOxesRentForPlough;
    this.etSellDairyProduct = etSellDairyProduct;
    this.spAdditionalCattle = spAdditionalCattle;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCattleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCattleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is what bind needs. A parent, when given, only supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.custom_cattle_layout, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCattleLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any lookup that returns null leaves this labeled block early, and control falls to the code
    // after it that reports the id. Lookups run in field order, so if both et_assets and et_cattle
    // are missing, only et_assets is reported.
    missingId: {
      id = R.id.act_cattle;
      // The result is cast to the local variable's type; a view with this id but of another class
      // raises ClassCastException here instead of giving null.
      AutoCompleteTextView actCattle = ViewBindings.findChildViewById(rootView, id);
      if (actCattle == null) {
        break missingId;
      }

      id = R.id.btn_cattle_save;
      Button btnCattleSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCattleSave == null) {
        break missingId;
      }

      id = R.id.et_assets;
      EditText etAssets = ViewBindings.findChildViewById(rootView, id);
      if (etAssets == null) {
        break missingId;
      }

      id = R.id.et_cattle;
      EditText etCattle = ViewBindings.findChildViewById(rootView, id);
      if (etCattle == null) {
        break missingId;
      }

      id = R.id.et_cattle_head_sell;
      EditText etCattleHeadSell = ViewBindings.findChildViewById(rootView, id);
      if (etCattleHeadSell == null) {
        break missingId;
      }

      id = R.id.et_consumption;
      EditText etConsumption = ViewBindings.findChildViewById(rootView, id);
      if (etConsumption == null) {
        break missingId;
      }

      id = R.id.et_grazing_land_place;
      EditText etGrazingLandPlace = ViewBindings.findChildViewById(rootView, id);
      if (etGrazingLandPlace == null) {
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

      id = R.id.et_no_of_cattle;
      EditText etNoOfCattle = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfCattle == null) {
        break missingId;
      }

      id = R.id.et_oxes_rent_for_plough;
      EditText etOxesRentForPlough = ViewBindings.findChildViewById(rootView, id);
      if (etOxesRentForPlough == null) {
        break missingId;
      }

      id = R.id.et_sell_dairy_product;
      EditText etSellDairyProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSellDairyProduct == null) {
        break missingId;
      }

      id = R.id.sp_additional_cattle;
      Spinner spAdditionalCattle = ViewBindings.findChildViewById(rootView, id);
      if (spAdditionalCattle == null) {
        break missingId;
      }

      id = R.id.sp_member_who_does_activity;
      Spinner spMemberWhoDoesActivity = ViewBindings.findChildViewById(rootView, id);
      if (spMemberWhoDoesActivity == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new CustomCattleLayoutBinding((ScrollView) rootView, actCattle, btnCattleSave,
          etAssets, etCattle, etCattleHeadSell, etConsumption, etGrazingLandPlace,
          etNaturalShocksAffectingActivity, etNaturalShocksFrequency, etNoOfCattle,
          etOxesRentForPlough, etSellDairyProduct, spAdditionalCattle, spMemberWhoDoesActivity);
    }
    // getResourceName turns the failed id into its full resource name, for example one ending in
    // :id/et_no_of_cattle when that view is absent, and this name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
