/*
 * Connects the views of the custom_nlb_layout resource to typed public fields. Either inflate
 * overload creates the tree and forwards its root to bind. bind looks up ten required children by
 * id, one after another, and passes them with the root to the private constructor. A missing child
 * stops the lookups and raises a NullPointerException carrying that child's resource name, so
 * callers get either a complete binding or an exception.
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
 * Every public field is final and set once from bind, so after bind returns it can be read without
 * null checks.
 */
public final class CustomNlbLayoutBinding implements ViewBinding {
  /**
   * Held as ScrollView because bind casts the layout root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNlbSave;

  @NonNull
  public final EditText etIncreaseOrDecreaseFrom2018;

  @NonNull
  public final EditText etMonthlyIncome;

  @NonNull
  public final EditText etNoOfMonthsInYear;

  @NonNull
  public final EditText etNotMonetaryIncome;

  @NonNull
  public final EditText etOtherItem;

  @NonNull
  public final EditText etYearlyIncome;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  @NonNull
  public final Spinner spNewActivity;

  @NonNull
  public final Spinner spNlbItem;

  /**
   * Private, so bind is the only path to an instance, and it calls this only once all ten lookups
   * have succeeded.
   */
  private CustomNlbLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnNlbSave,
      @NonNull EditText etIncreaseOrDecreaseFrom2018, @NonNull EditText etMonthlyIncome,
      @NonNull EditText etNoOfMonthsInYear, @NonNull EditText etNotMonetaryIncome,
      @NonNull EditText etOtherItem, @NonNull EditText etYearlyIncome,
      @NonNull Spinner spMemberWhoDoesActivity, @NonNull Spinner spNewActivity,
      @NonNull Spinner spNlbItem) {
    this.rootView = rootView;
    this.btnNlbSave = btnNlbSave;
    this.etIncreaseOrDecreaseFrom2018 = etIncreaseOrDecreaseFrom2018;
    this.etMonthlyIncome = etMonthlyIncome;
    this.etNoOfMonthsInYear = etNoOfMonthsInYear;
    this.etNotMonetaryIncome = etNotMonetaryIncome;
    this.etOtherItem = etOtherItem;
    this.etYearlyIncome = etYearlyIncome;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
    this.spNewActivity = spNewActivity;
    this.spNlbItem = spNlbItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNlbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false leave the new root detached, without layout parameters taken from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNlbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    // Passing true here would make it return the parent instead.
    View root = inflater.inflate(R.layout.custom_nlb_layout, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNlbLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of these checks decides the message: if only sp_nlb_item is missing, all nine
    // earlier lookups run first and the break leaves id at sp_nlb_item.
    missingId: {
      id = R.id.btn_nlb_save;
      Button btnNlbSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNlbSave == null) {
        break missingId;
      }

      id = R.id.et_increase_or_decrease_from_2018;
      EditText etIncreaseOrDecreaseFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (etIncreaseOrDecreaseFrom2018 == null) {
        break missingId;
      }

      id = R.id.et_monthly_income;
      EditText etMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlyIncome == null) {
        break missingId;
      }

      id = R.id.et_no_of_months_in_year;
      EditText etNoOfMonthsInYear = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfMonthsInYear == null) {
        break missingId;
      }

      id = R.id.et_not_monetary_income;
      EditText etNotMonetaryIncome = ViewBindings.findChildViewById(rootView, id);
      if (etNotMonetaryIncome == null) {
        break missingId;
      }

      id = R.id.et_other_item;
      EditText etOtherItem = ViewBindings.findChildViewById(rootView, id);
      if (etOtherItem == null) {
        break missingId;
      }

      id = R.id.et_yearly_income;
      EditText etYearlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (etYearlyIncome == null) {
        break missingId;
      }

      id = R.id.sp_member_who_does_activity;
      Spinner spMemberWhoDoesActivity = ViewBindings.findChildViewById(rootView, id);
      if (spMemberWhoDoesActivity == null) {
        break missingId;
      }

      id = R.id.sp_new_activity;
      Spinner spNewActivity = ViewBindings.findChildViewById(rootView, id);
      if (spNewActivity == null) {
        break missingId;
      }

      id = R.id.sp_nlb_item;
      Spinner spNlbItem = ViewBindings.findChildViewById(rootView, id);
      if (spNlbItem == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; a root that is not a ScrollView still fails here
      // with ClassCastException.
      return new CustomNlbLayoutBinding((ScrollView) rootView, btnNlbSave,
          etIncreaseOrDecreaseFrom2018, etMonthlyIncome, etNoOfMonthsInYear, etNotMonetaryIncome,
          etOtherItem, etYearlyIncome, spMemberWhoDoesActivity, spNewActivity, spNlbItem);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to the readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
