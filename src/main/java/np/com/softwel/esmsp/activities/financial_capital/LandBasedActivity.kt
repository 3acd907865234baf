/*
 * Records a household's land-based activity: the major natural shocks from a multi-select spinner
 * with an "Other" text field, the member in charge of selling, the revenue manager, and the
 * members involved in each. onCreate loads the household's members from ExternalDatabase into four
 * autocomplete fields and attaches listeners. When the activity is launched with edited=1, it
 * restores the saved row. Picking a name in either single-member field stores that member's
 * sub_uuid in sim_sid or rmm_id, and saveDetails writes these ids rather than the shown names. The
 * save path validates, inserts or updates tbl_land_based, exports the database and returns to
 * MenuActivity.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Toast
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.MultiSpinner
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonTouchListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityLandBasedBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel

class LandBasedActivity : CommonActivity() {
    private var binding: ActivityLandBasedBinding? = null
    /**
     * 0 means saving inserts a new row; 1 means the row for uuid is loaded on start and updated on
     * save.
     */
    private var edited = 0
    private var uuid = ""
    private var db_name = ""
    /**
     * Tracks two-step back handling: the first press only warns, and the second sends the task to
     * the background.
     */
    private var back_flag = 0
    /**
     * Holds the members of the current uuid. It is filled in onCreate before any handler or
     * setItemValues reads it, since reading a lateinit property earlier throws.
     */
    private lateinit var mem : ArrayList<FamilyCompositionModel>
    /**
     * Holds the selling in-charge member's sub_uuid, not the shown name. It stays "" until a list
     * pick or a restored row sets it, and that value is what gets saved.
     */
    var sim_sid = ""
    /**
     * Holds the revenue manager's sub_uuid, filled the same way as sim_sid.
     */
    var rmm_id = ""
    /**
     * Created on first use, which is in onCreate, when applicationContext is available.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private val pref = PreferenceDelegate

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLandBasedBinding.inflate(
            layoutInflater
        )
        val v = binding!!.root
        setContentView(v)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The preferences must be initialised before uuid and db_name are read from them.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        val intent = intent
        if (intent != null) {
            edited = intent.getIntExtra("edited", 0)
        }

        // Members are loaded before the fields are filled and before setItemValues maps stored ids
        // back to names.
        mem = sqlt.getMembersForList(uuid)

        loadMembersInAutoTextCompleteView(binding!!.actSellingInchargeMember, mem)
        loadMembersInAutoTextCompleteView(binding!!.actRevenueManagerMember, mem)

        // The two "involved" fields are saved as their raw text, unlike the two single-member
        // fields above.
        loadAllMembersAutoTextCompleteView(binding!!.actSellingMembersInvolved, mem)
        loadAllMembersAutoTextCompleteView(binding!!.actRevenueMembersInvolved, mem)

        binding!!.mspMajorNaturalShocks.setItems(
            resources.getStringArray(R.array.msp_array_major_natural_shocks), onSelectedListener
        )

        // Remember that the user touched the spinner, so the selection listener reacts
        binding!!.mspMajorNaturalShocks.setOnTouchListener(CommonTouchListener(this, 1))

        binding!!.actSellingInchargeMember.inputType = EditorInfo.TYPE_CLASS_TEXT or
                EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE

        binding!!.actRevenueManagerMember.inputType = EditorInfo.TYPE_CLASS_TEXT or
                EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE

        binding!!.actSellingInchargeMember.onFocusChangeListener = LandBasedFocusListener(this, 0)

        binding!!.actSellingInchargeMember.onItemClickListener = LandBasedItemClickListener(this, 0)

        binding!!.actRevenueManagerMember.onFocusChangeListener = LandBasedFocusListener(this, 1)

        binding!!.actSellingMembersInvolved.onFocusChangeListener = LandBasedFocusListener(this, 2)

        binding!!.actRevenueMembersInvolved.onFocusChangeListener = LandBasedFocusListener(this, 3)

        binding!!.actRevenueManagerMember.onItemClickListener = LandBasedItemClickListener(this, 1)

        binding!!.btnLbSave.setOnClickListener(ActivityClickDispatcher(10, this))

        // Restoring runs last, so the fields and the mem list are already in place.
        if (edited == 1) {
            setItemValues(db_name)
        }


    }

    /**
     * Only the natural-shocks spinner is required; every other field may be left empty.
     */
    private fun checkValidation(): Boolean {
        var ret = true
        if (!Validation.validateMultispiner(
                binding!!.mspMajorNaturalShocks, "Please select the major natural shocks")
        ) ret = false
        return ret
    }

    /**
     * Set by onViewTouch and consumed once by onSelectedListener, so only user-driven selection
     * changes toggle the "Other" field.
     */
    var mspOtherNaturalShocksTouched = false
    /**
     * When the flag is set, a selection whose text contains "Other" enables the other-shocks
     * field. Any other selection disables it and clears its error. For example, choosing "Flood"
     * alone disables it.
     */
    private val onSelectedListener: MultiSpinner.MultiSpinnerListener = object : MultiSpinner.MultiSpinnerListener {
        override fun onItemsSelected(selectedViewId: Int, selectedItem: String) {
            if (mspOtherNaturalShocksTouched) {
                if (selectedItem.contains("Other"))
                    binding!!.etOtherMajorNaturalShocks.isEnabled = true
                else {
                    binding!!.etOtherMajorNaturalShocks.isEnabled = false
                    binding!!.etOtherMajorNaturalShocks.setEditTextErrorNull()
                }
                mspOtherNaturalShocksTouched = false
            }

        }

    }

    /**
     * Builds one row keyed by uuid. With edited=0 it inserts; otherwise it updates where uuid
     * matches, so uuid "abc" gives the clause uuid='abc'.
     */
    private fun saveDetails() {
        val values = ContentValues()
        values.put("uuid", uuid)
        values.put("major_natural_shocks",
            binding!!.mspMajorNaturalShocks.selectedItemsAsString
        )
        values.put("other_major_natural_shocks",
            binding!!.etOtherMajorNaturalShocks.getEditTextValue()
        )
        values.put("selling_incharge_member", sim_sid)
        values.put("revenue_manager_member", rmm_id)
        values.put("selling_members_involved",
            binding!!.actSellingMembersInvolved.text.toString()
        )
        values.put("revenue_members_involved",
            binding!!.actRevenueMembersInvolved.text.toString()
        )
        var ret: Boolean
        if (edited == 0) {
            ret = sqlt.insertDataInTable(values, "tbl_land_based")
        } else {
            ret = sqlt.updateDataTable(values, "uuid='$uuid'", "tbl_land_based")
        }
        // Only a successful write exports the database and leaves for the menu. On failure the
        // screen stays open with its values, so the user can try again.
        if (ret) {
            exportDB(db_name)
            Toast.makeText(
                applicationContext,
                "Saved successfully",
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(this, MenuActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Reads the land-based rows for uuid and restores only the first. With no rows, the fields
     * stay blank and edited still makes save run an update.
     */
    private fun setItemValues(db_name: String) {
        val arra = sqlt.getLandBased(uuid)
        if (arra.size > 0) {
            uuid = arra[0].uuid
            setMultiSpinnerValue(
                binding!!.mspMajorNaturalShocks, arra[0].major_natural_shocks
            )
            binding!!.etOtherMajorNaturalShocks.setEditTextValue(
                arra[0].other_major_natural_shocks
            )

            // The listener ignores the value restored above because no touch set the flag, so the
            // field is enabled here directly when "Other" is among the stored selection.
            binding!!.etOtherMajorNaturalShocks.isEnabled =
                arra[0].major_natural_shocks.contains("Other")

            // Keeps the stored id so saving unchanged data writes it back, and looks up the member
            // only to show "name surname".
            sim_sid = arra[0].selling_incharge_member
            var selected = mem.find {
                it.sub_uuid == sim_sid
            }
            binding!!.actSellingInchargeMember.setText("${selected?.mem_name} ${selected?.surname}")

            rmm_id = arra[0].revenue_manager_member
            selected = mem.find {
                it.sub_uuid == rmm_id
            }
            binding!!.actRevenueManagerMember.setText("${selected?.mem_name} ${selected?.surname}")

            binding!!.actSellingMembersInvolved.setText(arra[0].selling_members_involved)
            binding!!.actRevenueMembersInvolved.setText(arra[0].revenue_members_involved)
        }
    }

    /**
     * Applies the language saved under "My_Lang" in the "settings" preferences, falling back to
     * "en", before the activity's resources are created.
     */
    override fun attachBaseContext(base: Context?) {
        val preferences = base?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = preferences?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(base!!, lang))
    }

    /**
     * Up starts a fresh MenuActivity and finishes this one, rather than returning through the back
     * stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    /**
     * back_flag goes 0 → 1 on the first press and 1 → 0 on the second, so every pair of presses
     * moves the task to the back.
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

    companion object {
        @JvmStatic
        fun onViewTouch(activity: LandBasedActivity, view: View?, motionEvent: MotionEvent?): Boolean = with(activity) {
            mspOtherNaturalShocksTouched = true
            false
        }

        @JvmStatic
        fun onFirstFocusChange(activity: LandBasedActivity, v: View?, hasFocus: Boolean) = with(activity) {
            if (hasFocus) binding!!.actSellingInchargeMember.showDropDown()
        }

        @JvmStatic
        fun onFirstItemClick(activity: LandBasedActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(activity) {
            val str = binding!!.actSellingInchargeMember.text.toString()
            val selected: FamilyCompositionModel? = mem.find {
                it.mem_name + " " + it.surname == str
            }
            sim_sid = selected?.sub_uuid.toString()
        }

        @JvmStatic
        fun onSecondFocusChange(activity: LandBasedActivity, v: View?, hasFocus: Boolean) = with(activity) {
            if (hasFocus) binding!!.actRevenueManagerMember.showDropDown()
        }

        @JvmStatic
        fun onThirdFocusChange(activity: LandBasedActivity, v: View?, hasFocus: Boolean) = with(activity) {
            if (hasFocus) binding!!.actSellingMembersInvolved.showDropDown()
        }

        @JvmStatic
        fun onFourthFocusChange(activity: LandBasedActivity, v: View?, hasFocus: Boolean) = with(activity) {
            if (hasFocus) binding!!.actRevenueMembersInvolved.showDropDown()
        }

        @JvmStatic
        fun onSecondItemClick(activity: LandBasedActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) = with(activity) {
            val str = binding!!.actRevenueManagerMember.text.toString()
            val selected: FamilyCompositionModel? = mem.find {
                it.mem_name + " " + it.surname == str
            }
            rmm_id = selected?.sub_uuid.toString()
        }

        @JvmStatic
        fun onViewClick(activity: LandBasedActivity, view: View?) = with(activity) {
            vibrate(this)
            if (checkValidation()) {
                saveDetails()
            }
        }
    }
}
