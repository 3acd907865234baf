/*
 * Collects one household's human-capital survey answers and stores them as a row in
 * tbl_human_capital of the external database. onCreate reads the uuid, database name and household
 * code from PreferenceDelegate, then shows the family member count. It takes that count from one
 * of three existing-data tables, chosen by the status flags that getNtlStatus returns. When the
 * screen is opened with edited=1, the form is filled from the stored row. Save goes through the
 * companion's onSaveClick to saveDetails, which inserts or updates the row, exports the database
 * and returns to MenuActivity.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import np.com.softwel.esmsp.databinding.ActivityHumanCapitalBinding
import np.com.softwel.esmsp.models.ExistingDataModel
import np.com.softwel.esmsp.models.ExistingDataModel2
import np.com.softwel.esmsp.models.ExistingDataModel3

class HumanCapitalActivity : CommonActivity() {
    lateinit var binding: ActivityHumanCapitalBinding
    private val sqlt by lazy {
        ExternalDatabase(applicationContext)
    }
    private val sqltIn by lazy { InternalDatabase(applicationContext) }
    /**
     * 0 means the answers are inserted as a new row and 1 means the existing row is updated;
     * onCreate sets it from the "edited" intent extra.
     */
    private var edited=0
    private var uuid:String=""
    private var dbName:String=""
    private var hhCode:String=""
    private var totalMembers:String=""
    private val pref = PreferenceDelegate
    /**
     * These three flags are assigned only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tlBzaStatus: String
    private lateinit var ntlBzaStatus: String
    private lateinit var ntlFslStatus: String
    private var hhcodeData: ArrayList<ExistingDataModel> = ArrayList()
    private var hhcodeData2: ArrayList<ExistingDataModel2> = ArrayList()
    private var hhcodeData3: ArrayList<ExistingDataModel3> = ArrayList()
    private fun saveDetails() {

        // Keys are tbl_human_capital column names, and uuid ties the row to the current household.
        val values = ContentValues()
        values.put("uuid",uuid)
        values.put("total_number_male",getEditTextValue(binding.etTotalNumberMale))
        values.put("total_number_female",getEditTextValue(binding.etTotalNumberFemale))
        values.put("change_compared_to_previous_survey",getSpinnerValue(binding.spChangeComparedToPreviousSurvey))
        values.put("why_changed_compared_to_previous_survey",getEditTextValue(binding.etWhyChangedComparedToPreviousSurvey))
        values.put("request_for_training",getSpinnerValue(binding.spRequestForTraining))
        values.put("same_ethnicity",getSpinnerValue(binding.spSameEthnicity))
        values.put("same_caste",getSpinnerValue(binding.spSameCaste))
        values.put("same_language",getSpinnerValue(binding.spSameLanguage))
        values.put("languages",getEditTextValue(binding.etLanguages))
        values.put("family_type",getSpinnerValue(binding.spFamilyTypes))

        // When edited is 0 a new row is inserted; otherwise the row whose uuid matches is updated,
        // with uuid written straight into the where text.
        val status=if (edited==0) sqlt.insertDataInTable(values,"tbl_human_capital")
        else sqlt.updateDataTable(values,"uuid='$uuid'","tbl_human_capital")
        // On success the named database is exported and the screen is replaced by MenuActivity; on
        // failure the user stays on the form and can retry.
        if(status){
            exportDB(dbName)
            Toast.makeText(applicationContext,"Saved successfully",Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, MenuActivity::class.java))
            finish()
        }else{
            Toast.makeText(applicationContext,"Not Saved",Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Only the first returned row is used, and when no row matches the form stays as it is.
     */
    private fun setItemValues(dbName: String){
        val data = sqlt.getHumanCapital("uuid='$uuid'")
        if (data.isNotEmpty()){
            uuid=data[0].uuid
            setEditTextValue(binding.etTotalNumberMale, data[0].total_number_male)
            setEditTextValue(binding.etTotalNumberFemale, data[0].total_number_female)
            setSpinnerValue(binding.spChangeComparedToPreviousSurvey, data[0].change_compared_to_previous_survey)
            setEditTextValue(binding.etWhyChangedComparedToPreviousSurvey, data[0].why_changed_compared_to_previous_survey)
            setSpinnerValue(binding.spRequestForTraining, data[0].request_for_training)
            setSpinnerValue(binding.spSameEthnicity, data[0].same_ethnicity)
            setSpinnerValue(binding.spSameCaste, data[0].same_caste)
            setSpinnerValue(binding.spSameLanguage, data[0].same_language)
            setEditTextValue(binding.etLanguages, data[0].languages)
            setSpinnerValue(binding.spFamilyTypes, data[0].family_type)
        }
    }
    /**
     * Reads the language from the "settings" preferences key "My_Lang", falling back to "en" when
     * the preferences or the key are missing. A null context throws at the !! below.
     */
    override fun attachBaseContext(context: Context?) {
        val sharedPreferences: SharedPreferences? =
            context?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val language = sharedPreferences?.getString("My_Lang", "en") ?: "en"
        val localeContext = LocaleHelper.setLocale(context!!, language)
        super.attachBaseContext(localeContext)
    }

    private var backFlag: Int = 0
    /**
     * A first press only warns and arms the flag, and a second press moves the task to the
     * background rather than finishing it. The flag is not reset over time, so any later press
     * counts as the second one.
     */
    override fun onBackPressed() {
        if (backFlag == 0) {
            Toast.makeText(this@HumanCapitalActivity, "Press Again to exit", Toast.LENGTH_LONG)
                .show()
            backFlag = 1

        } else if (backFlag == 1) {
            this@HumanCapitalActivity.moveTaskToBack(true);
            backFlag = 0
        }


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityHumanCapitalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        pref.init(applicationContext)
        uuid=pref.uuid
        dbName=pref.db_name
        hhCode=pref.hh_code
        // This count from tbl_existing_data is shown first and then replaced by one of the three
        // branches below.
        totalMembers = sqltIn.getValueWhereCondn("tbl_existing_data", " WHERE hhCode=?", arrayOf(
            hhCode), "totalFamilyMember")
        binding.tblTotalMembers.text=totalMembers
        // edited stays 0 when the extra is absent, so the form saves as a new row.
        intent?.let { i->
            edited=i.getIntExtra("edited",0)
        }

        // getNtlStatus returns three values that are destructured here in order.
        val (tlBza, ntlBza, ntlFsl) = sqlt.getNtlStatus()
        tlBzaStatus = tlBza
        ntlBzaStatus = ntlBza
        ntlFslStatus = ntlFsl

        // Member count comes from the existing-data table matching the active survey status
        if (tlBzaStatus == "1") {
            hhcodeData =
                sqltIn.getExistingData("WHERE lbz_hh_code=?", arrayOf(hhCode))
            // The first matching row's totalFamilyMember is used, with "N/A" when there is no row
            // or the field is null.
            totalMembers = if (hhcodeData.isNotEmpty()) hhcodeData[0].totalFamilyMember?:"N/A"
            else "N/A"
            binding.tblTotalMembers.text=totalMembers
        } else if (ntlBzaStatus == "1") {
            hhcodeData2 =
                sqltIn.getExistingData2("WHERE ntl_hh_code=?", arrayOf(hhCode))
            totalMembers = if (hhcodeData2.isNotEmpty()) hhcodeData2[0].totalFamilyMember?:"N/A"
            else "N/A"
            binding.tblTotalMembers.text=totalMembers
        } else {
            hhcodeData3 =
                sqltIn.getExistingData3("WHERE ntl_hh_code=?", arrayOf(hhCode))
            totalMembers = if (hhcodeData3.isNotEmpty()) hhcodeData3[0].totalFamilyMember?:"N/A"
            else "N/A"
            binding.tblTotalMembers.text=totalMembers
        }

        binding.btnHcSave.setOnClickListener(ActivityClickDispatcher(16, this))

        // The languages field is visible only while the spinner reads "No". saveDetails still
        // saves its text when it is hidden.
        binding.spSameLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (getSpinnerValue(binding.spSameLanguage) == "No") {
                    binding.etLanguages.visibility = View.VISIBLE
                } else {
                    binding.etLanguages.visibility = View.GONE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Only an edit opening reloads stored answers into the form.
        if(edited==1){
            setItemValues(dbName)
        }
    }

    /**
     * The current screen is finished, MenuActivity is opened, and returning true marks the up
     * action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this@HumanCapitalActivity, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    companion object {
        /**
         * Runs in the activity's scope, giving a vibration first and then saving.
         */
        @JvmStatic
        fun onSaveClick(activity: HumanCapitalActivity, view: View?) = with(activity) {
            vibrate(this)
            saveDetails()
        }
    }
}
