/*
 * Gives typed access to the activity_saving layout: a floating action button, a RecyclerView and a
 * hint TextView under a ScrollView root. Both inflate overloads finish in bind. bind looks up each
 * view in turn and creates an object only once all three have been found. If one is missing, bind
 * throws a NullPointerException naming that id, and nothing is returned.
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

public final class ActivitySavingBinding implements ViewBinding {
  /**
   * This is the top-level view that getRoot returns. bind casts its argument to ScrollView, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddSaving;

  @NonNull
  public final RecyclerView rvSaving;

  @NonNull
  public final TextView tvSavingHint;

  private ActivitySavingBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddSaving, @NonNull RecyclerView rvSaving,
      @NonNull TextView tvSavingHint) {
    this.rootView = rootView;
    this.fabAddSaving = fabAddSaving;
    this.rvSaving = rvSaving;
    this.tvSavingHint = tvSavingHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the parent only supplies layout params. When attachToParent is
    // true, the root is attached by hand below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // The order is fab_add_saving, rv_saving, tv_saving_hint. If both the button and the list are
    // missing, only fab_add_saving is reported.
    missingId: {
      id = R.id.fab_add_saving;
      FloatingActionButton fabAddSaving = ViewBindings.findChildViewById(rootView, id);
      if (fabAddSaving == null) {
        break missingId;
      }

      id = R.id.rv_saving;
      RecyclerView rvSaving = ViewBindings.findChildViewById(rootView, id);
      if (rvSaving == null) {
        break missingId;
      }

      id = R.id.tv_saving_hint;
      TextView tvSavingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingHint == null) {
        break missingId;
      }

      return new ActivitySavingBinding((ScrollView) rootView, fabAddSaving, rvSaving, tvSavingHint);
    }
    // Turns the id into a readable name such as np.com.softwel.esmsp:id/rv_saving for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
