/*
 * Binds the hunting layout: a ScrollView root holding a floating action button, a RecyclerView and
 * a hint TextView. Each inflate call ends in bind, which fetches the three children and returns a
 * binding only if all of them exist. Otherwise it throws NullPointerException naming the first
 * missing id.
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

public final class ActivityHuntingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddHunt;

  @NonNull
  public final RecyclerView rvHunt;

  @NonNull
  public final TextView tvHuntHint;

  private ActivityHuntingBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddHunt, @NonNull RecyclerView rvHunt,
      @NonNull TextView tvHuntHint) {
    this.rootView = rootView;
    this.fabAddHunt = fabAddHunt;
    this.rvHunt = rvHunt;
    this.tvHuntHint = tvHuntHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuntingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent then only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_hunting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run in field order, so if both rv_hunt and tv_hunt_hint are missing, the exception
    // names rv_hunt.
    missingId: {
      id = R.id.fab_add_hunt;
      // If a view with this id is not a FloatingActionButton, a ClassCastException is thrown here.
      FloatingActionButton fabAddHunt = ViewBindings.findChildViewById(rootView, id);
      if (fabAddHunt == null) {
        break missingId;
      }

      id = R.id.rv_hunt;
      RecyclerView rvHunt = ViewBindings.findChildViewById(rootView, id);
      if (rvHunt == null) {
        break missingId;
      }

      id = R.id.tv_hunt_hint;
      TextView tvHuntHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntHint == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityHuntingBinding((ScrollView) rootView, fabAddHunt, rvHunt, tvHuntHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its resource name, so the message shows the layout's
    // id rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
