/*
 * Gathers typed references to the widgets of the custom_domestic_animal_layout resource, whose
 * root is a ScrollView, into one object. Either inflate overload builds the view tree and hands it
 * to bind, or a caller passes bind a tree it already holds. bind looks up twenty-two required
 * children by id in a fixed order and either passes them all to the private constructor or throws
 * on the first one it cannot find. After construction nothing changes: getRoot returns the
 * ScrollView and the public final fields return the widgets.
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

public final class CustomDomesticAnimalLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which ViewBinding requires; bind's cast is what
   * guarantees it is a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The widget fields are public final and assigned once in the constructor, so callers read them
   * directly; each holds the view found under the matching R.id in bind.
   */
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

  /**
   * The three place fields are AutoCompleteTextView while the three price fields below are plain
   * EditText, so only the place fields can take a suggestion adapter.
   */
  @NonNull
  public final AutoCompleteTextView etMarketPlace1;

  @NonNull
  public final AutoCompleteTextView etMarketPlace2;

  @NonNull
  public final AutoCompleteTextView etMarketPlace3;

  @NonNull
  public final EditText etMarketPrice1;

  @NonNull
  public final EditText etMarketPrice2;

  @NonNull
  public final EditText etMarketPrice3;

  @NonNull
  public final EditText etNaturalShocksAffectingActivity;

  @NonNull
  public final EditText etNaturalShocksFrequency;

  @NonNull
  public final EditText etNoOfCattle;

  @NonNull
  public final EditText etOxesRentForPlough;

  @NonNull
  public final EditText etProducts;

  @NonNull
  public final EditText etSellDairyProduct;

  @NonNull
  public final EditText etSelling;

  @NonNull
  public final Spinner spAdditionalCattle;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share the type EditText, so swapping two arguments in bind's call would
   * still compile yet bind the wrong widgets.
   */
  private CustomDomesticAnimalLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actCattle, @NonNull Button btnCattleSave,
      @NonNull EditText etAssets, @NonNull EditText etCattle, @NonNull EditText etCattleHeadSell,
      @NonNull EditText etConsumption, @NonNull EditText etGrazingLandPlace,
      @NonNull AutoCompleteTextView etMarketPlace1, @NonNull AutoCompleteTextView etMarketPlace2,
      @NonNull AutoCompleteTextView etMarketPlace3, @NonNull EditText etMarketPrice1,
      @NonNull EditText etMarketPrice2, @NonNull EditText etMarketPrice3,
      @NonNull EditText etNaturalShocksAffectingActivity,
      @NonNull EditText etNaturalShocksFrequency, @NonNull EditText etNoOfCattle,
      @NonNull EditText etOxesRentForPlough, @NonNull EditText etProducts,
      @NonNull EditText etSellDairyProduct, @NonNull EditText etSelling,
      @NonNull Spinner spAdditionalCattle, @NonNull Spinner spMemberWhoDoesActivity) {
    this.rootView = rootView;
    this.actCattle = actCattle;
    this.btnCattleSave = btnCattleSave;
    this.etAssets = etAssets;
    this.etCattle = etCattle;
    this.etCattleHeadSell = etCattleHeadSell;
    this.etConsumption = etConsumption;
    this.etGrazingLandPlace = etGrazingLandPlace;
    this.etMarketPlace1 = etMarketPlace1;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etMarketPrice1 = etMarketPrice1;
    this.etMarketPrice2 = etMarketPrice2;
    this.etMarketPrice3 = etMarketPrice3;
    this.etNaturalShocksAffectingActivity = etNaturalShocksAffectingActivity;
    this.etNaturalShocksFrequency = etNaturalShocksFrequency;
    this.etNoOfCattle = etNoOfCattle;
    this.etOxesRentForPlough = etOxesRentForPlough;
    this.etProducts = etProducts;
    this.etSellDairyProduct = etSellDairyProduct;
    this.etSelling = etSelling;
    this.spAdditionalCattle = spAdditionalCattle;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static CustomDomesticAnimalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static CustomDomesticAnimalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false so the call returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.custom_domestic_animal_layout, parent, false);
    // The root is added as parent's last child before bind runs, so if bind throws the view is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView containing these ids, not only one from inflate; a
   * root of another type passes the lookups and then fails with ClassCastException at the cast
   * below.
   */
  @NonNull
  public static CustomDomesticAnimalLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.act_cattle;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // Because the search is scoped to this root, ids such as et_consumption that other layouts
      // reuse do not clash.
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

      id = R.id.et_market_price1;
      EditText etMarketPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPrice1 == null) {
        break missingId;
      }

      id = R.id.et_market_price2;
      EditText etMarketPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPrice2 == null) {
        break missingId;
      }

      id = R.id.et_market_price3;
      EditText etMarketPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPrice3 == null) {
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

      id = R.id.et_products;
      EditText etProducts = ViewBindings.findChildViewById(rootView, id);
      if (etProducts == null) {
        break missingId;
      }

      id = R.id.et_sell_dairy_product;
      EditText etSellDairyProduct = ViewBindings.findChildViewById(rootView, id);
      if (etSellDairyProduct == null) {
        break missingId;
      }

      id = R.id.et_selling;
      EditText etSelling = ViewBindings.findChildViewById(rootView, id);
      if (etSelling == null) {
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

      // Reached only after all twenty-two lookups returned non-null, which is what the
      // constructor's @NonNull parameters rely on.
      return new CustomDomesticAnimalLayoutBinding((ScrollView) rootView, actCattle, btnCattleSave,
          etAssets, etCattle, etCattleHeadSell, etConsumption, etGrazingLandPlace, etMarketPlace1,
          etMarketPlace2, etMarketPlace3, etMarketPrice1, etMarketPrice2, etMarketPrice3,
          etNaturalShocksAffectingActivity, etNaturalShocksFrequency, etNoOfCattle,
          etOxesRentForPlough, etProducts, etSellDairyProduct, etSelling, spAdditionalCattle,
          spMemberWhoDoesActivity);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name. For example, if act_cattle and btn_cattle_save are
    // found but et_assets is not, the message ends with :id/et_assets.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares nothing and callers only see the missing view at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
