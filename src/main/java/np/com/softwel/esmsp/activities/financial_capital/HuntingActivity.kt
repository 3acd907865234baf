/*
 * Shows, adds, edits and deletes the hunting records stored in the tbl_hunting table for the
 * household uuid held in preferences. onCreate reads uuid and db_name, wires a RecyclerView to
 * hunting_list, and reloadData refills that list from the database after every change. addDialog
 * builds an input form that either prefills from a list row or prepares the next sub_uuid counter
 * in lastId, and the companion's static functions then validate, save or delete using the
 * activity's private state. Row positions passed to edit and delete index into hunting_list, so
 * they stay valid only until the next reloadData replaces it.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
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

import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CapitalTouchListener
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityHuntingBinding
import np.com.softwel.esmsp.models.HuntingModel

class HuntingActivity : CommonActivity() {

    /**
     * Two-step exit state: 0 means the next back press only warns, 1 means the next one sends the
     * task to the background.
     */
    private var back_flag = 0
    private var edited = 0
    /**
     * Numeric prefix of the newest record's sub_uuid, set by addDialog for new entries and read by
     * onSaveButtonClick to build the next sub_uuid.
     */
    private var lastId = 0
    /**
     * Created on first use with the application context, so the database helper does not hold a
     * reference to this activity.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private var uuid = ""
    private var db_name = ""
    private val pref = PreferenceDelegate
    /**
     * Current rows for this uuid; reloadData reassigns it, and edit and delete look up records in
     * it by adapter position.
     */
    lateinit var hunting_list: ArrayList<HuntingModel>
    private lateinit var binding: ActivityHuntingBinding

    override fun onBackPressed() {
        // The first press shows a hint and arms the flag; a second press moves the whole task to
        // the background instead of finishing the activity, and then disarms the flag.
        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show();
            back_flag = 1;
        } else if (back_flag == 1) {

            moveTaskToBack(true);
            back_flag = 0;
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHuntingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The preference delegate must be initialised before uuid and db_name are read from it.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name
        // The adapter has to be attached before reloadData runs, because reloadData casts
        // rvHunt.adapter to SimpleListAdapter to hand it the rows.
        binding.rvHunt.adapter =
            object : SimpleListAdapter(R.layout.custom_list_item_layout) {
                override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                    val item_view = viewHolder.itemView as View
                    val md = data as HuntingModel
                    bindDataToRow(item_view, md, position)
                }
            }
        binding.rvHunt.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvHunt.layoutManager = LinearLayoutManager(this)
        reloadData()
        // The floating button is routed through a shared dispatcher identified by 9 instead of a
        // lambda defined here.
        binding.fabAddHunt.setOnClickListener(ActivityClickDispatcher(9, this))


    }

    /**
     * Fills one list row: the serial number is the position plus one, so position 0 shows "1 .",
     * and the edit and delete icons each get a listener carrying the row position, with 0 for edit
     * and 1 for delete.
     */
    fun bindDataToRow(view: View, data: HuntingModel, position: Int) {
        val tv_sn = view.findViewById<TextView>(R.id.tv_sn)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivEdit = view.findViewById<ImageView>(R.id.iv_edit)
        val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)
        tvTitle.text = "Animal Name: ${data.animal_name}\nAdditional: ${data.additional_hunt}"
        tv_sn.text = "${position + 1} ."
        ivEdit.setOnClickListener(HuntingClickListener(this, position, 0))
        ivDelete.setOnClickListener(HuntingClickListener(this, position, 1))
    }

    /**
     * Reloads all rows for the current uuid, shows the empty-state hint only when none exist, and
     * redraws the whole list.
     */
    private fun reloadData(){
        hunting_list = sqlt.getHunting(uuid)
        if(hunting_list.size>0){
            binding.tvHuntHint.visibility = View.GONE
        }else{
            binding.tvHuntHint.visibility = View.VISIBLE
        }

        (binding.rvHunt.adapter as SimpleListAdapter).setItems(hunting_list)
        (binding.rvHunt.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Opens the hunting form; edit 1 prefills every field from hunting_list[pos], while edit 0
     * leaves the fields blank and works out lastId so that a save creates the next sub_uuid in
     * sequence.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val mDialogView =
            LayoutInflater.from(this).inflate(R.layout.custom_hunting_layout, null)
        val mBuilder = AlertDialog.Builder(this@HuntingActivity)
            .setView(mDialogView)
            .setTitle("Add Hunting data")
        val sp_member_who_does_activity = mDialogView.findViewById<Spinner>(R.id.sp_member_who_does_activity)
        val et_hunt_tool = mDialogView.findViewById<EditText>(R.id.et_hunt_tool)
        val sp_additional_hunt = mDialogView.findViewById<Spinner>(R.id.sp_additional_hunt)
        val et_no_of_hunt = mDialogView.findViewById<EditText>(R.id.et_no_of_hunt)
        val sp_hunt_place = mDialogView.findViewById<Spinner>(R.id.sp_hunt_place)
        val et_price_per_kg = mDialogView.findViewById<EditText>(R.id.et_price_per_kg)
        val et_quantity = mDialogView.findViewById<EditText>(R.id.et_quantity)
        val msp_months = mDialogView.findViewById<MultiSpinner>(R.id.msp_months)
        val et_sell_in_kg = mDialogView.findViewById<EditText>(R.id.et_sell_in_kg)
        val et_consumption = mDialogView.findViewById<EditText>(R.id.et_consumption)
        val btn_hunt_save = mDialogView.findViewById<Button>(R.id.btn_hunt_save)
        val et_animal_name = mDialogView.findViewById<EditText>(R.id.et_animal_name)
        val msp_purpose = mDialogView.findViewById<MultiSpinner>(R.id.msp_purpose)
        val et_market_place = mDialogView.findViewById<EditText>(R.id.et_market_place)
        val sp_still_practicing = mDialogView.findViewById<Spinner>(R.id.sp_still_practicing)
        val act_unit = mDialogView.findViewById<AutoCompleteTextView>(R.id.act_unit)
        val et_other_place = mDialogView.findViewById<EditText>(R.id.et_other_place)
        val et_market_place2 = mDialogView.findViewById<EditText>(R.id.et_market_place2)
        val et_price2 = mDialogView.findViewById<EditText>(R.id.et_price2)
        val et_market_place3 = mDialogView.findViewById<EditText>(R.id.et_market_place3)
        val et_price3 = mDialogView.findViewById<EditText>(R.id.et_price3)

        msp_purpose.setItems(resources.getStringArray(R.array.msp_array_hunt_purpose))
        msp_months.setItems(resources.getStringArray(R.array.msp_array_months))
        populateAutoCompleteTextView(R.array.array_unit, act_unit)
        // Passes the unit field and 24 to the shared touch listener, which is built here before
        // any values are filled in.
        act_unit.setOnTouchListener(CapitalTouchListener(act_unit, 24))
        if (edit == 1) {
            val md = hunting_list[pos]
            setSpinnerValue(sp_member_who_does_activity, md.member_who_does_activity)
            setEditTextValue(et_hunt_tool, md.hunt_tool)
            setSpinnerValue(sp_additional_hunt, md.additional_hunt)
            setEditTextValue(et_no_of_hunt, md.no_of_hunt)
            setSpinnerValue(sp_hunt_place, md.hunt_place)
            setEditTextValue(et_price_per_kg, md.price_per_kg)
            setEditTextValue(et_quantity, md.quantity)
            setMultiSpinnerValue(msp_months, md.months)
            setEditTextValue(et_sell_in_kg, md.sell_in_kg)
            setEditTextValue(et_consumption, md.consumption)
            setEditTextValue(et_animal_name, md.animal_name)
            setMultiSpinnerValue(msp_purpose, md.purpose)
            setEditTextValue(et_market_place, md.market_place)
            setAutoCompleteTextValue(act_unit, md.unit)
            setEditTextValue(et_other_place, md.other_place)
            setSpinnerValue(sp_still_practicing, md.still_practicing)
            setEditTextValue(et_market_place2, md.market_place2)
            setEditTextValue(et_price2, md.price2)
            setEditTextValue(et_market_place3, md.market_place3)
            setEditTextValue(et_price3, md.price3)
        } else {
            // Reset first so that an empty list yields lastId 0 and the first saved record gets
            // sub_uuid "1_<uuid>".
            lastId = 0
            if (hunting_list.size > 0) {
                // the numeric prefix of the newest entry's sub_uuid is the last used id
                val mx = hunting_list.maxOf {
                    it.h_id
                }
                val md = hunting_list.filter {
                    it.h_id == mx
                }.firstOrNull()
                var sub_uuid = md?.sub_uuid ?: ""
                // A row without a sub_uuid leaves lastId at 0.
                if (sub_uuid != "") {
                    sub_uuid = sub_uuid.split("_")[0]
                    lastId = sub_uuid.toInt()
                }
            }
        }
        // The dialog is shown before the save listener is attached so that the listener can
        // receive the live dialog and dismiss it only after a successful save.
        val mAlertDialog = mBuilder.show()
        // The save button belongs to the custom layout rather than to the dialog's own buttons, so
        // a failed validation or a failed save leaves the form open. The listener takes the same
        // views and values, in the same order, as onSaveButtonClick.
        btn_hunt_save.setOnClickListener(
            ActionDialogClickListener(
                et_animal_name,
                sp_additional_hunt,
                sp_still_practicing,
                this@HuntingActivity,
                et_hunt_tool,
                et_no_of_hunt,
                sp_hunt_place,
                et_price_per_kg,
                et_quantity,
                msp_months,
                et_sell_in_kg,
                et_consumption,
                msp_purpose,
                et_market_place,
                et_other_place,
                act_unit,
                et_market_place2,
                et_price2,
                et_market_place3,
                et_price3,
                edit,
                pos,
                mAlertDialog
            )
        )
    }



    companion object{
        @JvmStatic
        fun onUnitTouch(act_unit: AutoCompleteTextView, view: View?, motionEvent: MotionEvent?): Boolean {
            act_unit.showDropDown()
            act_unit.requestFocus()
            return false
        }

        @JvmStatic
        fun onSaveButtonClick(
            et_animal_name: EditText,
            sp_additional_hunt: Spinner,
            sp_still_practicing: Spinner,
            activity: HuntingActivity,
            et_hunt_tool: EditText,
            et_no_of_hunt: EditText,
            sp_hunt_place: Spinner,
            et_price_per_kg: EditText,
            et_quantity: EditText,
            msp_months: MultiSpinner,
            et_sell_in_kg: EditText,
            et_consumption: EditText,
            msp_purpose: MultiSpinner,
            et_market_place: EditText,
            et_other_place: EditText,
            act_unit: AutoCompleteTextView,
            et_market_place2: EditText,
            et_price2: EditText,
            et_market_place3: EditText,
            et_price3: EditText,
            edit: Int,
            pos: Int,
            mAlertDialog: AlertDialog,
            it: View?
        ){
            // Only animal name and the two yes/no spinners are required; each check returns early
            // and the dialog stays open.
            if (!Validation.hasText(et_animal_name, "Please enter animal name")) return
            if (!Validation.checkValidSelectedItem(sp_additional_hunt, "No Data", "Please Select did you practice before compensation")) return
            if (!Validation.checkValidSelectedItem(sp_still_practicing, "No Data", "Please select are you still practicing")) return
            val cv = ContentValues()
            cv.put("uuid", activity.uuid)
            // This column is always written as an empty string, whatever the member spinner holds.
            cv.put("member_who_does_activity", "")
            cv.put("hunt_tool", activity.getEditTextValue(et_hunt_tool))
            cv.put("additional_hunt", activity.getSpinnerValue(sp_additional_hunt))
            cv.put("no_of_hunt", activity.getEditTextValue(et_no_of_hunt))
            cv.put("hunt_place", activity.getSpinnerValue(sp_hunt_place))
            cv.put("price_per_kg", activity.getEditTextValue(et_price_per_kg))
            cv.put("quantity", activity.getEditTextValue(et_quantity))
            cv.put("months", msp_months.selectedItemsAsString)
            cv.put("sell_in_kg", activity.getEditTextValue(et_sell_in_kg))
            cv.put("consumption", activity.getEditTextValue(et_consumption))
            cv.put("animal_name", activity.getEditTextValue(et_animal_name))
            cv.put("purpose", msp_purpose.selectedItemsAsString)
            cv.put("market_place", activity.getEditTextValue(et_market_place))
            cv.put("other_place", activity.getEditTextValue(et_other_place))
            cv.put("still_practicing", activity.getSpinnerValue(sp_still_practicing))
            cv.put("unit", act_unit.text.toString())
            cv.put("market_place2", activity.getEditTextValue(et_market_place2))
            cv.put("price2", activity.getEditTextValue(et_price2))
            cv.put("market_place3", activity.getEditTextValue(et_market_place3))
            cv.put("price3", activity.getEditTextValue(et_price3))
            val inserted: Boolean
            // New records get their sub_uuid from the counter prepared by addDialog, while edits
            // match the row by its h_id; for example h_id 12 gives the where clause "h_id=12".
            if (edit == 0) {
                cv.put("sub_uuid", "${activity.lastId + 1}_${activity.uuid}")
                inserted = activity.sqlt.insertDataInTable(cv, "tbl_hunting")
            } else {
                val wStr = "h_id="
                val wVal = activity.hunting_list[pos].h_id
                inserted = activity.sqlt.updateDataTable(cv, wStr + wVal, "tbl_hunting")
            }
            // On success the list is refreshed before the database is exported under db_name, and
            // only then is the form closed.
            if (inserted) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                mAlertDialog.dismiss()
                Toast.makeText(activity.applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }
        @JvmStatic
        fun onDeleteConfirmed(activity: HuntingActivity, position: Int, dialog: DialogInterface, which: Int) {
            if (activity.sqlt.deleteFromWhereVal("tbl_hunting", "h_id",
                    activity.hunting_list[position].h_id.toString())) {
                // The list is reloaded before exporting so that the positions used by later clicks
                // match the rows that remain.
                activity.reloadData()
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()}
            else {
                Toast.makeText(activity.applicationContext, "Could not delete",
                    Toast.LENGTH_SHORT).show()
            }
        }
        @JvmStatic
        fun onDeleteClick(activity: HuntingActivity, position: Int, it: View?) {
            activity.alertDialog(activity, "Are you sure you want to delete?",
                CommonDialogListener(activity, position, 7))
        }
        @JvmStatic
        fun onAddClick(activity: HuntingActivity, view: View?) {
            // Position 0 is a placeholder; with edit 0 the form never reads hunting_list by
            // position.
            activity.addDialog(0, 0)
        }
        @JvmStatic
        fun onEditClick(activity: HuntingActivity, position: Int, it: View?){
            activity.addDialog(1, position) }
    }

    /**
     * Finishes this screen and starts the menu activity, and returns true to report that the up
     * navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this@HuntingActivity, MenuActivity::class.java)
        finish()
        startActivity(intent)

        return  true
    }


}
