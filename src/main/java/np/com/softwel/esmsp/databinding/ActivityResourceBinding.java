/*
 * Gives typed access to the activity_resource layout: a floating action button, a RecyclerView and
 * a hint TextView under a ScrollView root. Both inflate overloads pass through bind. bind looks up
 * each view by id and creates an object only when all three are found. Otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class ActivityResourceBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the view it receives to ScrollView, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddRes;

  @NonNull
  public final RecyclerView rvRes;

  @NonNull
  public final TextView tvResHint;

  private ActivityResourceBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddRes, @NonNull RecyclerView rvRes,
      @NonNull TextView tvResHint) {
    this.rootView = rootView;
    this.fabAddRes = fabAddRes;
    this.rvRes = rvRes;
    this.tvResHint = tvResHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent only provides the layout params, and the
    // addView call below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // Views are checked in the order fab_add_res, rv_res, tv_res_hint. The first one not found is
    // the only one reported.
    missingId: {
      id = R.id.fab_add_res;
      FloatingActionButton fabAddRes = ViewBindings.findChildViewById(rootView, id);
      if (fabAddRes == null) {
        break missingId;
      }

      id = R.id.rv_res;
      RecyclerView rvRes = ViewBindings.findChildViewById(rootView, id);
      if (rvRes == null) {
        break missingId;
      }

      id = R.id.tv_res_hint;
      TextView tvResHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResHint == null) {
        break missingId;
      }

      return new ActivityResourceBinding((ScrollView) rootView, fabAddRes, rvRes, tvResHint);
    }
    // Turns the numeric id into a name such as np.com.softwel.esmsp:id/tv_res_hint, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
