/*
 * Binds the activity_fishing layout to typed fields for its add button, list and hint text.
 * Callers reach bind either directly with an existing view or through inflate, which creates the
 * tree first. bind checks each child in the order button, list, hint and returns a binding only
 * when none is missing. Otherwise it throws a NullPointerException with the absent id's resource
 * name.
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

public final class ActivityFishingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddFishing;

  @NonNull
  public final RecyclerView rvFishing;

  @NonNull
  public final TextView tvFishingHint;

  private ActivityFishingBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddFishing, @NonNull RecyclerView rvFishing,
      @NonNull TextView tvFishingHint) {
    this.rootView = rootView;
    this.fabAddFishing = fabAddFishing;
    this.rvFishing = rvFishing;
    this.tvFishingHint = tvFishingHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent only supplies layout params, and the attach
    // below needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_fishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFishingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This view is checked first, so if both it and rv_fishing are absent the error names
      // fab_add_fishing.
      id = R.id.fab_add_fishing;
      FloatingActionButton fabAddFishing = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFishing == null) {
        break missingId;
      }

      id = R.id.rv_fishing;
      RecyclerView rvFishing = ViewBindings.findChildViewById(rootView, id);
      if (rvFishing == null) {
        break missingId;
      }

      id = R.id.tv_fishing_hint;
      TextView tvFishingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFishingHint == null) {
        break missingId;
      }

      return new ActivityFishingBinding((ScrollView) rootView, fabAddFishing, rvFishing,
          tvFishingHint);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
