/*
 * Binds the custom_snp_layout views, a ScrollView root holding a save Button, two EditText fields
 * and a Spinner, to typed public fields. Callers either inflate the layout or pass an already
 * inflated root to bind, and both paths end in bind. bind looks up every child by ID and builds
 * the object only when all four are present. The constructor is private and reached only from
 * bind, so every field of a returned instance is non-null.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class CustomSnpLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSnpSave;

  @NonNull
  public final EditText etAdvantages;

  @NonNull
  public final EditText etTypeOfProgram;

  @NonNull
  public final Spinner spFamilyMemberWhoHasAccess;

  private CustomSnpLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnSnpSave,
      @NonNull EditText etAdvantages, @NonNull EditText etTypeOfProgram,
      @NonNull Spinner spFamilyMemberWhoHasAccess) {
    this.rootView = rootView;
    this.btnSnpSave = btnSnpSave;
    this.etAdvantages = etAdvantages;
    this.etTypeOfProgram = etTypeOfProgram;
    this.spFamilyMemberWhoHasAccess = spFamilyMemberWhoHasAccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout params suited to parent,
   * then adds it by hand. When attachToParent is true, parent must be non-null, or addView fails.
   */
  @NonNull
  public static CustomSnpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnpLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and reports its ID.
    int id;
    // IDs are checked in alphabetical order, so if several are missing, only the first in this
    // order is named.
    missingId: {
      id = R.id.btn_snp_save;
      Button btnSnpSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSnpSave == null) {
        break missingId;
      }

      id = R.id.et_advantages;
      EditText etAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (etAdvantages == null) {
        break missingId;
      }

      id = R.id.et_type_of_program;
      EditText etTypeOfProgram = ViewBindings.findChildViewById(rootView, id);
      if (etTypeOfProgram == null) {
        break missingId;
      }

      id = R.id.sp_family_member_who_has_access;
      Spinner spFamilyMemberWhoHasAccess = ViewBindings.findChildViewById(rootView, id);
      if (spFamilyMemberWhoHasAccess == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new CustomSnpLayoutBinding((ScrollView) rootView, btnSnpSave, etAdvantages,
          etTypeOfProgram, spFamilyMemberWhoHasAccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
