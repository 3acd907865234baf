/*
 * Binds the main layout, a ScrollView holding four buttons and a language Spinner. Both inflate
 * overloads end in bind, which looks up the five children and returns a binding only if every one
 * exists. Otherwise it throws NullPointerException naming the first missing id.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Spinner spLanguage;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button btnEdit,
      @NonNull Button btnNew, @NonNull Button btnSync, @NonNull Button btnUpload,
      @NonNull Spinner spLanguage) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnNew = btnNew;
    this.btnSync = btnSync;
    this.btnUpload = btnUpload;
    this.spLanguage = spLanguage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root; attaching, when requested, happens
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups follow field order: btn_edit, btn_new, btn_sync, btn_upload, sp_language. If
    // btn_sync and sp_language are both absent, the message names btn_sync.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_new;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.sp_language;
      // A view with this id that is not a Spinner throws ClassCastException here rather than
      // yielding null.
      Spinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root has another type.
      return new ActivityMainBinding((ScrollView) rootView, btnEdit, btnNew, btnSync, btnUpload,
          spLanguage);
    }
    // getResourceName gives the readable id name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
