/*
 * Binds the 14 child views of custom_lbo_layout to final fields on one object, giving typed access
 * to its text inputs, its two spinners and its save button. inflate builds the tree from the
 * layout resource and hands the root to bind. bind resolves every id in a fixed order and either
 * returns a complete binding or throws, naming the first missing id. The ScrollView root is
 * reachable only through getRoot.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class CustomLboLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actUnit;

  @NonNull
  public final Button btnLboSave;

  @NonNull
  public final EditText etIncome;

  @NonNull
  public final EditText etItem;

  /**
   * The three market-place fields and the three price fields are six separate EditTexts. The
   * constructor and bind must keep their 1, 2, 3 order matched, or a numbered field would point at
   * the wrong input.
   */
  @NonNull
  public final EditText etMarketPlace1;

  @NonNull
  public final EditText etMarketPlace2;

  @NonNull
  public final EditText etMarketPlace3;

  @NonNull
  public final EditText etPrice1;

  @NonNull
  public final EditText etPrice2;

  @NonNull
  public final EditText etPrice3;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etTool;

  @NonNull
  public final Spinner spAdditional;

  @NonNull
  public final Spinner spMemberWhoDoesActivity;

  /**
   * Takes views that bind has already checked as non-null; the parameter order mirrors the field
   * list and the argument order in bind.
   */
  private CustomLboLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actUnit, @NonNull Button btnLboSave, @NonNull EditText etIncome,
      @NonNull EditText etItem, @NonNull EditText etMarketPlace1, @NonNull EditText etMarketPlace2,
      @NonNull EditText etMarketPlace3, @NonNull EditText etPrice1, @NonNull EditText etPrice2,
      @NonNull EditText etPrice3, @NonNull EditText etQuantity, @NonNull EditText etTool,
      @NonNull Spinner spAdditional, @NonNull Spinner spMemberWhoDoesActivity) {
    this.rootView = rootView;
    this.actUnit = actUnit;
    this.btnLboSave = btnLboSave;
    this.etIncome = etIncome;
    this.etItem = etItem;
    this.etMarketPlace1 = etMarketPlace1;
    this.etMarketPlace2 = etMarketPlace2;
    this.etMarketPlace3 = etMarketPlace3;
    this.etPrice1 = etPrice1;
    this.etPrice2 = etPrice2;
    this.etPrice3 = etPrice3;
    this.etQuantity = etQuantity;
    this.etTool = etTool;
    this.spAdditional = spAdditional;
    this.spMemberWhoDoesActivity = spMemberWhoDoesActivity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent layout params; the caller must place getRoot() into
   * the hierarchy.
   */
  @NonNull
  public static CustomLboLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation rather than by the inflater.
   */
  @NonNull
  public static CustomLboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_lbo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all 14 ids resolve under rootView and rootView is a ScrollView;
   * otherwise it throws, and no partial binding is left behind.
   */
  @NonNull
  public static CustomLboLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the id just tried, so the error
    // path reports the first missing view in the order below.
    missingId: {
      id = R.id.act_unit;
      AutoCompleteTextView actUnit = ViewBindings.findChildViewById(rootView, id);
      if (actUnit == null) {
        break missingId;
      }

      id = R.id.btn_lbo_save;
      Button btnLboSave = ViewBindings.findChildViewById(rootView, id);
      if (btnLboSave == null) {
        break missingId;
      }

      id = R.id.et_income;
      EditText etIncome = ViewBindings.findChildViewById(rootView, id);
      if (etIncome == null) {
        break missingId;
      }

      id = R.id.et_item;
      EditText etItem = ViewBindings.findChildViewById(rootView, id);
      if (etItem == null) {
        break missingId;
      }

      id = R.id.et_market_place1;
      EditText etMarketPlace1 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace1 == null) {
        break missingId;
      }

      id = R.id.et_market_place2;
      EditText etMarketPlace2 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace2 == null) {
        break missingId;
      }

      id = R.id.et_market_place3;
      EditText etMarketPlace3 = ViewBindings.findChildViewById(rootView, id);
      if (etMarketPlace3 == null) {
        break missingId;
      }

      id = R.id.et_price1;
      EditText etPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice1 == null) {
        break missingId;
      }

      id = R.id.et_price2;
      EditText etPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice2 == null) {
        break missingId;
      }

      id = R.id.et_price3;
      EditText etPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (etPrice3 == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_tool;
      EditText etTool = ViewBindings.findChildViewById(rootView, id);
      if (etTool == null) {
        break missingId;
      }

      id = R.id.sp_additional;
      Spinner spAdditional = ViewBindings.findChildViewById(rootView, id);
      if (spAdditional == null) {
        break missingId;
      }

      id = R.id.sp_member_who_does_activity;
      Spinner spMemberWhoDoesActivity = ViewBindings.findChildViewById(rootView, id);
      if (spMemberWhoDoesActivity == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed; the ScrollView cast throws ClassCastException
      // if the layout root is of another type.
      return new CustomLboLayoutBinding((ScrollView) rootView, actUnit, btnLboSave, etIncome, etItem,
          etMarketPlace1, etMarketPlace2, etMarketPlace3, etPrice1, etPrice2, etPrice3, etQuantity,
          etTool, spAdditional, spMemberWhoDoesActivity);
    }
    // For example, if et_item is absent, the message ends with np.com.softwel.esmsp:id/et_item,
    // the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
