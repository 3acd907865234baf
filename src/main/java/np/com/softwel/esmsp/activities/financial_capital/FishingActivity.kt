/*
 * Lists the fishing records stored for the uuid held in preferences and lets the user add, edit or
 * delete them through a dialog. reloadData fills fishing_list from the external database and hands
 * it to the RecyclerView adapter. bindDataToRow wires each row's edit and delete icons to listener
 * objects that carry the row position. The dialog is built in addDialog, and its save button leads
 * to the static addDialogSave, which inserts into or updates tbl_fishing. Every successful write
 * or delete reloads the list and then calls exportDB with db_name, so reloadData must have run in
 * onCreate before any dialog or delete reads fishing_list.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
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
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityFishingBinding
import np.com.softwel.esmsp.models.FishingModel

class FishingActivity : CommonActivity() {
    /**
     * A value of 0 means the next back press only warns, and 1 means the next press sends the task
     * to the background. Only that second press sets it back to 0.
     */
    private var back_flag = 0
    private lateinit var binding: ActivityFishingBinding
    private var edited: Int = 0
    /**
     * Holds the rows shown in the list, in the order getFishing returns them. Positions passed to
     * edit and delete index into this list, so it must match what the adapter was last given.
     */
    lateinit var fishing_list: ArrayList<FishingModel>
    /**
     * Numeric prefix of the newest record's sub_uuid, set by addDialog when it opens in add mode.
     * addDialogSave writes lastId + 1 as the prefix of the new row's sub_uuid.
     */
    private var lastId
    = 0
    /**
     * Created on first access, from the application context rather than the activity.
     */
    private val sqlt:ExternalDatabase by lazy {  ExternalDatabase (applicationContext)}
    /**
     * Filled from PreferenceDelegate in onCreate. It filters the members and fishing rows loaded
     * and is written into every saved row, while db_name is what exportDB receives.
     */
    private var uuid = ""
    private var db_name = ""
    private val pref = PreferenceDelegate

    /**
     * An edit value of 1 prefills the form from fishing_list[pos] and later updates that row. Any
     * other value opens a blank form and computes lastId for an insert, and pos is then not read.
     */
    private fun addDialog(edit: Int,pos:Int) {

        val view: View =  LayoutInflater.from(this).inflate(R.layout.custom_fishing_layout, null)
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this).setView(view)
        val sp_member_who_does_activity = view.findViewById<Spinner>(R.id.sp_member_who_does_activity)
        val et_fish_name = view.findViewById<EditText>(R.id.et_fish_name)
        val sp_additional_fish = view.findViewById<Spinner>(R.id.sp_additional_fish)
        val et_no_of_fish = view.findViewById<EditText>(R.id.et_no_of_fish)
        val et_river_name = view.findViewById<EditText>(R.id.et_river_name)
        val et_price_per_kg = view.findViewById<EditText>(R.id.et_price_per_kg)
        val et_quantity = view.findViewById<EditText>(R.id.et_quantity)
        val sp_months_of_caught = view.findViewById<Spinner>(R.id.sp_months_of_caught)
        val msp_months_of_caught = view.findViewById<MultiSpinner>(R.id.msp_months_of_caught)
        val et_sell_in_kg = view.findViewById<EditText>(R.id.et_sell_in_kg)
        val msp_fish_assets = view.findViewById<MultiSpinner>(R.id.msp_fish_assets)
        val et_consumption_in_kg = view.findViewById<EditText>(R.id.et_consumption_in_kg)
       val et_natural_shocks_affecting_activity = view.findViewById<EditText>(R.id.et_natural_shocks_affecting_activity)
        val et_natural_shocks_frequency = view.findViewById<EditText>(R.id.et_natural_shocks_frequency)
        val et_market_place = view.findViewById<AutoCompleteTextView>(R.id.et_market_place)
        val btn_fish_save = view.findViewById<Button>(R.id.btn_fish_save)
        val et_average_size1 = view.findViewById<EditText>(R.id.et_average_size1)
        val et_stream_name = view.findViewById<EditText>(R.id.et_stream_name)
        val et_average_size2 = view.findViewById<EditText>(R.id.et_average_size2)
        val act_unit = view.findViewById<AutoCompleteTextView>(R.id.act_unit)
        val et_market_place2 = view.findViewById<AutoCompleteTextView>(R.id.et_market_place2)
        val et_price2 = view.findViewById<EditText>(R.id.et_price2)

        val et_market_place3 = view.findViewById<AutoCompleteTextView>(R.id.et_market_place3)

        val et_price3 = view.findViewById<EditText>(R.id.et_price3)

        // Members for this uuid fill the spinner. When the query returns null the spinner is left
        // unfilled, and later lookups through members?. yield null.
        val members = sqlt.getMembersForList(uuid)
        if(members!=null){
            loadMembers(sp_member_who_does_activity,members)
        }

        var selected_member_sub_uuid = ""
        // Maps the selected display text back to a member by matching mem_name, a space and
        // surname. If no member matches, the null result becomes the string "null" through
        // toString.
        sp_member_who_does_activity.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int, id: Long
            ) {
                val name = getSpinnerValue(sp_member_who_does_activity)
                  selected_member_sub_uuid = members?.firstOrNull(){
                      it.mem_name+" "+it.surname == name
                }?.sub_uuid.toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Multi-select options come from string arrays, and the same marketplace array backs all
        // three marketplace fields.
        msp_months_of_caught.setItems(resources.getStringArray(R.array.msp_array_months));
        msp_fish_assets.setItems(resources.getStringArray(R.array.msp_array_fish_assets));
        populateAutoCompleteTextView(R.array.array_unit, act_unit)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place2)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place3)


        // Each autocomplete field gets its own touch listener, built with the field itself and a
        // distinct number.
        act_unit.setOnTouchListener(CapitalTouchListener(act_unit, 20))
        et_market_place.setOnTouchListener(CapitalTouchListener(et_market_place, 21))
        et_market_place2.setOnTouchListener(CapitalTouchListener(et_market_place2, 22))
        et_market_place3.setOnTouchListener(CapitalTouchListener(et_market_place3, 23))


        
        // Prefill comes from the stored model. The member spinner is selected by rebuilding the
        // same "name surname" text, which becomes "null null" when the stored sub_uuid matches no
        // member.
        if (edit == 1) {
             val item = fishing_list[pos]


            selected_member_sub_uuid = item.member_who_does_activity
            val modelItem = members?.firstOrNull { it.sub_uuid == selected_member_sub_uuid }
            val modelItemString = "${modelItem?.mem_name} ${modelItem?.surname}"


                 setSpinnerValue(sp_member_who_does_activity,modelItemString)


            setEditTextValue(et_fish_name,item.fish_name)
            setSpinnerValue(sp_additional_fish,item.additional_fish)
            setEditTextValue(et_no_of_fish,item.no_of_fish)
            setEditTextValue(et_river_name,item.river_name)
            setEditTextValue(et_price_per_kg,item.price_per_kg)
            setEditTextValue(et_quantity,item.quantity)
            setMultiSpinnerValue(msp_months_of_caught,item.months_of_caught)

            setEditTextValue(et_sell_in_kg,item.sell_in_kg)
            setMultiSpinnerValue(msp_fish_assets,item.tools_used)

            setEditTextValue(et_consumption_in_kg,item.consumption_in_kg)
            setEditTextValue(et_natural_shocks_affecting_activity,item.natural_shocks_affecting_activity)
            setEditTextValue(et_natural_shocks_frequency,item.natural_shocks_frequency)
            setEditTextValue(et_market_place,item.market_place)
            setEditTextValue(et_average_size1,item.average_size1)
            setEditTextValue(et_stream_name,item.stream_name)
            setEditTextValue(et_average_size2,item.average_size2)
            setAutoCompleteTextValue(act_unit,item.unit)
            setEditTextValue(et_market_place2,item.market_place2)
            setEditTextValue(et_price2,item.price2)
            setEditTextValue(et_market_place3,item.market_place3)
            setEditTextValue(et_price3,item.price3)
        }
        else{
            // Resetting lastId each time keeps a value from an earlier dialog from carrying over.
            // With an empty list it stays 0, so the first insert gets prefix 1.
            lastId = 0
            if(fishing_list.size>0) {
                // The record with the highest f_id carries the last used sub_uuid number
                val item = fishing_list.maxBy { it.f_id }
                val itemSubUuid = item.sub_uuid?:""
                if(itemSubUuid!="") {
                    // Takes the part before the first underscore. A stored sub_uuid of 3_ followed
                    // by the uuid gives lastId 3, and the next insert then writes 4_ followed by
                    // the uuid. A prefix that isn't an integer makes toInt throw.
                    lastId = itemSubUuid.split("_").toTypedArray()[0].toInt()
                }
            }
        }

        // The dialog is shown before the save listener is attached. Because the save button
        // belongs to the custom view, tapping it doesn't close the dialog by itself; addDialogSave
        // dismisses it only after a successful write.
        val alert = alertDialog.show()

        btn_fish_save.setOnClickListener(


            ActionDialogClickListener(
                this,
                et_fish_name,
                sp_additional_fish,
                et_no_of_fish,
                et_river_name,
                et_price_per_kg,
                et_quantity,
                msp_months_of_caught,
                et_sell_in_kg,
                msp_fish_assets,
                et_consumption_in_kg,
                et_market_place,
                et_average_size1,
                et_stream_name,
                et_average_size2,
                act_unit,
                et_market_place2,
                et_price2,
                et_market_place3,
                et_price3,
                edit,
                pos,
                alert
            )


        )


    }
    /**
     * The serial number is 1-based, so position 0 shows "1 .". The edit icon gets a listener with
     * code 0 and the delete icon one with code 1, and both carry the row position.
     */
    fun bindDataToRow(itemView: View, item: FishingModel, pos: Int) {
        val tv_sn = itemView.findViewById<TextView>(R.id.tv_sn)
        val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
        val iv_edit = itemView.findViewById<ImageView>(R.id.iv_edit)
        val iv_delete = itemView.findViewById<ImageView>(R.id.iv_delete)
        tv_sn.text = (pos + 1).toString()+" ."
        val title = "Fish Name: ${item.fish_name}\nAdditional: ${item.additional_fish}"
        tv_title.text = title
        iv_edit.setOnClickListener(
            FishingClickListener(
                this,
                pos,
                0
            )
        )
        iv_delete.setOnClickListener(
            FishingClickListener(this,pos,1)
        )

    }
    /**
     * Deletes by the row's f_id. On success it reloads before exporting, so the list and the
     * exported file both reflect the deletion; on failure the list is left as it was.
     */
    fun deleteItem(position:Int){
        val status = sqlt.deleteFromWhereVal("tbl_fishing","f_id",fishing_list[position].f_id.toString())
        if(status){
            reloadData()
            exportDB(db_name)
            Toast.makeText(applicationContext,"Deleted",Toast.LENGTH_SHORT).show()
        }
        else{
            Toast.makeText(applicationContext,"Could not delete",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads the saved language code from the "settings" preferences, falling back to "en" when the
     * key or the preferences are missing. The base context is then wrapped in that locale before
     * the activity uses it, and a null newBase makes !! throw.
     */
    override fun attachBaseContext(newBase: Context?) {
        val preferences: SharedPreferences? =
            newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val language = preferences?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, language))

    }

    /**
     * The first press only warns and arms back_flag. The second press moves the whole task to the
     * background instead of finishing the activity, and disarms the flag.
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
        binding = ActivityFishingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // pref must be initialized before uuid and db_name are read from it.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        // The adapter must be set before reloadData runs, because reloadData casts it to
        // SimpleListAdapter.
        binding.rvFishing.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, holder: RecyclerView.ViewHolder, model: Any) {

                // Code for displaying item value in a holder

                val itemView = holder.itemView
                val item = model as FishingModel
                bindDataToRow(itemView,item,position)

            }
        }
        binding.rvFishing.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvFishing.layoutManager = LinearLayoutManager(this)

        // This first load also initializes the lateinit fishing_list, which dialogs and deletes
        // depend on.
        reloadData()

        binding.fabAddFishing.setOnClickListener(
            ActivityClickDispatcher(
                8,
                this
            )
        )

    }
    /**
     * Finishes this activity before launching MenuActivity, so going up doesn't leave it on the
     * back stack. Returning true marks the up navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        // Finish this activity
        finish()
        startActivity(intent) // Launch MenuActivity
        return true
    }

    /**
     * The result of getFishing is asserted non-null with !!, so a null result throws. An empty
     * list shows the hint text instead of hiding it. The whole list is replaced and the adapter
     * fully redrawn rather than updated per item.
     */
    private fun reloadData() {
        fishing_list = sqlt.getFishing(uuid)!!
        if(fishing_list.size>0){
            binding.tvFishingHint.visibility = View.GONE
        }
        else{
            binding.tvFishingHint.visibility = View.VISIBLE
        }
        (binding.rvFishing.adapter  as SimpleListAdapter).setItems(fishing_list)
        (binding.rvFishing.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun onAddFishingClick(activity: FishingActivity, view: View?) {
            activity.addDialog(0,0)

        }

        /**
         * Opens the suggestion list and focuses the field. Returning false leaves the touch event
         * unconsumed, so normal touch handling continues. The next three functions do exactly the
         * same.
         */
        @JvmStatic
        fun showDropDownOnTouch1(
            autoCompleteTextView: AutoCompleteTextView,
            v: View?,
            event: MotionEvent?
        ): Boolean {
            autoCompleteTextView.showDropDown();
            autoCompleteTextView.requestFocus();
            return false
        }
        @JvmStatic
        fun showDropDownOnTouch2(
            autoCompleteTextView: AutoCompleteTextView,
            v: View?,
            event: MotionEvent?
        ):Boolean {
            autoCompleteTextView.showDropDown();
            autoCompleteTextView.requestFocus();
            return false
        }
        @JvmStatic
        fun showDropDownOnTouch3(
            autoCompleteTextView: AutoCompleteTextView,
            v: View?,
            event: MotionEvent?
        ):Boolean {
            autoCompleteTextView.showDropDown();
            autoCompleteTextView.requestFocus();
            return false
        }
        @JvmStatic
        fun showDropDownOnTouch4(
            autoCompleteTextView: AutoCompleteTextView,
            v: View?,
            event: MotionEvent?
        ):Boolean {
            autoCompleteTextView.showDropDown();
            autoCompleteTextView.requestFocus();
            return false
        }

        @JvmStatic
        fun onEditFishingClick(activity: FishingActivity, pos: Int, it: View?) {
            activity.addDialog(1,pos)
        }
        /**
         * Repeats the steps of deleteItem through the activity reference passed in. The dialog and
         * which arguments are not read.
         */
        @JvmStatic
        fun confirmDeleteFishing(activity: FishingActivity, pos: Int, dialog: DialogInterface, which: Int) {
            val status = activity.sqlt.deleteFromWhereVal("tbl_fishing","f_id",activity.fishing_list[pos].f_id.toString())
            if(status){
                activity.reloadData()
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext,"Deleted",Toast.LENGTH_SHORT).show()
            }
            else{
                Toast.makeText(activity.applicationContext,"Could not delete",Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onDeleteFishingClick(activity: FishingActivity, pos: Int, it: View?) {

            // Only shows a confirmation dialog and deletes nothing itself; the row position goes
            // to the dialog's listener.
            activity.alertDialog(activity,"Are you sure you want to delete?", CommonDialogListener(activity, pos, 6))



        }


        /**
         * Reads every field of the dialog into one ContentValues keyed by tbl_fishing column
         * names. Only the fish name is required, and all other fields are stored as entered, even
         * when empty.
         */
        @JvmStatic
        fun addDialogSave(
            activity: FishingActivity,
            et_fish_name: EditText,
            sp_additional_fish: Spinner,
            et_no_of_fish: EditText,
            et_river_name: EditText,
            et_price_per_kg: EditText,
            et_quantity: EditText,
            msp_months_of_caught: MultiSpinner,
            et_sell_in_kg: EditText,
            msp_fish_assets: MultiSpinner,
            et_consumption_in_kg: EditText,
            et_market_place: AutoCompleteTextView,
            et_average_size1: EditText,
            et_stream_name: EditText,
            et_average_size2: EditText,
            act_unit: AutoCompleteTextView,
            et_market_place2: AutoCompleteTextView,
            et_price2: EditText,
            et_market_place3: AutoCompleteTextView,
            et_price3: EditText,
            edit: Int,
            pos: Int,
            alert: AlertDialog,
            it: View?
        ) {

            // Vibrates before validation, so even a rejected save gives feedback.
            activity.vibrate(activity)
            // An empty fish name returns here with the dialog still open.
            if (!Validation.hasText(et_fish_name, "Please enter the fish name"))
                return

            val localDb = activity.sqlt

            val localContValues = ContentValues()
            localContValues.put("uuid", activity.uuid)
            localContValues.put("fish_name", activity.getEditTextValue(et_fish_name))
            localContValues.put("additional_fish", activity.getSpinnerValue(sp_additional_fish))

            localContValues.put("no_of_fish", activity.getEditTextValue(et_no_of_fish))
            localContValues.put("river_name", activity.getEditTextValue(et_river_name))
            localContValues.put("price_per_kg", activity.getEditTextValue(et_price_per_kg))
            localContValues.put("quantity", activity.getEditTextValue(et_quantity))
            localContValues.put("months_of_caught", msp_months_of_caught.selectedItemsAsString)
            localContValues.put("sell_in_kg", activity.getEditTextValue(et_sell_in_kg))
            localContValues.put("tools_used", msp_fish_assets.selectedItemsAsString)

            localContValues.put("consumption_in_kg", activity.getEditTextValue(et_consumption_in_kg))
            localContValues.put("market_place", activity.getEditTextValue(et_market_place))
            localContValues.put("average_size1", activity.getEditTextValue(et_average_size1))
            localContValues.put("stream_name", activity.getEditTextValue(et_stream_name))
            localContValues.put("average_size2", activity.getEditTextValue(et_average_size2))
            localContValues.put("unit", act_unit.text.toString())
            localContValues.put("market_place2", activity.getEditTextValue(et_market_place2))
            localContValues.put("price2", activity.getEditTextValue(et_price2))

            localContValues.put("market_place3", activity.getEditTextValue(et_market_place3))
            localContValues.put("price3", activity.getEditTextValue(et_price3))

            var i: Boolean
            // An insert assigns a new sub_uuid of lastId + 1 joined to uuid with an underscore. An
            // update matches on the row's f_id and doesn't put sub_uuid, so an edited row keeps
            // its original one.
            if (edit == 0) {
                localContValues.put("sub_uuid","${activity.lastId + 1}_${activity.uuid}")
                i = localDb.insertDataInTable(localContValues, "tbl_fishing")
            } else {
                i = localDb.updateDataTable(
                    localContValues,
                    "f_id=${activity.fishing_list[pos].f_id}",
                    "tbl_fishing"
                )
            }

            // On success the list is reloaded and exported before the dialog closes. On failure
            // the dialog stays open with the entered values, so the user can try again.
            if (i) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                alert.dismiss()
                Toast.makeText(activity.applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()

            }
        }
    }
}
