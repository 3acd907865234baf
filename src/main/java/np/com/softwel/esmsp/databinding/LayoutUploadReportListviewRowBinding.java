/*
 * Wraps the views of one upload report list row: a LinearLayout root and two text views for the
 * report name and the backup report name. Both inflate methods end in bind, which resolves the
 * text views and fails fast when one is absent.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class LayoutUploadReportListviewRowBinding implements ViewBinding {
  /**
   * Same object as llListRow; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backupReportName;

  /**
   * Refers to the root itself rather than a child, so changes made through llListRow and through
   * getRoot affect the same view.
   */
  @NonNull
  public final LinearLayout llListRow;

  @NonNull
  public final TextView reportName;

  private LayoutUploadReportListviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backupReportName, @NonNull LinearLayout llListRow,
      @NonNull TextView reportName) {
    this.rootView = rootView;
    this.backupReportName = backupReportName;
    this.llListRow = llListRow;
    this.reportName = reportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadReportListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadReportListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned root is the row, not the parent, while the
    // parent still shapes the row's layout parameters.
    View root = inflater.inflate(R.layout.layout_upload_report_listview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadReportListviewRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backup_report_name;
      TextView backupReportName = ViewBindings.findChildViewById(rootView, id);
      if (backupReportName == null) {
        break missingId;
      }

      // No lookup is needed because this ID belongs to the root. The cast throws
      // ClassCastException if the root is not a LinearLayout, and it runs before report_name is
      // checked.
      LinearLayout llListRow = (LinearLayout) rootView;

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      return new LayoutUploadReportListviewRowBinding((LinearLayout) rootView, backupReportName,
          llListRow, reportName);
    }
    // Only backup_report_name and report_name can end up here, whichever was looked up first and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
