/*
 * Binds the land based "other" list layout, whose ScrollView root holds an add button, a
 * RecyclerView and a hint TextView. A caller inflates a new tree or passes an existing one to
 * bind. bind resolves the three children in order and builds the binding only if all of them are
 * present. Otherwise it throws NullPointerException with the missing id's name.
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

public final class ActivityLbOtherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddLbo;

  @NonNull
  public final RecyclerView rvLbo;

  @NonNull
  public final TextView tvLboHint;

  private ActivityLbOtherBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddLbo, @NonNull RecyclerView rvLbo,
      @NonNull TextView tvLboHint) {
    this.rootView = rootView;
    this.fabAddLbo = fabAddLbo;
    this.rvLbo = rvLbo;
    this.tvLboHint = tvLboHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLbOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLbOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind gets the layout root rather than parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_lb_other, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLbOtherBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, a layout
    // lacking only tv_lbo_hint yields a message naming tv_lbo_hint.
    missingId: {
      id = R.id.fab_add_lbo;
      FloatingActionButton fabAddLbo = ViewBindings.findChildViewById(rootView, id);
      if (fabAddLbo == null) {
        break missingId;
      }

      id = R.id.rv_lbo;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView rvLbo = ViewBindings.findChildViewById(rootView, id);
      if (rvLbo == null) {
        break missingId;
      }

      id = R.id.tv_lbo_hint;
      TextView tvLboHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLboHint == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ScrollView.
      return new ActivityLbOtherBinding((ScrollView) rootView, fabAddLbo, rvLbo, tvLboHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
