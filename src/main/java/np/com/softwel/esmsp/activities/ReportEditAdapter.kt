/*
 * Binds report rows for the edit tab and provides the select, delete and rename steps that row
 * listeners and confirmation dialogs call into. Its selection and deletion logic follows the
 * delete adapter's, but with its own listener kind codes. It adds a rename path: showRenameDialog
 * builds a confirmation whose OK button is a SwitchDialogClickListener. renameReport imports the
 * selected report's database and then edits its HH code. The chosen report travels between steps
 * only through activity._report, so each dialog acts on the last row selected.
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
import np.com.softwel.esmsp.SwitchDialogClickListener
import np.com.softwel.esmsp.models.ReportListviewModel

class ReportEditAdapter(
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
            TabReportClickListener(activity, position, this, viewHolder, 0)
        )

        // Tab 1 rows and all other rows get different long-click kinds (0 and 1), so the
        // long-press action depends on the tab, while a tap always uses kind 0.
        if (tab == 1) {
            viewHolder.itemView.setOnLongClickListener(
                TabReportLongClickListener(activity, position, this, viewHolder, dialog, 0)
            )
        } else {
            viewHolder.itemView.setOnLongClickListener(
                TabReportLongClickListener(activity, position, this, viewHolder, dialog, 1)
            )
        }
    }

    companion object {
        @JvmStatic
        fun selectRow(
            activity: MainActivity,
            position: Int,
            adapter: ReportEditAdapter,
            viewHolder: RecyclerView.ViewHolder,
            view: View
        ) {
            activity.selectedPosition = position
            // Rebinds every row after selectedPosition changes; the selection is stored on the
            // activity, so rebinding does not lose it.
            adapter.notifyDataSetChanged()
            val reportName = viewHolder.itemView.findViewById<TextView>(R.id.backup_report_name).text.toString()
            activity._report = reportName
            activity.item_slected_flag = 1
        }

        @JvmStatic
        fun showDeleteDialog(
            activity: MainActivity,
            position: Int,
            adapter: ReportEditAdapter,
            viewHolder: RecyclerView.ViewHolder,
            dialog: AlertDialog,
            v: View
        ): Boolean {
            // Same selection-then-confirm sequence as the delete adapter's showDeleteDialog, but
            // its Delete button is built with listener kind 0 and Cancel with kind 5.
            activity.selectedPosition = position
            adapter.notifyDataSetChanged()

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
                TabReportDialogListener(activity, dialog, nam_report, 0)
            )
            alertDialogBuilder.setNegativeButton("Cancel", CommonDialogClickListener(5))

            alertDialogBuilder.show()
            return false
        }

        @JvmStatic
        fun deleteReportFiles(
            activity: MainActivity,
            dialog: AlertDialog,
            nam_report: String,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // Deletes only direct children of the folder named by activity._report, then the
            // folder itself. A non-empty subfolder makes the final delete fail, which shows the
            // failure toast, and the outer dialog closes either way.
            val dir = activity.getFileFolder(activity._report)
            if (dir.isDirectory) {
                val children = dir.list()
                for (i in children.indices) {
                    File(dir, children[i]).delete()
                }
            }
            val isDelete = dir.delete()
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

        @JvmStatic
        fun showRenameDialog(
            activity: MainActivity,
            position: Int,
            adapter: ReportEditAdapter,
            viewHolder: RecyclerView.ViewHolder,
            dialog: AlertDialog,
            v: View
        ): Boolean {
            // Only the folder name (backup_report_name) is recorded; report_name is not read here,
            // and the rename prompt does not show the report.
            activity.selectedPosition = position
            adapter.notifyDataSetChanged()

            val backupTV = viewHolder.itemView.findViewById<TextView>(R.id.backup_report_name)
            activity._report = backupTV.text.toString()
            activity.item_slected_flag = 1

            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setTitle("Alert!!")
            alertDialogBuilder.setMessage("Are you sure you want to rename the report name?")
            // Back or an outside tap dismisses the prompt without running either button.
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.setPositiveButton("OK", SwitchDialogClickListener(activity, dialog, 1))
            alertDialogBuilder.setNegativeButton("No", CommonDialogClickListener(6))
            alertDialogBuilder.show()
            return false
        }

        @JvmStatic
        fun renameReport(
            activity: MainActivity,
            dialog: AlertDialog,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // The report comes from activity._report as last set by showRenameDialog or selectRow,
            // not from the dialog arguments.
            val report = activity._report
            // Import runs only when the report's HH code is this user's, i.e. the name
            // "<short_name>-<n>_<date>" starts with short_name; otherwise the rename is refused
            // with a message.
            val bool = report.startsWith(activity.short_name)
            if (bool) {
                // The database import must succeed before editHhCode runs on the same report name;
                // if it fails, nothing is edited and the outer dialog stays open so the user can
                // retry.
                val success = activity.importDBFromSdCard(activity._report)
                if (success) {
                    activity.editHhCode(activity._report)
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                } else {
                    activity.alertMessage(activity, "Could not import data. Please try again.")
                }
            } else {
                activity.alertMessage(activity, "The file's name is not editable.")
            }
        }

        @JvmStatic
        fun dismissRenameDialog(dia: DialogInterface, p1: Int) {
            dia.dismiss()
        }
    }
}
