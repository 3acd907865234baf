/*
 * Binds the saving form, whose root is a ScrollView, and exposes its seven child views: a save
 * button, three edit texts and three spinners. Callers use inflate to build the layout and bind
 * it, or bind on a tree inflated elsewhere. bind fetches each child by id in a fixed order. A
 * missing child stops the process with an exception naming its id, so a returned binding always
 * has every field set.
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

public final class CustomSavingLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSavingSave;

  @NonNull
  public final EditText etMonthlySaving;

  @NonNull
  public final EditText etOtherSavingItem;

  @NonNull
  public final EditText etYearlySaving;

  @NonNull
  public final Spinner spIncreaseOrDecreaseFrom2018;

  @NonNull
  public final Spinner spNewSavingFrom2018;

  @NonNull
  public final Spinner spNewSavingItem;

  /**
   * Only bind calls this, after confirming each of the seven views exists.
   */
  private CustomSavingLayoutBinding(@NonNull ScrollView rootView, @NonNull Button btnSavingSave,
      @NonNull EditText etMonthlySaving, @NonNull EditText etOtherSavingItem,
      @NonNull EditText etYearlySaving, @NonNull Spinner spIncreaseOrDecreaseFrom2018,
      @NonNull Spinner spNewSavingFrom2018, @NonNull Spinner spNewSavingItem) {
    this.rootView = rootView;
    this.btnSavingSave = btnSavingSave;
    this.etMonthlySaving = etMonthlySaving;
    this.etOtherSavingItem = etOtherSavingItem;
    this.etYearlySaving = etYearlySaving;
    this.spIncreaseOrDecreaseFrom2018 = spIncreaseOrDecreaseFrom2018;
    this.spNewSavingFrom2018 = spNewSavingFrom2018;
    this.spNewSavingItem = spNewSavingItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSavingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSavingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root's layout params come from the
    // parent while the attach, if wanted, happens once below.
    View root = inflater.inflate(R.layout.custom_saving_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView for the final cast to succeed; children are looked up anywhere
   * below it.
   */
  @NonNull
  public static CustomSavingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first missing id is reported; e.g. if only sp_new_saving_item is absent, the six
    // earlier lookups pass and the message ends in ":id/sp_new_saving_item".
    missingId: {
      id = R.id.btn_saving_save;
      Button btnSavingSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSavingSave == null) {
        break missingId;
      }

      id = R.id.et_monthly_saving;
      EditText etMonthlySaving = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlySaving == null) {
        break missingId;
      }

      id = R.id.et_other_saving_item;
      EditText etOtherSavingItem = ViewBindings.findChildViewById(rootView, id);
      if (etOtherSavingItem == null) {
        break missingId;
      }

      id = R.id.et_yearly_saving;
      EditText etYearlySaving = ViewBindings.findChildViewById(rootView, id);
      if (etYearlySaving == null) {
        break missingId;
      }

      id = R.id.sp_increase_or_decrease_from_2018;
      Spinner spIncreaseOrDecreaseFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spIncreaseOrDecreaseFrom2018 == null) {
        break missingId;
      }

      id = R.id.sp_new_saving_from_2018;
      Spinner spNewSavingFrom2018 = ViewBindings.findChildViewById(rootView, id);
      if (spNewSavingFrom2018 == null) {
        break missingId;
      }

      id = R.id.sp_new_saving_item;
      Spinner spNewSavingItem = ViewBindings.findChildViewById(rootView, id);
      if (spNewSavingItem == null) {
        break missingId;
      }

      return new CustomSavingLayoutBinding((ScrollView) rootView, btnSavingSave, etMonthlySaving,
          etOtherSavingItem, etYearlySaving, spIncreaseOrDecreaseFrom2018, spNewSavingFrom2018,
          spNewSavingItem);
    }
    // Builds a readable "package:type/entry" name from the id left over at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
