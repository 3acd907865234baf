/*
 * Binds the services form, whose root is a ScrollView, and keeps typed references to its sixteen
 * child views. These are an auto-complete field, a save button, five edit texts, two
 * MultiSpinners, six spinners and a Material TextInputLayout. inflate creates the layout,
 * optionally attaches it and passes it to bind, and bind can also wrap an existing tree. bind
 * resolves each child by id in a fixed order. It returns a fully populated binding or throws
 * naming the first id it could not find.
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

import com.google.android.material.textfield.TextInputLayout;

import np.com.softwel.esmsp.MultiSpinner;
import np.com.softwel.esmsp.R;

public final class CustomServicesLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot, which keeps the ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actMembersInvolved;

  @NonNull
  public final Button btnServiceSave;

  @NonNull
  public final EditText etDistanceFromHome;

  @NonNull
  public final EditText etDistanceFromHomeToAlternate;

  @NonNull
  public final EditText etExistenceOfAlternateService;

  @NonNull
  public final EditText etOtherServices;

  @NonNull
  public final EditText etServiceFee;

  /**
   * Despite the et prefix this is a MultiSpinner, and the view at et_service_provider must be of
   * that class for the lookup in bind to assign.
   */
  @NonNull
  public final MultiSpinner etServiceProvider;

  /**
   * Also a MultiSpinner despite its name, with the same type requirement as etServiceProvider.
   */
  @NonNull
  public final MultiSpinner etServicePurpose;

  @NonNull
  public final Spinner spAvailabilityStatus;

  @NonNull
  public final Spinner spFamilyMemberWhoHasAccess;

  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final Spinner spSatisfactionStatus;

  @NonNull
  public final Spinner spTypeOfService;

  @NonNull
  public final Spinner spUseFrequency;

  /**
   * A Material TextInputLayout, looked up separately from etOtherServices; both must be present
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilOtherServices;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private CustomServicesLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actMembersInvolved, @NonNull Button btnServiceSave,
      @NonNull EditText etDistanceFromHome, @NonNull EditText etDistanceFromHomeToAlternate,
      @NonNull EditText etExistenceOfAlternateService, @NonNull EditText etOtherServices,
      @NonNull EditText etServiceFee, @NonNull MultiSpinner etServiceProvider,
      @NonNull MultiSpinner etServicePurpose, @NonNull Spinner spAvailabilityStatus,
      @NonNull Spinner spFamilyMemberWhoHasAccess, @NonNull Spinner spLocation,
      @NonNull Spinner spSatisfactionStatus, @NonNull Spinner spTypeOfService,
      @NonNull Spinner spUseFrequency, @NonNull TextInputLayout tilOtherServices) {
    this.rootView = rootView;
    this.actMembersInvolved = actMembersInvolved;
    this.btnServiceSave = btnServiceSave;
    this.etDistanceFromHome = etDistanceFromHome;
    this.etDistanceFromHomeToAlternate = etDistanceFromHomeToAlternate;
    this.etExistenceOfAlternateService = etExistenceOfAlternateService;
    this.etOtherServices = etOtherServices;
    this.etServiceFee = etServiceFee;
    this.etServiceProvider = etServiceProvider;
    this.etServicePurpose = etServicePurpose;
    this.spAvailabilityStatus = spAvailabilityStatus;
    this.spFamilyMemberWhoHasAccess = spFamilyMemberWhoHasAccess;
    this.spLocation = spLocation;
    this.spSatisfactionStatus = spSatisfactionStatus;
    this.spTypeOfService = spTypeOfService;
    this.spUseFrequency = spUseFrequency;
    this.tilOtherServices = tilOtherServices;
  }

  /**
   * Returns the ScrollView passed to bind when this binding was made.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so nothing is attached and no parent layout params are applied.
   */
  @NonNull
  public static CustomServicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; passing false defers attachment to the explicit
    // addView, so the root is not added twice.
    View root = inflater.inflate(R.layout.custom_services_layout, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so attaching requires a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the attach, so if a child is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Children are searched below rootView, and rootView itself must be a ScrollView or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static CustomServicesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen lookups run in the order below, and only the first failure is reported; e.g. if only
    // til_other_services is missing, the fifteen earlier checks pass and the message ends in
    // ":id/til_other_services".
    missingId: {
      id = R.id.act_members_involved;
      AutoCompleteTextView actMembersInvolved = ViewBindings.findChildViewById(rootView, id);
      if (actMembersInvolved == null) {
        break missingId;
      }

      id = R.id.btn_service_save;
      Button btnServiceSave = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceSave == null) {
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

      id = R.id.et_existence_of_alternate_service;
      EditText etExistenceOfAlternateService = ViewBindings.findChildViewById(rootView, id);
      if (etExistenceOfAlternateService == null) {
        break missingId;
      }

      id = R.id.et_other_services;
      EditText etOtherServices = ViewBindings.findChildViewById(rootView, id);
      if (etOtherServices == null) {
        break missingId;
      }

      id = R.id.et_service_fee;
      EditText etServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (etServiceFee == null) {
        break missingId;
      }

      // findChildViewById returns whatever type is asked for, so a view of another class at this
      // id would make this assignment throw rather than return null.
      id = R.id.et_service_provider;
      MultiSpinner etServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (etServiceProvider == null) {
        break missingId;
      }

      id = R.id.et_service_purpose;
      MultiSpinner etServicePurpose = ViewBindings.findChildViewById(rootView, id);
      if (etServicePurpose == null) {
        break missingId;
      }

      id = R.id.sp_availability_status;
      Spinner spAvailabilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (spAvailabilityStatus == null) {
        break missingId;
      }

      id = R.id.sp_family_member_who_has_access;
      Spinner spFamilyMemberWhoHasAccess = ViewBindings.findChildViewById(rootView, id);
      if (spFamilyMemberWhoHasAccess == null) {
        break missingId;
      }

      id = R.id.sp_location;
      Spinner spLocation = ViewBindings.findChildViewById(rootView, id);
      if (spLocation == null) {
        break missingId;
      }

      id = R.id.sp_satisfaction_status;
      Spinner spSatisfactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (spSatisfactionStatus == null) {
        break missingId;
      }

      id = R.id.sp_type_of_service;
      Spinner spTypeOfService = ViewBindings.findChildViewById(rootView, id);
      if (spTypeOfService == null) {
        break missingId;
      }

      id = R.id.sp_use_frequency;
      Spinner spUseFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spUseFrequency == null) {
        break missingId;
      }

      id = R.id.til_other_services;
      TextInputLayout tilOtherServices = ViewBindings.findChildViewById(rootView, id);
      if (tilOtherServices == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found.
      return new CustomServicesLayoutBinding((ScrollView) rootView, actMembersInvolved,
          btnServiceSave, etDistanceFromHome, etDistanceFromHomeToAlternate,
          etExistenceOfAlternateService, etOtherServices, etServiceFee, etServiceProvider,
          etServicePurpose, spAvailabilityStatus, spFamilyMemberWhoHasAccess, spLocation,
          spSatisfactionStatus, spTypeOfService, spUseFrequency, tilOtherServices);
    }
    // getResourceName maps the id left at the break to its "package:type/entry" name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resolved id name, so the missing
    // view can be identified from the error alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
