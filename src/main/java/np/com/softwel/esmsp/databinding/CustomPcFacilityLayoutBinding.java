/*
 * Connects the views of the custom_pc_facility_layout resource to typed public fields. Both
 * inflate overloads inflate the layout detached and pass its root to bind. bind looks up six
 * required children by id in a fixed order and passes them, with the root, to the private
 * constructor. The first absent id stops the lookups and is reported in a NullPointerException, so
 * a returned binding holds every view.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.esmsp.R;

public final class CustomPcFacilityLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etDistance;

  @NonNull
  public final EditText etOtherFacilityDescription;

  /**
   * Typed as the material library's FloatingActionButton, so the view with id fab_save_crop must
   * be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabSaveCrop;

  @NonNull
  public final Spinner spFacilityDescription;

  @NonNull
  public final Spinner spFacilityType;

  @NonNull
  public final Spinner spPreviousOrPresent;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all six
   * lookups have succeeded.
   */
  private CustomPcFacilityLayoutBinding(@NonNull ScrollView rootView, @NonNull EditText etDistance,
      @NonNull EditText etOtherFacilityDescription, @NonNull FloatingActionButton fabSaveCrop,
      @NonNull Spinner spFacilityDescription, @NonNull Spinner spFacilityType,
      @NonNull Spinner spPreviousOrPresent) {
    this.rootView = rootView;
    this.etDistance = etDistance;
    this.etOtherFacilityDescription = etOtherFacilityDescription;
    this.fabSaveCrop = fabSaveCrop;
    this.spFacilityDescription = spFacilityDescription;
    this.spFacilityType = spFacilityType;
    this.spPreviousOrPresent = spPreviousOrPresent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPcFacilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPcFacilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs for its searches and
    // its ScrollView cast.
    View root = inflater.inflate(R.layout.custom_pc_facility_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPcFacilityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checked in this order, so if et_distance and sp_facility_type are both absent, the message
    // names et_distance.
    missingId: {
      id = R.id.et_distance;
      EditText etDistance = ViewBindings.findChildViewById(rootView, id);
      if (etDistance == null) {
        break missingId;
      }

      id = R.id.et_other_facility_description;
      EditText etOtherFacilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (etOtherFacilityDescription == null) {
        break missingId;
      }

      id = R.id.fab_save_crop;
      FloatingActionButton fabSaveCrop = ViewBindings.findChildViewById(rootView, id);
      if (fabSaveCrop == null) {
        break missingId;
      }

      id = R.id.sp_facility_description;
      Spinner spFacilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (spFacilityDescription == null) {
        break missingId;
      }

      id = R.id.sp_facility_type;
      Spinner spFacilityType = ViewBindings.findChildViewById(rootView, id);
      if (spFacilityType == null) {
        break missingId;
      }

      id = R.id.sp_previous_or_present;
      Spinner spPreviousOrPresent = ViewBindings.findChildViewById(rootView, id);
      if (spPreviousOrPresent == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException even when every
      // child was found.
      return new CustomPcFacilityLayoutBinding((ScrollView) rootView, etDistance,
          etOtherFacilityDescription, fabSaveCrop, spFacilityDescription, spFacilityType,
          spPreviousOrPresent);
    }
    // Reached only by a break, so id holds the missing view's id, converted to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
