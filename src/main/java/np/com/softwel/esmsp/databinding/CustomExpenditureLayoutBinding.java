/*
 * Binds the eight required widgets of custom_expenditure_layout, whose root is a ScrollView, to
 * typed public fields. inflate creates the view tree and defers to bind. bind resolves the ids in
 * a fixed order and builds the instance through the private constructor, or throws naming the
 * first id not found. getRoot returns the ScrollView, and nothing is reassigned after
 * construction.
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

public final class CustomExpenditureLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as the app's MultiSpinner although its prefix matches the AutoCompleteTextView fields
   * of the sibling layouts.
   */
  @NonNull
  public final MultiSpinner actNewItem;

  @NonNull
  public final Button btnExpenditureSave;

  @NonNull
  public final EditText etIncreaseOrDecreaseFrom2018;

  @NonNull
  public final EditText etMonthlyExpenses;

  @NonNull
  public final EditText etOtherSpecified;

  @NonNull
  public final EditText etYearlyExpenses;

  @NonNull
  public final Spinner spIncreaseOrDecreaseFrom2018;

  @NonNull
  public final Spinner spNewExpensesFrom2018;

  /**
   * Reached only from bind after all eight lookups succeed. The four EditText parameters sit next
   * to each other, so their order must match bind's call.
   */
  private CustomExpenditureLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MultiSpinner actNewItem, @NonNull Button btnExpenditureSave,
      @NonNull EditText etIncreaseOrDecreaseFrom2018, @NonNull EditText etMonthlyExpenses,
      @NonNull EditText etOtherSpecified, @NonNull EditText etYearlyExpenses,
      @NonNull Spinner spIncreaseOrDecreaseFrom2018, @NonNull Spinner spNewExpensesFrom2018) {
    this.rootView = rootView;
    this.actNewItem = actNewItem;
    this.btnExpenditureSave = btnExpenditureSave;
    this.etIncreaseOrDecreaseFrom2018 = etIncreaseOrDecreaseFrom2018;
    this.etMonthlyExpenses = etMonthlyExpenses;
    this.etOtherSpecified = etOtherSpecified;
    this.etYearlyExpenses = etYearlyExpenses;
    this.spIncreaseOrDecreaseFrom2018 = spIncreaseOrDecreaseFrom2018;
    this.spNewExpensesFrom2018 = spNewExpensesFrom2018;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpenditureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give back a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpenditureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params, and attachToRoot false makes the call return the
    // layout root.
    View root = inflater.inflate(R.layout.custom_expenditure_layout, parent, false);
    // parent must be non-null here, and the view is attached before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView or the cast at construction throws ClassCastException after the
   * lookups.
   */
  @NonNull
  public static CustomExpenditureLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.act_new_item;
      // A view of another class under act_new_item fails at this assignment with
      // ClassCastException; an absent one yields null.
      MultiSpinner actNewItem = ViewBindings.findChildViewById(rootView, id);
      if (actNewItem == null) {
        break missingId;
      }

      id = R.id.btn_expenditure_save;
      Button btnExpenditureSave = ViewBindings.findChildViewById(rootView, id);
      if (btnExpenditureSave == null) {
        break missingId;
      }

      id = R.id.et_increase_or_decrease_from_2018;
      EditText etIncreaseOrDecreaseFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (etIncreaseOrDecreaseFrom2018 == null) {
        break missingId;
      }

      id = R.id.et_monthly_expenses;
      EditText etMonthlyExpenses = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlyExpenses == null) {
        break missingId;
      }

      id = R.id.et_other_specified;
      EditText etOtherSpecified = ViewBindings.findChildViewById(rootView, id);
      if (etOtherSpecified == null) {
        break missingId;
      }

      id = R.id.et_yearly_expenses;
      EditText etYearlyExpenses = ViewBindings.findChildViewById(rootView, id);
      if (etYearlyExpenses == null) {
        break missingId;
      }

      id = R.id.sp_increase_or_decrease_from_2018;
      Spinner spIncreaseOrDecreaseFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spIncreaseOrDecreaseFrom2018 == null) {
        break missingId;
      }

      id = R.id.sp_new_expenses_from_2018;
      Spinner spNewExpensesFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spNewExpensesFrom2018 == null) {
        break missingId;
      }

      return new CustomExpenditureLayoutBinding((ScrollView) rootView, actNewItem,
          btnExpenditureSave, etIncreaseOrDecreaseFrom2018, etMonthlyExpenses, etOtherSpecified,
          etYearlyExpenses, spIncreaseOrDecreaseFrom2018, spNewExpensesFrom2018);
    }
    // id still names the failed lookup. If every view through et_monthly_expenses is found but
    // et_other_specified is not, the message ends with :id/et_other_specified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
