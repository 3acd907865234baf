/*
 * Binds the user_detail layout, a LinearLayout form with username and password fields, login and
 * cancel buttons, a title and an error text. Either inflate method ends in bind, which looks up
 * the six children in the order btn_login, btn_login_cancel, password, tv_error, tv_title,
 * username and throws for the first one absent. After construction every field is set and final,
 * so callers can read them without null checks.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class UserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginCancel;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText username;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private UserDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLoginCancel, @NonNull EditText password, @NonNull TextView tvError,
      @NonNull TextView tvTitle, @NonNull EditText username) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginCancel = btnLoginCancel;
    this.password = password;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the form root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.user_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // On any failed lookup the break skips the constructor, leaving id on the resource that was
    // missing.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_cancel;
      Button btnLoginCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCancel == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new UserDetailBinding((LinearLayout) rootView, btnLogin, btnLoginCancel, password,
          tvError, tvTitle, username);
    }
    // Example: a layout that has the buttons and password but lacks tv_error gets a message naming
    // tv_error, since tv_title and username are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
