/*
 * Binds the ten child views of custom_mca_layout, which sit under a ScrollView root, to final
 * fields so callers can read and set the form directly. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves every id in a fixed order. It then either
 * returns the complete binding or throws, naming the first id it could not find.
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

public final class CustomMcaLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actMembersInvolved;

  @NonNull
  public final Button btnMcaSave;

  /**
   * Typed as Spinner despite its name. The view with id et_advantages must be a Spinner or a
   * subclass, or assigning it in bind fails with ClassCastException; callers must use Spinner
   * methods on it.
   */
  @NonNull
  public final Spinner etAdvantages;

  @NonNull
  public final EditText etCaPosition;

  @NonNull
  public final EditText etMcaFee;

  @NonNull
  public final EditText etMcaOther;

  @NonNull
  public final EditText etNameOfAssociation;

  @NonNull
  public final Spinner spCommunityAssociation;

  @NonNull
  public final Spinner spFamilyMemberWhoHasAccess;

  @NonNull
  public final Spinner spSex;

  /**
   * Receives only views that bind has already found. Four EditText parameters sit side by side, so
   * their order must match the argument list in bind, or fields would be silently crossed.
   */
  private CustomMcaLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actMembersInvolved, @NonNull Button btnMcaSave,
      @NonNull Spinner etAdvantages, @NonNull EditText etCaPosition, @NonNull EditText etMcaFee,
      @NonNull EditText etMcaOther, @NonNull EditText etNameOfAssociation,
      @NonNull Spinner spCommunityAssociation, @NonNull Spinner spFamilyMemberWhoHasAccess,
      @NonNull Spinner spSex) {
    this.rootView = rootView;
    this.actMembersInvolved = actMembersInvolved;
    this.btnMcaSave = btnMcaSave;
    this.etAdvantages = etAdvantages;
    this.etCaPosition = etCaPosition;
    this.etMcaFee = etMcaFee;
    this.etMcaOther = etMcaOther;
    this.etNameOfAssociation = etNameOfAssociation;
    this.spCommunityAssociation = spCommunityAssociation;
    this.spFamilyMemberWhoHasAccess = spFamilyMemberWhoHasAccess;
    this.spSex = spSex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and lacks container layout params
   * until the caller adds it.
   */
  @NonNull
  public static CustomMcaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static CustomMcaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_mca_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMcaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out here with id holding its id, which skips construction. For
    // example, a layout without sp_sex passes the first nine lookups and fails on the last.
    missingId: {
      id = R.id.act_members_involved;
      AutoCompleteTextView actMembersInvolved = ViewBindings.findChildViewById(rootView, id);
      if (actMembersInvolved == null) {
        break missingId;
      }

      id = R.id.btn_mca_save;
      Button btnMcaSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMcaSave == null) {
        break missingId;
      }

      id = R.id.et_advantages;
      Spinner etAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (etAdvantages == null) {
        break missingId;
      }

      id = R.id.et_ca_position;
      EditText etCaPosition = ViewBindings.findChildViewById(rootView, id);
      if (etCaPosition == null) {
        break missingId;
      }

      id = R.id.et_mca_fee;
      EditText etMcaFee = ViewBindings.findChildViewById(rootView, id);
      if (etMcaFee == null) {
        break missingId;
      }

      id = R.id.et_mca_other;
      EditText etMcaOther = ViewBindings.findChildViewById(rootView, id);
      if (etMcaOther == null) {
        break missingId;
      }

      id = R.id.et_name_of_association;
      EditText etNameOfAssociation = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfAssociation == null) {
        break missingId;
      }

      id = R.id.sp_community_association;
      Spinner spCommunityAssociation = ViewBindings.findChildViewById(rootView, id);
      if (spCommunityAssociation == null) {
        break missingId;
      }

      id = R.id.sp_family_member_who_has_access;
      Spinner spFamilyMemberWhoHasAccess = ViewBindings.findChildViewById(rootView, id);
      if (spFamilyMemberWhoHasAccess == null) {
        break missingId;
      }

      id = R.id.sp_sex;
      Spinner spSex = ViewBindings.findChildViewById(rootView, id);
      if (spSex == null) {
        break missingId;
      }

      // Runs only once all ten views are found; the root cast fails with ClassCastException if the
      // layout root is not a ScrollView.
      return new CustomMcaLayoutBinding((ScrollView) rootView, actMembersInvolved, btnMcaSave,
          etAdvantages, etCaPosition, etMcaFee, etMcaOther, etNameOfAssociation,
          spCommunityAssociation, spFamilyMemberWhoHasAccess, spSex);
    }
    // Turns the numeric id into its full resource name, such as np.com.softwel.esmsp:id/sp_sex, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
