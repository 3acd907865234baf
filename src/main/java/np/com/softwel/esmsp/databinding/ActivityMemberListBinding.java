/*
 * Wraps an inflated member-list layout whose root is a ScrollView, and holds direct references to
 * its add button, RecyclerView and hint TextView so callers avoid repeated lookups. Both inflate
 * overloads funnel into bind, which finds each child by id and either builds the instance or
 * throws naming the first absent view. Callers reach the children through the public final fields
 * and the outer view through getRoot.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.esmsp.R;

public final class ActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddMembers;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvFcHint;

  private ActivityMemberListBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddMembers, @NonNull RecyclerView rvMembers,
      @NonNull TextView tvFcHint) {
    this.rootView = rootView;
    this.fabAddMembers = fabAddMembers;
    this.rvMembers = rvMembers;
    this.tvFcHint = tvFcHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is always left to the next
    // step; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fab_add_members;
      FloatingActionButton fabAddMembers = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMembers == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tv_fc_hint;
      TextView tvFcHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFcHint == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other view type throws
      // ClassCastException here even when all three children were found.
      return new ActivityMemberListBinding((ScrollView) rootView, fabAddMembers, rvMembers,
          tvFcHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
