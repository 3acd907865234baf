/*
 * Records a person's present residence (district, municipality, settlement, ward and tole) under
 * the uuid read from PreferenceDelegate and writes it to the tbl_residency table of
 * ExternalDatabase. onCreate reads uuid, db_name and the "edited" intent extra, fills the district
 * autocomplete from InternalDatabase and, when editing, prefills the form from the stored row. The
 * companion handlers take the activity as a parameter and run inside it: choosing a district
 * stores its code in pdcode and reloads the municipality spinner, while saving validates first and
 * then inserts or updates. District and municipality entries are "Name--code" strings, and only
 * the code after "--" is stored.
 */
package np.com.softwel.esmsp.activities

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import np.com.softwel.esmsp.databinding.ActivityResidencyBinding

class ResidencyActivity : CommonActivity() {

    private val sqlt by lazy { ExternalDatabase(applicationContext) }

    private val sqltIn by lazy { InternalDatabase(applicationContext) }
    /**
     * Holds 0 or 1 and tracks whether the back button has already been pressed once.
     */
    private var backFlag = 0
    private var uuid = ""
    private var db_name = ""
    private var dcode = ""

    private val pref = PreferenceDelegate
    /**
     * Code part of the chosen district, saved as present_district and used to look up
     * municipalities.
     */
    private var pdcode = ""

    private lateinit var binding: ActivityResidencyBinding

    var districtList: ArrayList<String> = ArrayList()

    /**
     * 0 means a new row is inserted; 1 means the stored row is loaded into the form and later
     * updated.
     */
    private var edited = 0

    /**
     * Checks run in order and stop at the first failure, so only one message is raised at a time;
     * the municipality check rejects the "No Data--00" placeholder.
     */
    private fun checkValidation(): Boolean {
        return when {
            !Validation.hasAutoText(binding.actDistrict, "Please select district") -> {
                false
            }
            !Validation.checkValidSelectedItem(binding.spMunicipality, "No Data--00", "Please select municipality") -> {
                false
            }
            !Validation.hasText(binding.etSettlement, "Please select Settlement") -> {
                false
            }
            !Validation.hasText(binding.etWard, "Please select Ward") -> {
                false
            }

            else -> true
        }

    }

    /**
     * Walks the view tree depth-first, blanking every EditText and resetting spinners to their
     * first entry; a MultiSpinner nested as a ViewGroup is recursed into but not reset.
     */
    private fun clearValuesControls(view: ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child is ViewGroup) {
                clearValuesControls(child)

                // Clear spinners other than multi-select spinners
                if (child is Spinner && child !is MultiSpinner) {
                    child.setSelection(0)
                }
            } else {
                // Clear EditText
                if (child is EditText) {
                    child.setText("")
                }

                // Clear Spinner
                if (child is Spinner) {
                    child.setSelection(0)
                }
            }
        }
    }

    private fun loadMunicipalityFromDcode(actDistrict: Spinner, dcode: String) {


        val municipalityList = sqltIn.getMunicipalityFromDistrictCode(dcode)
        val tempList = ArrayList<String>()
        // The placeholder sits at index 0, so an untouched spinner fails validation, and it keeps
        // the "Name--code" shape.
        tempList.add("No Data--00")
        if (municipalityList.size > 0) {
            tempList.addAll(municipalityList)
        }
        val arrayAdapter = ArrayAdapter(
            this,
            R.layout.custom_spinner, tempList
        )
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        actDistrict.adapter = arrayAdapter

    }


    private fun saveDetails() {

        val cv = ContentValues()
        cv.put("uuid", uuid)
        cv.put("present_district", pdcode)
        // For an entry such as "Name--12", split("--")[1] yields "12".
        cv.put("present_municipality", binding.spMunicipality.getSpinnerValue().split("--")[1])
        cv.put("present_settlement", binding.etSettlement.getEditTextValue())
        cv.put("present_ward", binding.etWard.getEditTextValue())
        cv.put("present_tole", binding.etTole.getEditTextValue())

        // The update targets the row whose uuid matches the one loaded from preferences.
        val saved: Boolean = if (edited == 0) {
            sqlt.insertDataInTable(cv, "tbl_residency")
        } else {
            sqlt.updateDataTable(cv, "uuid='$uuid'", "tbl_residency")
        }
        if (saved) {

            // The database is exported only after a successful write, and then control returns to
            // the menu.
            exportDB(db_name)

            Toast.makeText(
                applicationContext,
                "Saved successfully",
                Toast.LENGTH_SHORT
            ).show()
            startActivity(Intent(this, MenuActivity::class.java))
            finish()
        } else {
            Toast.makeText(
                applicationContext,
                "Not Saved",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun setItemValues(db_name: String) {
        // Only the first matching row is used to fill the form.
        val residencyList = sqlt.getResidency("uuid='$uuid'")

        if (residencyList.size > 0) {


            uuid = residencyList[0].uuid
            binding.etSettlement.setEditTextValue(residencyList[0].settlement)
            pdcode = residencyList[0].present_district


            val disFromCode = districtList.firstOrNull { it.endsWith(dcode) }
            // Finds the autocomplete entry whose text ends with the stored district code, so the
            // field shows the full "Name--code" text; with no match the field is cleared.
            val districtValue = districtList.firstOrNull { it.endsWith(pdcode) }
            if (districtValue != null) {
                binding.actDistrict.setText(districtValue)
            } else {
                binding.actDistrict.setText("")
            }

            // The municipality list for the stored district must be loaded before the stored
            // municipality can be selected in it.
            loadMunicipalityFromDcode(binding.spMunicipality, pdcode)
            binding.spMunicipality.setSpinnerValueIfContains(residencyList[0].present_municipality)
            binding.etWard.setEditTextValue(residencyList[0].present_ward)

            binding.etSettlement.setEditTextValue(residencyList[0].settlement)
            binding.etTole.setEditTextValue(residencyList[0].present_tole)


        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Language comes from the "settings" preferences key "My_Lang" and falls back to "en" when
        // either the preferences or the value is missing.
        val sharedPreferences = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = sharedPreferences?.getString("My_Lang", "en")

        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang ?: "en"))
    }

    fun loadDistricts(autoCompleteTextView: AutoCompleteTextView) {
        // With an empty list no adapter is set, so the field offers no suggestions.
        if (districtList.size > 0) {
            val adapter: ArrayAdapter<String> =
                ArrayAdapter(this, android.R.layout.simple_list_item_1, districtList)
            adapter.setNotifyOnChange(true)
            autoCompleteTextView.setAdapter(adapter)
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    override fun onBackPressed() {
        // The first press only warns; the second sends the whole task to the background instead of
        // finishing the activity, and then the flag is reset.
        if (backFlag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            backFlag = 1
        } else if (backFlag == 1) {
            moveTaskToBack(true)
            backFlag = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResidencyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Preferences must be initialised before uuid and db_name are read from them.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        val intent = intent
        if (intent != null) {
            edited = intent.getIntExtra("edited", 0)
        }

        districtList = sqltIn.getDistrict()
        loadDistricts(binding.actDistrict)

        binding.actDistrict.setOnItemClickListener(CommonItemClickListener(this, 2))


        // This runs after districtList is filled, because setItemValues looks up the district text
        // in that list.
        if (edited == 1)
            setItemValues(db_name)

        binding.btnResidencySave.setOnClickListener(ActivityClickDispatcher(1, this))
    }

    companion object {
        @JvmStatic
        fun onDistrictItemSelected(activity: ResidencyActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            with(activity) {
                // Entries look like "Name--code"; keep the code part
                pdcode = binding.actDistrict.text.toString().split("--")[1]
                // Reloading replaces the spinner's entries with the new district's municipalities,
                // with the placeholder selected first.
                loadMunicipalityFromDcode(binding.spMunicipality, pdcode)
                Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onSaveClick(activity: ResidencyActivity, view: View?) {
            with(activity) {
                vibrate(this)
                // Invalid input returns here, so nothing is saved.
                if (!checkValidation())
                    return

                saveDetails()
            }
        }
    }
}
