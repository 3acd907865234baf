/*
 * Binds the resources form, whose root is a ScrollView, and holds typed references to its ten
 * child views: an auto-complete field, a save button, four edit texts and four spinners. inflate
 * builds the layout, optionally adds it to a parent and then calls bind. bind can also be called
 * directly on an existing tree. bind resolves each child by id and either returns a binding with
 * all of them set or throws with the name of the first id it failed to find.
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

public final class CustomResourcesLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actMembersInvolved;

  @NonNull
  public final Button btnResourcesSave;

  @NonNull
  public final EditText etDistanceFromHome;

  @NonNull
  public final EditText etDistanceFromHomeToAlternate;

  @NonNull
  public final EditText etExistenceOfAlternatePlace;

  @NonNull
  public final EditText etOtherResources;

  @NonNull
  public final Spinner spFamilyMemberWhoHasAccess;

  @NonNull
  public final Spinner spPurpose;

  @NonNull
  public final Spinner spTypeOfResource;

  @NonNull
  public final Spinner spUseFrequency;

  /**
   * Private constructor: instances exist only through bind, which has already rejected any null
   * view.
   */
  private CustomResourcesLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actMembersInvolved, @NonNull Button btnResourcesSave,
      @NonNull EditText etDistanceFromHome, @NonNull EditText etDistanceFromHomeToAlternate,
      @NonNull EditText etExistenceOfAlternatePlace, @NonNull EditText etOtherResources,
      @NonNull Spinner spFamilyMemberWhoHasAccess, @NonNull Spinner spPurpose,
      @NonNull Spinner spTypeOfResource, @NonNull Spinner spUseFrequency) {
    this.rootView = rootView;
    this.actMembersInvolved = actMembersInvolved;
    this.btnResourcesSave = btnResourcesSave;
    this.etDistanceFromHome = etDistanceFromHome;
    this.etDistanceFromHomeToAlternate = etDistanceFromHomeToAlternate;
    this.etExistenceOfAlternatePlace = etExistenceOfAlternatePlace;
    this.etOtherResources = etOtherResources;
    this.spFamilyMemberWhoHasAccess = spFamilyMemberWhoHasAccess;
    this.spPurpose = spPurpose;
    this.spTypeOfResource = spTypeOfResource;
    this.spUseFrequency = spUseFrequency;
  }

  /**
   * Returns the ScrollView this binding was created from.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static CustomResourcesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomResourcesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can give the root matching layout params;
    // attachment is deliberately left to the explicit addView below.
    View root = inflater.inflate(R.layout.custom_resources_layout, parent, false);
    // A true attachToParent with a null parent fails here on addView, so callers that attach must
    // pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup happens after any attach, so a failed bind may leave the new root already added
    // to parent.
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView; the root itself must be a ScrollView, otherwise
   * the cast when constructing throws ClassCastException.
   */
  @NonNull
  public static CustomResourcesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // act_members_involved is checked first, so if it is missing the error names it even when
    // later views such as sp_use_frequency are missing too.
    missingId: {
      id = R.id.act_members_involved;
      AutoCompleteTextView actMembersInvolved = ViewBindings.findChildViewById(rootView, id);
      if (actMembersInvolved == null) {
        break missingId;
      }

      id = R.id.btn_resources_save;
      Button btnResourcesSave = ViewBindings.findChildViewById(rootView, id);
      if (btnResourcesSave == null) {
        break missingId;
      }

      id = R.id.et_distance_from_home;
      EditText etDistanceFromHome = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceFromHome == null) {
        break missingId;
      }

      id = R.id.et_distance_from_home_to_alternate;
      EditText etDistanceFromHomeToAlternate = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceFromHomeToAlternate == null) {
        break missingId;
      }

      id = R.id.et_existence_of_alternate_place;
      EditText etExistenceOfAlternatePlace = ViewBindings.findChildViewById(rootView, id);
      if (etExistenceOfAlternatePlace == null) {
        break missingId;
      }

      id = R.id.et_other_resources;
      EditText etOtherResources = ViewBindings.findChildViewById(rootView, id);
      if (etOtherResources == null) {
        break missingId;
      }

      id = R.id.sp_family_member_who_has_access;
      Spinner spFamilyMemberWhoHasAccess = ViewBindings.findChildViewById(rootView, id);
      if (spFamilyMemberWhoHasAccess == null) {
        break missingId;
      }

      id = R.id.sp_purpose;
      Spinner spPurpose = ViewBindings.findChildViewById(rootView, id);
      if (spPurpose == null) {
        break missingId;
      }

      id = R.id.sp_type_of_resource;
      Spinner spTypeOfResource = ViewBindings.findChildViewById(rootView, id);
      if (spTypeOfResource == null) {
        break missingId;
      }

      id = R.id.sp_use_frequency;
      Spinner spUseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spUseFrequency == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every constructor argument is non-null.
      return new CustomResourcesLayoutBinding((ScrollView) rootView, actMembersInvolved,
          btnResourcesSave, etDistanceFromHome, etDistanceFromHomeToAlternate,
          etExistenceOfAlternatePlace, etOtherResources, spFamilyMemberWhoHasAccess, spPurpose,
          spTypeOfResource, spUseFrequency);
    }
    // Converts the int id held at the break into its "package:type/entry" resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
