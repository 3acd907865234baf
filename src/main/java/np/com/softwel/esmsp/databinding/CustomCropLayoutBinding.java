/*
 * Binds the seventeen child views of the custom_crop_layout resource to typed fields: an
 * AutoCompleteTextView, nine EditText fields, a FloatingActionButton, an ImageView, two
 * LinearLayout containers and three spinners. A caller either inflates the layout through the
 * inflate overloads, which hand the new root to bind, or binds an existing tree directly. bind
 * checks each id in field order. It then either builds the object through the private constructor
 * or throws a NullPointerException naming the first id it could not find. getRoot returns the
 * ScrollView that tops the tree.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.esmsp.R;

/**
 * bind is the only path to an instance, and it returns one only after all seventeen lookups
 * succeed.
 */
public final class CustomCropLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actCropType;

  @NonNull
  public final EditText etCaption3;

  @NonNull
  public final EditText etConsumptionPerHarvest;

  @NonNull
  public final EditText etCropPrice;

  @NonNull
  public final EditText etCropType;

  @NonNull
  public final EditText etFertilizersPerHarvest;

  @NonNull
  public final EditText etHarvestAmount;

  @NonNull
  public final EditText etIncomePerHarvest;

  @NonNull
  public final EditText etNoOfHarvestInAYear;

  @NonNull
  public final EditText etTools;

  /**
   * Typed as the Material library's FloatingActionButton, so the view at fab_save_crop must be
   * that class or a subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabSaveCrop;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final LinearLayout llCaptions;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final Spinner spIrrigated;

  @NonNull
  public final Spinner spLandType;

  @NonNull
  public final Spinner spStatus;

  private CustomCropLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actCropType, @NonNull EditText etCaption3,
      @NonNull EditText etConsumptionPerHarvest, @NonNull EditText etCropPrice,
      @NonNull EditText etCropType, @NonNull EditText etFertilizersPerHarvest,
      @NonNull EditText etHarvestAmount, @NonNull EditText etIncomePerHarvest,
      @NonNull EditText etNoOfHarvestInAYear, @NonNull EditText etTools,
      @NonNull FloatingActionButton fabSaveCrop, @NonNull ImageView ivPhoto3,
      @NonNull LinearLayout llCaptions, @NonNull LinearLayout llPhotos, @NonNull Spinner spIrrigated,
      @NonNull Spinner spLandType, @NonNull Spinner spStatus) {
    this.rootView = rootView;
    this.actCropType = actCropType;
    this.etCaption3 = etCaption3;
    this.etConsumptionPerHarvest = etConsumptionPerHarvest;
    this.etCropPrice = etCropPrice;
    this.etCropType = etCropType;
    this.etFertilizersPerHarvest = etFertilizersPerHarvest;
    this.etHarvestAmount = etHarvestAmount;
    this.etIncomePerHarvest = etIncomePerHarvest;
    this.etNoOfHarvestInAYear = etNoOfHarvestInAYear;
    this.etTools = etTools;
    this.fabSaveCrop = fabSaveCrop;
    this.ivPhoto3 = ivPhoto3;
    this.llCaptions = llCaptions;
    this.llPhotos = llPhotos;
    this.spIrrigated = spIrrigated;
    this.spLandType = spLandType;
    this.spStatus = spStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root comes back detached
    // and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root instead of parent. Attaching
    // happens below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_crop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCropLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup; after a break it still holds the id that returned
    // null, which the code after the block turns into a name.
    int id;
    // Lookups follow field order from act_crop_type through sp_status, and the first null ends the
    // block. With both et_tools and sp_status absent, the message names only et_tools.
    missingId: {
      id = R.id.act_crop_type;
      AutoCompleteTextView actCropType = ViewBindings.findChildViewById(rootView, id);
      if (actCropType == null) {
        break missingId;
      }

      // The id constant must match the layout exactly. This one, ivPhoto3, llCaptions and llPhotos
      // are written in camelCase, while the other ids use underscores.
      id = R.id.etCaption3;
      EditText etCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (etCaption3 == null) {
        break missingId;
      }

      id = R.id.et_consumption_per_harvest;
      EditText etConsumptionPerHarvest = ViewBindings.findChildViewById(rootView, id);
      if (etConsumptionPerHarvest == null) {
        break missingId;
      }

      id = R.id.et_crop_price;
      EditText etCropPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCropPrice == null) {
        break missingId;
      }

      id = R.id.et_crop_type;
      EditText etCropType = ViewBindings.findChildViewById(rootView, id);
      if (etCropType == null) {
        break missingId;
      }

      id = R.id.et_fertilizers_per_harvest;
      EditText etFertilizersPerHarvest = ViewBindings.findChildViewById(rootView, id);
      if (etFertilizersPerHarvest == null) {
        break missingId;
      }

      id = R.id.et_harvest_amount;
      EditText etHarvestAmount = ViewBindings.findChildViewById(rootView, id);
      if (etHarvestAmount == null) {
        break missingId;
      }

      id = R.id.et_income_per_harvest;
      EditText etIncomePerHarvest = ViewBindings.findChildViewById(rootView, id);
      if (etIncomePerHarvest == null) {
        break missingId;
      }

      id = R.id.et_no_of_harvest_in_a_year;
      EditText etNoOfHarvestInAYear = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfHarvestInAYear == null) {
        break missingId;
      }

      id = R.id.et_tools;
      EditText etTools = ViewBindings.findChildViewById(rootView, id);
      if (etTools == null) {
        break missingId;
      }

      id = R.id.fab_save_crop;
      FloatingActionButton fabSaveCrop = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveCrop == null) {
        break missingId;
      }

      id = R.id.ivPhoto3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.llCaptions;
      LinearLayout llCaptions = ViewBindings.findChildViewById(rootView, id);
      if (llCaptions == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.sp_irrigated;
      Spinner spIrrigated = ViewBindings.findChildViewById(rootView, id);
      if (spIrrigated == null) {
        break missingId;
      }

      id = R.id.sp_land_type;
      Spinner spLandType = ViewBindings.findChildViewById(rootView, id);
      if (spLandType == null) {
        break missingId;
      }

      id = R.id.sp_status;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two same-typed
      // arguments here, such as etCropPrice and etCropType, would bind fields to the wrong views
      // with no error at run time.
      return new CustomCropLayoutBinding((ScrollView) rootView, actCropType, etCaption3,
          etConsumptionPerHarvest, etCropPrice, etCropType, etFertilizersPerHarvest, etHarvestAmount,
          etIncomePerHarvest, etNoOfHarvestInAYear, etTools, fabSaveCrop, ivPhoto3, llCaptions,
          llPhotos, spIrrigated, spLandType, spStatus);
    }
    // Resolves the failed id to its resource name, for example one ending in :id/sp_land_type, and
    // uses it as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
