/*
 * Shows the debt records stored in the local database for the uuid held in preferences, and lets
 * the user add, edit and delete them through a dialog. onCreate sets up a RecyclerView whose rows
 * are filled by bindDataToRow. reloadData then swaps debt_list and the adapter's items together,
 * so a row position always indexes debt_list. addDialog either prefills the form from an existing
 * record or, for a new one, computes lastId. Saving and confirmed deletes run in companion
 * functions that take the activity explicitly; they write tbl_debts, reload the list and export
 * the database named by db_name.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CapitalSaveClickListener
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityDebtBinding
import np.com.softwel.esmsp.models.DebtModel

class DebtActivity : CommonActivity() {
    private lateinit var binding: ActivityDebtBinding
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    /**
     * Replaced on every reloadData call. The edit, delete and save handlers index it by row
     * position, so it must hold the same items the adapter shows.
     */
    lateinit var debt_list: ArrayList<DebtModel>
    /**
     * Numeric prefix of the sub_uuid on the row with the highest d_id. addDialog sets it before an
     * insert, and onSaveDebtClick reads it to build the new row's sub_uuid.
     */
    private var lastId = 0;

    /**
     * Stays 0 until the first back press, then becomes 1. The next press sends the task to the
     * background without finishing it, and resets the flag to 0.
     */
    private var back_flag = 0
    private var edited = 0
    private var uuid = ""
    private var db_name = ""
    private val pref = PreferenceDelegate



    /**
     * Wraps the base context in the locale saved under "My_Lang" in the "settings" preferences,
     * before any resources are loaded. If nothing is stored, or the stored value is null, it falls
     * back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs: SharedPreferences = newBase.getSharedPreferences("settings", MODE_PRIVATE)
        val language = prefs.getString("My_Lang", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language ?: "en"))
    }

    override fun onBackPressed() {
        if(back_flag==0){
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag =1
        }else if(back_flag==1){

            // The activity stays alive in the background rather than being finished.
            moveTaskToBack(true);
            back_flag =0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebtBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.let {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // PreferenceDelegate must be initialised before uuid and db_name are read from it.
            // Every database query and export below depends on those two values.
            pref.init(applicationContext)
            uuid = pref.uuid
            db_name = pref.db_name
            it.rvDebt.apply {
                // Each bound row is handed to bindDataToRow as a DebtModel, so the adapter must
                // only ever be given debt_list items.
                adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
                        override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                            val view = viewHolder.itemView
                            val dataModel = data as DebtModel
                            bindDataToRow(view,dataModel,position)
                        }

                }

            }
            // attaching the decoration to the recyclerView
            it.rvDebt.addItemDecoration(
                DividerItemDecoration(
                    this@DebtActivity,
                    DividerItemDecoration.VERTICAL
                ))
            it.rvDebt.layoutManager = LinearLayoutManager(this)


            // Runs after the adapter is attached, because reloadData casts binding.rvDebt.adapter
            // to SimpleListAdapter.
            reloadData()
            it.fabAddDebt.setOnClickListener(ActivityClickDispatcher(5, this))
        }
    }

    /**
     * Rather than relying on the back stack, it finishes this screen and opens MenuActivity
     * directly.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }




    // for the table
    private fun bindDataToRow(view: View, data: DebtModel, position: Int) {
        // Views are looked up on every bind. The listeners carry the bind-time position plus 0 for
        // edit or 1 for delete, so a stale position would point at the wrong debt_list entry.
        val tvSn = view.findViewById<TextView>(R.id.tv_sn)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivEdit = view.findViewById<ImageView>(R.id.iv_edit)
        val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)


        var detail = ""
        detail += "Item: ${data.new_debt_item}\nNew debt from  2018: ${data.new_debt_from_2018}"

        // The serial number is 1-based: position 0 shows "1 .".
        tvSn.text = (position + 1).toString()+" ."
        tvTitle.text = detail

        ivEdit.setOnClickListener(DebtClickListener(this@DebtActivity, position, 0))
        ivDelete.setOnClickListener(DebtClickListener(this@DebtActivity, position, 1))

    }

    private fun reloadData() {
        // The fetched list replaces debt_list entirely, and the same instance becomes the
        // adapter's items, which keeps their positions aligned.
        debt_list = sqlt.getDebts(uuid)!!

        if(debt_list.size>0){
            // The hint text is shown only when the uuid has no debt rows.
            binding.tvDebtHint.visibility = View.GONE
        }else{
            binding.tvDebtHint.visibility = View.VISIBLE

        }
        (binding.rvDebt.adapter as SimpleListAdapter).setItems(debt_list)
        (binding.rvDebt.adapter as SimpleListAdapter).notifyDataSetChanged()

    }

    // for the dialog
    @SuppressLint("SuspiciousIndentation")
    private fun addDialog(edit: Int, position: Int) {
        // Builds the add/edit form. edit is 1 to prefill the fields from debt_list[position]; any
        // other value treats the form as an insert, where position is ignored.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_debt_layout, null)
        val builder = AlertDialog.Builder(this).setView(dialogView)




        val spNewDebtItem = dialogView.findViewById<Spinner>(R.id.sp_new_debt_item)
        val etOtherDebtItem = dialogView.findViewById<EditText>(R.id.et_other_debt_item)
        val spNewDebtFrom2018 = dialogView.findViewById<Spinner>(R.id.sp_new_debt_from_2018)
        val etDebtAmount = dialogView.findViewById<EditText>(R.id.et_debt_amount)
        val spDebtReason = dialogView.findViewById<MultiSpinner>(R.id.et_debt_reason)
        val spIncreaseOrDecreaseFrom2018 = dialogView.findViewById<Spinner>(R.id.sp_increase_or_decrease_from_2018)
        val btnSave = dialogView.findViewById<Button>(R.id.btn_debt_save)

        sqlt.getMembersForList(uuid)

        // The reason options must be set before setMultiSpinnerValue runs in the edit branch, so
        // the stored selection can be matched against them.
        spDebtReason.setItems(resources.getStringArray(R.array.array_debt_reason))

        // when clicking the row to edit
        if(edit==1){
            // This position comes from the row listener, so it is only valid against the debt_list
            // from the latest reload.
            var debtModel = debt_list[position]
            setSpinnerValue(spNewDebtItem, debtModel.new_debt_item)
            setEditTextValue(etOtherDebtItem, debtModel.other_debts)
            setSpinnerValue(spNewDebtFrom2018, debtModel.new_debt_from_2018)
            setEditTextValue(etDebtAmount, debtModel.debt_amount)
            setMultiSpinnerValue(spDebtReason, debtModel.debt_reason)
            setSpinnerValue(spIncreaseOrDecreaseFrom2018, debtModel.increase_or_decrease_from_2018)

        }else{
            // for the insertion
            lastId = 0
            if(debt_list.size>0){
                // The sub_uuid prefix is read from the row with the highest d_id, not from the
                // last row in the list. For example, a sub_uuid of "7_abc" gives lastId 7, and the
                // new row will get "8_<uuid>". An empty sub_uuid, or an empty list, leaves lastId
                // at 0. A prefix that is not numeric makes toInt throw NumberFormatException.
                val modelWithMaxDId = debt_list.maxByOrNull { it.d_id }

                if (modelWithMaxDId != null) {
                    val sub_uuid = modelWithMaxDId.sub_uuid
                    if(sub_uuid!=""){
                        val subList = sub_uuid.split("_").toTypedArray()
                        lastId = subList[0].toInt();
                    }else{
                        lastId=0;
                    }

                }

            }

        }


        // The dialog is shown before the save listener is attached so the listener can hold the
        // live dialog. onSaveDebtClick dismisses it only after a successful write, so failed
        // validation or a failed save keeps the form open.
        val dialog = builder.show()

        btnSave.setOnClickListener(
                CapitalSaveClickListener(
                        this@DebtActivity,
                        spNewDebtItem,
                        spNewDebtFrom2018,
                        etDebtAmount,
                        spDebtReason,
                        spIncreaseOrDecreaseFrom2018,
                        etOtherDebtItem,
                        edit,
                        position,
                        dialog)
        )

    }

    companion object {

        /**
         * The companion functions take the activity as a parameter so they can reach its private
         * members, such as sqlt, uuid, debt_list and addDialog. Listener objects created elsewhere
         * are given this activity and a position.
         */
        @JvmStatic
        fun onAddDebtClick(activity: DebtActivity, view: View?) {
            // Position is unused for inserts, so 0 is passed.
            activity.addDialog(0, 0)
        }

        @JvmStatic
        fun onEditRowClick(activity: DebtActivity, position: Int, view: View?) {
            activity.addDialog(1, position)
        }

        @JvmStatic
        fun onDeleteRowClick(activity: DebtActivity, position: Int, view: View?) {
            activity.alertDialog(activity, "Are you sure you want to delete?",
                CommonDialogListener(activity, position, 4)
            )
        }

        @JvmStatic
        fun onDeleteConfirmed(activity: DebtActivity, position: Int, dialog: DialogInterface?, which: Int) {
            // Deletes by the row's d_id, not by position. The list is reloaded only after the
            // delete succeeds, so positions stay valid until then.
            val isRemoved = activity.sqlt.deleteFromWhereVal("tbl_debts", "d_id", activity.debt_list[position].d_id.toString())
            if (isRemoved) {
                activity.reloadData()
                // The database is exported after every successful delete, just as after a save, so
                // the exported copy matches the current data.
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(activity.applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onSaveDebtClick(
                activity: DebtActivity,
                spNewDebtItem: Spinner,
                spNewDebtFrom2018: Spinner,
                etDebtAmount: EditText,
                spDebtReason: MultiSpinner,
                spIncreaseOrDecreaseFrom2018: Spinner,
                etOtherDebtItem: EditText,
                edit: Int,
                position: Int,
                dialog: AlertDialog,
                v: View?
        ) {
            activity.vibrate(activity)

            // Only the debt item selection is checked. Every other field is saved as entered,
            // including blank values.
            val isValid = Validation.checkValidSelectedItem(spNewDebtItem, "No Data", "Please select the new debt item")
            if (!isValid) return

            var isSaved = false
            val contentValues = ContentValues()
            contentValues.put("uuid", activity.uuid)
            contentValues.put("new_debt_item", activity.getSpinnerValue(spNewDebtItem))
            contentValues.put("new_debt_from_2018", activity.getSpinnerValue(spNewDebtFrom2018))
            contentValues.put("debt_amount", activity.getEditTextValue(etDebtAmount))
            contentValues.put("debt_reason", spDebtReason.selectedItemsAsString)
            contentValues.put("increase_or_decrease_from_2018", activity.getSpinnerValue(spIncreaseOrDecreaseFrom2018))
            contentValues.put("other_debts", activity.getEditTextValue(etOtherDebtItem))

            if (edit == 0) {
                // sub_uuid is written only on insert, so editing a row keeps its original
                // sub_uuid. With lastId 3 and uuid "u1", the new row gets "4_u1".
                contentValues.put("sub_uuid", """${activity.lastId + 1}_${activity.uuid}""")
                isSaved = activity.sqlt.insertDataInTable(contentValues, "tbl_debts")
            } else {
                // The row to update is chosen with a raw "d_id=<id>" where clause built from
                // debt_list at the clicked position. All other columns are overwritten with the
                // form's values.
                isSaved = activity.sqlt.updateDataTable(
                    contentValues,
                    "d_id=" + activity.debt_list[position].d_id,
                    "tbl_debts"
                )
            }

            if (isSaved) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                dialog.dismiss()
                Toast.makeText(activity.applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
