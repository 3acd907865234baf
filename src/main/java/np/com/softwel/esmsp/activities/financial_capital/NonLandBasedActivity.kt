/*
 * Lists one household's non-land-based income activities and lets the user add, edit or delete
 * them through a dialog, keeping the external database in step. onCreate reads uuid and db_name
 * from preferences, loads the member list once, sets up the RecyclerView adapter and fills it
 * through reloadData. The add button and row icons reach the companion functions through listener
 * objects; addDialog builds the form and hands its widgets to onSaveDialogClick, which writes
 * tbl_non_land_based, reloads and exports. Positions given to the edit and delete paths index
 * nlb_list, so they only stay valid until the next reloadData.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityNonLandBasedBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.NonLandBasedModel

class NonLandBasedActivity : CommonActivity() {
    /**
     * Two-press exit: 0 means the next back press only shows a toast, and 1 means it sends the
     * task to the background and resets. Nothing else resets it, so a second press long after the
     * first still leaves.
     */
    private var back_flag = 0
    private lateinit var binding: ActivityNonLandBasedBinding
    private var uuid = ""
    private var db_name = ""
    /**
     * Numeric prefix of the newest entry's sub_uuid. It is set each time the add dialog opens and
     * read by the save path, which writes lastId + 1 into the new row's sub_uuid.
     */
    private var lastId = 0
    private var edited = 0
    /**
     * Rows for the current uuid, replaced wholesale by reloadData; edit and delete look rows up
     * here by adapter position.
     */
    lateinit var nlb_list: ArrayList<NonLandBasedModel>
    /**
     * Loaded once in onCreate and used to turn a member sub_uuid into "mem_name surname" for rows
     * and the spinner.
     */
    private var mem = ArrayList<FamilyCompositionModel>()
    /**
     * Lazy, so applicationContext is only read after the activity has been attached.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    private val pref = PreferenceDelegate

    override fun attachBaseContext(newBase: Context?) {
        // The language falls back to "en" if the prefs or key are missing.
        var lang = newBase?.getSharedPreferences("settings",
            Context.MODE_PRIVATE)?.getString("My_Lang",
            "en")
        if (lang == null) {
            lang = "en"
        }
        // newBase!! throws if the system passes a null context.
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang))
    }

    override fun onBackPressed() {

        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG)
                .show()
            back_flag = 1
        } else if (back_flag == 1) {
            moveTaskToBack(true)
            back_flag = 0
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNonLandBasedBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must run before uuid and db_name are read on the next lines.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name
        // Members are read once here; members added elsewhere while this activity lives are not
        // seen until it is recreated.
        mem = sqlt.getMembersForList(uuid)
        val rvLayoutName = R.layout.custom_list_item_layout
        binding.rvNlb.adapter = object : SimpleListAdapter(rvLayoutName) {
            @RequiresApi(26)
            override  fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                val view = viewHolder.itemView
                val item = data as NonLandBasedModel
                bindDataToRow(view, item, position)
            }
        }
        binding.rvNlb.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvNlb.layoutManager = LinearLayoutManager(this)
        // The adapter must already be set, because reloadData casts binding.rvNlb.adapter to
        // SimpleListAdapter.
        reloadData()
        binding.fabAddNlb.setOnClickListener(ActivityClickDispatcher(12, this))
    }

    /**
     * With edit == 1 the form is filled from nlb_list[pos]. With edit == 0, pos is ignored and
     * only lastId is recomputed.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val li = LayoutInflater.from(this)
        val promptsView =
            li.inflate(R.layout.custom_nlb_layout,
                null)
        val dialogBuilder = AlertDialog.Builder(this).setView(promptsView)
        val sp_member_who_does_activity: Spinner = promptsView
            .findViewById(R.id.sp_member_who_does_activity)
        val sp_nlb_item: Spinner = promptsView
            .findViewById(R.id.sp_nlb_item)
        val et_other_item: EditText = promptsView.findViewById(R.id.et_other_item)
        val sp_new_activity: Spinner = promptsView.findViewById(R.id.sp_new_activity)
        val et_no_of_months_in_year: EditText = promptsView
            .findViewById(R.id.et_no_of_months_in_year)
        val et_monthly_income: EditText = promptsView.findViewById(R.id.et_monthly_income)
        val et_yearly_income: EditText = promptsView.findViewById(R.id.et_yearly_income)
        val et_increase_or_decrease_from_2018: EditText = promptsView
            .findViewById(R.id.et_increase_or_decrease_from_2018)
        val et_not_monetary_income: EditText = promptsView
            .findViewById(R.id.et_not_monetary_income)
        val btn_nlb_save: Button = promptsView.findViewById(R.id.btn_nlb_save)
        if (mem != null) {
            loadMembers(sp_member_who_does_activity, mem)
        }
        populateSpinner(R.array.array_nlb_items, sp_nlb_item)
        // One shared mutable cell: the member spinner's listener writes the chosen member's
        // sub_uuid into it, and SaveClickListener gets the same Ref and reads it at click time. It
        // starts as "".
        val sub_uuid = Ref.ObjectRef<String>().apply { element = "" }
        sp_member_who_does_activity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long,
            ) {
                // Matching is on the exact "mem_name surname" text, so when two members share a
                // full name the first one in mem wins.
                val name = getSpinnerValue(sp_member_who_does_activity)
                val fcm = mem.stream()
                    .filter { e -> e.mem_name + " " + e.surname == name }
                    .findFirst().orElse(null)
                // If no member matches, sub_uuid keeps its value.
                fcm?.sub_uuid?.let { sub_uuid.element = it }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        sp_nlb_item.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Only "Other" enables the free-text field. Any other choice disables it and
                // clears a stale validation error.
                if (getSpinnerValue(sp_nlb_item) == "Other") {
                    et_other_item.isEnabled = true
                } else {
                    et_other_item.isEnabled = false
                    setEditTextErrorNull(et_other_item)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (edit == 1) {
            val item = nlb_list[pos]
            // Set before the spinner is moved, so the stored member survives even if no member in
            // mem matches it.
            sub_uuid.element = item.member_who_does_activity
            val fcm = mem.stream().filter { e -> e.sub_uuid == sub_uuid.element }.findFirst()
                .orElse(null)
            // If the member is not found, Kotlin string concatenation gives "null null" here.
            val name = fcm?.mem_name + " " + fcm?.surname
            setSpinnerValue(sp_member_who_does_activity, name)
            // A stored item that is not one of the array entries is treated as custom text. For
            // example, a stored "Tailoring" selects "Other" and puts "Tailoring" in et_other_item.
            if (!checkSpinnerIfContainsValue(sp_nlb_item, item.nlb_item)) {
                setSpinnerValue(sp_nlb_item, "Other")
                setEditTextValue(et_other_item, item.nlb_item)
            } else {
                setSpinnerValue(sp_nlb_item, item.nlb_item)
                et_other_item.isEnabled = false
            }
            setSpinnerValue(sp_new_activity,
                item.new_activity)
            setEditTextValue(et_no_of_months_in_year,
                item.no_of_months_in_year)
            setEditTextValue(et_monthly_income,
                item.monthly_income)
            setEditTextValue(et_yearly_income,
                item.yearly_income)
            setEditTextValue(et_increase_or_decrease_from_2018,
                item.increase_or_decrease_from_2018)
            setEditTextValue(et_not_monetary_income,
                item.not_monetary_income)
        } else {
            // Add path: lastId comes from the row with the highest nlb_id. For example, sub_uuid
            // "7_X" gives lastId 7, so save writes "8_X". An empty list leaves 0, so the first row
            // gets "1_" plus the uuid.
            lastId = 0
            if (nlb_list.size > 0) {
                val item = nlb_list.stream()
                    .max(java.util.Comparator.comparingInt { e -> e.nlb_id })
                    .orElse(null)
                val subuuid = item?.sub_uuid ?: ""
                if (subuuid != "") {
                    // sub_uuid has the form "<number>_<uuid>"; continue numbering from the newest entry
                    val sub = subuuid.split("_").toTypedArray()[0]
                    // toInt throws NumberFormatException if the part before the first underscore
                    // is not an integer.
                    lastId = sub.toInt()
                }
            }
        }
        // The dialog is shown first because the save listener needs the AlertDialog instance to
        // dismiss it.
        val alertDialog = dialogBuilder.show()
        btn_nlb_save.setOnClickListener(SaveClickListener(this@NonLandBasedActivity, sp_nlb_item, et_other_item, sub_uuid,
                sp_new_activity, et_no_of_months_in_year, et_monthly_income, et_yearly_income,
                et_increase_or_decrease_from_2018, et_not_monetary_income, edit, pos, alertDialog))
    }

    private fun reloadData() {
        // !! throws if getNlb returns null.
        nlb_list = sqlt.getNlb(uuid)!!
        // The hint text is visible only while there are no rows.
        if (nlb_list.size > 0) binding.tvNlbHint.visibility = View.GONE else binding.tvNlbHint.visibility = View.VISIBLE
        (binding.rvNlb.adapter as SimpleListAdapter).setItems(nlb_list)
        (binding.rvNlb.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Fills one row: the serial number is position + 1, and the title shows the item and the
     * member's full name, or "null null" if the member is missing.
     */
    private fun bindDataToRow(view: View, item: NonLandBasedModel, pos: Int) {
        val tv_sn: TextView = view.findViewById(R.id.tv_sn)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val iv_edit: ImageView = view.findViewById(R.id.iv_edit)
        val iv_delete: ImageView = view.findViewById(R.id.iv_delete)
        val member = mem.stream()
            .filter { m -> m.sub_uuid == item.member_who_does_activity }
            .findFirst().orElse(null)
        val dta =
            "Item: " + item.nlb_item + "\nMember: " + (member?.mem_name + " " + member?.surname)
        tv_sn.text = (pos + 1).toString() + " ."
        tv_title.text = dta
        // The edit and delete icons each get a listener carrying this row's position, told apart
        // by the third argument.
        iv_edit.setOnClickListener(NonLandBasedClickListener(this, pos, 0))
        iv_delete.setOnClickListener(NonLandBasedClickListener(this, pos, 1))
    }

    /**
     * Up navigation finishes this screen and starts MenuActivity instead of returning to whatever
     * was below.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    companion object {
        @JvmStatic
        fun onAddClick(activity: NonLandBasedActivity, view: View?) = with(activity) {
            addDialog(0, 0)
        }

        @JvmStatic
        fun onEditRowClick(activity: NonLandBasedActivity, position: Int, view: View?) = with(activity) {
            addDialog(1, position)
        }

        @JvmStatic
        fun onDeleteRowClick(activity: NonLandBasedActivity, position: Int, view: View?) = with(activity) {
            // Only asks for confirmation; nothing is deleted here.
            alertDialog(this,
                "Are you sure you want to delete?",
                CommonDialogListener(this, position, 9))
        }

        fun onSaveDialogClick(
            activity: NonLandBasedActivity, sp_nlb_item: Spinner, et_other_item: EditText,
            sub_uuid: String?, sp_new_activity: Spinner, et_no_of_months_in_year: EditText, et_monthly_income: EditText, et_yearly_income: EditText,
            et_increase_or_decrease_from_2018: EditText, et_not_monetary_income: EditText,
            edit: Int, pos: Int, alertDialog: AlertDialog, view: View?,
        ) {
            activity.vibrate(activity)
            // Validation runs in order: a selected item first, then text for "Other". Any failure
            // returns early and leaves the dialog open.
            if (!Validation.checkValidSelectedItem(sp_nlb_item,
                    "No Data",
                    "Please select the new item")) {
                return
            }
            if (activity.getSpinnerValue(sp_nlb_item) == "Other") {
                if (!Validation.hasText(et_other_item,
                        "Please enter other new item")) {
                    return
                }
            }
            val values = ContentValues()
            values.put("uuid", activity.uuid)
            // This is the member sub_uuid captured by the spinner listener, or "" if no member
            // ever matched.
            values.put("member_who_does_activity", sub_uuid)
            if (activity.getSpinnerValue(sp_nlb_item) == "Other") {
                values.put("nlb_item", activity.getEditTextValue(et_other_item))
            } else {
                values.put("nlb_item", activity.getSpinnerValue(sp_nlb_item))
            }
            values.put("new_activity", activity.getSpinnerValue(sp_new_activity))
            values.put("no_of_months_in_year", activity.getEditTextValue(et_no_of_months_in_year))
            values.put("monthly_income", activity.getEditTextValue(et_monthly_income))
            values.put("yearly_income", activity.getEditTextValue(et_yearly_income))
            values.put("increase_or_decrease_from_2018",
                activity.getEditTextValue(et_increase_or_decrease_from_2018))
            values.put("not_monetary_income", activity.getEditTextValue(et_not_monetary_income))
            var success = false
            // Only new rows get a sub_uuid. Updates leave the stored sub_uuid unchanged because
            // the key is not put.
            if (edit == 0) {
                values.put("sub_uuid", (activity.lastId + 1).toString() + "_" + activity.uuid)
                success = activity.sqlt.insertDataInTable(values, "tbl_non_land_based")
            } else {
                // The row is found by the nlb_id of nlb_list[pos], concatenated into the where
                // clause.
                success = activity.sqlt.updateDataTable(values,
                    "nlb_id=" + activity.nlb_list[pos].nlb_id,
                    "tbl_non_land_based")
            }
            // On success the list is reloaded before export and dismissal. On failure the dialog
            // stays open with its input.
            if (success) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                alertDialog.dismiss()
                Toast.makeText(activity.applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Not Saved", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        @JvmStatic
        fun onDeleteConfirmed(activity: NonLandBasedActivity,
            pos: Int,
            dialog: DialogInterface,
            whichButton: Int,
        ) {
            // Deletes by the nlb_id at pos, so pos must still match the current nlb_list.
            if (activity.sqlt.deleteFromWhereVal("tbl_non_land_based",
                    "nlb_id",
                    activity.nlb_list[pos].nlb_id.toString()
                )
            ) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(activity.applicationContext, "Could not delete", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
