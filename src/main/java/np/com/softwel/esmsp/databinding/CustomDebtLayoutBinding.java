/*
 * Binds the custom_debt_layout resource's save button, two EditText fields, a MultiSpinner and
 * three spinners to typed fields. The inflate overloads build the tree and pass its root to bind.
 * bind resolves each child id in field order and builds the object through the private
 * constructor, or else throws a NullPointerException naming the first id not found. getRoot
 * returns the ScrollView root.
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

import np.com.softwel.esmsp.MultiSpinner;
import np.com.softwel.esmsp.R;

public final class CustomDebtLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDebtSave;

  @NonNull
  public final EditText etDebtAmount;

  /**
   * Typed MultiSpinner from the app package, so the view declared as et_debt_reason must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiSpinner etDebtReason;

  @NonNull
  public final EditText etOtherDebtItem;

  @NonNull
  public final Spinner spIncreaseOrDecreaseFrom2018;

  @NonNull
  public final Spinner spNewDebtFrom2018;

  @NonNull
  public final Spinner spNewDebtItem;

  private CustomDebtLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnDebtSave,
      @NonNull EditText etDebtAmount, @NonNull MultiSpinner etDebtReason,
      @NonNull EditText etOtherDebtItem, @NonNull Spinner spIncreaseOrDecreaseFrom2018,
      @NonNull Spinner spNewDebtFrom2018, @NonNull Spinner spNewDebtItem) {
    this.rootView = rootView;
    this.btnDebtSave = btnDebtSave;
    this.etDebtAmount = etDebtAmount;
    this.etDebtReason = etDebtReason;
    this.etOtherDebtItem = etOtherDebtItem;
    this.spIncreaseOrDecreaseFrom2018 = spIncreaseOrDecreaseFrom2018;
    this.spNewDebtFrom2018 = spNewDebtFrom2018;
    this.spNewDebtItem = spNewDebtItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDebtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDebtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout root comes back for bind. Attaching is done
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_debt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDebtLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that lookup's id. For example, if
    // only sp_new_debt_item is absent, the first six lookups succeed and the message names
    // sp_new_debt_item.
    missingId: {
      id = R.id.btn_debt_save;
      Button btnDebtSave = ViewBindings.findChildViewById(rootView, id);
      if (btnDebtSave == null) {
        break missingId;
      }

      id = R.id.et_debt_amount;
      EditText etDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDebtAmount == null) {
        break missingId;
      }

      id = R.id.et_debt_reason;
      MultiSpinner etDebtReason = ViewBindings.findChildViewById(rootView, id);
      if (etDebtReason == null) {
        break missingId;
      }

      id = R.id.et_other_debt_item;
      EditText etOtherDebtItem = ViewBindings.findChildViewById(rootView, id);
      if (etOtherDebtItem == null) {
        break missingId;
      }

      id = R.id.sp_increase_or_decrease_from_2018;
      Spinner spIncreaseOrDecreaseFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spIncreaseOrDecreaseFrom2018 == null) {
        break missingId;
      }

      id = R.id.sp_new_debt_from_2018;
      Spinner spNewDebtFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spNewDebtFrom2018 == null) {
        break missingId;
      }

      id = R.id.sp_new_debt_item;
      Spinner spNewDebtItem = ViewBindings.findChildViewById(rootView, id);
      if (spNewDebtItem == null) {
        break missingId;
      }

      // All seven views were found; the root is then cast to ScrollView, which throws
      // ClassCastException for any other root type.
      return new CustomDebtLayoutBinding((ScrollView) rootView, btnDebtSave, etDebtAmount,
          etDebtReason, etOtherDebtItem, spIncreaseOrDecreaseFrom2018, spNewDebtFrom2018,
          spNewDebtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
