/*
 * Collects one household's social-capital survey answers on a single screen and stores them as one
 * row in tbl_social_capital, keyed by the uuid held in preferences. onCreate attaches listeners to
 * the yes/no spinners and the two multi-spinners, and these listeners turn dependent text fields
 * on or off. When the launching intent carries edited=1, onCreate refills the form from the stored
 * row. The static onSaveClicked checks that a communication source is chosen and then calls
 * saveDetails, which inserts or updates the row, exports the database and returns to MenuActivity.
 */
package np.com.softwel.esmsp.activities.social_capital

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivitySocialCapitalBinding

class SocialCapitalActivity : CommonActivity() {

    /**
     * Built on first use, after applicationContext exists. The same helper then serves both
     * loading and saving.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    lateinit var binding: ActivitySocialCapitalBinding
    /**
     * 0 means saveDetails inserts a new row; 1 means it updates the existing row and onCreate
     * preloads the form.
     */
    private var edited: Int=0
    /**
     * Taken from preferences, then replaced by the stored row's uuid when editing. It is the key
     * in the update's where clause.
     */
    private var uuid:String=""
    private var db_name:String=""
    /**
     * State for the two-press exit. Nothing resets it over time, so a second press at any later
     * point sends the task back.
     */
    private var back_flag = 0
    /**
     * Set by the multi-spinner's touch listener and cleared by onSelectedListener, so the shared
     * callback knows which multi-spinner produced the selection.
     */
    private var mspOtherComSources = false
    private var mspOtherActivities = false

    private val pref = PreferenceDelegate

    /**
     * Wraps the base context with the language saved under My_Lang in the settings preferences,
     * falling back to en. This happens before any resources load, so every string on this screen
     * uses that language.
     */
    override fun attachBaseContext(context: Context?) {
        val sp: SharedPreferences? = context?.getSharedPreferences("settings", MODE_PRIVATE)
        val lang = sp?.getString("My_Lang", "en") ?: "en"
        val locale = LocaleHelper.setLocale(context!!, lang)
        super.attachBaseContext(locale)
    }
    /**
     * The first press only warns and arms the flag. The second press moves the task to the
     * background instead of finishing the activity.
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
        binding = ActivitySocialCapitalBinding.inflate(layoutInflater)

        setContentView(binding.root)

        //adding back button in action bar
        if (null != supportActionBar) {

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        }

        /*** GET UUID */
        pref.init(applicationContext)
        // pref.init must run before uuid and db_name are read from the delegate.
        uuid = pref.uuid
        db_name=pref.db_name

        /** Check for edit**/
        val intent = intent
        if (intent != null) {
            // If the extra is missing, the default of 0 makes the screen a fresh entry.
            edited = intent.getIntExtra("edited", 0)
        }
        // Anything other than Yes disables the business text field and both follow-up spinners. It
        // also resets those spinners to position 0, so their own listeners re-evaluate the fields
        // that depend on them.
        binding.spBusinessActivityLikeToStart.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    if (getSpinnerValue(binding.spBusinessActivityLikeToStart) == "Yes") {

                        binding.etBusinessActivity.isEnabled = true
                        binding.spAskedForFinancialAssistance.isEnabled = true

                        binding.spHaveAccessToBudget.isEnabled = true

                    } else {
                        binding.etBusinessActivity.isEnabled = false
                        setEditTextErrorNull(binding.etBusinessActivity)

                        binding.spAskedForFinancialAssistance.isEnabled = false
                        binding.spAskedForFinancialAssistance.setSelection(0)
                        binding.spHaveAccessToBudget.isEnabled = false
                        binding.spHaveAccessToBudget.setSelection(0)
                    }

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {


                }
            }

        binding.spAskedForFinancialAssistance.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // Only Yes opens the budget amount field. Any other choice disables it and
                    // clears its error.
                    if (getSpinnerValue(binding.spAskedForFinancialAssistance) == "Yes") {

                        binding.etFinancialAssistanceBudget.isEnabled = true

                    } else {
                        binding.etFinancialAssistanceBudget.isEnabled = false
                        setEditTextErrorNull(binding.etFinancialAssistanceBudget)
                    }

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {


                }
            }

        binding.spHaveAccessToBudget.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // The condition is reversed here: the reason field opens only when the answer
                    // is No, meaning there is no access to a budget.
                    if (getSpinnerValue(binding.spHaveAccessToBudget) == "No") {

                        binding.etNoAccessToBudgetReason.isEnabled = true

                    } else {
                        binding.etNoAccessToBudgetReason.isEnabled = false
                        setEditTextErrorNull(binding.etNoAccessToBudgetReason)
                    }

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {


                }
            }

        /**
         * Button Save
         */

        binding.btnSocialCapitalSave.setOnClickListener(ActivityClickDispatcher(24, this))

        // Both multi-spinners report to the same listener. The touch flags below are what tell
        // them apart.
        binding.mspDevelopmentWorkNeeded.setItems(resources.getStringArray(R.array.array_development_work_needed), onSelectedListener)
        // Returning false lets the touch still reach the spinner so its dialog opens. The flag
        // only marks this spinner as the source of the next selection.
        binding.mspDevelopmentWorkNeeded.setOnTouchListener { v, event ->
            mspOtherActivities = true
            false
        }

        binding.mspSourceOfCommunication.setItems(resources.getStringArray(R.array.array_source_of_communication), onSelectedListener)
        binding.mspSourceOfCommunication.setOnTouchListener { v, event ->
            mspOtherComSources = true
            false
        }

        // Runs after all listeners are attached, so restoring spinner values also applies their
        // enable and disable rules.
        if (edited == 1) {
            setItemValues(db_name)
        }
    }

    /**
     * The check is a substring match on the joined selection text. For example, a selection string
     * containing Other enables the matching free-text field, and any selection without it disables
     * that field and clears its error. Each flag is reset after use, so a later callback from the
     * other spinner leaves this one's field alone.
     */
    private val onSelectedListener: MultiSpinner.MultiSpinnerListener = object : MultiSpinner.MultiSpinnerListener {
        override fun onItemsSelected(selectedViewId: Int, selectedItem: String) {
            // The touched multi-spinner sets its flag, so only that one's "Other" field is updated
            if (mspOtherActivities) {
                if (selectedItem.contains("Other")) {
                    binding.etOtherDevelopmentWorkNeeded.isEnabled = true
                } else {
                    binding.etOtherDevelopmentWorkNeeded.isEnabled = false
                    setEditTextErrorNull(binding.etOtherDevelopmentWorkNeeded)
                }
                mspOtherActivities = false
            }
            if (mspOtherComSources) {
                if (selectedItem.contains("Other")) {
                    binding.etOtherSourceOfCommunication.isEnabled = true
                } else {
                    binding.etOtherSourceOfCommunication.isEnabled = false
                    setEditTextErrorNull(binding.etOtherSourceOfCommunication)
                }
                mspOtherComSources = false
            }
        }
    }
    /**
     * Only the source-of-communication multi-spinner is required. Every other field is saved as
     * is, whether or not it is enabled.
     */
    private fun checkValidation(): Boolean {

        return (Validation.validateMultispiner(
            binding.mspSourceOfCommunication,
            "Please select source of communication"
        ))

    }

    /**
     * Every column is written on each save, including fields that are currently disabled, so their
     * current text is stored too.
     */
    private fun saveDetails() {

        /**
         * DB Operation
         */
        val values = ContentValues().apply {

            put("uuid", uuid)
            put("source_of_communication", binding.mspSourceOfCommunication.selectedItemsAsString )
            put("other_source_of_communication", getEditTextValue(binding.etOtherSourceOfCommunication))
            put("business_activity_like_to_start", getSpinnerValue(binding.spBusinessActivityLikeToStart) )
            put("business_activity", getEditTextValue(binding.etBusinessActivity))
            put("asked_for_financial_assistance", getSpinnerValue(binding.spAskedForFinancialAssistance) )
            put("financial_assistance_budget", getEditTextValue(binding.etFinancialAssistanceBudget))
            put("have_access_to_budget", getSpinnerValue(binding.spHaveAccessToBudget) )
            put("no_access_to_budget_reason", getEditTextValue(binding.etNoAccessToBudgetReason))
            put("development_work_needed", binding.mspDevelopmentWorkNeeded.selectedItemsAsString)
            put("other_development_work_needed", getEditTextValue(binding.etOtherDevelopmentWorkNeeded))


        }
        // The edited flag picks the database call. Either call returns a boolean that decides what
        // happens next.
        val success = if (edited == 0) {
            sqlt.insertDataInTable(values,"tbl_social_capital")
        } else {
            // Targets the row whose uuid matches the value loaded at start or restored by
            // setItemValues.
            sqlt.updateDataTable(values,"uuid='$uuid'", "tbl_social_capital")
        }
        // On success the database is exported to db_name, and the screen is replaced by
        // MenuActivity. On failure the form stays open with its entries intact.
        if (success) {
            exportDB(db_name)

            Toast.makeText(applicationContext, "Saved successfully", Toast.LENGTH_SHORT)
                .show()

            startActivity(Intent(this, MenuActivity::class.java))
            this.finish()
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()

        }
    }

    private fun setItemValues(db_name:String) {


        // Fetches every row for the current uuid, and only the first is used. If there are none,
        // the form keeps its defaults.
        val social_capital = sqlt.getSocialCapital(uuid)


        if  (social_capital.size > 0)   {


            uuid = social_capital[0].uuid
            setMultiSpinnerValue(binding.mspSourceOfCommunication, social_capital[0].source_of_communication)
            // The Other field is set directly here because onSelectedListener acts only after a
            // touch, and restoring values programmatically sets no touch flag.
            if (social_capital[0].source_of_communication.contains("Other")){
                binding.etOtherSourceOfCommunication.isEnabled = true
                setEditTextValue(binding.etOtherSourceOfCommunication,social_capital[0].other_source_of_communication)

            } else {
                binding.etOtherSourceOfCommunication.isEnabled = false
                setEditTextErrorNull(binding.etOtherSourceOfCommunication)

            }
            // Each setSpinnerValue can fire that spinner's listener, which then enables or
            // disables the text field loaded on the next line.
            setSpinnerValue(binding.spBusinessActivityLikeToStart, social_capital[0].business_activity_like_to_start)
            setEditTextValue(binding.etBusinessActivity,social_capital[0].business_activity)
            setSpinnerValue(binding.spAskedForFinancialAssistance, social_capital[0].asked_for_financial_assistance)
            setEditTextValue(binding.etFinancialAssistanceBudget,social_capital[0].financial_assistance_budget)
            setSpinnerValue(binding.spHaveAccessToBudget, social_capital[0].have_access_to_budget)
            setEditTextValue(binding.etNoAccessToBudgetReason,social_capital[0].no_access_to_budget_reason)
            setMultiSpinnerValue(binding.mspDevelopmentWorkNeeded, social_capital[0].development_work_needed)
            if (social_capital[0].development_work_needed.contains("Other")){
                binding.etOtherDevelopmentWorkNeeded.isEnabled = true
                setEditTextValue(binding.etOtherDevelopmentWorkNeeded,social_capital[0].other_development_work_needed)
            } else {
                binding.etOtherDevelopmentWorkNeeded.isEnabled = false
                setEditTextErrorNull(binding.etOtherDevelopmentWorkNeeded)
            }

        }


    }

    // Function for back button
    override fun onSupportNavigateUp(): Boolean {

        // Up navigation always opens MenuActivity and finishes this screen, without waiting for
        // the double-press check used by the back button.
        var myIntent = Intent(
            this,
            MenuActivity::class.java
        )
        finish()
        startActivity(myIntent)
        return true
    }
    companion object {
        /**
         * JvmStatic exposes this as a plain static method. It vibrates first, stops without saving
         * when validation fails, and otherwise calls saveDetails on the given activity.
         */
        @JvmStatic
        fun onSaveClicked(activity: SocialCapitalActivity, view: View?) = with(activity) {

            vibrate(this)


            if
            (!checkValidation()) {

                return@with
            }


            saveDetails()
        }
    }
}
