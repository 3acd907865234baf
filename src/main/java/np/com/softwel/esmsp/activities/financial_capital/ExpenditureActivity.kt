/*
 * Lists the expenditure rows stored in tbl_expenditure for the uuid held in preferences, and lets
 * the user add, edit and delete them through a dialog. Rows load into exp_list and go to a
 * SimpleListAdapter. The companion's static handlers run against a given activity instance and
 * index exp_list by adapter position, so the list must match what is on screen. Each successful
 * insert, update or delete reloads the list and calls exportDB with the preference db_name. A new
 * row gets a sub_uuid of the form "<running number>_<uuid>". The running number is worked out when
 * the add dialog opens and is used when the row is saved.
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
import np.com.softwel.esmsp.databinding.ActivityExpenditureBinding
import np.com.softwel.esmsp.models.ExpenditureModel

class ExpenditureActivity : CommonActivity() {

    var mspOtherExpenditureItem = false
    private lateinit var binding: ActivityExpenditureBinding
    private val pref = PreferenceDelegate
    /**
     * Lazy, so the database is only built on first use, when applicationContext is available.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    private var uuid: String = ""
    private var db_name: String = ""
    private var edited = 0
    /**
     * 0 means the next back press only warns; 1 means the next one sends the task to the
     * background.
     */
    private var back_flag = 0
    /**
     * Assigned only by reloadData, so any read before the first reloadData in onCreate throws.
     */
    lateinit var exp_list: ArrayList<ExpenditureModel>
    /**
     * Running number of the newest row. Set by addDialog in add mode and read by onSaveClicked to
     * build the next sub_uuid.
     */
    private var lastId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpenditureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Preferences must be initialised before uuid and db_name are read from them.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name
        // The adapter must be set before reloadData, which casts it back to SimpleListAdapter to
        // push the items.
        binding.rvExp.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {

                bindDataToRow(viewHolder.itemView, data as ExpenditureModel, position)

            }

        }
        binding.rvExp.addItemDecoration(DividerItemDecoration(this@ExpenditureActivity, DividerItemDecoration.VERTICAL))
        binding.rvExp.layoutManager = LinearLayoutManager(this@ExpenditureActivity)

        reloadData()
        binding.fabAddExp.setOnClickListener(ActivityClickDispatcher(6, this))
    }

    /**
     * With edit 1 the form is filled from exp_list[pos]; with edit 0 pos is ignored and lastId is
     * recomputed from the stored rows.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val inflater_spanish: LayoutInflater = LayoutInflater.from(this)
        val view_spanish: View =
            inflater_spanish.inflate(R.layout.custom_expenditure_layout, null)

        val builder_spanish = AlertDialog.Builder(this).setView(view_spanish)
        val act_new_item = view_spanish.findViewById<MultiSpinner>(R.id.act_new_item)
        val sp_new_expenses_from_2018 =
            view_spanish.findViewById<Spinner>(R.id.sp_new_expenses_from_2018)
        val et_other_specified: EditText = view_spanish.findViewById<EditText>(R.id.et_other_specified)
        val et_monthly_expenses: EditText = view_spanish.findViewById<EditText>(R.id.et_monthly_expenses)
        val et_yearly_expenses: EditText = view_spanish.findViewById<EditText>(R.id.et_yearly_expenses)
        val sp_increase_or_decrease_from_2018 =
            view_spanish.findViewById<Spinner>(R.id.sp_increase_or_decrease_from_2018)
        val btn_expenditure_save = view_spanish.findViewById<Button>(R.id.btn_expenditure_save)

        // Items are loaded before any saved value is applied, so that value can be matched against
        // them.
        act_new_item.setItems(resources.getStringArray(R.array.array_expenditure_items))
      if(edit==1){
          val model = exp_list[pos]
          act_new_item.setMultiSpinnerValue(model.new_item)
          sp_new_expenses_from_2018.setSpinnerValue(model.new_expenses_from_2018)
          et_other_specified.setEditTextValue(model.other_specified)
          et_monthly_expenses.setEditTextValue(model.monthly_expenses)
          et_yearly_expenses.setEditTextValue(model.yearly_expenses)
          sp_increase_or_decrease_from_2018.setSpinnerValue(model.increase_or_decrease_from_2018)
      }else{
          // Reset first, so an empty list gives lastId 0 and the first row gets the sub_uuid
          // "1_<uuid>".
          lastId = 0
          if (exp_list.size > 0) {
              // sub_uuid of the newest row starts with its running number
              val model = exp_list.firstOrNull { expenditureModel -> expenditureModel.ex_id == exp_list.maxOf{it.ex_id} }
              var subUuid = model?.sub_uuid ?: ""
              // For example, with rows ex_id 3 "2_x" and ex_id 7 "5_x", the ex_id 7 row is chosen,
              // lastId becomes 5 and the next save writes "6_x". A blank sub_uuid leaves lastId at
              // 0.
              if (subUuid  != "") {
                  var num = subUuid.split("_")
                  lastId = num[0].toInt()
              }
          }
      }

        // Spinners usually report their current selection once laid out, so a prefilled answer
        // also sets whether the follow-up spinner is enabled. Any answer other than "Yes" forces
        // that spinner back to its first entry.
        sp_new_expenses_from_2018.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (sp_new_expenses_from_2018.getSpinnerValue() == "Yes") {
                    sp_increase_or_decrease_from_2018.setEnabled(true)
                } else {
                    sp_increase_or_decrease_from_2018.setEnabled(false)
                    sp_increase_or_decrease_from_2018.setSelection(0)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The dialog is shown first because the save listener needs it in order to dismiss it
        // after a successful save.
        val dialog_spanish = builder_spanish.show()

        btn_expenditure_save.setOnClickListener(
            CapitalSaveClickListener(
                this,
                act_new_item,
                sp_new_expenses_from_2018,
                et_monthly_expenses,
                et_yearly_expenses,
                sp_increase_or_decrease_from_2018,
                et_other_specified,
                edit,
                pos,
                dialog_spanish
            )
        )
    }

    companion object {
        @JvmStatic
        fun onAddClicked(activity: ExpenditureActivity, view: View?) = with(activity) { addDialog(0, 0) }

        @JvmStatic
        fun onEditClicked(activity: ExpenditureActivity, position: Int, view: View?) = with(activity) { addDialog(1, position) }

        @JvmStatic
        fun onDeleteClicked(activity: ExpenditureActivity, position: Int, view: View?) = with(activity) {
            // Only asks for confirmation; the row is removed later in onDeleteConfirmed, with the
            // same position.
            alertDialog(this, "Are you sure you want to delete?", CommonDialogListener(this, position, 5))
        }

        @JvmStatic
        fun onDeleteConfirmed(activity: ExpenditureActivity, position: Int, dialog: DialogInterface?, which: Int) = with(activity) {
            // Deletes by the ex_id of the row at the given position in the current exp_list.
            val flg = sqlt.deleteFromWhereVal(
                "tbl_expenditure",
                "ex_id",
                exp_list[position].ex_id.toString()
            )
            // On success the list is reloaded, so later positions shift to match the shortened
            // list.
            if (flg) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onSaveClicked(
            activity: ExpenditureActivity,
            act_new_item: MultiSpinner,
            sp_new_expenses_from_2018: Spinner,
            et_monthly_expenses: EditText,
            et_yearly_expenses: EditText,
            sp_increase_or_decrease_from_2018: Spinner,
            et_other_specified: EditText,
            edit: Int,
            pos: Int,
            dialog_spanish: AlertDialog,
            view: View?
        ) = with(activity) {
            vibrate(this)
            // The new item is the only field checked; the other fields are saved as entered, even
            // when empty.
            if (!Validation.validateMultispiner(
                    act_new_item,
                    "Please enter the new item"
                )
            ) {
                return@with
            }

            // Keys are the tbl_expenditure column names; uuid ties the row to the current
            // household.
            val cv = ContentValues()
            cv.put("uuid", uuid)// Database Colm Name
            cv.put("new_item", act_new_item.selectedItemsAsString) // Values
            cv.put("new_expenses_from_2018", sp_new_expenses_from_2018.getSpinnerValue())
            cv.put("monthly_expenses", et_monthly_expenses.getEditTextValue())
            cv.put("yearly_expenses", et_yearly_expenses.getEditTextValue())
            cv.put(
                "increase_or_decrease_from_2018", sp_increase_or_decrease_from_2018.getSpinnerValue()
            )
            cv.put("other_specified", et_other_specified.getEditTextValue())

            val flg: Boolean
            // An insert adds sub_uuid from lastId + 1. An update matches on ex_id and leaves out
            // sub_uuid, so the stored value stays unchanged.
            if (edit == 0) {
                cv.put("sub_uuid", (lastId + 1).toString() + "_" + uuid)
                flg = sqlt.insertDataInTable(cv, "tbl_expenditure")
            } else {
                flg = sqlt.updateDataTable(
                    cv,
                    "ex_id=${exp_list[pos].ex_id}",
                    "tbl_expenditure"
                )
            }
            // The dialog closes only on success, so a failed save leaves the entered values in
            // place for another try.
            if (flg) {
                reloadData()
                exportDB(db_name)
                dialog_spanish.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun bindDataToRow(view: View, data: ExpenditureModel, position: Int) {
        val tv_sn = view.findViewById<TextView>(R.id.tv_sn)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val iv_edit = view.findViewById<ImageView>(R.id.iv_edit)
        val iv_delete = view.findViewById<ImageView>(R.id.iv_delete)

        // The other_specified text appears in brackets only when it is not empty. For example,
        // "Food" with no other text and "Yes" gives "Item: Food \nNew expense from  2018: Yes".
        val other_specified = if (data.other_specified != "") "[${data.other_specified}]" else ""
        val title = "Item: ${data.new_item} $other_specified\n" +
                "New expense from  2018: ${data.new_expenses_from_2018}"
        // The serial number counts from 1, while the listeners get the 0-based position used to
        // index exp_list.
        tv_sn.text = "${position + 1} ."
        tv_title.text = title

        // Flag 0 goes on the edit icon and flag 1 on the delete icon; both carry this row's
        // position.
        iv_edit.setOnClickListener(ExpenditureClickListener(this, position, 0))
        iv_delete.setOnClickListener(ExpenditureClickListener(this, position, 1))
    }

    private fun reloadData() {
        // The !! throws if getExpenditure returns null instead of a list.
        exp_list = sqlt.getExpenditure(uuid)!!

        // The empty-state hint shows only when no rows exist for this uuid.
        if (exp_list.size > 0) {
            binding.tvExpHint.visibility = View.GONE
        } else {
            binding.tvExpHint.visibility = View.VISIBLE
        }
        (binding.rvExp.adapter as SimpleListAdapter).run {
            setItems(exp_list)
            // The whole list is redrawn, so row positions and their listeners are rebuilt after
            // every change.
            notifyDataSetChanged()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The language comes from "My_Lang" in the "settings" preferences and falls back to "en".
        // The context is wrapped before attaching, so resources resolve in that locale.
        val sharedPreferences = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE) // 0 - for private mode
        val lang: String = sharedPreferences?.getString("My_Lang", "en") ?: "en"
        // The !! throws if the system passes a null base context.
        val localeUpdatedContext = LocaleHelper.setLocale(newBase!!, lang)
        super.attachBaseContext(localeUpdatedContext)
    }

    override fun onBackPressed() {
        // The flag is never cleared by time, so a second press at any later point moves the task
        // back. That second press keeps the activity alive rather than finishing it.
        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            moveTaskToBack(true)
            back_flag = 0
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up opens MenuActivity and finishes this screen; returning true marks the navigation as
        // handled.
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

}
