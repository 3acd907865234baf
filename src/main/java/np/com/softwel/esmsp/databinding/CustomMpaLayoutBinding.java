/*
 * Connects the views of the custom_mpa_layout resource to typed public fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds ten required children by id
 * in a fixed order and hands them, with the root, to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming the first absent id, so a returned binding
 * holds every view.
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

public final class CustomMpaLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actMembersInvolved;

  @NonNull
  public final Button btnMpaSave;

  /**
   * Declared as the project's MultiSpinner, so the view with id et_advantages must be of that
   * class. findChildViewById returns it through an unchecked cast, so a mismatch fails at the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final MultiSpinner etAdvantages;

  @NonNull
  public final EditText etMpaFee;

  @NonNull
  public final EditText etMpaOther;

  @NonNull
  public final EditText etNameOfAssociation;

  @NonNull
  public final EditText etPaPosition;

  @NonNull
  public final Spinner spFamilyMemberWhoHasAccess;

  @NonNull
  public final Spinner spProfessionalAssociation;

  @NonNull
  public final Spinner spSex;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private CustomMpaLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actMembersInvolved, @NonNull Button btnMpaSave,
      @NonNull MultiSpinner etAdvantages, @NonNull EditText etMpaFee, @NonNull EditText etMpaOther,
      @NonNull EditText etNameOfAssociation, @NonNull EditText etPaPosition,
      @NonNull Spinner spFamilyMemberWhoHasAccess, @NonNull Spinner spProfessionalAssociation,
      @NonNull Spinner spSex) {
    this.rootView = rootView;
    this.actMembersInvolved = actMembersInvolved;
    this.btnMpaSave = btnMpaSave;
    this.etAdvantages = etAdvantages;
    this.etMpaFee = etMpaFee;
    this.etMpaOther = etMpaOther;
    this.etNameOfAssociation = etNameOfAssociation;
    this.etPaPosition = etPaPosition;
    this.spFamilyMemberWhoHasAccess = spFamilyMemberWhoHasAccess;
    this.spProfessionalAssociation = spProfessionalAssociation;
    this.spSex = spSex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMpaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMpaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that LayoutInflater returns the layout's own root rather than
    // the parent. With true it would return the parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.custom_mpa_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMpaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Because the lookups run in this order, the reported id is the earliest absent one: with both
    // btn_mpa_save and sp_sex missing, the message names btn_mpa_save.
    missingId: {
      id = R.id.act_members_involved;
      AutoCompleteTextView actMembersInvolved = ViewBindings.findChildViewById(rootView, id);
      if (actMembersInvolved == null) {
        break missingId;
      }

      id = R.id.btn_mpa_save;
      Button btnMpaSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMpaSave == null) {
        break missingId;
      }

      id = R.id.et_advantages;
      MultiSpinner etAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (etAdvantages == null) {
        break missingId;
      }

      id = R.id.et_mpa_fee;
      EditText etMpaFee = ViewBindings.findChildViewById(rootView, id);
      if (etMpaFee == null) {
        break missingId;
      }

      id = R.id.et_mpa_other;
      EditText etMpaOther = ViewBindings.findChildViewById(rootView, id);
      if (etMpaOther == null) {
        break missingId;
      }

      id = R.id.et_name_of_association;
      EditText etNameOfAssociation = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfAssociation == null) {
        break missingId;
      }

      id = R.id.et_pa_position;
      EditText etPaPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPaPosition == null) {
        break missingId;
      }

      id = R.id.sp_family_member_who_has_access;
      Spinner spFamilyMemberWhoHasAccess = ViewBindings.findChildViewById(rootView, id);
      if (spFamilyMemberWhoHasAccess == null) {
        break missingId;
      }

      id = R.id.sp_professional_association;
      Spinner spProfessionalAssociation = ViewBindings.findChildViewById(rootView, id);
      if (spProfessionalAssociation == null) {
        break missingId;
      }

      id = R.id.sp_sex;
      Spinner spSex = ViewBindings.findChildViewById(rootView, id);
      if (spSex == null) {
        break missingId;
      }

      // The root must itself be a ScrollView; another root class makes this cast throw
      // ClassCastException even after all ten children were found.
      return new CustomMpaLayoutBinding((ScrollView) rootView, actMembersInvolved, btnMpaSave,
          etAdvantages, etMpaFee, etMpaOther, etNameOfAssociation, etPaPosition,
          spFamilyMemberWhoHasAccess, spProfessionalAssociation, spSex);
    }
    // Reached only through a break, so id holds the absent view's id, which getResourceName turns
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
