/*
 * Binds the custom_credit_layout resource's save button, four EditText fields and two spinners to
 * typed fields. The inflate overloads create the tree and pass its root to bind. bind resolves
 * each child id in field order and builds the object through the private constructor when all
 * seven are found; otherwise it throws a NullPointerException naming the first missing id. getRoot
 * returns the ScrollView root that bind casts the passed view to.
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

/**
 * Every field is set once in the constructor from views found by bind, so none is null after
 * construction.
 */
public final class CustomCreditLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreditSave;

  @NonNull
  public final EditText etCreditAmount;

  @NonNull
  public final EditText etCreditReason;

  @NonNull
  public final EditText etIncreaseOrDecreaseFrom2018;

  @NonNull
  public final EditText etNewCreditItem;

  @NonNull
  public final Spinner spIncreaseOrDecreaseFrom2018;

  @NonNull
  public final Spinner spNewCreditFrom2018;

  private CustomCreditLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnCreditSave,
      @NonNull EditText etCreditAmount, @NonNull EditText etCreditReason,
      @NonNull EditText etIncreaseOrDecreaseFrom2018, @NonNull EditText etNewCreditItem,
      @NonNull Spinner spIncreaseOrDecreaseFrom2018, @NonNull Spinner spNewCreditFrom2018) {
    this.rootView = rootView;
    this.btnCreditSave = btnCreditSave;
    this.etCreditAmount = etCreditAmount;
    this.etCreditReason = etCreditReason;
    this.etIncreaseOrDecreaseFrom2018 = etIncreaseOrDecreaseFrom2018;
    this.etNewCreditItem = etNewCreditItem;
    this.spIncreaseOrDecreaseFrom2018 = spIncreaseOrDecreaseFrom2018;
    this.spNewCreditFrom2018 = spNewCreditFrom2018;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, and a non-null parent only lends layout
    // parameters. The root is added separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.custom_credit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCreditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the most recent lookup's resource id, and a failed lookup breaks out of
    // this labeled block with id still pointing at the missing view. For example, a layout without
    // et_credit_reason is reported after btn_credit_save and et_credit_amount were found.
    missingId: {
      id = R.id.btn_credit_save;
      Button btnCreditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditSave == null) {
        break missingId;
      }

      id = R.id.et_credit_amount;
      EditText etCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCreditAmount == null) {
        break missingId;
      }

      id = R.id.et_credit_reason;
      EditText etCreditReason = ViewBindings.findChildViewById(rootView, id);
      if (etCreditReason == null) {
        break missingId;
      }

      id = R.id.et_increase_or_decrease_from_2018;
      EditText etIncreaseOrDecreaseFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (etIncreaseOrDecreaseFrom2018 == null) {
        break missingId;
      }

      id = R.id.et_new_credit_item;
      EditText etNewCreditItem = ViewBindings.findChildViewById(rootView, id);
      if (etNewCreditItem == null) {
        break missingId;
      }

      id = R.id.sp_increase_or_decrease_from_2018;
      Spinner spIncreaseOrDecreaseFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spIncreaseOrDecreaseFrom2018 == null) {
        break missingId;
      }

      id = R.id.sp_new_credit_from_2018;
      Spinner spNewCreditFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spNewCreditFrom2018 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when every child
      // was found.
      return new CustomCreditLayoutBinding((ScrollView) rootView, btnCreditSave, etCreditAmount,
          etCreditReason, etIncreaseOrDecreaseFrom2018, etNewCreditItem,
          spIncreaseOrDecreaseFrom2018, spNewCreditFrom2018);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
