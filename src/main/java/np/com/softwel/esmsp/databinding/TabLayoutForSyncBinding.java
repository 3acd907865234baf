/*
 * Binds the tab_layout_for_sync layout: a LinearLayout root holding a TabHost with its tab strip
 * and content frame, plus two RecyclerViews. bind looks up five views in a fixed order and stops
 * at the first one absent, and both inflate methods end in bind. The tab strip and content frame
 * use the platform IDs android.R.id.tabs and android.R.id.tabcontent, which TabHost looks for when
 * it is set up, so those views must keep those IDs.
 */
package np.com.softwel.esmsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import np.com.softwel.esmsp.R;

public final class TabLayoutForSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its tab strip and content frame are also exposed as the tabs and tabcontent fields. Outside a
   * TabActivity, TabHost needs setup() called on it before tabs are added.
   */
  @NonNull
  public final TabHost reportTabhost;

  @NonNull
  public final RecyclerView tabReportListview;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  /**
   * A second list, distinct from tabReportListview and found by its own ID.
   */
  @NonNull
  public final RecyclerView uTabReportListview;

  private TabLayoutForSyncBinding(@NonNull LinearLayout rootView, @NonNull TabHost reportTabhost,
      @NonNull RecyclerView tabReportListview, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs, @NonNull RecyclerView uTabReportListview) {
    this.rootView = rootView;
    this.reportTabhost = reportTabhost;
    this.tabReportListview = tabReportListview;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.uTabReportListview = uTabReportListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutForSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutForSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below so the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.tab_layout_for_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutForSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.report_tabhost;
      TabHost reportTabhost = ViewBindings.findChildViewById(rootView, id);
      if (reportTabhost == null) {
        break missingId;
      }

      id = R.id.tab_report_listview;
      RecyclerView tabReportListview = ViewBindings.findChildViewById(rootView, id);
      if (tabReportListview == null) {
        break missingId;
      }

      // A platform ID rather than an app ID, because TabHost locates its content frame by it. A
      // missing frame is reported under the android package name, as android:id/tabcontent.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.u_tab_report_listview;
      RecyclerView uTabReportListview = ViewBindings.findChildViewById(rootView, id);
      if (uTabReportListview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, which can happen
      // only after all five children were found.
      return new TabLayoutForSyncBinding((LinearLayout) rootView, reportTabhost, tabReportListview,
          tabcontent, tabs, uTabReportListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
