/*
 * Lists, adds, edits and deletes agriculture records for the household whose uuid is stored in
 * preferences, keeping them in tbl_agriculture through ExternalDatabase. onCreate reads uuid and
 * db_name, loads that household's crops into cr_data and then the agriculture rows into agri_list
 * through reloadData, and shows them in a RecyclerView whose rows are filled by bindDataToRow. A
 * record stores its crop as the sub_uuid of a CropModel, not its name, so cr_data must be loaded
 * before rows are bound or the dialog opens. The companion functions take the activity and a row
 * position and either open addDialog or delete the row. Every successful insert, update or delete
 * reloads the list and then calls exportDB with db_name.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
import np.com.softwel.esmsp.activities.CapitalTouchListener
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityAgricultureBinding
import np.com.softwel.esmsp.models.AgricultureModel
import np.com.softwel.esmsp.models.CropModel

class AgricultureActivity : CommonActivity() {
    private lateinit var binding: ActivityAgricultureBinding
    /**
     * Created lazily with the application context, so the database object is first built when
     * onCreate calls getCropList.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    /**
     * Set to 0 when the next back press should only show the toast, and to 1 when it should send
     * the task to the background; nothing resets it on a timer, so any later press after the first
     * one exits.
     */
    private var back_flag = 0
    /**
     * Holds the numeric prefix of the newest record's sub_uuid, set each time the add dialog
     * opens; the insert builds the new sub_uuid from lastId + 1.
     */
    private var lastId = 0
    private var edited = 0;
    /**
     * Loaded from preferences in onCreate; it filters both the crop and the agriculture queries
     * and is written into every saved row.
     */
    private var uuid: String = ""
    /**
     * Database name handed to exportDB after each successful write.
     */
    private var db_name = ""
    private val pref = PreferenceDelegate
    /**
     * Assigned only in reloadData; row positions from the adapter index straight into it, so it
     * must always be the same list the adapter was given.
     */
    lateinit var agri_list: ArrayList<AgricultureModel>
    /**
     * Crops for this uuid; when it is empty, onFabClick refuses to open the add dialog.
     */
    private var cr_data: ArrayList<CropModel> = ArrayList()

    /**
     * Reads "My_Lang" from the "settings" preferences, defaulting to "en", and wraps the base
     * context through LocaleHelper so this screen's resources resolve in that language.
     */
    override fun attachBaseContext(newBase: Context?) {
        var lang = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
            ?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang!!))
    }

    /**
     * Two-step exit: the first press only warns, and the second calls moveTaskToBack, which keeps
     * the activity alive instead of finishing it.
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
     * Order matters here: pref.init must run before uuid and db_name are read, cr_data must be
     * filled before reloadData because row binding looks up crop names in it, and the adapter must
     * be set before reloadData casts it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgricultureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        pref.init(applicationContext);
        uuid = pref.uuid
        db_name = pref.db_name
        cr_data = sqlt.getCropList(uuid)
        // The adapter passes each item to bindDataToRow and casts it to AgricultureModel, so only
        // agriculture models may be handed to setItems.
        binding.rvAgri.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                bindDataToRow(viewHolder.itemView, data as AgricultureModel, position)
            }
        }
        binding.rvAgri.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvAgri.layoutManager = LinearLayoutManager(this)
        reloadData()

        binding.fabAddAgri.setOnClickListener(ActivityClickDispatcher(2, this))
    }

    @SuppressLint("SetTextI18n")
    private fun addDialog(edit: Int, pos: Int) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.custom_agriculture_layout, null)
        val aBuilder = AlertDialog.Builder(this).setView(dialogView)
        val sp_member_who_does_activity: Spinner = dialogView.findViewById(R.id.sp_member_who_does_activity);
        val et_land_size: EditText = dialogView.findViewById(R.id.et_land_size)
        val sp_land_type: Spinner = dialogView.findViewById(R.id.sp_land_type)
        val et_farm_area: EditText = dialogView.findViewById(R.id.et_farm_area)
        val et_garden_area: EditText = dialogView.findViewById(R.id.et_garden_area)
        val et_crops_harvest_in_others_land: EditText =
            dialogView.findViewById(R.id.et_crops_harvest_in_others_land)
        val et_production_per_harvest_in_others_land: EditText =
            dialogView.findViewById(R.id.et_production_per_harvest_in_others_land)

        val act_crop: AutoCompleteTextView = dialogView.findViewById(R.id.act_crop)
        val et_crop: EditText = dialogView.findViewById(R.id.et_crop)
        val sp_additional_crop: Spinner = dialogView.findViewById(R.id.sp_additional_crop)
        val et_production_per_harvest: EditText = dialogView.findViewById(R.id.et_production_per_harvest)
        val et_no_of_harvest_per_year: EditText = dialogView.findViewById(R.id.et_no_of_harvest_per_year)
        val et_monthly_income_from_selling: EditText = dialogView.findViewById(R.id.et_monthly_income_from_selling)
        val et_yearly_income: EditText = dialogView.findViewById(R.id.et_yearly_income)
        val et_natural_shocks_affecting_activity: EditText = dialogView.findViewById(R.id.et_natural_shocks_affecting_activity)
        val et_natural_shocks_frequency: EditText = dialogView.findViewById(R.id.et_natural_shocks_frequency)
        val btn_agri_save: Button = dialogView.findViewById(R.id.btn_agri_save)


        val et_consumption_every_year: EditText = dialogView.findViewById(R.id.et_consumption_every_year)
        val act_unit: AutoCompleteTextView = dialogView.findViewById(R.id.act_unit)
        val et_price_per_kg: EditText = dialogView.findViewById(R.id.et_price_per_kg)
        val et_market_place: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place)
        val et_market_place2: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place2)
        val et_price2: EditText = dialogView.findViewById(R.id.et_price2)
        val et_market_place3: AutoCompleteTextView = dialogView.findViewById(R.id.et_market_place3)
        val et_price3: EditText = dialogView.findViewById(R.id.et_price3)

        val ll_other_land_type: LinearLayout = dialogView.findViewById(R.id.ll_other_land_type)
        val et_other_land_type: EditText = dialogView.findViewById(R.id.et_other_land_type);

        // Crop names in cr_data order; this is both the suggestion list for act_crop and the list
        // of names a typed crop must match.
        var cr_final = ArrayList<String?>()
        if (cr_data.size > 0) {
            for (d in cr_data) {
                cr_final.add(d.crop_type)
            }
        }

        populateSpinner(R.array.array_land_type, sp_land_type)
        populateAutoCompleteTextView(ArrayList(cr_final.filterNotNull()), act_crop)
        populateAutoCompleteTextView(R.array.array_unit, act_unit)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place2)
        populateAutoCompleteTextView(R.array.array_marketPlace, et_market_place3)
        // The extra land-type row is shown only while the spinner value equals "Other";
        // other_land_type is still read and saved on every save, even when the row is hidden.
        sp_land_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (getSpinnerValue(sp_land_type) == "Other") {
                    ll_other_land_type.visibility = View.VISIBLE
                } else {
                    ll_other_land_type.visibility = View.GONE
                    setEditTextErrorNull(et_other_land_type)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Open the suggestion list as soon as the field is touched
        act_crop.setOnTouchListener(CapitalTouchListener(act_crop, 2))
        act_unit.setOnTouchListener(CapitalTouchListener(act_unit, 3))
        et_market_place.setOnTouchListener(CapitalTouchListener(et_market_place, 4))
        et_market_place2.setOnTouchListener(CapitalTouchListener(et_market_place2, 5))
        et_market_place3.setOnTouchListener(CapitalTouchListener(et_market_place3, 6))

        // Edit mode: the stored crop is a sub_uuid, so it is mapped back to a crop_type for
        // act_crop, and it becomes blank if no crop has that sub_uuid any more.
        if (edit == 1) {
            val model = agri_list[pos]

            setSpinnerValue(sp_member_who_does_activity, model.member_who_does_activity)

            val crTypeModel = cr_data.find { it -> it.sub_uuid == model.crop }
            val crType = crTypeModel?.crop_type ?: ""
            setAutoCompleteTextValue(act_crop, crType)

            setEditTextValue(et_crop, model.crop)
            setSpinnerValue(sp_additional_crop, model.additional_crop)
            setEditTextValue(et_production_per_harvest, model.production_per_harvest)
            setEditTextValue(et_no_of_harvest_per_year, model.no_of_harvest_per_year)
            setEditTextValue(et_monthly_income_from_selling, model.monthly_income_from_selling)
            setEditTextValue(et_yearly_income, model.yearly_income)
            setEditTextValue(et_natural_shocks_affecting_activity, model.natural_shocks_affecting_activity)
            setEditTextValue(et_natural_shocks_frequency, model.natural_shocks_frequency)

            setEditTextValue(et_land_size, model.land_size)
            setSpinnerValue(sp_land_type, model.land_type)
            // Visibility is set here as well as in the spinner listener, so the row matches the
            // stored land type as soon as the dialog opens.
            if (model.land_type == "Other") {
                ll_other_land_type.visibility = View.VISIBLE
                setEditTextValue(et_other_land_type, model.other_land_type)
            } else {
                ll_other_land_type.visibility = View.GONE
            }
            setEditTextValue(et_farm_area, model.farm_area)
            setEditTextValue(et_garden_area, model.garden_area)
            setEditTextValue(et_crops_harvest_in_others_land, model.crops_harvest_in_others_land)
            setEditTextValue(et_production_per_harvest_in_others_land, model.production_per_harvest_in_others_land)

            setEditTextValue(et_consumption_every_year, model.consumption_every_year)
            setEditTextValue(et_price_per_kg, model.price_per_kg)
            setEditTextValue(et_market_place, model.market_place)
            setAutoCompleteTextValue(act_unit, model.unit)
            setEditTextValue(et_market_place2, model.market_place2)
            setEditTextValue(et_price2, model.price2)
            setEditTextValue(et_market_place3, model.market_place3)
            setEditTextValue(et_price3, model.price3)
        } else {
            // Reset to 0 so that the first record, or a newest record with an empty sub_uuid,
            // leads to a new prefix of 1.
            lastId = 0
            if (agri_list.size > 0) {
                // Continue numbering from the sub_uuid of the record with the highest ag_id
                val model = agri_list.find { it -> it.ag_id == agri_list.maxBy { it.ag_id }.ag_id }
                val lastId = model?.sub_uuid ?: ""
                if (lastId != "") {
                    // Takes the text before the first "_" as an integer, e.g. "7_<uuid>" gives 7;
                    // a non-numeric prefix makes toInt throw NumberFormatException. The prefix
                    // comes from the record with the highest ag_id, not from the highest prefix.
                    this.lastId = lastId.split("_")[0].toInt()
                }
            }
        }

        val alertDialog = aBuilder.show()

        // The watcher is added after the edit values are filled in, so prefilling act_crop raises
        // no error when the dialog opens.
        act_crop.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // After each change the exact text is checked against cr_final with equals, so the
            // match is case sensitive; when there are no crops, no check is made.
            override fun afterTextChanged(s: Editable?) {
                if(cr_final.size>0){
                    if (!cr_final.contains(act_crop.text.toString())){
                        act_crop.error = "This crop doesn't belong to the list of added crops."
                        act_crop.requestFocus()
                        act_crop.parent.requestChildFocus(act_crop, act_crop)
                    }else{
                        act_crop.error = null
                    }
                }
            }

        })

        // Checks run in order (land type chosen, crop text present, crop name known), and the
        // first failure stops the save and leaves the dialog open.
        btn_agri_save.setOnClickListener {
            vibrate(this)

            if (!Validation.checkValidSelectedItem(sp_land_type, "No Data", "Select Land Type")) {
                return@setOnClickListener
            }

            if (!Validation.hasAutoText(act_crop, "Type Crop harvested")) {
                return@setOnClickListener
            }
            // Checked again here because the watcher only reacts to edits, so an untouched field
            // would otherwise pass.
            if(!cr_final.contains(act_crop.text.toString())){
                act_crop.error = "This crop doesn't belong to the list of added crops."
                act_crop.requestFocus()
                act_crop.parent.requestChildFocus(act_crop, act_crop)
                return@setOnClickListener
            }

            val values = ContentValues()
            values.put("uuid", uuid)
            // Always saved as an empty string, even though edit mode fills its spinner from the
            // model.
            values.put("member_who_does_activity", "")

            // Turns the chosen crop name into that crop's sub_uuid; if two crops share a name, the
            // first one in cr_data wins.
            val crModel = cr_data.find { it -> it.crop_type == act_crop.text.toString() }
            val cr = crModel?.sub_uuid ?: ""
            values.put("crop", cr)

            values.put("additional_crop", getSpinnerValue(sp_additional_crop))
            values.put("production_per_harvest", getEditTextValue(et_production_per_harvest))
            values.put("no_of_harvest_per_year", getEditTextValue(et_no_of_harvest_per_year))
            values.put("monthly_income_from_selling", getEditTextValue(et_monthly_income_from_selling))
            values.put("yearly_income", getEditTextValue(et_yearly_income))
            values.put("natural_shocks_affecting_activity", getEditTextValue(et_natural_shocks_affecting_activity))
            values.put("natural_shocks_frequency", getEditTextValue(et_natural_shocks_frequency))

            values.put("land_size", getEditTextValue(et_land_size))
            values.put("land_type", getSpinnerValue(sp_land_type))
            values.put("other_land_type", getEditTextValue(et_other_land_type))
            values.put("farm_area", getEditTextValue(et_farm_area))
            values.put("garden_area", getEditTextValue(et_garden_area))
            values.put("crops_harvest_in_others_land", getEditTextValue(et_crops_harvest_in_others_land))
            values.put(
                "production_per_harvest_in_others_land",
                getEditTextValue(et_production_per_harvest_in_others_land)
            )

            values.put("consumption_every_year", getEditTextValue(et_consumption_every_year))
            values.put("price_per_kg", getEditTextValue(et_price_per_kg))
            values.put("market_place", getEditTextValue(et_market_place))
            values.put("unit", act_unit.text.toString())
            values.put("market_place2", getEditTextValue(et_market_place2))
            values.put("price2", getEditTextValue(et_price2))
            values.put("market_place3", getEditTextValue(et_market_place3))
            values.put("price3", getEditTextValue(et_price3))

            // Insert builds sub_uuid as "<lastId + 1>_<uuid>", e.g. lastId 4 and uuid "u" give
            // "5_u"; update matches on ag_id and leaves the existing sub_uuid unchanged.
            val resp = if (edit == 0) {
                val id = "${lastId + 1}_${uuid}"
                values.put("sub_uuid", id)
                sqlt.insertDataInTable(values, "tbl_agriculture")
            } else {
                val where = "ag_id=${agri_list[pos].ag_id}"
                sqlt.updateDataTable(values, where, "tbl_agriculture")
            }

            // Only a successful write reloads, exports and closes the dialog; on failure the
            // dialog stays open with its input kept.
            if (resp) {
                reloadData()
                exportDB(db_name)
                alertDialog.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }


    }

    @SuppressLint("SetTextI18n")
    internal fun bindDataToRow(view: View, data: AgricultureModel, position: Int) {
        val tv_sn: TextView = view.findViewById(R.id.tv_sn)
        val tv_title: TextView = view.findViewById(R.id.tv_title)
        val iv_edit: ImageView = view.findViewById(R.id.iv_edit)
        val iv_delete: ImageView = view.findViewById(R.id.iv_delete)

        val crTypeModel = cr_data.find { it -> it.sub_uuid == data.crop }
        val crType = crTypeModel?.crop_type ?: ""

        val textToShow =
            "Crop harvested: ${crType}\nProduction per harvest: ${data.production_per_harvest}"

        tv_sn.text = "${position + 1} ."
        tv_title.text = textToShow
        iv_edit.setOnClickListener(AgricultureClickListener(this, position, 0))
        iv_delete.setOnClickListener(AgricultureClickListener(this, position, 1))
    }

    private fun loadAutoTextComplete(autoTextView: AutoCompleteTextView, items: Int) {
        val ii = resources.getStringArray(items);
        val ad = ArrayAdapter(this, android.R.layout.simple_list_item_1, ii)
        ad.setNotifyOnChange(true)
        autoTextView.setAdapter(ad)
    }

    /**
     * Reads the rows for uuid again, shows the empty hint only when there are none, and hands the
     * new list to the adapter with a full refresh; the same list becomes agri_list so that
     * positions line up.
     */
    private fun reloadData() {
        agri_list = sqlt.getAgriculture(uuid)!!

        if (agri_list.size > 0) {
            binding.tvAgriHint.visibility = View.GONE
        } else {
            binding.tvAgriHint.visibility = View.VISIBLE
        }
        (binding.rvAgri.adapter as SimpleListAdapter).setItems(agri_list);
        (binding.rvAgri.adapter as SimpleListAdapter).notifyDataSetChanged();
    }

    /**
     * Finishes this screen and starts MenuActivity instead of returning through the back stack,
     * and returns true to mark the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    /**
     * Static entry points that take the activity as a parameter; with(activity) lets them reach
     * its private fields and addDialog.
     */
    companion object {
        @JvmStatic
        fun onFabClick(activity: AgricultureActivity, view: View?) = with(activity) {
            if (cr_data.size > 0) {
                addDialog(0, 0)
            } else {
                alertMessage(
                    this,
                    "No crops added in the Assets of Physical Capital. Please add crops first."
                )
            }
        }

        @JvmStatic
        fun touchShowDropDown1(act_crop: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            act_crop.showDropDown()
            act_crop.requestFocus()
            return false
        }

        @JvmStatic
        fun touchShowDropDown2(act_unit: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            act_unit.showDropDown()
            act_unit.requestFocus()
            return false
        }

        @JvmStatic
        fun touchShowDropDown3(et_market_place: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            et_market_place.showDropDown()
            et_market_place.requestFocus()
            return false
        }

        @JvmStatic
        fun touchShowDropDown4(et_market_place2: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            et_market_place2.showDropDown()
            et_market_place2.requestFocus()
            return false
        }

        @JvmStatic
        fun touchShowDropDown5(et_market_place3: AutoCompleteTextView, v: View?, event: MotionEvent?): Boolean {
            et_market_place3.showDropDown()
            et_market_place3.requestFocus()
            return false
        }

        @JvmStatic
        fun onEditClick(activity: AgricultureActivity, position: Int, view: View?) = with(activity) {
            addDialog(1, position)
        }

        @JvmStatic
        fun onDeleteClick(activity: AgricultureActivity, position: Int, view: View?) = with(activity) {
            alertDialog(
                this,
                "Are you sure you want to delete?",
                CommonDialogListener(this, position, 1)
            )
        }

        @JvmStatic
        fun confirmDelete(activity: AgricultureActivity, position: Int, dialogInterface: DialogInterface?, i: Int) = with(activity) {
            val success =
                sqlt.deleteFromWhereVal("tbl_agriculture", "ag_id", agri_list[position].ag_id.toString())
            if (success) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
