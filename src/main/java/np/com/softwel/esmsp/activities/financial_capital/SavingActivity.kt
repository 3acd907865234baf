/*
 * Shows the saving records for the current uuid in a RecyclerView and lets the user add, edit or
 * delete them through dialogs. onCreate reads uuid and db_name from PreferenceDelegate, installs a
 * row adapter and loads the list. Row icons and the dialog's save button use listener objects that
 * call back into the companion functions, which take the activity explicitly. Those functions
 * share the activity's save_list and lastId, so a position or id is only meaningful against the
 * list from the latest reloadData. Every successful insert, update or delete reloads the list and
 * then exports the database named by db_name.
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
import np.com.softwel.esmsp.databinding.ActivitySavingBinding
import np.com.softwel.esmsp.models.SavingModel

class SavingActivity : CommonActivity() {
    private val pref = PreferenceDelegate
    private val sqlt:ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    /**
     * 0 means the next back press only shows a toast; 1 means the next back press sends the task
     * to the background.
     */
    private var back_flag=0
    private var uuid = ""
    private var db_name=""
    /**
     * Numeric prefix of the newest record's sub_uuid, recomputed by addDialog in add mode; an
     * insert stores lastId + 1 as the new prefix.
     */
    private var lastId=0
    private var edited:Int=0
    private lateinit var binding: ActivitySavingBinding
    /**
     * Filled by reloadData; row positions from the adapter index straight into this list, so it
     * must match what the adapter shows.
     */
    lateinit var save_list: ArrayList<SavingModel>

    /**
     * Reads "My_Lang" from the "settings" preferences, defaulting to "en", and attaches a
     * locale-wrapped context so resources resolve in that language; a null newBase throws at the
     * !!.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences: SharedPreferences? =
            newBase?.getSharedPreferences("settings", 0)
        val lang =
            sharedPreferences?.getString("My_Lang", "en")
        val localeHelper = LocaleHelper
        val context = localeHelper.setLocale(newBase!!, lang ?: "en")
        super.attachBaseContext(context)
    }
    /**
     * The flag is never reset by a timer, so after the first toast any later back press moves the
     * task back instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            moveTaskToBack(true)
            back_flag = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySavingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // init must run before uuid and db_name are read below.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name=pref.db_name
        // The adapter casts every item to SavingModel, so setItems must only ever receive
        // SavingModel lists.
        binding.rvSaving.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(posn: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                val view = viewHolder.itemView
                val listItem = data as SavingModel
                bindDataToRow(view, listItem, posn)
            }
        }
        binding.rvSaving.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvSaving.layoutManager = LinearLayoutManager(this)
        // Loads save_list before any click can open a dialog that indexes into it.
        reloadData()
        binding.fabAddSaving.setOnClickListener(ActivityClickDispatcher(13,this))

    }
    /**
     * Serial numbers are one-based, so position 0 shows "1 .". Action code 0 marks edit and 1
     * marks delete for the same position.
     */
    fun bindDataToRow(view: View, listItem: SavingModel, posn: Int){

        val tvSN = view.findViewById<TextView>(R.id.tv_sn)
        val tv = view.findViewById<TextView>(R.id.tv_title)
        val edit = view.findViewById<ImageView>(R.id.iv_edit)
        val delete = view.findViewById<ImageView>(R.id.iv_delete)

        val title = "Item: ${listItem.new_saving_item}" +
                "\nNew saving from  2018: ${listItem.new_saving_from_2018}"
        tvSN.text = "${posn + 1} ."
        tv.text = title

        edit.setOnClickListener(SavingClickListener(this,posn,0))
        delete.setOnClickListener(SavingClickListener(this,posn,1))

    }
    companion object{
        @JvmStatic
        fun addNewSavingClick(activity: SavingActivity, fabAddSaving: View?) {
            activity.addDialog(0, 0)
        }

        @JvmStatic
        fun editRowClick(activity: SavingActivity, position: Int, it: View?) {
            activity.addDialog(1, position)
        }

        /**
         * Deletion only happens after the user confirms; CommonDialogListener is built with code
         * 10 and the row position.
         */
        @JvmStatic
        fun deleteRowClick(activity: SavingActivity, position: Int, it: View?) {
            activity.alertDialog(
                activity,
                "Are you sure you want to delete?",
                CommonDialogListener(activity, position, 10))
        }

        @JvmStatic
        fun confirmDeleteRow(activity:SavingActivity,position: Int, dialog: DialogInterface, which: Int) {
            val d = activity.sqlt.deleteFromWhereVal("tbl_saving","s_id",activity.save_list[position].s_id.toString())
            if (d) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun saveDialogData(activity: SavingActivity,
            newSavingItem: Spinner,
            newSavingFrom2018: Spinner,
            monthlySaving: EditText,
            yearlySaving: EditText,
            increase2018: Spinner,
            otherSpecified: EditText,
            mode: Int,
            position: Int,
            dialog: AlertDialog,
            it: View?,
        ) {
            // Vibrates before validation, so a rejected save still gives feedback.
            activity.vibrate(activity)
            // Returns with the dialog still open when no saving item is selected.
            if(!Validation.checkValidSelectedItem(newSavingItem, "No Data", "Please select the new item")){
                return
            }
            val cv = ContentValues()
            cv.put("uuid", activity.uuid)
            activity.getSpinnerValue(newSavingItem)
            cv.put("new_saving_item", activity.getSpinnerValue(newSavingItem))
            cv.put("new_saving_from_2018", activity.getSpinnerValue(newSavingFrom2018))
            cv.put("monthly_saving", activity.getEditTextValue(monthlySaving))
            cv.put("yearly_saving", activity.getEditTextValue(yearlySaving))
            cv.put("increase_or_decrease_from_2018", activity.getSpinnerValue(increase2018))
            cv.put("other_specified", activity.getEditTextValue(otherSpecified))
            val s = if (mode == 0) {
                // Only inserts get a sub_uuid; for example, lastId 4 and uuid "abc" give "5_abc".
                // Updates keep the stored sub_uuid.
                cv.put("sub_uuid", "${(activity.lastId + 1)}_${activity.uuid}")
                activity.sqlt.insertDataInTable(cv, "tbl_saving")
            } else {
                activity.sqlt.updateDataTable(
                    cv,
                    "s_id=${activity.save_list[position].s_id}",
                    "tbl_saving"
                )
            }
            // The dialog is dismissed only on success, so a failed write leaves the entered values
            // available for another try.
            if (s) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                dialog.dismiss()
                Toast.makeText(activity.applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }

    }
    @SuppressLint("SuspiciousIndentation")
    private fun addDialog(mode: Int, pos: Int) {
        val mDialogView = LayoutInflater.from(this).inflate(R.layout.custom_saving_layout, null)
        val mBuilder = AlertDialog.Builder(this)
            .setView(mDialogView)
        val newSavingItem = mDialogView.findViewById<Spinner>(R.id.sp_new_saving_item)
        val otherSpecified = mDialogView.findViewById<EditText>(R.id.et_other_saving_item)
        val newSavingFrom2018 = mDialogView.findViewById<Spinner>(R.id.sp_new_saving_from_2018)
        val monthlySaving = mDialogView.findViewById<EditText>(R.id.et_monthly_saving)
        val yearlySaving = mDialogView.findViewById<EditText>(R.id.et_yearly_saving)
        val increaseFrom2018 =
            mDialogView.findViewById<Spinner>(R.id.sp_increase_or_decrease_from_2018)
        val save = mDialogView.findViewById<Button>(R.id.btn_saving_save)

        if (mode == 1) {
            val domestic = save_list[pos]
            setSpinnerValue(newSavingItem, domestic.new_saving_item)
            setEditTextValue(otherSpecified, domestic.other_specified)
            setSpinnerValue(newSavingFrom2018,domestic.new_saving_from_2018)
            setEditTextValue(monthlySaving, domestic.monthly_saving)
            setEditTextValue(yearlySaving, domestic.yearly_saving)
            setSpinnerValue(increaseFrom2018, domestic.increase_or_decrease_from_2018)

        } else {
            // Takes the record with the highest s_id and parses the text before the first "_" of
            // its sub_uuid. For example, if s_id 7 has "5_x", lastId becomes 5 and the next insert
            // uses "6_x". An empty list or empty sub_uuid leaves 0, so the next prefix is 1. A
            // non-numeric prefix throws NumberFormatException.
            lastId = 0
            if (save_list.size > 0) {
                val last = save_list.maxOf {
                    it.s_id
                }
                val sub_uuid = save_list.firstOrNull { it.s_id == last }?.sub_uuid ?: ""
                if (sub_uuid != "") {
                    val ids = sub_uuid.split("_")
                    val id = ids[0]
                    lastId = id.toInt()
                }
            }
        }

        // The dialog is created first because the listener needs the AlertDialog instance in order
        // to dismiss it.
        val mAlertDialog = mBuilder.show()
        save.setOnClickListener(
            CapitalSaveClickListener(
                this,
                newSavingItem,
                newSavingFrom2018,
                monthlySaving,
                yearlySaving,
                increaseFrom2018,
                otherSpecified,
                mode,
                pos,
                mAlertDialog
            )
        )
    }
    private fun reloadData() {
        // Throws if getSavings returns null; an empty result is handled below by showing the hint
        // text.
        save_list= sqlt.getSavings(uuid)!!

        if (save_list.size > 0) {
            binding.tvSavingHint.visibility = View.GONE
        } else {
            binding.tvSavingHint.visibility = View.VISIBLE
        }
        (binding.rvSaving.adapter as SimpleListAdapter).setItems(save_list)
        (binding.rvSaving.adapter as SimpleListAdapter).notifyDataSetChanged()

    }


    /**
     * Returns to MenuActivity by finishing this activity and starting a new one; returning true
     * marks the up navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }


}
