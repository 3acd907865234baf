/*
 * Binds the custom_vocational_training layout: a ScrollView root holding a save Button, two
 * EditText fields and four Spinners. inflate creates the tree and defers to bind, which resolves
 * all seven children by ID before the private constructor runs, so a returned object never has a
 * null field. If any child is absent, bind throws instead of returning.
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

public final class CustomVocationalTrainingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnVtSave;

  @NonNull
  public final EditText etSponsor;

  @NonNull
  public final EditText etTrainingProvider;

  @NonNull
  public final Spinner spFamilyMemberName;

  @NonNull
  public final Spinner spIncreasedIncome;

  @NonNull
  public final Spinner spTrainingType;

  @NonNull
  public final Spinner spVtTrainingReceived;

  /**
   * Parameter order matches the alphabetical ID order used in bind. The four Spinners sit next to
   * each other, so misordering them in the call would still compile.
   */
  private CustomVocationalTrainingBinding(@NonNull ScrollView rootView, @NonNull Button btnVtSave,
      @NonNull EditText etSponsor, @NonNull EditText etTrainingProvider,
      @NonNull Spinner spFamilyMemberName, @NonNull Spinner spIncreasedIncome,
      @NonNull Spinner spTrainingType, @NonNull Spinner spVtTrainingReceived) {
    this.rootView = rootView;
    this.btnVtSave = btnVtSave;
    this.etSponsor = etSponsor;
    this.etTrainingProvider = etTrainingProvider;
    this.spFamilyMemberName = spFamilyMemberName;
    this.spIncreasedIncome = spIncreasedIncome;
    this.spTrainingType = spTrainingType;
    this.spVtTrainingReceived = spVtTrainingReceived;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVocationalTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then calls addView only when asked, so the root gets layout
   * params suited to parent either way. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CustomVocationalTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_vocational_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVocationalTrainingBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and reports its ID.
    int id;
    // id is reassigned before each lookup, so the message built after the block names the exact
    // view that was null. Only the first missing one, in the order below, is reported.
    missingId: {
      id = R.id.btn_vt_save;
      Button btnVtSave = ViewBindings.findChildViewById(rootView, id);
      if (btnVtSave == null) {
        break missingId;
      }

      id = R.id.et_sponsor;
      EditText etSponsor = ViewBindings.findChildViewById(rootView, id);
      if (etSponsor == null) {
        break missingId;
      }

      id = R.id.et_training_provider;
      EditText etTrainingProvider = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingProvider == null) {
        break missingId;
      }

      id = R.id.sp_family_member_name;
      Spinner spFamilyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (spFamilyMemberName == null) {
        break missingId;
      }

      id = R.id.sp_increased_income;
      Spinner spIncreasedIncome = ViewBindings.findChildViewById(rootView, id);
      if (spIncreasedIncome == null) {
        break missingId;
      }

      id = R.id.sp_training_type;
      Spinner spTrainingType = ViewBindings.findChildViewById(rootView, id);
      if (spTrainingType == null) {
        break missingId;
      }

      id = R.id.sp_vt_training_received;
      Spinner spVtTrainingReceived = ViewBindings.findChildViewById(rootView, id);
      if (spVtTrainingReceived == null) {
        break missingId;
      }

      // Casts the root to ScrollView, so a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new CustomVocationalTrainingBinding((ScrollView) rootView, btnVtSave, etSponsor,
          etTrainingProvider, spFamilyMemberName, spIncreasedIncome, spTrainingType,
          spVtTrainingReceived);
    }
    // For a missing training type spinner, the resource name ends in id/sp_training_type, and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
