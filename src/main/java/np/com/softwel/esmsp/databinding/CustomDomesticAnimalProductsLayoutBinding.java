/*
 * Builds one object holding typed references to the widgets of
 * custom_domestic_animal_products_layout, whose root is a ScrollView. inflate creates the view
 * tree and passes it to bind. bind fetches fifteen required children by id in a set order, then
 * either hands them to the private constructor or throws with the name of the first id it did not
 * find. The instance exposes its root through getRoot and the widgets through public final fields
 * that never change.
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

public final class CustomDomesticAnimalProductsLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type depends on the cast in bind succeeding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Both act fields are AutoCompleteTextView, as are the three market place fields, so these are
   * the ones that can take suggestion adapters.
   */
  @NonNull
  public final AutoCompleteTextView actDomesticAnimal;

  @NonNull
  public final AutoCompleteTextView actUnit;

  @NonNull
  public final Button btnDaProductSave;

  @NonNull
  public final EditText etConsumption;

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
  public final EditText etNoOfMonths;

  /**
   * Declared as the app's MultiSpinner despite its prefix, so callers must use that class's API on
   * it.
   */
  @NonNull
  public final MultiSpinner etProduct;

  @NonNull
  public final EditText etQuantitySold;

  @NonNull
  public final Spinner spAdditional;

  @NonNull
  public final Spinner spResponsibleForProduction;

  /**
   * Only bind calls this, after confirming each argument is non-null. The argument order in bind's
   * call must match this list, since same-typed neighbours would swap without a compile error.
   */
  private CustomDomesticAnimalProductsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actDomesticAnimal, @NonNull AutoCompleteTextView actUnit,
      @NonNull Button btnDaProductSave, @NonNull EditText etConsumption,
      @NonNull AutoCompleteTextView etMarketPlace1, @NonNull AutoCompleteTextView etMarketPlace2,
      @NonNull AutoCompleteTextView etMarketPlace3, @NonNull EditText etMarketPrice1,
      @NonNull EditText etMarketPrice2, @NonNull EditText etMarketPrice3,
      @NonNull EditText etNoOfMonths, @NonNull MultiSpinner etProduct,
      @NonNull EditText etQuantitySold, @NonNull Spinner spAdditional,
      @NonNull Spinner spResponsibleForProduction) {
    this.rootView = rootView;
    this.actDomesticAnimal = actDomesticAnimal;
    this.actUnit = actUnit;
    this.btnDaProductSave = btnDaProductSave;
    this.etConsumption = etConsumption;
    this.etMarketPlace1 = etMarketPlace1;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etMarketPrice1 = etMarketPrice1;
    this.etMarketPrice2 = etMarketPrice2;
    this.etMarketPrice3 = etMarketPrice3;
    this.etNoOfMonths = etNoOfMonths;
    this.etProduct = etProduct;
    this.etQuantitySold = etQuantitySold;
    this.spAdditional = spAdditional;
    this.spResponsibleForProduction = spResponsibleForProduction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no parent.
   */
  @NonNull
  public static CustomDomesticAnimalProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since attaching calls parent.addView.
   */
  @NonNull
  public static CustomDomesticAnimalProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while attachToRoot false keeps the
    // return value the layout root instead of parent.
    View root = inflater.inflate(R.layout.custom_domestic_animal_products_layout, parent, false);
    // Attachment happens before bind, so a bind failure still leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a ScrollView root holding these ids; another root type gets through
   * every lookup and then fails with ClassCastException at the cast.
   */
  @NonNull
  public static CustomDomesticAnimalProductsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.act_domestic_animal;
      AutoCompleteTextView actDomesticAnimal = ViewBindings.findChildViewById(rootView, id);
      if (actDomesticAnimal == null) {
        break missingId;
      }

      id = R.id.act_unit;
      AutoCompleteTextView actUnit = ViewBindings.findChildViewById(rootView, id);
      if (actUnit == null) {
        break missingId;
      }

      id = R.id.btn_da_product_save;
      Button btnDaProductSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDaProductSave == null) {
        break missingId;
      }

      // et_consumption and the market ids are also used by the domestic animal layout. The search
      // runs only under this rootView, so the two layouts resolve them independently.
      id = R.id.et_consumption;
      EditText etConsumption = ViewBindings.findChildViewById(rootView, id);
      if (etConsumption == null) {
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

      id = R.id.et_no_of_months;
      EditText etNoOfMonths = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfMonths == null) {
        break missingId;
      }

      id = R.id.et_product;
      // The lookup is generic, so a view of another class under et_product fails here with
      // ClassCastException rather than returning null.
      MultiSpinner etProduct = ViewBindings.findChildViewById(rootView, id);
      if (etProduct == null) {
        break missingId;
      }

      id = R.id.et_quantity_sold;
      EditText etQuantitySold = ViewBindings.findChildViewById(rootView, id);
      if (etQuantitySold == null) {
        break missingId;
      }

      id = R.id.sp_additional;
      Spinner spAdditional = ViewBindings.findChildViewById(rootView, id);
      if (spAdditional == null) {
        break missingId;
      }

      id = R.id.sp_responsible_for_production;
      Spinner spResponsibleForProduction = ViewBindings.findChildViewById(rootView, id);
      if (spResponsibleForProduction == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every field satisfies its @NonNull
      // annotation.
      return new CustomDomesticAnimalProductsLayoutBinding((ScrollView) rootView,
          actDomesticAnimal, actUnit, btnDaProductSave, etConsumption, etMarketPlace1,
          etMarketPlace2, etMarketPlace3, etMarketPrice1, etMarketPrice2, etMarketPrice3,
          etNoOfMonths, etProduct, etQuantitySold, spAdditional, spResponsibleForProduction);
    }
    // id holds the last id tried, which is the one whose lookup failed. If act_domestic_animal is
    // found but act_unit is missing, the message names :id/act_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
