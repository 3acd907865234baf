/*
 * Connects the views of the custom_pc_asset_layout resource to typed public fields. The inflate
 * overloads build the tree and pass its root to bind. bind looks up ten required children by id in
 * a fixed order, including a material FloatingActionButton and two LinearLayout containers, and
 * hands them with the root to the private constructor. The first missing id ends the lookups with
 * a NullPointerException naming it, so no partly filled binding is ever returned.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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
 * All public fields are final and assigned only through bind, so a binding in hand always refers
 * to the same ten views plus the root.
 */
public final class CustomPcAssetLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView etItemType;

  @NonNull
  public final EditText etNameOfWomenOwner;

  @NonNull
  public final EditText etOtherItemType;

  @NonNull
  public final EditText etQuantity;

  /**
   * Typed as the material library's FloatingActionButton, so the view with id fab_save_asset must
   * be of that class; a different class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabSaveAsset;

  /**
   * Bound like any other child, so the layout must give this container the ll_other_item_type id
   * or bind fails.
   */
  @NonNull
  public final LinearLayout llOtherItemType;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final Spinner spAdditional;

  @NonNull
  public final Spinner spAssetName;

  @NonNull
  public final Spinner spWomenOwnAsset;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private CustomPcAssetLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView etItemType, @NonNull EditText etNameOfWomenOwner,
      @NonNull EditText etOtherItemType, @NonNull EditText etQuantity,
      @NonNull FloatingActionButton fabSaveAsset, @NonNull LinearLayout llOtherItemType,
      @NonNull LinearLayout llQuantity, @NonNull Spinner spAdditional, @NonNull Spinner spAssetName,
      @NonNull Spinner spWomenOwnAsset) {
    this.rootView = rootView;
    this.etItemType = etItemType;
    this.etNameOfWomenOwner = etNameOfWomenOwner;
    this.etOtherItemType = etOtherItemType;
    this.etQuantity = etQuantity;
    this.fabSaveAsset = fabSaveAsset;
    this.llOtherItemType = llOtherItemType;
    this.llQuantity = llQuantity;
    this.spAdditional = spAdditional;
    this.spAssetName = spAssetName;
    this.spWomenOwnAsset = spWomenOwnAsset;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPcAssetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached and without parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPcAssetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout root, which bind needs for its
    // searches and its ScrollView cast.
    View root = inflater.inflate(R.layout.custom_pc_asset_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPcAssetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups search rootView's descendants in this order, so the reported id is the first absent
    // one: with et_quantity and sp_asset_name both missing, the message names et_quantity.
    missingId: {
      id = R.id.et_item_type;
      AutoCompleteTextView etItemType = ViewBindings.findChildViewById(rootView, id);
      if (etItemType == null) {
        break missingId;
      }

      id = R.id.et_name_of_women_owner;
      EditText etNameOfWomenOwner = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfWomenOwner == null) {
        break missingId;
      }

      id = R.id.et_other_item_type;
      EditText etOtherItemType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherItemType == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.fab_save_asset;
      FloatingActionButton fabSaveAsset = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveAsset == null) {
        break missingId;
      }

      id = R.id.ll_other_item_type;
      LinearLayout llOtherItemType = ViewBindings.findChildViewById(rootView, id);
      if (llOtherItemType == null) {
        break missingId;
      }

      id = R.id.ll_quantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.sp_additional;
      Spinner spAdditional = ViewBindings.findChildViewById(rootView, id);
      if (spAdditional == null) {
        break missingId;
      }

      id = R.id.sp_asset_name;
      Spinner spAssetName = ViewBindings.findChildViewById(rootView, id);
      if (spAssetName == null) {
        break missingId;
      }

      id = R.id.sp_women_own_asset;
      Spinner spWomenOwnAsset = ViewBindings.findChildViewById(rootView, id);
      if (spWomenOwnAsset == null) {
        break missingId;
      }

      // The root itself must be a ScrollView, or this cast throws ClassCastException after all ten
      // lookups succeeded.
      return new CustomPcAssetLayoutBinding((ScrollView) rootView, etItemType, etNameOfWomenOwner,
          etOtherItemType, etQuantity, fabSaveAsset, llOtherItemType, llQuantity, spAdditional,
          spAssetName, spWomenOwnAsset);
    }
    // Only reachable by a break, so id is the absent view's id, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
