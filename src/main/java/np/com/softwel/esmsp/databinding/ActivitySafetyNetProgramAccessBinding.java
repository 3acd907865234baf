/*
 * Gives typed access to the activity_safety_net_program_access layout: a floating action button, a
 * RecyclerView and a hint TextView inside a ScrollView root. Both inflate overloads end in bind.
 * bind finds all three views before it calls the private constructor, so an object is only created
 * when all three are present. A missing view stops bind with a NullPointerException that carries
 * that view's resource name.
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

public final class ActivitySafetyNetProgramAccessBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. It comes from a cast to ScrollView in bind, so a layout
   * with a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddSnp;

  @NonNull
  public final RecyclerView rvSnp;

  @NonNull
  public final TextView tvSnpHint;

  private ActivitySafetyNetProgramAccessBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddSnp, @NonNull RecyclerView rvSnp,
      @NonNull TextView tvSnpHint) {
    this.rootView = rootView;
    this.fabAddSnp = fabAddSnp;
    this.rvSnp = rvSnp;
    this.tvSnpHint = tvSnpHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetyNetProgramAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyNetProgramAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot always false, parent only shapes the root's layout params. Attaching
    // happens on the next lines, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_safety_net_program_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyNetProgramAccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // The checks run from fab_add_snp to tv_snp_hint. If rv_snp and tv_snp_hint are both absent,
    // the loop exits at rv_snp, and only rv_snp is named.
    missingId: {
      id = R.id.fab_add_snp;
      FloatingActionButton fabAddSnp = ViewBindings.findChildViewById(rootView, id);
      if (fabAddSnp == null) {
        break missingId;
      }

      id = R.id.rv_snp;
      RecyclerView rvSnp = ViewBindings.findChildViewById(rootView, id);
      if (rvSnp == null) {
        break missingId;
      }

      id = R.id.tv_snp_hint;
      TextView tvSnpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSnpHint == null) {
        break missingId;
      }

      return new ActivitySafetyNetProgramAccessBinding((ScrollView) rootView, fabAddSnp, rvSnp,
          tvSnpHint);
    }
    // Converts the numeric id to a name like np.com.softwel.esmsp:id/fab_add_snp for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
