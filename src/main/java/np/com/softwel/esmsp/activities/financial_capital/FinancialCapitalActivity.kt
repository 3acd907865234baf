/*
 * Shows a form of compensation-use amounts and details for one record and saves it to
 * tbl_financial_capital through ExternalDatabase. onCreate reads the record uuid and database name
 * from PreferenceDelegate and the "edited" extra from the intent. When edited is 1, setItemValues
 * fills the form from the stored row. Saving runs through the static onSaveClicked into
 * saveDetails, which inserts or updates, exports the database on success and returns to
 * MenuActivity.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityFinancialCapitalBinding

class FinancialCapitalActivity : CommonActivity() {
    /**
     * Two-press exit state: 0 means the next back press only warns, 1 means the next press sends
     * the task to the background and resets to 0. Nothing else in this class resets it.
     */
    private var back_flag:Int=0
    private lateinit var binding: ActivityFinancialCapitalBinding
    /**
     * 0 selects insert on save with an empty form; 1 selects update plus prefill. Any other value,
     * for example 2, still updates on save but skips the prefill.
     */
    private var edited: Int=0  //incoming intent

    /**
     * Lazy, so the database helper is built with the application context on first use, which here
     * is always after onCreate has run.
     */
    private val sqlt : ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private var uuid: String = ""
    private var db_name: String = ""
    private val pref = PreferenceDelegate

    /**
     * Collects the uuid and 18 form values into ContentValues, one column per field, and chooses
     * insert or update from edited.
     */
    private fun saveDetails() {
        val values = ContentValues()
        values.put("uuid", uuid)
        values.put("compensation_on_residential_land_purchase", getEditTextValue(binding.etCompensationOnResidentialLandPurchase))
        values.put("compensation_on_new_house_construction", getEditTextValue(binding.etCompensationOnNewHouseConstruction))
        values.put("compensation_on_agricultural_land_purchase", getEditTextValue(binding.etCompensationOnAgriculturalLandPurchase))
        values.put("compensation_agricultural_land_purchase_detail", getEditTextValue(binding.etCompensationAgriculturalLandPurchaseDetail))
        values.put("compensation_on_education", getEditTextValue(binding.etCompensationOnEducation))
        values.put("compensation_education_detail", getEditTextValue(binding.etCompensationEducationDetail))
        values.put("compensation_on_health", getEditTextValue(binding.etCompensationOnHealth))
        values.put("compensation_health_detail", getEditTextValue(binding.etCompensationHealthDetail))
        values.put("compensation_on_tools_for_land_based_activities", getEditTextValue(binding.etCompensationOnToolsForLandBasedActivities))
        values.put("compensation_tools_for_land_based_activities_detail", getEditTextValue(binding.etCompensationToolsForLandBasedActivitiesDetail))
        values.put("compensation_on_vehicle", getEditTextValue(binding.etCompensationOnVehicle))
        values.put("compensation_vehicle_detail", getEditTextValue(binding.etCompensationVehicleDetail))
        values.put("compensation_on_additional_cattle", getEditTextValue(binding.etCompensationOnAdditionalCattle))
        values.put("compensation_on_bank_balance", getEditTextValue(binding.etCompensationOnBankBalance))
        values.put("compensation_on_invest_in_business", getEditTextValue(binding.etCompensationOnInvestInBusiness))
        values.put("compensation_invest_in_business_detail", getEditTextValue(binding.etCompensationInvestInBusinessDetail))
        values.put("compensation_on_other", getEditTextValue(binding.etCompensationOnOther))
        values.put("compensation_other_detail", getEditTextValue(binding.etCompensationOtherDetail))

        val updated = if (edited == 0) {
            sqlt.insertDataInTable(values, "tbl_financial_capital")
        } else {
            // The update targets the row whose uuid equals the uuid read from preferences, or the
            // one reassigned from the stored row in setItemValues.
            sqlt.updateDataTable(values, "uuid='$uuid'", "tbl_financial_capital")
        }

        // On failure the activity stays open and the entered values remain in the form, so the
        // user can retry.
        if (updated) {
            exportDB(db_name)
            Toast.makeText(applicationContext, "Saved successfully", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, MenuActivity::class.java))
            finish()
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the rows for the current uuid and copies the first one into the form. The !! throws if
     * the lookup returns null. An empty list leaves every field blank. Any extra rows are ignored.
     */
    private fun setItemValues(db_name: String) {
        val details = sqlt.getFinancialCapital(uuid)!!

        if (details.size > 0) {
            // Takes the uuid from the stored row, so a later update's where clause uses the same
            // value that was read.
            uuid = details[0].uuid

            setEditTextValue(binding.etCompensationOnResidentialLandPurchase, details[0].compensation_on_residential_land_purchase)
            setEditTextValue(binding.etCompensationOnNewHouseConstruction, details[0].compensation_on_new_house_construction)
            setEditTextValue(binding.etCompensationOnAgriculturalLandPurchase, details[0].compensation_on_agricultural_land_purchase)
            setEditTextValue(binding.etCompensationAgriculturalLandPurchaseDetail, details[0].compensation_agricultural_land_purchase_detail)
            setEditTextValue(binding.etCompensationOnEducation, details[0].compensation_on_education)
            setEditTextValue(binding.etCompensationEducationDetail, details[0].compensation_education_detail)
            setEditTextValue(binding.etCompensationOnHealth, details[0].compensation_on_health)
            setEditTextValue(binding.etCompensationHealthDetail, details[0].compensation_health_detail)
            setEditTextValue(binding.etCompensationOnToolsForLandBasedActivities, details[0].compensation_on_tools_for_land_based_activities)
            setEditTextValue(binding.etCompensationToolsForLandBasedActivitiesDetail, details[0].compensation_tools_for_land_based_activities_detail)
            setEditTextValue(binding.etCompensationOnVehicle, details[0].compensation_on_vehicle)
            setEditTextValue(binding.etCompensationVehicleDetail, details[0].compensation_vehicle_detail)
            setEditTextValue(binding.etCompensationOnAdditionalCattle, details[0].compensation_on_additional_cattle)
            setEditTextValue(binding.etCompensationOnBankBalance, details[0].compensation_on_bank_balance)
            setEditTextValue(binding.etCompensationOnInvestInBusiness, details[0].compensation_on_invest_in_business)
            setEditTextValue(binding.etCompensationInvestInBusinessDetail, details[0].compensation_invest_in_business_detail)
            setEditTextValue(binding.etCompensationOnOther, details[0].compensation_on_other)
            setEditTextValue(binding.etCompensationOtherDetail, details[0].compensation_other_detail)
        }
    }

    /**
     * Wraps the base context in the saved language before the activity is created. It falls back
     * to "en" when the preferences or the "My_Lang" key are missing. The !! throws if the system
     * passes a null context.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences: SharedPreferences? = newBase?.getSharedPreferences("settings",Context.MODE_PRIVATE)
        val lang = sharedPreferences?.getString("My_Lang", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang ?: "en"))
    }

    override fun onBackPressed() {
        if(back_flag==0) {
            Toast.makeText(this,"Press Again to exit",Toast.LENGTH_LONG).show()
            back_flag = 1
        }else if(back_flag==1) {
            // Backgrounds the whole task instead of finishing this activity, so the form state
            // survives.
            moveTaskToBack(true); back_flag = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFinancialCapitalBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The delegate must be initialised before uuid and db_name are read from it.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        val intent = intent
        intent?.let {
            // A missing extra yields 0, so a plain launch is treated as a new record.
            edited = it.getIntExtra("edited", 0)
        }

        binding.btnFcSave.setOnClickListener(ActivityClickDispatcher(7, this))

        // The prefill runs only after the binding is inflated, because setItemValues writes into
        // its views.
        if (edited==1) {
            setItemValues(db_name)
        }
    }

    /**
     * Replaces the up action with an explicit jump to MenuActivity. It returns true to mark the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    /**
     * The static entry point lets the click dispatcher trigger the save. Being in the companion,
     * it can reach the private saveDetails of the given activity.
     */
    companion object {
        @JvmStatic
        fun onSaveClicked(activity: FinancialCapitalActivity, view: View?) = with(activity) { saveDetails() }
    }
}
