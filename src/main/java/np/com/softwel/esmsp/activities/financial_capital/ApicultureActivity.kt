/*
 * Shows the apiculture records of one household in a list and lets the user add, edit or delete
 * them through a dialog form, with every change saved to tbl_apiculture. onCreate reads the
 * household uuid and database name from preferences and loads the family members. It then attaches
 * a list adapter whose rows are drawn by bindDataToRow and fills the list through reloadData.
 * addDialog reads the form and passes it to saveApicultureValues, which inserts or updates a row,
 * reloads the list and exports the database. List positions index apic_list, so apic_list must be
 * reloaded after every change before any position is used again.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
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

import kotlin.jvm.internal.Ref

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CapitalTouchListener
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityApicultureBinding
import np.com.softwel.esmsp.models.ApicultureModel
import np.com.softwel.esmsp.models.FamilyCompositionModel

class ApicultureActivity : CommonActivity() {

    private lateinit var binding: ActivityApicultureBinding
    /**
     * Records for the current uuid, in the order the list shows them; row positions index this
     * list, and reloadData replaces it after each change.
     */
    lateinit var apic_list: ArrayList<ApicultureModel>
    /**
     * Family members of the household, used to turn a stored member sub_uuid into the "mem_name
     * surname" text shown in rows and in the member spinner.
     */
    private lateinit var mem: ArrayList<FamilyCompositionModel>
    /**
     * Created on first use with the application context, so it does not hold on to the activity.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private val pref = PreferenceDelegate
    private var uuid = ""
    private var db_name = ""
    /**
     * Number prefix of the newest existing sub_uuid; addDialog sets it for new records and
     * saveApicultureValues adds one to it.
     */
    private var lastId = 0
    private var edited = 0
    /**
     * Back-press state: 0 means the next press only shows a warning, 1 means the next press sends
     * the task to the background.
     */
    private var back_flag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApicultureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Preferences must be initialised before uuid and db_name are read from them.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        // Members are loaded before the adapter is attached because binding rows looks up member
        // names in mem.
        mem = sqlt.getMembersForList(uuid)
        // Each item is cast to ApicultureModel when bound, so only lists of that type may be
        // passed to setItems.
        binding.rvApiculture.adapter =object :SimpleListAdapter(R.layout.custom_list_item_layout){
            override fun onBindData(position: Int, holder: RecyclerView.ViewHolder, data: Any) {
                bindDataToRow(holder.itemView,data as ApicultureModel,position)
            }

        }
        binding.rvApiculture.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvApiculture.layoutManager =
            LinearLayoutManager(this) // Context is required as a parameter
        // Runs after the adapter is set, because reloadData casts the adapter to
        // SimpleListAdapter.
        reloadData()

        binding.fabAddApiculture.setOnClickListener(ActivityClickDispatcher(3, this))
    }
    /**
     * Builds and shows the form: edit == 1 fills it from apic_list[pos], any other value starts an
     * empty form and works out lastId for the new sub_uuid. The save button hands every widget and
     * the open dialog to saveApicultureValues.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.custom_apiculture_layout, null)
        val builder = AlertDialog.Builder(this).setView(view)
        val sp_member_who_does_activity: Spinner = view.findViewById(R.id.sp_member_who_does_activity)
        val tool: MultiSpinner = view.findViewById(R.id.et_tool)
        val sp_additional_apiculture: Spinner = view.findViewById(R.id.sp_additional_apiculture)
        val sp_still_practicing: Spinner = view.findViewById(R.id.sp_still_practicing)
        val et_no_of_apiculture: EditText = view.findViewById(R.id.et_no_of_apiculture)
        val et_no_of_beehives: EditText = view.findViewById(R.id.et_no_of_beehives)
        val sp_place: Spinner = view.findViewById(R.id.sp_place)
        val act_unit: AutoCompleteTextView = view.findViewById(R.id.act_unit)
        val et_other_place: EditText = view.findViewById(R.id.et_other_place)
        val et_price_per_kg: EditText = view.findViewById(R.id.et_price_per_kg)
        val et_quantity: EditText = view.findViewById(R.id.et_quantity)
        val months: MultiSpinner = view.findViewById(R.id.msp_months)
        val et_sell_in_kg: EditText = view.findViewById(R.id.et_sell_in_kg)
        val et_consumption_in_kg: EditText = view.findViewById(R.id.et_consumption_in_kg)
        val et_natural_shocks_affecting_activity: EditText =
            view.findViewById(R.id.et_natural_shocks_affecting_activity)
        val et_natural_shocks_frequency: EditText = view.findViewById(R.id.et_natural_shocks_frequency)
        val saveButton: Button = view.findViewById(R.id.btn_apiculture_save)
        val et_market_place1: AutoCompleteTextView = view.findViewById(R.id.et_market_place1)
        val et_market_place2: AutoCompleteTextView = view.findViewById(R.id.et_market_place2)
        val et_price2: EditText = view.findViewById(R.id.et_price2)
        val et_market_place3: AutoCompleteTextView = view.findViewById(R.id.et_market_place3)
        val et_price3: EditText = view.findViewById(R.id.et_price3)

        loadMembers(sp_member_who_does_activity, mem)
        // A shared mutable holder, so the spinner listener, the edit branch and the save button
        // all read and write the same selected member sub_uuid; it stays empty until a member is
        // picked or loaded.
        val memberSid = Ref.ObjectRef<String>()
        memberSid.element = ""
        sp_member_who_does_activity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val spname = getSpinnerValue(sp_member_who_does_activity)
                // Matches the shown text against name and surname joined by one space; if two
                // members have the same full name, the first one in mem wins.
                val fcmodel = mem.firstOrNull { it.mem_name + " " + it.surname == spname }
                // If no member matches, memberSid keeps its value.
                fcmodel?.sub_uuid?.let { memberSid.element = it }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        populateAutoCompleteTextView(R.array.array_unit, act_unit)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place1)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place2)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place3)
        act_unit.setOnTouchListener(CapitalTouchListener(act_unit, 7))
        et_market_place1.setOnTouchListener(CapitalTouchListener(et_market_place1, 8))
        et_market_place2.setOnTouchListener(CapitalTouchListener(et_market_place2, 9))
        et_market_place3.setOnTouchListener(CapitalTouchListener(et_market_place3, 10))
        // Both multi-spinners get their item lists before the edit branch below writes stored
        // values into them.
        months.setItems(resources.getStringArray(R.array.msp_array_months))
        tool.setItems(resources.getStringArray(R.array.array_apiculture_tools))

        // memberSid is set from the stored record so that saving without touching the spinner
        // keeps the same member; if no member has that sub_uuid, the spinner is given the text
        // "null null".
        if (edit == 1) {
            val model = apic_list[pos]
            memberSid.element = model.member_who_does_activity
            val fcmodel = mem.firstOrNull { it.sub_uuid == memberSid.element }
            setSpinnerValue(sp_member_who_does_activity, fcmodel?.mem_name + " " + fcmodel?.surname)
            setMultiSpinnerValue(tool,model.tool)
            setSpinnerValue(sp_additional_apiculture,model.additional_apiculture)
            setSpinnerValue(sp_still_practicing,model.still_practicing)
            setEditTextValue(et_no_of_apiculture,model.no_of_apiculture)
            setEditTextValue(et_no_of_beehives,model.no_of_beehives)
            setSpinnerValue(sp_place,model.place)
            setEditTextValue(et_other_place,model.other_place)
            setAutoCompleteTextValue(act_unit,model.unit)
            setEditTextValue(et_price_per_kg,model.price_per_kg)
            setEditTextValue(et_quantity,model.quantity)
            setMultiSpinnerValue(months,model.months)
            setEditTextValue(et_sell_in_kg,model.sell_in_kg)
            setEditTextValue(et_consumption_in_kg,model.consumption_in_kg)
            setEditTextValue(et_natural_shocks_affecting_activity,model.natural_shocks_affecting_activity)
            setEditTextValue(et_natural_shocks_frequency,model.natural_shocks_frequency)
            setEditTextValue(et_market_place1,model.market_place1)
            setEditTextValue(et_market_place2,model.market_place2)
            setEditTextValue(et_price2,model.price2)
            setEditTextValue(et_market_place3,model.market_place3)
            setEditTextValue(et_price3,model.price3)
        } else {
            // Example: if the record with the highest ap_id has sub_uuid "4_<uuid>", lastId
            // becomes 4 and the new record gets "5_<uuid>"; an empty list leaves 0, so the first
            // record gets "1_<uuid>". A prefix that is not a number makes toInt throw
            // NumberFormatException.
            lastId = 0
            if (apic_list.size > 0) {
                // Continue numbering from the sub_uuid prefix of the record with the highest ap_id
                val archive = apic_list.maxByOrNull { it.ap_id }
                val subUuid = archive?.sub_uuid ?: ""
                if (subUuid != "") {
                    lastId = subUuid.split("_").toTypedArray()[0].toInt()
                }
            }
        }

        // show() returns the dialog, which the save handler needs so it can close the dialog after
        // a successful save.
        val dialog = builder.show()

        saveButton.setOnClickListener {
            saveApicultureValues(
                this,
                memberSid,
                tool,
                sp_additional_apiculture,
                sp_still_practicing,
                et_no_of_apiculture,
                et_no_of_beehives,
                sp_place,
                et_other_place,
                act_unit,
                et_price_per_kg,
                et_quantity,
                months,
                et_sell_in_kg,
                et_consumption_in_kg,
                et_natural_shocks_affecting_activity,
                et_natural_shocks_frequency,
                et_market_place1,
                et_market_place2,
                et_price2,
                et_market_place3,
                et_price3,
                edit,
                pos,
                dialog,
                it
            )
        }
    }

    /**
     * Fills one list row with a one-based serial number and a two-line title. Its edit and delete
     * icons capture the row position, which is later used as an index into apic_list.
     */
    private fun bindDataToRow(convertView: View, data: ApicultureModel, position: Int) {
        val txtSNo = convertView.findViewById<TextView>(R.id.tv_sn)
        val txtTitle = convertView.findViewById<TextView>(R.id.tv_title)
        val llEdit = convertView.findViewById<ImageView>(R.id.iv_edit)
        val llDelete = convertView.findViewById<ImageView>(R.id.iv_delete)

        val fcModel = mem.firstOrNull { it.sub_uuid == data.member_who_does_activity }
        // With no matching member, both parts are null and the row reads "null null".
        val member = "${fcModel?.mem_name} ${fcModel?.surname}"

        val title = "Training: ${data.tool}\nMember: $member"

        // Positions start at zero, so the first row shows "1 .".
        txtSNo.text = "${position + 1} ."
        txtTitle.text = title

        llEdit.setOnClickListener(ApicultureClickListener(this@ApicultureActivity,position,0))
        llDelete.setOnClickListener(ApicultureClickListener(this@ApicultureActivity,position,1))
    }

    /**
     * Queries the records again for uuid, shows the empty-list hint only when none are found, and
     * gives the new list to the adapter with a full refresh.
     */
    private fun reloadData() {
        apic_list = sqlt.getApiculture(uuid)
        if (apic_list.size > 0) {
            binding.tvApicultureHint.visibility = View.GONE
        } else {
            binding.tvApicultureHint.visibility = View.VISIBLE
        }
        (binding.rvApiculture.adapter as SimpleListAdapter).setItems(apic_list)
        (binding.rvApiculture.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Wraps the base context in the language stored under "My_Lang" in the "settings" preferences,
     * defaulting to "en", before super runs, so the activity's resources load in that language; a
     * null newBase makes the !! throw.
     */
    override fun attachBaseContext(newBase: Context?) {
        val prefs = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val selectedLanguage = prefs?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, selectedLanguage))
    }

    /**
     * Needs two presses: the first only warns and arms the flag, the second moves the whole task
     * to the background instead of finishing the activity, then disarms the flag.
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

    /**
     * Closes this screen and opens MenuActivity; returning true marks the up navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    /**
     * These functions take the activity as a parameter, and because they sit in its companion
     * object they can reach its private fields and methods.
     */
    companion object {
        @JvmStatic
        fun onEditClick(self: ApicultureActivity, position: Int, view: View?) {
            self.addDialog(1, position)
        }

        @JvmStatic
        fun onTouchShowDropDown1(act_unit: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            act_unit.showDropDown()
            act_unit.requestFocus()
            return false
        }

        @JvmStatic
        fun onTouchShowDropDown2(et_market_place1: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            et_market_place1.showDropDown()
            et_market_place1.requestFocus()
            return false
        }

        @JvmStatic
        fun onTouchShowDropDown3(et_market_place2: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            et_market_place2.showDropDown()
            et_market_place2.requestFocus()
            return false
        }

        @JvmStatic
        fun onTouchShowDropDown4(et_market_place3: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            et_market_place3.showDropDown()
            et_market_place3.requestFocus()
            return false
        }

        @JvmStatic
        fun onAddClick(self: ApicultureActivity, view: View?) {
            // Resets lastId and opens the form in add mode; addDialog works lastId out again from
            // apic_list.
            self.lastId = 0
            self.addDialog(0, 0)
        }

        @JvmStatic
        fun onDeleteClick(apicultureActivity: ApicultureActivity, position: Int, view: View?) {
            // Only asks for confirmation here; the row position is passed to CommonDialogListener
            // for the delete that follows.
            apicultureActivity. alertDialog(apicultureActivity, "Are you sure you want to delete?",
                CommonDialogListener(apicultureActivity, position, 2)
            )
        }

        /**
         * Gathers the form into ContentValues keyed by tbl_apiculture column names. It inserts a
         * new row when edit == 0 and otherwise updates the row whose ap_id matches apic_list[pos].
         * On success it reloads the list, exports the database and closes the dialog; on failure
         * the dialog stays open with the values entered.
         */
        private fun saveApicultureValues(
            activity: ApicultureActivity,
            memberSid: Ref.ObjectRef<String>,
            toolSpinner: MultiSpinner,
            additionalSpinner: Spinner,
            stillPracticingSpinner: Spinner,
            noOfApicultureEdit: EditText,
            noOfBeehivesEdit: EditText,
            placeSpinner: Spinner,
            otherPlaceEdit: EditText,
            unitView: AutoCompleteTextView,
            pricePerKgEdit: EditText,
            quantityEdit: EditText,
            monthsSpinner: MultiSpinner,
            sellInKgEdit: EditText,
            consumptionInKgEdit: EditText,
            naturalShocksAffectingEdit: EditText,
            naturalShocksFrequencyEdit: EditText,
            marketPlace1View: AutoCompleteTextView,
            marketPlace2View: AutoCompleteTextView,
            price2Edit: EditText,
            marketPlace3View: AutoCompleteTextView,
            price3Edit: EditText,
            edit: Int,
            pos: Int,
            dialog: AlertDialog,
            v: View
        ) {
            activity. vibrate(activity)
            val cv = ContentValues().apply {
                put("uuid", activity.uuid)
                // Stores the member's sub_uuid, not the displayed name, so rows can find the name
                // again through mem.
                put("member_who_does_activity", memberSid.element)
                put("tool", toolSpinner.selectedItemsAsString)
                put("additional_apiculture", activity.getSpinnerValue(additionalSpinner))
                put("still_practicing", activity.getSpinnerValue(stillPracticingSpinner))
                put("no_of_apiculture", activity.getEditTextValue(noOfApicultureEdit))
                put("no_of_beehives", activity.getEditTextValue(noOfBeehivesEdit))
                put("place", activity. getSpinnerValue(placeSpinner))
                put("other_place", activity.getEditTextValue(otherPlaceEdit))
                // The unit is read straight from the field text, so a typed value that is not in
                // the suggestions is saved as entered.
                put("unit", unitView.text.toString())
                put("price_per_kg", activity. getEditTextValue(pricePerKgEdit))
                put("quantity", activity. getEditTextValue(quantityEdit))
                put("months", monthsSpinner.selectedItemsAsString)
                put("sell_in_kg", activity.getEditTextValue(sellInKgEdit))
                put("consumption_in_kg", activity. getEditTextValue(consumptionInKgEdit))
                put("natural_shocks_affecting_activity",
                    activity.getEditTextValue(naturalShocksAffectingEdit))
                put("natural_shocks_frequency", activity. getEditTextValue(naturalShocksFrequencyEdit))
                put("market_place1", activity.getEditTextValue(marketPlace1View))
                put("market_place2", activity.getEditTextValue(marketPlace2View))
                put("price2", activity.getEditTextValue(price2Edit))
                put("market_place3", activity.getEditTextValue(marketPlace3View))
                put("price3", activity.getEditTextValue(price3Edit))
            }

            val responsed = if (edit == 0) {
                // Only new rows get a sub_uuid; updates leave the stored sub_uuid unchanged
                // because cv has no such key.
                cv.put("sub_uuid", (activity.lastId + 1).toString() + "_" + activity.uuid)
                activity.sqlt.insertDataInTable(cv, "tbl_apiculture")
            } else {
                // pos must still point to the same record as when the dialog opened; this holds
                // because apic_list is reloaded after every insert, update and delete.
                activity.sqlt.updateDataTable(cv, "ap_id=" + activity.apic_list[pos]. ap_id, "tbl_apiculture")
            }

            if (responsed) {
                // The list is reloaded before the export and before the dialog closes, so the
                // screen shows the saved row at once.
                activity.reloadData()
                activity.exportDB(activity. db_name)
                dialog.dismiss()
                Toast.makeText(activity.applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast. makeText(activity.applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun confirmDelete(activity: ApicultureActivity, position: Int, dialog: DialogInterface?, which: Int) {
            if (activity.sqlt.deleteFromWhereVal("tbl_apiculture", "ap_id", activity. apic_list[position]. ap_id.toString())) {
                activity. reloadData()
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast. makeText(activity.applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
