/*
 * Gives typed access to the views of the activity_expenditure layout. Both inflate methods build
 * the view tree and pass its root to bind. bind finds the floating button, the list and the hint
 * text by id beneath that root, and creates the binding only when all three exist. The first child
 * not found stops binding with a NullPointerException that names the missing id.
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

public final class ActivityExpenditureBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and typed as ScrollView because bind casts it to that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatingActionButton fabAddExp;

  @NonNull
  public final RecyclerView rvExp;

  @NonNull
  public final TextView tvExpHint;

  private ActivityExpenditureBinding(@NonNull ScrollView rootView,
      @NonNull FloatingActionButton fabAddExp, @NonNull RecyclerView rvExp,
      @NonNull TextView tvExpHint) {
    this.rootView = rootView;
    this.fabAddExp = fabAddExp;
    this.rvExp = rvExp;
    this.tvExpHint = tvExpHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expenditure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenditureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fab_add_exp;
      FloatingActionButton fabAddExp = ViewBindings.findChildViewById(rootView, id);
      if (fabAddExp == null) {
        break missingId;
      }

      id = R.id.rv_exp;
      RecyclerView rvExp = ViewBindings.findChildViewById(rootView, id);
      if (rvExp == null) {
        break missingId;
      }

      id = R.id.tv_exp_hint;
      TextView tvExpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpHint == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException even when every
      // child was found.
      return new ActivityExpenditureBinding((ScrollView) rootView, fabAddExp, rvExp, tvExpHint);
    }
    // At this point id holds the id of the lookup that failed. For example, with only rv_exp
    // absent it is R.id.rv_exp, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
