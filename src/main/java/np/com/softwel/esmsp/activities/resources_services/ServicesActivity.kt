/*
 * Lists, adds, edits and deletes the service records stored for one household id in the
 * tbl_services table, through a RecyclerView and an AlertDialog form. The uuid and database name
 * come from PreferenceDelegate. ser_list is read back from ExternalDatabase after every change and
 * is the only source for row positions, so the list shown and the list indexed by edit and delete
 * stay in step. The static companion functions take the activity as a parameter and run inside it,
 * so click listeners built elsewhere can reach its private dialog and delete logic. After each
 * successful insert, update or delete, exportDB is called with the stored database name.
 */
package np.com.softwel.esmsp.activities.resources_services

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import np.com.softwel.esmsp.GPS
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityServicesBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.ServiceModel

class ServicesActivity: CommonActivity() {
    /**
     * Assigned only by reloadData; edit, save and delete index into it by the adapter position, so
     * it must be reloaded after every database change.
     */
    lateinit var ser_list: ArrayList<ServiceModel>
    private lateinit var binding: ActivityServicesBinding
    lateinit var et_latitude: EditText
    lateinit var et_longitude: EditText
    lateinit var et_accuracy: EditText
    lateinit var et_elevation: EditText
    lateinit var gps_progress_bar_res: ProgressBar
    /**
     * Created lazily so that applicationContext exists before the database helper is built.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    private var gps: GPS? = null
    /**
     * 0 means the next back press only warns, and 1 means the next one sends the task to the
     * background.
     */
    private var back_flag = 0
    /**
     * Running number taken from the newest record's sub_uuid in add mode; onSaveClicked adds one
     * to it to build the new sub_uuid.
     */
    private var lastId = 0
    /**
     * Read from preferences in onCreate; it filters every query and is the suffix of each new
     * sub_uuid.
     */
    private var uuid = ""
    private var db_name = ""
    private var edited = 0
    private var locationFlag = 0
    private val pref = PreferenceDelegate
    /**
     * Household members, matched to records by sub_uuid and to the spinner by the text "mem_name
     * surname".
     */
    private var mem = ArrayList<FamilyCompositionModel>()

    /**
     * Reads the saved language from the "settings" preferences (key "My_Lang", default "en") and
     * wraps the base context, so resources resolve in that locale before the activity is created.
     */
    override fun attachBaseContext(newBase: Context?) {
        val prefs = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = prefs?.getString("My_Lang", "en") ?: "en"
        val localeUpdatedContext = LocaleHelper.setLocale(newBase!!, lang)
        super.attachBaseContext(localeUpdatedContext)
    }

    /**
     * Finishes this screen and opens MenuActivity instead of relying on the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServicesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The delegate must be initialised before uuid and db_name are read from it.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name
        // Loaded before the adapter is set, because bindDataToRow looks up member names in this
        // list.
        mem = sqlt.getMembersForList(uuid)

        // Each row's data arrives as Any and is cast to ServiceModel, which holds because
        // reloadData only passes ser_list.
        val adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, holder: RecyclerView.ViewHolder, data: Any) {
                val view = holder.itemView
                val data = data as ServiceModel
                bindDataToRow(view, data, position)
            }
        }
        binding.rvSer.adapter = adapter
        binding.rvSer.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvSer.layoutManager = LinearLayoutManager(this)

        // Must come after the adapter is attached, since reloadData casts binding.rvSer.adapter to
        // SimpleListAdapter.
        reloadData()
        binding.fabAddSer.setOnClickListener(ActivityClickDispatcher(20, this))
    }

    /**
     * edit is 0 to add and 1 to edit; pos is used only when editing, as an index into ser_list.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.custom_services_layout, null)
        val dialog =
            AlertDialog.Builder(this).setView(view)

        val spinnerWho = view.findViewById<Spinner>(R.id.sp_family_member_who_has_access)
        val autoTextCompleteMembersInvolved =
            view.findViewById<AutoCompleteTextView>(R.id.act_members_involved)
        val spinnerTypeOfService = view.findViewById<Spinner>(R.id.sp_type_of_service)
        val tilTypeOfService = view.findViewById<TextInputLayout>(R.id.til_other_services)
        val etOtherServices = view.findViewById<EditText>(R.id.et_other_services)
        val spinnerLocation = view.findViewById<Spinner>(R.id.sp_location)
        val etServiceFee = view.findViewById<EditText>(R.id.et_service_fee)
        val etServiceProvider = view.findViewById<MultiSpinner>(R.id.et_service_provider)
        val etServicePurpose = view.findViewById<MultiSpinner>(R.id.et_service_purpose)
        val spinnerUseFrequency = view.findViewById<Spinner>(R.id.sp_use_frequency)
        val etDistance = view.findViewById<EditText>(R.id.et_distance_from_home)
        val etAlternate = view.findViewById<EditText>(R.id.et_existence_of_alternate_service)
        val etAltDistance =
            view.findViewById<EditText>(R.id.et_distance_from_home_to_alternate)
        val spinnerAvailabilityStatus = view.findViewById<Spinner>(R.id.sp_availability_status)
        val spinnerSatisfaction = view.findViewById<Spinner>(R.id.sp_satisfaction_status)

        val saveButton = view.findViewById<Button>(R.id.btn_service_save)

        if (mem != null) {
            loadMembers(spinnerWho, mem)
        }
        loadAllMembersAutoTextCompleteView(autoTextCompleteMembersInvolved, mem)
        autoTextCompleteMembersInvolved.onFocusChangeListener = AutoCompleteFocusListener(autoTextCompleteMembersInvolved, 1)

        // Holds the sub_uuid of the chosen member. The save lambda captures the variable rather
        // than its value, so it sees the latest spinner choice when the button is clicked.
        var fmn_sid = ""
        spinnerWho.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    pos: Int,
                    p3: Long
                ) {
                    val name = spinnerWho.getSpinnerValue()
                    val model = mem.firstOrNull { it.mem_name + " " + it.surname == name }
                    // When no member matches, fmn_sid keeps its value.
                    model?.sub_uuid?.let { fmn_sid = it }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        spinnerTypeOfService.onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                    // The free-text field is enabled only for the "Other" choice; any other choice
                    // also clears its error so an old message does not stay visible.
                    if (spinnerTypeOfService.getSpinnerValue() == "Other") {
                        etOtherServices.isEnabled = true
                    } else {
                        etOtherServices.isEnabled = false
                        setEditTextErrorNull(etOtherServices)
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        val provider_array = resources.getStringArray(R.array.array_service_provider)
        etServiceProvider.setItems(provider_array)
        val purpose_array = resources.getStringArray(R.array.array_service_purpose)
        etServicePurpose.setItems(purpose_array)
        // Edit mode fills every widget from the stored record. The member spinner is set by
        // finding the member whose sub_uuid equals the saved id and rebuilding the "name surname"
        // text.
        if (edit == 1) {
            val serviceModel = ser_list[pos]
            fmn_sid = serviceModel.family_member_who_has_access
            val model = mem.firstOrNull { it.sub_uuid == fmn_sid }
            setSpinnerValue(spinnerWho, model?.mem_name + " " + model?.surname)
            autoTextCompleteMembersInvolved.setText(serviceModel.members_involved)
            setSpinnerValue(spinnerTypeOfService, serviceModel.type_of_service)
            setEditTextValue(etOtherServices, serviceModel.other_services)
            setSpinnerValue(spinnerLocation, serviceModel.location)
            setEditTextValue(etServiceFee, serviceModel.service_fee)
            setMultiSpinnerValue(etServiceProvider, serviceModel.service_provider)
            setMultiSpinnerValue(etServicePurpose, serviceModel.service_purpose)
            setSpinnerValue(spinnerUseFrequency, serviceModel.use_frequency)
            setEditTextValue(etDistance, serviceModel.distance_from_home)
            setEditTextValue(etAlternate, serviceModel.existence_of_alternate_service)
            setEditTextValue(etAltDistance, serviceModel.distance_from_home_to_alternate)
            setSpinnerValue(spinnerAvailabilityStatus, serviceModel.availability_status)
            setSpinnerValue(spinnerSatisfaction, serviceModel.satisfaction_status)
        } else {
            // Reset so that an empty list makes the first new record's prefix "1".
            lastId = 0
            if (ser_list.size > 0) {
                // the sub_uuid of the newest service starts with its running number
                val max = ser_list.maxOf { it.ser_id }
                val serviceModel = ser_list.firstOrNull { it.ser_id == max }
                val uid = serviceModel?.sub_uuid ?: ""
                if (uid != "") {
                    // For example, a newest sub_uuid of "7_abc" splits to "7", so lastId is 7 and
                    // the next record is saved as "8_" followed by the uuid.
                    val spl = uid.split("_").toTypedArray()
                    lastId = Integer.valueOf(spl[0])
                }
            }
        }
        // The save button belongs to the inflated layout, not to the dialog, so a failed
        // validation leaves the dialog open; the shown dialog is passed on so that a successful
        // save can dismiss it.
        val d = dialog.show()
        saveButton.setOnClickListener{onSaveClicked(
                spinnerTypeOfService,
                etOtherServices,
                fmn_sid,
                spinnerLocation,
                etServiceFee,
                etServiceProvider,
                etServicePurpose,
                spinnerUseFrequency,
                etDistance,
                etAlternate,
                etAltDistance,
                spinnerAvailabilityStatus,
                spinnerSatisfaction,
                autoTextCompleteMembersInvolved,
                edit,
                pos,
                d,
                it)}
    }

    /**
     * Validates the form, builds a ContentValues row from every widget and either inserts or
     * updates it. On success it reloads the list, exports the database and closes the dialog.
     */
    private fun onSaveClicked(
        spinnerTypeOfService: Spinner, etOtherServices: EditText, fmn_sid: String,
        spinnerLocation: Spinner, etServiceFee: EditText, etServiceProvider: MultiSpinner,
        etServicePurpose: MultiSpinner, spinnerUseFrequency: Spinner,
        etDistance: EditText, etAlternate: EditText, etAltDistance: EditText,
        spinnerAvailabilityStatus: Spinner, spinnerSatisfaction: Spinner,
        autoTextCompleteMembersInvolved: AutoCompleteTextView,
        edit: Int,
        pos: Int,
        d: AlertDialog,
        clickedView: View
    ) {
        vibrate(this)
        // Type of service is required, and returning here leaves the dialog open for correction.
        if (!Validation.checkValidSelectedItem(
                spinnerTypeOfService,
                "No Data",
                "Please select type of service"
            )
        ) {
            return
        }
        // The free-text description is required only when "Other" is chosen.
        if (spinnerTypeOfService.getSpinnerValue() == "Other") {
            if (!Validation.hasText(
                    etOtherServices,
                    "Please enter other type of services"
                )
            ) {
                return
            }
        }
        val cv: ContentValues
        cv = ContentValues()
        cv.put("uuid", uuid)
        cv.put("family_member_who_has_access", fmn_sid)
        cv.put("type_of_service", spinnerTypeOfService.getSpinnerValue())
        cv.put("location", spinnerLocation.getSpinnerValue())
        cv.put("service_fee", etServiceFee.getEditTextValue())
        cv.put("service_provider", etServiceProvider.selectedItemsAsString)
        cv.put("service_purpose", etServicePurpose.selectedItemsAsString)
        cv.put("use_frequency", spinnerUseFrequency.getSpinnerValue())
        cv.put("distance_from_home", etDistance.getEditTextValue())
        cv.put("existence_of_alternate_service", etAlternate.getEditTextValue())
        cv.put(
            "distance_from_home_to_alternate",
            etAltDistance.getEditTextValue()
        )
        cv.put("availability_status", spinnerAvailabilityStatus.getSpinnerValue())
        cv.put("satisfaction_status", spinnerSatisfaction.getSpinnerValue())
        cv.put("other_services", etOtherServices.getEditTextValue())

        cv.put( "members_involved", autoTextCompleteMembersInvolved.text.toString())

        // Only an insert writes sub_uuid, so editing a record keeps its original identifier; an
        // update targets the row by its ser_id taken from ser_list at pos.
        val bol: Boolean = if (edit == 0) {
            cv.put("sub_uuid", (lastId + 1).toString() + "_" + uuid)
            sqlt.insertDataInTable(cv, "tbl_services")
        } else {
            sqlt.updateDataTable(cv, "ser_id=" + ser_list[pos].ser_id, "tbl_services")
        }
        if (bol) {
            reloadData()
            exportDB(db_name)
            d.dismiss()
            Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a row's two-line title from the service type, any "other" text in brackets and the
     * member names, and wires the edit and delete icons to that row's position.
     */
    final fun bindDataToRow(view: View, data: ServiceModel, position: Int) {
        val tv_sn = view.findViewById<TextView>(R.id.tv_sn)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val edit = view.findViewById<ImageView>(R.id.iv_edit)
        val delete = view.findViewById<ImageView>(R.id.iv_delete)
        val allmem = data.members_involved

        // When no member has the stored sub_uuid, model is null and Kotlin's string concatenation
        // yields the literal text "null null".
        val model = mem.firstOrNull { it.sub_uuid == data.family_member_who_has_access }
        val who = model?.mem_name + " " + model?.surname

        var test=""
        // No member and no involved names gives "No data"; only involved names shows them alone;
        // otherwise the member comes first, e.g. "Ram Shah, Sita".
        if (who.equals("null null") && allmem == ""){
            test = "No data"
        }
        else if (who.equals("null null") && allmem != ""){
            test = allmem
        }
        else{
            test = "$who, $allmem"
        }
        val other = if (data.other_services != "") {"[${data.other_services}]"} else {""}
        val title = "Service: ${data.type_of_service} $other" +
                "\nMember: $test"

        // Row numbers are shown starting from 1, e.g. position 0 shows "1 .".
        tv_sn.text = "${position + 1} ."
        tv_title.text = title
        // The third argument tells the shared listener class whether the edit icon (0) or the
        // delete icon (1) was tapped.
        edit.setOnClickListener(ServicesClickListener(this, position, 0))
        delete.setOnClickListener(ServicesClickListener(this, position, 1))
    }

    /**
     * Reads this uuid's services from the database, shows the empty-list hint only when there are
     * none, and gives the same list to the adapter before redrawing.
     */
    private fun reloadData() {
        ser_list = sqlt.getServicesData(uuid)!!
        if (ser_list.size > 0) {
            binding.tvSerHint.visibility = View.GONE
        } else {
            binding.tvSerHint.visibility = View.VISIBLE
        }
        (binding.rvSer.adapter as SimpleListAdapter).setItems(ser_list)
        (binding.rvSer.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * The first press only shows a warning. The second press moves the task to the background
     * without finishing the activity, and then the flag is reset to 0.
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
     * Static entry points called from listener classes; with(activity) gives them access to the
     * activity's private members.
     */
    companion object {
        @JvmStatic
        fun onAddClicked(activity: ServicesActivity, view: View?) = with(activity) { addDialog(0, 0) }

        @JvmStatic
        fun onEditClicked(activity: ServicesActivity, position: Int, v: View?) = with(activity) { addDialog(1, position) }

        @JvmStatic
        fun onDeleteClicked(activity: ServicesActivity, position: Int, v: View?) = with(activity) {
            // Deletion is not done here; it waits for the confirmation dialog, whose listener
            // carries the row position.
            alertDialog(this, "Are you sure you want to delete?", CommonDialogListener(this, position, 14))
        }

        @JvmStatic
        fun confirmDelete(
            activity: ServicesActivity,
            position: Int,
            dialogInterface: DialogInterface?,
            i: Int
        ) = with(activity) {
            // Deletes the row whose ser_id belongs to the record at that position, so ser_list
            // must not have changed since the dialog was opened.
            if (sqlt.deleteFromWhereVal(
                    "tbl_services",
                    "ser_id",
                    ser_list[position].ser_id.toString()
                )
            ) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        /**
         * Opens the member suggestions as soon as the field gains focus, without waiting for typed
         * text.
         */
        @JvmStatic
        fun showDropDownOnFocus(autoTextCompleteMembersInvolved: AutoCompleteTextView, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                autoTextCompleteMembersInvolved.showDropDown()
            }
        }
    }
}
