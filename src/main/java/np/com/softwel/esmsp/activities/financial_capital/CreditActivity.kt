/*
 * Lists a household's credit records, identified by the preference-stored uuid, and lets the user
 * add, edit and delete them through a dialog. reloadData pulls rows for that uuid from
 * ExternalDatabase into credit_list and hands them to the RecyclerView adapter, and row positions
 * from that list drive the edit and delete paths. The companion functions run inside the given
 * activity, so they share its fields: addDialog sets lastId when a new record is started, and
 * saveCredit reads it to build the new sub_uuid. Every successful write or delete reloads the list
 * and then calls exportDB with the stored database name.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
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
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.PhysicalCapitalClickListener
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityCreditBinding
import np.com.softwel.esmsp.models.CreditModel

class CreditActivity : CommonActivity() {
    /**
     * 0 means the next back press only warns; 1 means the next press sends the task to the
     * background.
     */
    private var back_flag = 0
    /**
     * Replaced on each reloadData, so any position passed to the edit, delete or save paths
     * indexes the list as last loaded.
     */
    lateinit var credit_list: ArrayList<CreditModel>
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private var uuid = ""
    private var db_name = ""
    /**
     * Numeric prefix of the newest record's sub_uuid, set only when the add dialog opens and read
     * by saveCredit; it is not set for edits.
     */
    private var lastId = 0
    private val pref = PreferenceDelegate
    private var edited = 0

    private lateinit var binding: ActivityCreditBinding

    override fun attachBaseContext(newBase: Context?) {
        // Uses the language code saved under "My_Lang" in the "settings" preferences, falling back
        // to "en", so text resources load in that locale before the activity builds its views.
        val prefs = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = prefs?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang))
    }

    override fun onBackPressed() {
        val msg = "Press Again to exit"
        // A second press moves the task back without finishing the activity, then re-arms the
        // warning.
        if (back_flag == 0) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            moveTaskToBack(true)
            back_flag = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        pref.init(applicationContext)
        // pref.init must run before these reads, since uuid and db_name come from the preferences
        // it was given.
        uuid = pref!!.uuid
        db_name = pref!!.db_name
        binding.rvCredit.adapter = object :
            SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                val rowView = viewHolder.itemView
                bindDataToRow(rowView, data as CreditModel, position)
            }
        }
        binding.rvCredit.addItemDecoration(
            DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        )
        binding.rvCredit.layoutManager = LinearLayoutManager(this)
        // Fills credit_list before any click can reach the dialog or delete paths that index it.
        reloadData()

        binding.fabAddCredit.setOnClickListener(ActivityClickDispatcher(4, this))
    }

    /**
     * Builds one row's text and wires its buttons to the given list position.
     */
    fun bindDataToRow(rowView: View, mData: CreditModel, position: Int) {
        val tv_sn = rowView.findViewById(R.id.tv_sn) as TextView
        val tv_title = rowView.findViewById(R.id.tv_title) as TextView
        val bt_edit = rowView.findViewById(R.id.iv_edit) as ImageView
        val bt_delete = rowView.findViewById(R.id.iv_delete) as ImageView
        val title = "Item: ${mData.new_credit_item}\n" +
                "New credit from  2018: ${mData.new_credit_from_2018}"
        // Shows a 1-based serial, so position 0 reads "1 .".
        tv_sn.text = (position + 1).toString() + " ."
        tv_title.text = title
        // The third argument tells the two buttons apart: 0 on the edit button, 1 on the delete
        // button.
        bt_edit.setOnClickListener(CreditClickListener(this, position, 0))
        bt_delete.setOnClickListener(CreditClickListener(this, position, 1))
    }

    /**
     * edit is 1 to fill the form from credit_list[pos], or 0 to start a blank record; pos only
     * matters when editing.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val mView: View =
            LayoutInflater.from(this)
                .inflate(R.layout.custom_credit_layout, null)
        val mBuilder = AlertDialog.Builder(this)
            .setView(mView)
        //Dialog views
        val et_credit_item = mView.findViewById(R.id.et_new_credit_item) as EditText
        val sp_new_credit = mView.findViewById(R.id.sp_new_credit_from_2018) as Spinner
        val et_credit_amount = mView.findViewById(R.id.et_credit_amount) as EditText
        val et_credit_reason = mView.findViewById(R.id.et_credit_reason) as EditText
        val sp_increase_or_decrease = mView.findViewById(R.id.sp_increase_or_decrease_from_2018) as Spinner
        val b_save = mView.findViewById(R.id.btn_credit_save) as Button
        sqlt.getMembersForList(uuid)
        if (edit == 1) {
            val model: CreditModel = credit_list[pos]
            setEditTextValue(et_credit_item, model.new_credit_item)
            setSpinnerValue(sp_new_credit, model.new_credit_from_2018)
            setEditTextValue(et_credit_amount, model.credit_amount)
            setEditTextValue(et_credit_reason, model.credit_reason)
            setSpinnerValue(sp_increase_or_decrease, model.increase_or_decrease_from_2018)
        } else {
            //Get the latest id
            lastId = 0 //initial
            if (credit_list.size > 0) {
                // The newest record is taken as the one with the highest cr_id, not the last in
                // list order.
                val cid: Int = credit_list.maxOf { it.cr_id }
                val obj = credit_list.firstOrNull { it.cr_id == cid }
                val dup_id = obj?.sub_uuid ?: ""
                if (dup_id != "") {
                    // Keeps the text before the first underscore, e.g. "7_abc" gives lastId 7, so
                    // the next save writes "8_" plus the uuid; a non-numeric prefix makes toInt
                    // throw.
                    lastId = dup_id.split("_".toRegex()).toTypedArray()[0].toInt()
                }
            }
        }
        // The save listener needs the shown dialog so it can dismiss it after a successful save.
        val mAlertDialog = mBuilder.show()
        b_save.setOnClickListener(
            PhysicalCapitalClickListener(
                this, et_credit_item, sp_new_credit, et_credit_amount, et_credit_reason,
                sp_increase_or_decrease, edit, pos, mAlertDialog
            )
        )
    }

    private fun reloadData() {
        // The !! makes a null result from getCredit throw here instead of leaving credit_list
        // unset.
        credit_list = sqlt.getCredit(uuid)!!
        // The hint text is shown only while there are no records.
        if (credit_list.size > 0) binding.tvCreditHint.visibility = View.GONE
        else binding.tvCreditHint.visibility = View.VISIBLE
        (binding.rvCredit.adapter as SimpleListAdapter)
            .setItems(credit_list)
        (binding.rvCredit.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes this screen and opens the menu rather than relying on the back stack.
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    companion object {
        @JvmStatic
        fun openAddDialog(activity: CreditActivity, view: View?) = with(activity) {
            addDialog(0, 0)
        }

        @JvmStatic
        fun openEditDialog(activity: CreditActivity, position: Int, view: View?) = with(activity) {
            addDialog(1, position)
        }

        @JvmStatic
        fun confirmDelete(activity: CreditActivity, position: Int, view: View?) = with(activity) {
            // Deletion happens only through the listener passed here, so nothing is removed until
            // the user confirms.
            alertDialog(
                this,
                "Are you sure you want to delete?",
                CommonDialogListener(this, position, 3)
            )
        }

        @JvmStatic
        fun deleteRow(activity: CreditActivity, position: Int, dialogInterface: DialogInterface?, i: Int) = with(activity) {
            val where = "cr_id"
            // Deletes by the row's cr_id rather than by list position, so only that one database
            // row is matched.
            val whereVal = credit_list[position].cr_id.toString()
            val deleted = sqlt.deleteFromWhereVal("tbl_credits", where, whereVal)
            if (deleted) {
                // The list is reloaded before the export so the screen and the exported database
                // both reflect the deletion.
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun saveCredit(
            activity: CreditActivity,
            et_credit_item: EditText,
            sp_new_credit: Spinner,
            et_credit_amount: EditText,
            et_credit_reason: EditText,
            sp_increase_or_decrease: Spinner,
            edit: Int,
            pos: Int,
            mAlertDialog: AlertDialog,
            view: View?
        ) = with(activity) {
            vibrate(this)
            // Only the item name is required; amount, reason and both spinner choices may be saved
            // empty.
            if (!Validation.hasText(et_credit_item, "Please enter the new credit item")) return@with
            val values = ContentValues()
            values.put("uuid", uuid)
            values.put("new_credit_item", getEditTextValue(et_credit_item))
            values.put("new_credit_from_2018", getSpinnerValue(sp_new_credit))
            values.put("credit_amount", getEditTextValue(et_credit_amount))
            values.put("credit_reason", getEditTextValue(et_credit_reason))
            values.put("increase_or_decrease_from_2018", getSpinnerValue(sp_increase_or_decrease))
            val inserted: Boolean
            // edit 0 inserts a new row; any other value updates the row whose cr_id is at pos.
            if (edit == 0) { //save operation
                // sub_uuid is written only on insert, so an edit keeps the record's original
                // identifier.
                values.put("sub_uuid", (lastId + 1).toString() + "_" + uuid)
                inserted = sqlt.insertDataInTable(values, "tbl_credits")
            } else { //update operation
                inserted = sqlt.updateDataTable(
                    values,
                    "cr_id=" + credit_list[pos].cr_id, "tbl_credits"
                )
            }
            if (inserted) {
                reloadData()
                exportDB(db_name)
                // On failure the dialog stays open with its input intact, so the user can retry.
                mAlertDialog.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }
}
