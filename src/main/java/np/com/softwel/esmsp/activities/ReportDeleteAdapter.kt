/*
 * Binds report rows for the delete tab and implements the select, confirm-delete and delete steps
 * that row listeners and dialog buttons call into. Selection state lives on MainActivity
 * (selectedPosition, _report, item_slected_flag) rather than in the adapter. The confirmation
 * dialog's Delete button is built from TabReportDialogListener, and deleteReportFiles reads the
 * folder name back from activity._report. The companion functions are static, with trailing View
 * or DialogInterface/which parameters matching click and dialog callback shapes.
 */
package np.com.softwel.esmsp.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import java.io.File

import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.models.ReportListviewModel

class ReportDeleteAdapter(
    private val activity: MainActivity,
    private val tab: Int,
    private val dialog: AlertDialog,
    layoutRes: Int
) : SimpleListAdapter(layoutRes) {

    override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
        val row = viewHolder.itemView
        val model = data as ReportListviewModel
        activity.bindDataToRow(row, model, position)

        viewHolder.itemView.setOnClickListener(
            TabReportClickListener(activity, position, this, viewHolder, 1)
        )

        // Rows on other tabs get no long-click listener, so only a tap applies there.
        if (tab == 1) {
            viewHolder.itemView.setOnLongClickListener(
                TabReportLongClickListener(activity, position, this, viewHolder, dialog, 2)
            )
        }
    }

    companion object {
        @JvmStatic
        fun showDeleteDialog(
            activity: MainActivity,
            position: Int,
            adapter: ReportDeleteAdapter,
            viewHolder: RecyclerView.ViewHolder,
            dialog: AlertDialog,
            v: View
        ): Boolean {
            activity.selectedPosition = position
            adapter.notifyDataSetChanged()

            // Two names are read from the row: backup_report_name identifies the folder and is
            // kept in _report, while report_name is only used in the prompt and the toasts.
            val backupTV = viewHolder.itemView.findViewById<TextView>(R.id.backup_report_name)
            val reportNameTV = viewHolder.itemView.findViewById<TextView>(R.id.report_name)
            activity._report = backupTV.text.toString()
            val nam_report = reportNameTV.text.toString()
            activity._report = backupTV.text.toString()
            activity.item_slected_flag = 1

            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setTitle("Alert!!!!")
            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert)
            alertDialogBuilder.setMessage(
                "Are you sure you want to delete the report " +
                        nam_report + " ?\nNOTE: Deleting the report erases all " +
                        "files related to it."
            )
            alertDialogBuilder.setPositiveButton(
                "Delete",
                TabReportDialogListener(activity, dialog, nam_report, 1)
            )
            alertDialogBuilder.setNegativeButton("Cancel", CommonDialogClickListener(7))

            alertDialogBuilder.show()
            // Returns false, which, if handed back from onLongClick, leaves the long press
            // unconsumed.
            return false
        }

        @JvmStatic
        fun selectRow(
            activity: MainActivity,
            position: Int,
            adapter: ReportDeleteAdapter,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            activity.selectedPosition = position
            adapter.notifyDataSetChanged()
            val reportName = viewHolder.itemView.findViewById<TextView>(R.id.backup_report_name).text.toString()
            activity._report = reportName
            activity.item_slected_flag = 1
        }

        @JvmStatic
        fun deleteReportFiles(
            activity: MainActivity,
            dialog: AlertDialog,
            nam_report: String,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // The folder comes from the activity's selected report, not from nam_report, so it is
            // whichever row was last selected.
            val dir = activity.getFileFolder(activity._report)
            if (dir.isDirectory) {
                val children = dir.list()
                // Only direct children are deleted; File.delete fails on a non-empty subfolder,
                // and any leftover makes dir.delete return false, which shows the failure toast.
                for (i in children.indices) {
                    File(dir, children[i]).delete()
                }
            }
            val isDelete = dir.delete()
            // The outer dialog closes whether or not the delete succeeded.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            if (isDelete) {
                Toast.makeText(activity, "Deleted $nam_report report successfully.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "Failed to Delete $nam_report report.", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun dismissDeleteDialog(dia: DialogInterface, p1: Int) {
            dia.dismiss()
        }
    }
}
