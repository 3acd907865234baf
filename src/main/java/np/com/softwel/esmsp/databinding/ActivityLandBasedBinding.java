/*
 * Gives the land based screen typed references to its four AutoCompleteTextView fields, a save
 * button, a free-text EditText and the app's MultiSpinner. Both inflate overloads lead to bind,
 * which resolves the seven children in a fixed order. It constructs the binding only when none of
 * them is missing. A missing view ends in a NullPointerException carrying its resource name, and a
 * root that is not a ScrollView ends in ClassCastException. The binding keeps no other state, and
 * getRoot returns the same ScrollView that bind received.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.MultiSpinner;
import np.com.softwel.esmsp.R;

public final class ActivityLandBasedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actRevenueManagerMember;

  @NonNull
  public final AutoCompleteTextView actRevenueMembersInvolved;

  @NonNull
  public final AutoCompleteTextView actSellingInchargeMember;

  @NonNull
  public final AutoCompleteTextView actSellingMembersInvolved;

  @NonNull
  public final Button btnLbSave;

  @NonNull
  public final EditText etOtherMajorNaturalShocks;

  /**
   * MultiSpinner is a class of this app, so the layout must declare that type or a subclass under
   * msp_major_natural_shocks for bind to succeed.
   */
  @NonNull
  public final MultiSpinner mspMajorNaturalShocks;

  private ActivityLandBasedBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actRevenueManagerMember,
      @NonNull AutoCompleteTextView actRevenueMembersInvolved,
      @NonNull AutoCompleteTextView actSellingInchargeMember,
      @NonNull AutoCompleteTextView actSellingMembersInvolved, @NonNull Button btnLbSave,
      @NonNull EditText etOtherMajorNaturalShocks, @NonNull MultiSpinner mspMajorNaturalShocks) {
    this.rootView = rootView;
    this.actRevenueManagerMember = actRevenueManagerMember;
    this.actRevenueMembersInvolved = actRevenueMembersInvolved;
    this.actSellingInchargeMember = actSellingInchargeMember;
    this.actSellingMembersInvolved = actSellingMembersInvolved;
    this.btnLbSave = btnLbSave;
    this.etOtherMajorNaturalShocks = etOtherMajorNaturalShocks;
    this.mspMajorNaturalShocks = mspMajorNaturalShocks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandBasedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is created detached, with no parent layout params; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_land_based, parent, false);
    // Attaching here rather than in the inflater keeps root pointing at the layout root for bind.
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandBasedBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The block ends in a return, so the code after it runs only when a break fired on a null
    // lookup.
    missingId: {
      id = R.id.act_revenue_manager_member;
      AutoCompleteTextView actRevenueManagerMember = ViewBindings.findChildViewById(rootView, id);
      if (actRevenueManagerMember == null) {
        break missingId;
      }

      id = R.id.act_revenue_members_involved;
      AutoCompleteTextView actRevenueMembersInvolved = ViewBindings.findChildViewById(rootView, id);
      if (actRevenueMembersInvolved == null) {
        break missingId;
      }

      id = R.id.act_selling_incharge_member;
      AutoCompleteTextView actSellingInchargeMember = ViewBindings.findChildViewById(rootView, id);
      if (actSellingInchargeMember == null) {
        break missingId;
      }

      id = R.id.act_selling_members_involved;
      AutoCompleteTextView actSellingMembersInvolved = ViewBindings.findChildViewById(rootView, id);
      if (actSellingMembersInvolved == null) {
        break missingId;
      }

      id = R.id.btn_lb_save;
      Button btnLbSave = ViewBindings.findChildViewById(rootView, id);
      if (btnLbSave == null) {
        break missingId;
      }

      id = R.id.et_other_major_natural_shocks;
      EditText etOtherMajorNaturalShocks = ViewBindings.findChildViewById(rootView, id);
      if (etOtherMajorNaturalShocks == null) {
        break missingId;
      }

      id = R.id.msp_major_natural_shocks;
      // This is the last lookup. If it is the only missing view, id still holds
      // msp_major_natural_shocks and the message names it.
      MultiSpinner mspMajorNaturalShocks = ViewBindings.findChildViewById(rootView, id);
      if (mspMajorNaturalShocks == null) {
        break missingId;
      }

      // The ScrollView cast is the last check; it is reached only after all seven children were
      // found.
      return new ActivityLandBasedBinding((ScrollView) rootView, actRevenueManagerMember,
          actRevenueMembersInvolved, actSellingInchargeMember, actSellingMembersInvolved, btnLbSave,
          etOtherMajorNaturalShocks, mspMajorNaturalShocks);
    }
    // getResourceName gives the id in package:type/entry form, so the message matches the id
    // written in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
