/*
 * Binds the processed forest product form, whose root is a ScrollView, and keeps typed references
 * to its twelve child views. An instance comes either from inflate, which builds the layout and
 * then hands the tree to bind, or from bind called on an existing tree. bind looks up every child
 * by id in a fixed order. It either builds the binding from all of them or throws naming the first
 * id it could not find, so a returned instance never carries a null view.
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

public final class CustomProcessedForestProductLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPfpSave;

  @NonNull
  public final AutoCompleteTextView etMarketPlace;

  @NonNull
  public final EditText etProcessedProduct;

  @NonNull
  public final EditText etQuantityForConsumption;

  @NonNull
  public final EditText etQuantityForSelling;

  @NonNull
  public final EditText etQuantityOfProduction;

  @NonNull
  public final AutoCompleteTextView etServices;

  @NonNull
  public final EditText etTools;

  @NonNull
  public final EditText etUnitPrice;

  /**
   * Declared as the app's MultiSpinner, so the view found at this id must be of that class for the
   * assignment in bind to hold; it is required in addition to the plain Spinner
   * spMonthsOfProduction.
   */
  @NonNull
  public final MultiSpinner mspMonthsOfProduction;

  @NonNull
  public final Spinner spAdditionalProduct;

  @NonNull
  public final Spinner spMonthsOfProduction;

  /**
   * Private, so bind is the only route to an instance, and bind passes only views it has already
   * checked for null.
   */
  private CustomProcessedForestProductLayoutBinding(@NonNull ScrollView rootView,
      @NonNull Button btnPfpSave, @NonNull AutoCompleteTextView etMarketPlace,
      @NonNull EditText etProcessedProduct, @NonNull EditText etQuantityForConsumption,
      @NonNull EditText etQuantityForSelling, @NonNull EditText etQuantityOfProduction,
      @NonNull AutoCompleteTextView etServices, @NonNull EditText etTools,
      @NonNull EditText etUnitPrice, @NonNull MultiSpinner mspMonthsOfProduction,
      @NonNull Spinner spAdditionalProduct, @NonNull Spinner spMonthsOfProduction) {
    this.rootView = rootView;
    this.btnPfpSave = btnPfpSave;
    this.etMarketPlace = etMarketPlace;
    this.etProcessedProduct = etProcessedProduct;
    this.etQuantityForConsumption = etQuantityForConsumption;
    this.etQuantityForSelling = etQuantityForSelling;
    this.etQuantityOfProduction = etQuantityOfProduction;
    this.etServices = etServices;
    this.etTools = etTools;
    this.etUnitPrice = etUnitPrice;
    this.mspMonthsOfProduction = mspMonthsOfProduction;
    this.spAdditionalProduct = spAdditionalProduct;
    this.spMonthsOfProduction = spMonthsOfProduction;
  }

  /**
   * Returns the same ScrollView object that bind was given, not a new lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static CustomProcessedForestProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProcessedForestProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching; attaching is left to the next step so the root is added only once.
    View root = inflater.inflate(R.layout.custom_processed_forest_product_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source; lookups search below rootView, and rootView itself must be a
   * ScrollView or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static CustomProcessedForestProductLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run top to bottom, so when several views are missing only the earliest is reported;
    // e.g. with btn_pfp_save present and et_market_place absent, id still holds
    // R.id.et_market_place at the break and the message ends in ":id/et_market_place".
    missingId: {
      id = R.id.btn_pfp_save;
      Button btnPfpSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPfpSave == null) {
        break missingId;
      }

      id = R.id.et_market_place;
      AutoCompleteTextView etMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace == null) {
        break missingId;
      }

      id = R.id.et_processed_product;
      EditText etProcessedProduct = ViewBindings.findChildViewById(rootView, id);
      if (etProcessedProduct == null) {
        break missingId;
      }

      id = R.id.et_quantity_for_consumption;
      EditText etQuantityForConsumption = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityForConsumption == null) {
        break missingId;
      }

      id = R.id.et_quantity_for_selling;
      EditText etQuantityForSelling = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityForSelling == null) {
        break missingId;
      }

      id = R.id.et_quantity_of_production;
      EditText etQuantityOfProduction = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityOfProduction == null) {
        break missingId;
      }

      id = R.id.et_services;
      AutoCompleteTextView etServices = ViewBindings.findChildViewById(rootView, id);
      if (etServices == null) {
        break missingId;
      }

      id = R.id.et_tools;
      EditText etTools = ViewBindings.findChildViewById(rootView, id);
      if (etTools == null) {
        break missingId;
      }

      id = R.id.et_unit_price;
      EditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.msp_months_of_production;
      MultiSpinner mspMonthsOfProduction = ViewBindings.findChildViewById(rootView, id);
      if (mspMonthsOfProduction == null) {
        break missingId;
      }

      id = R.id.sp_additional_product;
      Spinner spAdditionalProduct = ViewBindings.findChildViewById(rootView, id);
      if (spAdditionalProduct == null) {
        break missingId;
      }

      id = R.id.sp_months_of_production;
      Spinner spMonthsOfProduction = ViewBindings.findChildViewById(rootView, id);
      if (spMonthsOfProduction == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new CustomProcessedForestProductLayoutBinding((ScrollView) rootView, btnPfpSave,
          etMarketPlace, etProcessedProduct, etQuantityForConsumption, etQuantityForSelling,
          etQuantityOfProduction, etServices, etTools, etUnitPrice, mspMonthsOfProduction,
          spAdditionalProduct, spMonthsOfProduction);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
