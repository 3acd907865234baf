/*
 * Shows a form for adding or editing one household member in tbl_family_composition and writes it
 * back to the external database. onCreate reads uuid and the database name from preferences and
 * the edit flag and fc_id from the intent, then fills the suggestion lists and attaches spinner
 * listeners that show or hide dependent fields. In edit mode setItemValues loads the row into the
 * views; otherwise the last fc_id is fetched so the new row can get a sub_uuid. The save button
 * leads to onSaveClick, which runs checkValidation and then saveDetails, which inserts or updates
 * and returns to MemberListActivity. tempOt and tempPrf link setItemValues to the occupation
 * listener, so the loaded profession survives when the profession list is rebuilt.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonTouchListener
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityFamilyCompositionBinding

class FamilyCompositionActivity : CommonActivity() {
    lateinit var binding: ActivityFamilyCompositionBinding
    /**
     * Back-press state: 0 means the next press only warns, and 1 means the next press sends the
     * task to the background. Nothing else resets it, so the second press counts however long
     * after the first it comes.
     */
    private var backFlag = 0
    /**
     * Lazy, so the database helper is only built on first use, once applicationContext is
     * available.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    /**
     * Household id from preferences. It is stored in every saved row, used in the sub_uuid of new
     * rows, and replaced by the row's own uuid when editing.
     */
    private var uuid = ""
    private var dbName = ""
    private val pref = PreferenceDelegate.Companion
    /**
     * 1 loads an existing row in onCreate. In saveDetails, 0 inserts and any other value updates
     * the row matching fcId.
     */
    private var edited = 0
    /**
     * Primary key of the row being edited, taken from the "fc_id" extra and used in the update and
     * load selections.
     */
    private var fcId = 0
    /**
     * Highest fc_id for this uuid, fetched only when not editing. saveDetails adds 1 to it to
     * build the new sub_uuid.
     */
    private var lastId = 0
    /**
     * Latest profession text, set when a row is loaded and on every profession selection. The
     * occupation listener puts it back after rebuilding the profession list.
     */
    var tempPrf = ""
    /**
     * Occupation type of the loaded row. The profession list is restored from tempPrf only while
     * the occupation spinner shows this same value.
     */
    var tempOt = ""
    var tempTrq = ""
    var tempTn = ""
    var tempTr = ""
    /**
     * Name and surname as loaded from the row in setItemValues.
     */
    var prev_name = ""
    var prev_surname = ""

    override fun attachBaseContext(newBase: Context?) {
        // The language code comes from the "My_Lang" key of the "settings" preferences and
        // defaults to "en", so the activity's resources are localised before any view is inflated.
        val lang = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang))
    }


    override fun onSupportNavigateUp(): Boolean {
        // The up arrow finishes this form and opens the member list instead of relying on the back
        // stack.
        val moveToMemberList = Intent(this, MemberListActivity::class.java)
        finish()
        startActivity(moveToMemberList)
        return true
    }


    override fun onBackPressed() {
        // Two-step exit: the first press only shows a toast, and the second press moves the whole
        // task to the background rather than finishing the activity.
        if (this.backFlag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            backFlag = 1
        } else if (backFlag == 1) {
            moveTaskToBack(true)
            backFlag = 0
        }
    }


    /**
     * Checks the required fields in screen order and returns false at the first one that fails, so
     * the user deals with one missing field at a time and saveDetails is never reached.
     */
    private fun checkValidation(): Boolean {
        if (!Validation.hasText(binding.etName, "Name is Required")) return false
        if (!Validation.hasText(binding.etSurname, "Surname is Required")) return false
        if (!Validation.hasText(binding.etRelationWithHh, "Relation with HH is Required")) return false
        // For the sex and education spinners, "No Data" is passed to the selected-item check,
        // while the other required fields only need non-empty text.
        if (!Validation.checkValidSelectedItem(binding.spSex, "No Data", "Sex must be selected")) return false
        if (!Validation.hasText(binding.etAge, "Age is Required")) return false
        if (!Validation.checkValidSelectedItem(binding.spEducation, "No Data", "Education is Required")) return false
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFamilyCompositionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The preference delegate has to be initialised before uuid and db_name are read from it.
        pref.init(applicationContext)
        uuid = pref.uuid
        dbName = pref.db_name
        val bundle = intent
        if (bundle != null) {
            edited = bundle.getIntExtra("edited", 0)
            fcId = bundle.getIntExtra("fc_id", 0)
        }

        // Lets setupUI attach its handling to every view under the root layout.
        setupUI(binding.llFc, this)

        loadAutoTextComplete(binding.actEthnicityFam, R.array.array_ethnicity_fam)
        loadAutoTextComplete(binding.actCaste, R.array.array_caste)

        // All three interest fields share the same training list, so one choice can be picked in
        // any of them.
        loadAutoTextComplete(binding.etInterestedTraining1, R.array.array_fcTraining)
        loadAutoTextComplete(binding.etInterestedTraining2, R.array.array_fcTraining)
        loadAutoTextComplete(binding.etInterestedTraining3, R.array.array_fcTraining)

        // Multi-line text input lets long entries wrap inside these suggestion fields.
        binding.actEthnicityFam.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.actCaste.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.etInterestedTraining1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.etInterestedTraining2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.etInterestedTraining3.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        // Each focus listener gets its own index (0 to 4) so it can tell which field it serves.
        binding.actEthnicityFam.setOnFocusChangeListener(FamilyCompositionFocusListener(this, 0))
        // Only the ethnicity field also gets a touch listener, so its list can open on a tap even
        // when the field already has focus.
        binding.actEthnicityFam.setOnTouchListener(CommonTouchListener(this, 2))
        binding.actCaste.setOnFocusChangeListener(FamilyCompositionFocusListener(this, 1))
        binding.etInterestedTraining1.setOnFocusChangeListener(FamilyCompositionFocusListener(this, 2))
        binding.etInterestedTraining2.setOnFocusChangeListener(FamilyCompositionFocusListener(this, 3))
        binding.etInterestedTraining3.setOnFocusChangeListener(FamilyCompositionFocusListener(this, 4))

        // The save click goes through the shared dispatcher with code 15 and reaches onSaveClick.
        binding.btnFamCompSave.setOnClickListener(ActivityClickDispatcher(15, this))

        // Rebuilds the profession list whenever the occupation type changes. LB and NLB each have
        // their own list, and every other value gets the no-data list.
        binding.spOccupationType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val occupationType = getSpinnerValue(binding.spOccupationType)
                if (occupationType == "LB-Land Based") {
                    populateSpinner(R.array.array_lb_occupation, binding.spProfession)
                } else if (occupationType == "NLB-Non Land Based") {
                    populateSpinner(R.array.array_nlb_occupation, binding.spProfession)
                } else {
                    populateSpinner(R.array.array_no_data, binding.spProfession)
                }
                // keep the stored profession when the loaded occupation type is shown again
                if (occupationType == tempOt) {
                    setSpinnerValue(binding.spProfession, tempPrf)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The visibility listeners below also fire for values set by setItemValues, so an edited
        // record opens with its dependent fields already shown. Hidden fields are still read and
        // saved by saveDetails.
        binding.etDiseasesLastYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.etLastYearDiseaseName.visibility =
                    if (getSpinnerValue(binding.etDiseasesLastYear) == "Yes") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spCurrentlyAtHome.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The outside-location field is shown only when the member is not currently at
                // home ("No").
                binding.etOutsideLocationName.visibility =
                    if (getSpinnerValue(binding.spCurrentlyAtHome) == "No") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spInHome.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.etAbroadCountryName.visibility =
                    if (getSpinnerValue(binding.spInHome) == "Abroad") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spPurpose.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.etOtherPurpose.visibility =
                    if (getSpinnerValue(binding.spPurpose) == "Other") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.etDisability.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.etDisabilityName.visibility =
                    if (getSpinnerValue(binding.etDisability) == "Yes") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Besides toggling fields, this listener keeps tempPrf up to date with the current
        // profession.
        binding.spProfession.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tempPrf = getSpinnerValue(binding.spProfession)
                // && binds tighter than ||, so the test is (contains "Other" and not
                // "Business-Other") or contains "Seasonal Employment". For example,
                // "Business-Other" fails both parts and hides llOther, while its "Business"
                // substring shows llBusiness below.
                if (tempPrf.contains("Other") && !tempPrf.contains("Business-Other") || tempPrf.contains("Seasonal Employment")) {
                    binding.llOther.visibility = View.VISIBLE
                } else {
                    binding.llOther.visibility = View.GONE
                }
                binding.llBusiness.visibility = if (tempPrf.contains("Business")) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spTrainingReceived.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.etTrainingReceivedName.visibility =
                    if (getSpinnerValue(binding.spTrainingReceived) == "Yes") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spTrainingNeeded.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.etTrainingNeededName.visibility =
                    if (getSpinnerValue(binding.spTrainingNeeded) == "Yes") View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spTrainingRequested.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // One Yes/No choice shows or hides all three interest fields together.
                val visibility = if (getSpinnerValue(binding.spTrainingRequested) == "Yes") View.VISIBLE else View.GONE
                binding.etInterestedTraining1.visibility = visibility
                binding.etInterestedTraining2.visibility = visibility
                binding.etInterestedTraining3.visibility = visibility
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The edit flag decides between loading the stored row and preparing the id for a new one.
        // For a new record, lastId feeds the sub_uuid built in saveDetails.
        if (edited == 1) {
            setItemValues(dbName)
        } else {
            lastId = sqlt.fetchLastId("tbl_family_composition", uuid, "fc_id")
        }

    }

    private fun loadAutoTextComplete(autoCompleteTextView: AutoCompleteTextView, arrayItems: Int) {
        val items = resources.getStringArray(arrayItems)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
        // The adapter is built from a fixed resource array, so the suggestions never change after
        // setup.
        adapter.setNotifyOnChange(true)
        autoCompleteTextView.setAdapter(adapter)
    }

    /**
     * Copies every field into one ContentValues map keyed by column name, including fields that
     * are currently hidden. It then inserts a new row or updates the row matching fcId.
     */
    private fun saveDetails() {

        val dbModel = ContentValues()
        dbModel.put("uuid", uuid)

        dbModel.put("mem_name", getEditTextValue(binding.etName))
        dbModel.put("surname", getEditTextValue(binding.etSurname))
        dbModel.put("relation_with_hh", getEditTextValue(binding.etRelationWithHh))

        val memberInOut = getSpinnerValue(binding.spMemberInOutStatus)
        dbModel.put("member_in_out_status", memberInOut)

        // One column holds either the member-in or the member-out value. Which spinner it is read
        // from depends on the status saved just above, and setItemValues uses the same status to
        // pick the spinner to fill.
        if (memberInOut == "Member In") {
            dbModel.put("member_in_out", getSpinnerValue(binding.spMemberIn))
        } else {
            dbModel.put("member_in_out", getSpinnerValue(binding.spMemberOut))
        }

        dbModel.put("member_position", getEditTextValue(binding.etMemberPosition))
        dbModel.put("sex", getSpinnerValue(binding.spSex))
        dbModel.put("age", getEditTextValue(binding.etAge))
        dbModel.put("education", getSpinnerValue(binding.spEducation))
        dbModel.put("other_education", getEditTextValue(binding.etOtherEducation))
        dbModel.put("education_status", getSpinnerValue(binding.spEducationStatus))
        dbModel.put("profession", getSpinnerValue(binding.spProfession))

        dbModel.put("other_profession", getEditTextValue(binding.etOtherProfession))
        dbModel.put("business_specified", getEditTextValue(binding.etBusinessSpecified))

        dbModel.put("vocational_training_received", getSpinnerValue(binding.spVocationalTrainingReceived))
        dbModel.put("diseases_last_year", getSpinnerValue(binding.etDiseasesLastYear))
        dbModel.put("diseases_name", getEditTextValue(binding.etLastYearDiseaseName))

        dbModel.put("disability", getSpinnerValue(binding.etDisability))
        dbModel.put("disability_name", getEditTextValue(binding.etDisabilityName))

        dbModel.put("qualification", getEditTextValue(binding.etQualification))

        dbModel.put("interested_training_1", getEditTextValue(binding.etInterestedTraining1))
        dbModel.put("interested_training_2", getEditTextValue(binding.etInterestedTraining2))
        dbModel.put("interested_training_3", getEditTextValue(binding.etInterestedTraining3))

        dbModel.put("employer_name", getEditTextValue(binding.etEmployerName))
        dbModel.put("working_hours_arrangement", getEditTextValue(binding.etWorkingHoursArrangement))
        dbModel.put("monthly_income", getEditTextValue(binding.etMonthlyIncome))
        dbModel.put("type_of_work", getEditTextValue(binding.etTypeOfWork))

        dbModel.put("training_received", getSpinnerValue(binding.spTrainingReceived))
        dbModel.put("training_needed", getSpinnerValue(binding.spTrainingNeeded))
        dbModel.put("training_requested", getSpinnerValue(binding.spTrainingRequested))
        dbModel.put("religion", getSpinnerValue(binding.spReligion))
        dbModel.put("migration", getEditTextValue(binding.etMigration))
        // The ethnicity and caste text is read straight from the views, so typed values that are
        // not in the suggestion list are saved as well.
        dbModel.put("ethnicity", binding.actEthnicityFam.text.toString())
        dbModel.put("caste", binding.actCaste.text.toString())
        dbModel.put("languages_spoken", getEditTextValue(binding.etLanguagesSpoken))
        dbModel.put("residency_status", getSpinnerValue(binding.spCurrentlyAtHome))

        dbModel.put("inHome", getSpinnerValue(binding.spInHome))
        dbModel.put("location", getEditTextValue(binding.etOutsideLocationName))
        dbModel.put("purpose", getSpinnerValue(binding.spPurpose))
        dbModel.put("otherPurpose", getEditTextValue(binding.etOtherPurpose))
        dbModel.put("abroadCountryName", getEditTextValue(binding.etAbroadCountryName))

        dbModel.put("occupation_type", getSpinnerValue(binding.spOccupationType))
        dbModel.put("occupation_time", getSpinnerValue(binding.spOccupationTime))
        dbModel.put("additional", getEditTextValue(binding.etAdditional))
        dbModel.put("num_of_month", getEditTextValue(binding.etEmployerName))
        dbModel.put("training_received_name", getEditTextValue(binding.etTrainingReceivedName))
        dbModel.put("increased_income", getEditTextValue(binding.etIncreasedIncome))
        dbModel.put("training_needed_name", getEditTextValue(binding.etTrainingNeededName))

        // A new row gets sub_uuid = (lastId + 1) + "_" + uuid; for example, lastId 4 and uuid
        // "abc" give "5_abc". An update keeps the row's existing sub_uuid because the key is not
        // put in the map.
        val inserted: Boolean = if (edited == 0) {
            dbModel.put("sub_uuid", "${(lastId + 1)}_$uuid")
            val result = sqlt.insertDataInTable(dbModel, "tbl_family_composition")
            Log.d("DB_INSERT", "Insert result: $result")
            result
        } else {
            // Updates only the row whose fc_id matches the one passed in the intent. The boolean
            // result is handled in the same way as an insert result.
            sqlt.updateDataTable(dbModel, "fc_id='$fcId'", "tbl_family_composition")
        }

        // On success the database is exported, the member list is opened and this form finishes.
        // On failure only a toast is shown, so the user's input stays on screen.
        if (inserted) {
            exportDB(dbName)
            Toast.makeText(applicationContext, "Saved successfully", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, MemberListActivity::class.java))
            finish()
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the row with the edited fc_id into every view. If no row matches, nothing is filled
     * and the form stays blank. The dbName parameter is not read in this method.
     */
    private fun setItemValues(dbName: String) {

        val selection = "fc_id='$fcId'"

        val rows = sqlt.getFamilyComposition(selection)
        if (rows!!.size > 0) {
            // uuid and fcId are replaced with the stored values, so a later update and its export
            // use the row's own household id.
            uuid = rows[0].uuid
            fcId = rows[0].fc_id

            setEditTextValue(binding.etName, rows[0].mem_name)
            prev_name = rows[0].mem_name

            setEditTextValue(binding.etSurname, rows[0].surname)
            prev_surname = rows[0].surname

            setEditTextValue(binding.etRelationWithHh, rows[0].relation_with_hh)

            val memberInOutStatus = rows[0].member_in_out_status
            setSpinnerValue(binding.spMemberInOutStatus, memberInOutStatus)

            // Same split as in saveDetails: the stored status decides whether the value goes into
            // the member-in or the member-out spinner.
            if (memberInOutStatus == "Member In") {
                setSpinnerValue(binding.spMemberIn, rows[0].member_in_out)
            } else {
                setSpinnerValue(binding.spMemberOut, rows[0].member_in_out)
            }

            setEditTextValue(binding.etMemberPosition, rows[0].member_position)
            setSpinnerValue(binding.spSex, rows[0].sex)
            setEditTextValue(binding.etAge, rows[0].age)
            setSpinnerValue(binding.spEducation, rows[0].education)
            setEditTextValue(binding.etOtherEducation, rows[0].other_education)
            setSpinnerValue(binding.spEducationStatus, rows[0].education_status)
            setSpinnerValue(binding.spOccupationType, rows[0].occupation_type)

            // The profession list is built for the loaded occupation type before the profession is
            // set, so the stored value exists in the list when setSpinnerValue looks for it.
            tempOt = rows[0].occupation_type
            if (tempOt == "LB-Land Based") {
                populateSpinner(R.array.array_lb_occupation, binding.spProfession)
            } else if (tempOt == "NLB-Non Land Based") {
                populateSpinner(R.array.array_nlb_occupation, binding.spProfession)
            } else {
                populateSpinner(R.array.array_no_data, binding.spProfession)
            }

            setSpinnerValue(binding.spOccupationTime, rows[0].occupation_time)

            setSpinnerValue(binding.spProfession, rows[0].profession)
            tempPrf = rows[0].profession


            // The business description is filled only for professions containing "Business". The
            // branches below may clear it again.
            if (rows[0].profession.contains("Business")) {
                setEditTextValue(binding.etBusinessSpecified, rows[0].business_specified)
            }
            setEditTextValue(binding.etOtherProfession, rows[0].other_profession)


            // Works out the initial section visibility from the profession text. For
            // "Business-Other" the business section, month count and additional fields are shown
            // and the other-profession text is cleared. For a business profession without
            // "-Other", the business section is hidden and its text cleared.
            if (!tempPrf.contains("Seasonal Employment") && !tempPrf.contains("Labor")) {
                if (tempPrf.contains("Business")) {
                    if (tempPrf.contains("Business-Other")) {
                        binding.llBusiness.visibility = View.VISIBLE
                        binding.llOther.visibility = View.GONE

                        binding.etOtherProfession.setText("")

                    } else {
                        binding.llBusiness.visibility = View.GONE

                        binding.etBusinessSpecified.setText("")

                    }
                    binding.llNumOfMonth.visibility = View.VISIBLE
                    binding.llAdditional.visibility = View.VISIBLE
                } else if (tempPrf.contains("Employment") || tempPrf.contains("Labor")) {
                    binding.llNumOfMonth.visibility = View.VISIBLE
                    binding.llEmploymentDetails.visibility = View.VISIBLE
                    binding.llAdditional.visibility = View.VISIBLE
                } else {
                    binding.llBusiness.visibility = View.GONE
                    binding.etBusinessSpecified.setText("")

                    binding.llOther.visibility = View.GONE
                    binding.etOtherProfession.setText("")

                    binding.llNumOfMonth.visibility = View.GONE
                    binding.etEmployerName.setText("")
                    binding.llEmploymentDetails.visibility = View.GONE
                    binding.llAdditional.visibility = View.GONE


                    binding.etWorkingHoursArrangement.setText("")
                    binding.etMonthlyIncome.setText("")
                    binding.etTypeOfWork.setText("")
                    binding.etAdditional.setText("")

                }
            } else {
                binding.llNumOfMonth.visibility = View.VISIBLE
                binding.llAdditional.visibility = View.VISIBLE
            }
            // Same test as in the profession listener, applied once here for the loaded value.
            // "Business-Other" keeps llBusiness as set above, and any other profession without
            // this match loses the business section and its text.
            if (tempPrf.contains("Other") && !tempPrf.contains("Business-Other") || tempPrf.contains("Seasonal Employment")) {
                binding.llOther.visibility = View.VISIBLE
                binding.llBusiness.visibility = View.GONE

                binding.etBusinessSpecified.setText("")
            } else {
                binding.llOther.visibility = View.GONE
                if (!tempPrf.contains("Business-Other")) {
                    binding.llBusiness.visibility = View.GONE

                    binding.etBusinessSpecified.setText("")
                }
            }


            setSpinnerValue(binding.spVocationalTrainingReceived, rows[0].vocational_training_received)

            setSpinnerValue(binding.etDiseasesLastYear, rows[0].diseases_last_year)
            setEditTextValue(binding.etLastYearDiseaseName, rows[0].diseases_name)

            setSpinnerValue(binding.etDisability, rows[0].disability)
            setEditTextValue(binding.etDisabilityName, rows[0].disability_name)


            setEditTextValue(binding.etQualification, rows[0].qualification)

            setEditTextValue(binding.etInterestedTraining1, rows[0].interested_training_1)
            setEditTextValue(binding.etInterestedTraining2, rows[0].interested_training_2)
            setEditTextValue(binding.etInterestedTraining3, rows[0].interested_training_3)

            setEditTextValue(binding.etEmployerName, rows[0].employer_name)
            setEditTextValue(binding.etWorkingHoursArrangement, rows[0].working_hours_arrangement)
            setEditTextValue(binding.etMonthlyIncome, rows[0].monthly_income)
            setEditTextValue(binding.etTypeOfWork, rows[0].type_of_work)

            // The training answers are also kept in tempTr, tempTn and tempTrq.
            setSpinnerValue(binding.spTrainingReceived, rows[0].training_received)
            tempTr = rows[0].training_received
            setSpinnerValue(binding.spTrainingNeeded, rows[0].training_needed)
            tempTn = rows[0].training_needed
            setSpinnerValue(binding.spTrainingRequested, rows[0].training_requested)
            tempTrq = rows[0].training_requested
            setSpinnerValue(binding.spReligion, rows[0].religion)

            setEditTextValue(binding.etMigration, rows[0].migration)
            // Set through setText directly, like the save path reads them, so stored text outside
            // the suggestion list still appears.
            binding.actEthnicityFam.setText(rows[0].ethnicity)
            binding.actCaste.setText(rows[0].caste)
            setEditTextValue(binding.etLanguagesSpoken, rows[0].languages_spoken)
            setSpinnerValue(binding.spCurrentlyAtHome, rows[0].residency_status)
            setSpinnerValue(binding.spInHome, rows[0].inHome)
            setEditTextValue(binding.etOutsideLocationName, rows[0].location)
            setSpinnerValue(binding.spPurpose, rows[0].purpose)
            setEditTextValue(binding.etOtherPurpose, rows[0].otherPurpose)
            setEditTextValue(binding.etAbroadCountryName, rows[0].abroadCountryName)

            setEditTextValue(binding.etAdditional, rows[0].additional)
            setEditTextValue(binding.etEmployerName, rows[0].num_of_month)
            setEditTextValue(binding.etTrainingReceivedName, rows[0].training_received_name)
            setEditTextValue(binding.etIncreasedIncome, rows[0].increased_income)
            setEditTextValue(binding.etTrainingNeededName, rows[0].training_needed_name)
        }
    }

    companion object {

        @JvmStatic
        fun onEthnicityFocusChange(activity: FamilyCompositionActivity, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                activity.binding.actEthnicityFam.showDropDown()
            }
        }

        @JvmStatic
        fun onCasteFocusChange(activity: FamilyCompositionActivity, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                activity.binding.actCaste.showDropDown()
            }
        }

        @JvmStatic
        fun onInterestedTraining1FocusChange(activity: FamilyCompositionActivity, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                activity.binding.etInterestedTraining1.showDropDown()
            }
        }

        @JvmStatic
        fun onInterestedTraining2FocusChange(activity: FamilyCompositionActivity, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                activity.binding.etInterestedTraining2.showDropDown()
            }
        }

        @JvmStatic
        fun onInterestedTraining3FocusChange(activity: FamilyCompositionActivity, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                activity.binding.etInterestedTraining3.showDropDown()
            }
        }

        @JvmStatic
        fun onSaveClick(activity: FamilyCompositionActivity, v: View?) {
            activity.vibrate(activity)
            if (!activity.checkValidation()) return
            activity.saveDetails()
        }

        @JvmStatic
        fun onEthnicityTouch(activity: FamilyCompositionActivity, v: View?, event: MotionEvent): Boolean {
            activity.binding.actEthnicityFam.showDropDown()
            return false
        }
    }
}
