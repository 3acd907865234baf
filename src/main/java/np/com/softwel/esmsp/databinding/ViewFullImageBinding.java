/*
 * Binds the view_full_image layout, a LinearLayout root with one ImageView; both inflate methods
 * end in bind, which returns the binding only when that image view is found.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class ViewFullImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by iv_view_image under the root; bind refuses to build a binding without it.
   */
  @NonNull
  public final ImageView ivViewImage;

  private ViewFullImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivViewImage) {
    this.rootView = rootView;
    this.ivViewImage = ivViewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done below so that the layout's root
    // is what gets bound.
    View root = inflater.inflate(R.layout.view_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullImageBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_view_image;
      ImageView ivViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivViewImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even though the
      // image view was found.
      return new ViewFullImageBinding((LinearLayout) rootView, ivViewImage);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
