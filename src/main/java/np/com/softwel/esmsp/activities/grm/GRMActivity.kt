/*
 * Collects a grievance record for the household identified by the stored uuid and writes it to the
 * tbl_grm table. onCreate fills the settlement and ethnicity autocomplete lists and the applicant
 * spinner from the external database. When the "edited" extra is 1, it also reloads the saved row
 * into the form. Choosing "Yes" for concerns shows the registration fields, and a touch on the
 * complaint-type multi-spinner arms a flag so that only the next selection toggles the "other"
 * field. Saving checks the concerns spinner, inserts or updates the row by uuid, exports the
 * database and returns to the menu.
 */
package np.com.softwel.esmsp.activities.grm

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import java.util.ArrayList

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityGrmBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.ResidencyModel

class GRMActivity : CommonActivity(){
    lateinit var binding: ActivityGrmBinding
    /**
     * 0 means the next back press only warns; 1 means the next press sends the task to the
     * background and resets to 0. Nothing else resets it, so after one warning any later back
     * press exits.
     */
    private var backFlag = 0
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    private lateinit var dmData :ArrayList<ResidencyModel>
    lateinit var mem: ArrayList<FamilyCompositionModel>
    private lateinit var eth : ArrayList<FamilyCompositionModel>

    /**
     * Read from the "edited" extra. 0 makes saving insert, and any other value makes it update.
     * Only 1 reloads the stored row into the form.
     */
    private var edited = 0
    private var uuid = ""
    private var dbName = ""
    private val pref = PreferenceDelegate
    /**
     * Set to the sub_uuid of the member whose full name matches the applicant spinner text.
     */
    var applicantName = ""

    /**
     * The language comes from the "My_Lang" setting, with "en" as the default, and the context is
     * wrapped before super so resources resolve in that language. A null base context throws at
     * the !! call.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences = newBase?.getSharedPreferences("settings", MODE_PRIVATE)
        val language: String = sharedPreferences?.getString("My_Lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase!!, language)
        super.attachBaseContext(context)
    }

    override fun onBackPressed() {
        when(backFlag){
            0->{
                Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
                backFlag = 1
            }
            1->{
                moveTaskToBack(true)
                backFlag = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // init must run before uuid and db_name are read, and every database list below is
        // filtered by that uuid.
        pref.init(applicationContext)
        uuid = pref.uuid
        dbName = pref.db_name
        dmData = sqlt.getSettlementList(uuid)
        mem = sqlt.getMembersForList(uuid)
        // The applicant spinner is filled from the same member list that onItemSelected later
        // searches by "mem_name surname".
        loadMembers(binding.grmApplicantName,mem)
        eth = sqlt.getEthnicityList(uuid)
        intent?.let {
            if (it.hasExtra("edited")) edited = it.getIntExtra("edited",0)
        }

        // Settlement names keep the database order. An empty result gives an empty adapter, so the
        // dropdown shows nothing.
        val firstList = ArrayList<String>()
        dmData?.let {
            if(it.size > 0){
                for (i in it){
                    firstList.add(i.settlement)
                }
            }
        }
        val firstAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, firstList)
        binding.grmSettlementName.setAdapter(firstAdapter)
        binding.grmSettlementName.setOnTouchListener(GRMTouchListener(this, 0))

        val secondList = ArrayList<String>()
        eth?.let {
            if(it.size > 0){
                for (i in it){
                    secondList.add(i.ethnicity)
                }
            }
        }
        val secondAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, secondList)
        binding.grmEthnicity.setAdapter(secondAdapter)
        binding.grmEthnicity.setOnTouchListener(GRMTouchListener(this, 1))

        binding.grmApplicantName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val value = binding.grmApplicantName.getSpinnerValue()
                // find returns the first member whose "mem_name surname" equals the shown text;
                // with no match applicantName keeps its value.
                mem?.find { "${it.mem_name} ${it.surname}" == value }?.sub_uuid?.let { applicantName = it }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        binding.spConcernComplaints.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val value = binding.spConcernComplaints.getSpinnerValue()
                // Only the exact text "Yes" shows the registration fields. Any other value,
                // including the first item shown when the spinner is laid out, hides them all.
                if(value == "Yes"){
                    binding.tvGrmRegister.setVisibility(View.VISIBLE)
                    binding.llGrmsettlement.setVisibility(View.VISIBLE)
                    binding.llGrmapplicantname.setVisibility(View.VISIBLE)
                    binding.llGrmethnicity.setVisibility(View.VISIBLE)
                    binding.llComplaintype.setVisibility(View.VISIBLE)
                    binding.llGrmother.setVisibility(View.VISIBLE)
                    binding.llGrmcomplaindesctiption.setVisibility(View.VISIBLE)
                }else{
                    binding.tvGrmRegister.setVisibility(View.GONE)
                    binding.llGrmsettlement.setVisibility(View.GONE)
                    binding.llGrmapplicantname.setVisibility(View.GONE)
                    binding.llGrmethnicity.setVisibility(View.GONE)
                    binding.llComplaintype.setVisibility(View.GONE)
                    binding.llGrmother.setVisibility(View.GONE)
                    binding.llGrmcomplaindesctiption.setVisibility(View.GONE)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                TODO("Not yet implemented")
            }

        }
        // Items come from a string array resource, and each selection is passed to
        // onSelectedListener.
        binding.mspGrmComplainType.setItems(resources.getStringArray(R.array.array_grm_complain),onSelectedListener)
        binding.mspGrmComplainType.setOnTouchListener(GRMTouchListener(this, 2))
        // The reload runs after every listener is attached, so setting the concerns value also
        // sets the field visibility. Because mspOtherComplain is still false here, a selection
        // event raised while filling the multi-spinner leaves grmOther's enabled state alone.
        if (edited == 1){
            setItemValues(dbName)
        }

        binding.btnGrmSave.setOnClickListener(ActivityClickDispatcher(14, this))

    }

    /**
     * Touching the settlement field opens the full suggestion list without typing, then gives the
     * field focus.
     */
    private fun onTouchForSpinner(v: View?, event: MotionEvent?): Boolean {
        binding.grmSettlementName.showDropDown()
        return binding.grmSettlementName.requestFocus()
    }
    private fun onTouchForSpinner1(v: View?, event: MotionEvent?): Boolean {
        binding.grmEthnicity.showDropDown()
        return binding.grmEthnicity.requestFocus()
    }

    private var mspOtherComplain = false

    // Marks that the next multi-spinner selection comes from the user
    private fun onTouchForMSP(v: View?, event: MotionEvent?): Boolean {
        mspOtherComplain = true
        return false
    }

    private val onSelectedListener = object : MultiSpinner.MultiSpinnerListener {
        override fun onItemsSelected(selectedViewId: Int, selectedItem: String) {
            // Only acts while armed by a touch. A substring test is used, so a joined selection
            // such as "Land, Other" enables the field. Disabling it also clears any error shown on
            // it. The flag is then cleared, so later events wait for the next touch.
            if (mspOtherComplain) {
                if (selectedItem.contains("Other")) {
                    binding.grmOther.isEnabled = true
                } else{
                    binding.grmOther.isEnabled = false
                    binding.grmOther.setEditTextErrorNull()
                }
                mspOtherComplain = false
            }
        }
    }

    private fun clickInteraction(view: View?) {
        vibrate(this)
        // Nothing is written unless validation passes.
        if (!checkValidation()) return
        saveDetails()
    }

    private fun checkValidation() :Boolean{
        // Only the concerns spinner is checked; all other fields are saved as they stand, whether
        // filled or not.
        if (!Validation.checkValidSelectedItem(binding.spConcernComplaints,"No Data","Please select concerns or compliments")) {return false}
        return true
    }

    private fun saveDetails() {
        // The keys are tbl_grm column names. applicant_name stores the spinner text, not the
        // matched sub_uuid.
        val cValue = ContentValues()
        cValue.put("uuid",uuid)
        cValue.put("complain_submitted",binding.spGrmComplainSubmit.getSpinnerValue())
        cValue.put("concern_complaints",binding.spConcernComplaints.getSpinnerValue())
        cValue.put("settlement_name",binding.grmSettlementName.getEditTextValue())
        cValue.put("applicant_name",binding.grmApplicantName.getSpinnerValue())
        cValue.put("ethnicity",binding.grmEthnicity.getEditTextValue())
        // The multi-spinner selection is stored as one string, which setItemValues passes back
        // through setMultiSpinnerValue.
        cValue.put("complain_type",binding.mspGrmComplainType.getSelectedItemsAsString())
        cValue.put("other",binding.grmOther.getEditTextValue())
        cValue.put("complain_description",binding.grmComplainDescription.getEditTextValue())

        // With edited = 0 a new row is inserted. Otherwise the row whose uuid matches is
        // overwritten, for example uuid='abc' updates that household's record in place.
        val result = if (edited == 0) sqlt.insertDataInTable(cValue,"tbl_grm")
        else sqlt.updateDataTable(cValue,"uuid='$uuid'","tbl_grm")

        if (result){
            // The database is exported only after a successful write, so a failed save leaves the
            // exported copy unchanged.
            exportDB(dbName)

            Toast.makeText(applicationContext, "Saved successfully", Toast.LENGTH_SHORT).show()
            // Finishing removes this screen from the back stack once the menu opens.
            startActivity(Intent(this, MenuActivity::class.java))
            finish()
        }else{
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setItemValues(dbName:String) {
        // Only the first returned row is used. An empty result leaves every field at its default.
        val data = sqlt.getGrmData(uuid)
        if (data.size > 0){
            // uuid is replaced by the stored row's value, and a later update filters on it.
            uuid = data[0].uuid
            binding.spGrmComplainSubmit.setSpinnerValue(data[0].complain_submitted)
            binding.spConcernComplaints.setSpinnerValue(data[0].concern_complaints)
            binding.grmSettlementName.setEditTextValue(data[0].settlement_name)
            binding.grmApplicantName.setSpinnerValue(data[0].applicant_name)
            binding.grmEthnicity.setEditTextValue(data[0].ethnicity)
            binding.mspGrmComplainType.setMultiSpinnerValue(data[0].complain_type)
            binding.grmOther.setEditTextValue(data[0].other)
            binding.grmComplainDescription.setEditTextValue(data[0].complain_description)
        }
    }

    /**
     * The Up arrow goes to the menu the same way a successful save does, but nothing is saved.
     */
    override fun onSupportNavigateUp(): Boolean {
        val menuIntent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(menuIntent)
        return true
    }

    companion object {
        @JvmStatic
        fun handleSaveClick(activity: GRMActivity, view: View?) = activity.clickInteraction(view)

        @JvmStatic
        fun handleSettlementTouch(activity: GRMActivity, v: View?, event: MotionEvent?): Boolean =
            activity.onTouchForSpinner(v, event)

        @JvmStatic
        fun handleEthnicityTouch(activity: GRMActivity, v: View?, event: MotionEvent?): Boolean =
            activity.onTouchForSpinner1(v, event)

        @JvmStatic
        fun handleComplainTouch(activity: GRMActivity, v: View?, event: MotionEvent?): Boolean =
            activity.onTouchForMSP(v, event)
    }
}
