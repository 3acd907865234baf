/*
 * Gives typed access to the views of the activity_non_land_based layout: a floating action button,
 * a RecyclerView and a hint TextView inside a ScrollView root. Both inflate overloads end in bind.
 * bind finds each child by id and only then calls the private constructor, so every returned
 * object holds all three views. If any id is absent, bind throws a NullPointerException that names
 * that id, and no object is created.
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

public final class ActivityNonLandBasedBinding implements ViewBinding {
  /**
   * This is the layout's top view, and getRoot returns it. bind casts the view it is given to
   * ScrollView, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddNlb;

  @NonNull
  public final RecyclerView rvNlb;

  @NonNull
  public final TextView tvNlbHint;

  private ActivityNonLandBasedBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddNlb, @NonNull RecyclerView rvNlb,
      @NonNull TextView tvNlbHint) {
    this.rootView = rootView;
    this.fabAddNlb = fabAddNlb;
    this.rvNlb = rvNlb;
    this.tvNlbHint = tvNlbHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonLandBasedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonLandBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent is only used to build the root's layout
    // params. Attaching is done by hand below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_non_land_based, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonLandBasedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // The lookups run in a fixed order. If fab_add_nlb and tv_nlb_hint are both absent, the loop
    // exits at the first one, and only fab_add_nlb is reported.
    missingId: {
      id = R.id.fab_add_nlb;
      FloatingActionButton fabAddNlb = ViewBindings.findChildViewById(rootView, id);
      if (fabAddNlb == null) {
        break missingId;
      }

      id = R.id.rv_nlb;
      RecyclerView rvNlb = ViewBindings.findChildViewById(rootView, id);
      if (rvNlb == null) {
        break missingId;
      }

      id = R.id.tv_nlb_hint;
      TextView tvNlbHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNlbHint == null) {
        break missingId;
      }

      return new ActivityNonLandBasedBinding((ScrollView) rootView, fabAddNlb, rvNlb, tvNlbHint);
    }
    // Turns the int id into its full resource name, for example np.com.softwel.esmsp:id/rv_nlb, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
