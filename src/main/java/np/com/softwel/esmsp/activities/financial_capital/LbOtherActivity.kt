/*
 * Shows the land-based "other" records saved for the current uuid in a list, and lets the user
 * add, edit or delete them. onCreate reads uuid and db_name from PreferenceDelegate, sets up the
 * RecyclerView adapter, and calls reloadData to fill lbo_list from ExternalDatabase.getLbo. Clicks
 * on the add button and on each row's icons go through listener objects to the companion
 * functions, which open addDialog or delete a record. After every successful write the list is
 * reloaded and exportDB is called with db_name. Row positions index into lbo_list, so it must hold
 * the current data before a dialog or delete runs.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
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
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityLbOtherBinding
import np.com.softwel.esmsp.models.LbOtherModel

class LbOtherActivity : CommonActivity() {

    private lateinit var binding: ActivityLbOtherBinding

    /**
     * Two-step back state: 0 means the next back press only shows a toast, and 1 means the next
     * press moves the task to the back and resets to 0.
     */
    private var back_flag = 0

    private var edited = 0

    /**
     * Numeric prefix taken from the sub_uuid of the record with the highest lbo_id; addDialog sets
     * it before a new record's sub_uuid is built from it.
     */
    private var lastId = 0

    /**
     * Replaced on every reloadData call; adapter positions and the companion handlers index into
     * this list.
     */
    lateinit var lbo_list: ArrayList<LbOtherModel>

    private val pref = PreferenceDelegate

    /**
     * Lazy, so applicationContext is only read after the activity has been attached.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }

    /**
     * Set from preferences in onCreate; it filters the loaded records and is written into each
     * saved row.
     */
    private var uuid = ""

    private var db_name = ""

    /**
     * With edit 1, the fields are prefilled from lbo_list[pos] and saving updates that row; with
     * edit 0, pos is ignored and saving inserts a new row. The save handler captures edit and pos.
     */
    private fun addDialog(edit: Int, pos: Int) {

        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.custom_lbo_layout, null)
        val builder = AlertDialog.Builder(this)
            .setView(dialogView)

        val et_item: EditText = dialogView.findViewById(R.id.et_item)
        val et_tool: EditText = dialogView.findViewById(R.id.et_tool)
        val sp_additional: Spinner = dialogView.findViewById(R.id.sp_additional)
        val et_income: EditText = dialogView.findViewById(R.id.et_income)
        val actUnit: AutoCompleteTextView = dialogView.findViewById(R.id.act_unit)
        val etMarketPlace1: EditText = dialogView.findViewById(R.id.et_market_place1)
        val et_price1: EditText = dialogView.findViewById(R.id.et_price1)
        val etMarketPlace2: EditText = dialogView.findViewById(R.id.et_market_place2)
        val et_price2: EditText = dialogView.findViewById(R.id.et_price2)
        val etMarketPlace3: EditText = dialogView.findViewById(R.id.et_market_place3)
        val et_price3: EditText = dialogView.findViewById(R.id.et_price3)
        val btn_save: Button = dialogView.findViewById(R.id.btn_lbo_save)


        if (edit == 1) {
            setEditTextValue(et_item, lbo_list[pos].item)
            setEditTextValue(et_tool, lbo_list[pos].tool)
            setSpinnerValue(sp_additional, lbo_list[pos].additional)
            setEditTextValue(et_income, lbo_list[pos].income)
            setAutoCompleteTextValue(actUnit, lbo_list[pos].unit)
            setEditTextValue(etMarketPlace1, lbo_list[pos].market_place1)
            setEditTextValue(et_price1, lbo_list[pos].price1)
            setEditTextValue(etMarketPlace2, lbo_list[pos].market_place2)
            setEditTextValue(et_price2, lbo_list[pos].price2)
            setEditTextValue(etMarketPlace3, lbo_list[pos].market_place3)
            setEditTextValue(et_price3, lbo_list[pos].price3)
        } else {
            // For example, with records of lbo_id 3 and 7 where record 7 has sub_uuid "4_abc",
            // lastId becomes 4 and the new row gets "5_" plus uuid. An empty list, or a blank
            // sub_uuid, leaves 0, so the new row gets "1_" plus uuid.
            lastId = 0
            if (lbo_list.size > 0) {
                val min_val = lbo_list.maxByOrNull { it.lbo_id }?.lbo_id

                // NOTE: sub_uuid is a String
                val u_uid = lbo_list.find { it.lbo_id == min_val }?.sub_uuid ?: ""

                if (u_uid != "") {
                    val num_val = u_uid.split("_")[0]
                    lastId = num_val.toInt()
                }
            }
        }


        // The dialog is shown before the save listener is attached, because the listener needs
        // this reference to dismiss it.
        val dialog = builder.show()


        btn_save.setOnClickListener {

            vibrate(this)

            // If validation fails, the handler returns and the dialog stays open with the entered
            // values.
            if (!Validation.hasText(et_item, "Please enter the item name")) return@setOnClickListener

            val table_name = "tbl_land_based_other"

            val cv = ContentValues()
            cv.put("uuid", uuid)
            cv.put("item", getEditTextValue(et_item))
            cv.put("tool", getEditTextValue(et_tool))
            cv.put("additional", getSpinnerValue(sp_additional))
            cv.put("income", getEditTextValue(et_income))
            cv.put("unit", actUnit.text.toString())
            cv.put("market_place1", getEditTextValue(etMarketPlace1))
            cv.put("price1", getEditTextValue(et_price1))
            cv.put("market_place2", getEditTextValue(etMarketPlace2))
            cv.put("price2", getEditTextValue(et_price2))
            cv.put("market_place3", getEditTextValue(etMarketPlace3))
            cv.put("price3", getEditTextValue(et_price3))

            // Only inserts add sub_uuid. Updates keep the stored sub_uuid and match the row by its
            // lbo_id. Both branches yield the Boolean success flag.
            val isValueInserted = if (edit == 0) {
                cv.put("sub_uuid", "${lastId + 1}_$uuid")
                sqlt.insertDataInTable(cv, table_name)
            } else {
                sqlt.updateDataTable(cv, "lbo_id=${lbo_list[pos].lbo_id}", table_name)
            }

            // On success the list is reloaded from the database first, then exportDB runs and the
            // dialog closes. On failure the dialog stays open so the user can retry.
            if (isValueInserted) {
                reloadData()
                exportDB(db_name)
                dialog.dismiss()

                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Reads "My_Lang" from the "settings" preferences, defaulting to "en", and wraps the context
     * before super so resources load in that locale. newBase!! throws if the context is null.
     */
    override fun attachBaseContext(newBase: Context?) {

        val pref = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val mylang = pref?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, mylang))
    }

    override fun onBackPressed() {
        if(back_flag == 0){
            Toast.makeText(this,"Press Again to exit",Toast.LENGTH_LONG).show()
            back_flag = 1
        }else if (back_flag == 1){
            moveTaskToBack(true)
            back_flag = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLbOtherBinding.inflate(layoutInflater)

        setContentView(binding.root)

        //action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        // Row binding is handed to bindDataToRow. The cast assumes the adapter's items come from
        // lbo_list, as set in reloadData.
        binding.rvLbo.adapter = object : SimpleListAdapter(np.com.softwel.esmsp.R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {

                val dataModel = data as LbOtherModel

                this@LbOtherActivity.bindDataToRow(viewHolder.itemView, dataModel, position)
            }
        }
        binding.rvLbo.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvLbo.layoutManager = LinearLayoutManager(this)


        reloadData()

        binding.fabAddLbo.setOnClickListener(ActivityClickDispatcher(11, this))
    }

    private fun reloadData() {
        // The getLbo result is asserted non-null. The hint text is visible only when no records
        // exist.
        lbo_list = sqlt.getLbo(uuid)!!

        if(lbo_list.size>0){
            binding.tvLboHint.visibility = View.GONE
        }else{
            binding.tvLboHint.visibility = View.VISIBLE
        }
        (binding.rvLbo.adapter as SimpleListAdapter).setItems(lbo_list)
        (binding.rvLbo.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * The serial shown is position + 1, so the first row reads "1 .". Both icons get listeners
     * carrying the row position, with 0 for the edit icon and 1 for the delete icon.
     */
    fun bindDataToRow(view: View, data: LbOtherModel, position: Int) {
        val tvSn = view.findViewById<TextView>(R.id.tv_sn)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivEdit = view.findViewById<ImageView>(R.id.iv_edit)
        val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)

        val title = "Item: ${data.item}\nAdditional: ${data.additional}"

        // Bind data to views
        // NOTE: Adding (position + 1) with title
        tvSn.setText("${position + 1} .")
        tvTitle.setText(title)

        // NOTE: Setting listener to each row ImageView
        ivEdit.setOnClickListener(LbOtherClickListener(this, position, 0))
        ivDelete.setOnClickListener(LbOtherClickListener(this, position, 1))
    }

    /**
     * These functions take the activity explicitly and use with(activity) so they can reach its
     * private members, such as addDialog and reloadData.
     */
    companion object {
        @JvmStatic
        fun onAddClicked(activity: LbOtherActivity, view: View?) = with(activity) { addDialog(0, 0) }

        @JvmStatic
        fun onEditClicked(activity: LbOtherActivity, position: Int, view: View?) = with(activity) {
            addDialog(1, position)
        }

        @JvmStatic
        fun onDeleteClicked(activity: LbOtherActivity, position: Int, view: View?) = with(activity) {
            // Deletion is not done here. It waits for the user's confirmation, which goes through
            // CommonDialogListener with the row position and code 8.
            alertDialog(this, "Are you sure you want to delete?",
                CommonDialogListener(this, position, 8))
        }

        @JvmStatic
        fun onDeleteConfirmed(activity: LbOtherActivity, position: Int, dialog: DialogInterface?, which: Int) = with(activity) {

            val table_name = "tbl_land_based_other"
            val column = "lbo_id"

            // The position is looked up in the list as it was when confirmation happened. The row
            // is deleted by its lbo_id, not by its position.
            val value = lbo_list[position].lbo_id
            val deleted = sqlt.deleteFromWhereVal(table_name, column, "$value")

            if (deleted) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Finishes this screen before starting MenuActivity. Returning true marks the up navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {

        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)

        return true
    }
}
