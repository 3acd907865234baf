/*
 * Binds the three views of activity_vocational_training (an add button, a list and its hint text)
 * to public fields so callers avoid repeated lookups. inflate produces the layout and hands the
 * root to bind. bind resolves fab_add_vt, rv_vt and tv_vt_hint in that order beneath the root. It
 * returns a binding only when all three exist and otherwise throws, naming the first missing id.
 * The root has to be a ScrollView, since bind casts it.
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

/**
 * Binds activity_vocational_training with a ScrollView root.
 * Every field is non-null once bind succeeds.
 */
public final class ActivityVocationalTrainingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddVt;

  @NonNull
  public final RecyclerView rvVt;

  @NonNull
  public final TextView tvVtHint;

  private ActivityVocationalTrainingBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddVt, @NonNull RecyclerView rvVt,
      @NonNull TextView tvVtHint) {
    this.rootView = rootView;
    this.fabAddVt = fabAddVt;
    this.rvVt = rvVt;
    this.tvVtHint = tvVtHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVocationalTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVocationalTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params but returns the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.activity_vocational_training, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVocationalTrainingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.fab_add_vt;
      FloatingActionButton fabAddVt = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVt == null) {
        break missingId;
      }

      id = R.id.rv_vt;
      RecyclerView rvVt = ViewBindings.findChildViewById(rootView, id);
      if (rvVt == null) {
        break missingId;
      }

      id = R.id.tv_vt_hint;
      TextView tvVtHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVtHint == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a ScrollView throws
      // ClassCastException here.
      return new ActivityVocationalTrainingBinding((ScrollView) rootView, fabAddVt, rvVt, tvVtHint);
    }
    // id is whichever lookup failed; for example, if rv_vt is absent, fab_add_vt was found first
    // and rv_vt is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
