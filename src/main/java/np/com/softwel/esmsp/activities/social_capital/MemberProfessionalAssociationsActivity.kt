/*
 * Lists the professional-association records saved for the household whose uuid is stored in
 * preferences, and lets the user add, edit and delete them. onCreate reads uuid and db_name, loads
 * the household members, attaches a list adapter and fills it from the database. Adding and
 * editing share one dialog, whose widgets are passed to a SaveClickListener. The companion's
 * saveDialog writes a row from those widgets, and deletion goes through a confirmation before
 * deleteRow. After each successful write the list is reloaded and the database is exported under
 * db_name. Row positions index into mpa_list, so it must be reloaded after every change.
 */
package np.com.softwel.esmsp.activities.social_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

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
import np.com.softwel.esmsp.activities.financial_capital.SaveClickListener
import np.com.softwel.esmsp.activities.resources_services.AutoCompleteFocusListener
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityMemberProfessionalAssociationsBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.MemProfessionalAssociationModel

class MemberProfessionalAssociationsActivity : CommonActivity() {
    private lateinit var binding: ActivityMemberProfessionalAssociationsBinding

    /**
     * Created on first use with the application context; onCreate is its first user, when it loads
     * the members.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    /**
     * Household key read from preferences in onCreate; it stays empty until then and is written
     * into every saved row.
     */
    private var uuid = ""
    private var db_name = ""
    private val pref = PreferenceDelegate
    /**
     * Holds only 0 or 1 and drives the two-press back behaviour.
     */
    private var back_flag = 0
    private var edited = 0

    /**
     * Assigned first in reloadData; edit, delete and save all index it by row position, so it must
     * match what the list shows.
     */
    lateinit var mpa_list: ArrayList<MemProfessionalAssociationModel>
    /**
     * Household members, used to turn a stored sub_uuid into "name surname" and back.
     */
    private var mem = arrayListOf<FamilyCompositionModel>()

    /**
     * Applies the language saved under "My_Lang" in the "settings" preferences, falling back to
     * "en"; newBase!! throws if the framework passes null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences: SharedPreferences? =
            newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val language = sharedPreferences?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, language))
    }

    /**
     * The first press only shows a toast and arms the flag. The next press, however much later,
     * sends the task to the background without finishing this activity, then disarms the flag.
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
        binding = ActivityMemberProfessionalAssociationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Preferences must be initialised before uuid and db_name are read from them.
        pref.init(applicationContext)

        uuid = pref.uuid
        db_name = pref.db_name

        // Members are loaded before the adapter binds any row, because bindDataToRow looks names
        // up in mem.
        mem = sqlt.getMembersForList(uuid)

        // Each bound item is cast to MemProfessionalAssociationModel, which holds because
        // reloadData only supplies that list.
        binding.rvMpa.adapter =
            object : SimpleListAdapter(R.layout.custom_list_item_layout) {
                override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                    val itemView = viewHolder.itemView
                    itemView.bindDataToRow(data as MemProfessionalAssociationModel, position)
                }
            }

        binding.rvMpa.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvMpa.layoutManager = LinearLayoutManager(this)
        // Runs after the adapter is attached, since reloadData casts the adapter to
        // SimpleListAdapter.
        reloadData()
        binding.fabAddMpa.setOnClickListener(
            ActivityClickDispatcher(22, this)
        )

    }

    /**
     * Up navigation finishes this screen and opens MenuActivity; it always reports the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        Intent(this@MemberProfessionalAssociationsActivity, MenuActivity::class.java).also {
            finish()
            startActivity(it)
        }

        return true
    }

    /**
     * Refetches every record for uuid and redraws the whole list. The !! throws if getMpa returns
     * null; the hint is shown only when the list is empty.
     */
    private fun reloadData() {
        mpa_list = sqlt.getMpa(uuid)!!
        if (mpa_list.count() > 0) {
            binding.tvMpaHint.visibility = View.GONE
        } else {
            binding.tvMpaHint.visibility = View.VISIBLE
        }

        (binding.rvMpa.adapter as SimpleListAdapter).setItems(mpa_list)
        (binding.rvMpa.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Numeric prefix of the newest record's sub_uuid, set each time the add dialog opens;
     * saveDialog adds 1 to it to build the next sub_uuid.
     */
    private var lastId = 0
    /**
     * With edit set to 1, the dialog is filled from mpa_list[pos]; with 0, it opens empty for a
     * new record and pos is ignored.
     */
    private fun addDialog(edit: Int, pos: Int) {
        val mDialogView =
            LayoutInflater.from(this).inflate(R.layout.custom_mpa_layout, null)
        val mBuilder = AlertDialog.Builder(this).setView(mDialogView)
        val spPA = mDialogView.findViewById<Spinner>(R.id.sp_professional_association)
        val spFmNameHasAccess = mDialogView.findViewById<Spinner>(R.id.sp_family_member_who_has_access)
        val mem_involved =
            mDialogView.findViewById<AutoCompleteTextView>(R.id.act_members_involved)
        val etNameOfAssociation = mDialogView.findViewById<EditText>(R.id.et_name_of_association)
        val spAdvantages = mDialogView.findViewById<MultiSpinner>(R.id.et_advantages)
        val etMpaFee = mDialogView.findViewById<EditText>(R.id.et_mpa_fee)
        val etOther = mDialogView.findViewById<EditText>(R.id.et_mpa_other)
        val etPaPosition = mDialogView.findViewById<EditText>(R.id.et_pa_position)
        val spSex = mDialogView.findViewById<Spinner>(R.id.sp_sex)
        val btnSave = mDialogView.findViewById<Button>(R.id.btn_mpa_save)

        if (mem != null) {
            loadMembers(spFmNameHasAccess, mem)
        }

        loadAllMembersAutoTextCompleteView(mem_involved, mem)
        mem_involved.onFocusChangeListener = AutoCompleteFocusListener(mem_involved, 3)

        // shared with the save listener, so a later selection is seen on save
        val fmnSid = Ref.ObjectRef<String>()
        fmnSid.element = ""
        spFmNameHasAccess.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner shows members as "name surname", so the chosen text is matched back
                // to the member's sub_uuid.
                var mem_name_val = getSpinnerValue(spFmNameHasAccess)
                // With no member whose "name surname" matches, fmnSid keeps its value.
                mem.firstOrNull {
                    "${it.mem_name} ${it.surname}" == mem_name_val
                }?.sub_uuid?.let { fmnSid.element = it }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        spAdvantages.setItems(resources.getStringArray(R.array.array_mpa_advantage))

        // if edit mode open dialog with selected row population
        if (edit == 1) {
            // fmnSid is preset to the stored member, so saving without touching the spinner keeps
            // it. If no member matches, the text built below becomes "null null".
            val selectedValue = mpa_list[pos]
            fmnSid.element = selectedValue.family_member_who_has_access
            mem.firstOrNull {
                it.sub_uuid == fmnSid.element
            }.let {
                val name = "${it?.mem_name} ${it?.surname}"
                setSpinnerValue(spFmNameHasAccess, name)
            }
            mem_involved.setText(selectedValue.members_involved)
            setSpinnerValue(spPA, selectedValue.professional_association)
            setEditTextValue(etNameOfAssociation, selectedValue.name_of_association)
            setMultiSpinnerValue(spAdvantages, selectedValue.advantages)
            setEditTextValue(etMpaFee, selectedValue.mpa_fee)
            setEditTextValue(etOther, selectedValue.mpa_other)
            setEditTextValue(etPaPosition, selectedValue.pa_position)
            setSpinnerValue(spSex, selectedValue.sex)
        } else {
            // if add clear last id
            var mgmtHighId = ""
            // Takes the sub_uuid of the record with the highest mpa_id, not the highest prefix.
            if (mpa_list.count() > 0) {
                val pmax = mpa_list.maxOf { it.mpa_id }
                val mpa = mpa_list.firstOrNull {
                    it.mpa_id == pmax
                }
                mgmtHighId = mpa?.sub_uuid ?: ""
            }

            lastId = 0
            if (mgmtHighId != "") {
                // sub_uuid has the form "<n>_<uuid>", as saveDialog builds it; for example
                // "4_<uuid>" gives lastId 4, so the next insert gets "5_<uuid>". A prefix that is
                // not numeric makes toInt throw.
                val arouId = mgmtHighId.split("_".toRegex()).toTypedArray()
                lastId = arouId[0].toInt()
            }
        }

        // The shown dialog is handed to the save listener so it can be dismissed once a save
        // succeeds.
        val mAlertDialog = mBuilder.show()

        //save to table
        btnSave.setOnClickListener(
            SaveClickListener(
                this, etNameOfAssociation, fmnSid, spPA, spAdvantages,
                etMpaFee, etOther, etPaPosition, spSex, mem_involved, edit, pos, mAlertDialog
            )
        )
    }

    /**
     * Static entry points that take the activity explicitly, so outside listener classes can reach
     * its private state.
     */
    companion object {
        @JvmStatic
        fun confirmDeleteRow(
            activity: MemberProfessionalAssociationsActivity,
            index: Int,
            view: View?
        ) {
            // Only asks for confirmation; the row itself is removed in deleteRow.
            activity.alertDialog(
                activity, "Are you sure you want to delete?",
                CommonDialogListener(activity, index, 16)
            )
        }

        @JvmStatic
        fun deleteRow(
            activity: MemberProfessionalAssociationsActivity,
            index: Int,
            dialogInterface: DialogInterface,
            whichButton: Int
        ) {
            // Deletes by the mpa_id at index in the current mpa_list, so index must refer to the
            // list as last reloaded.
            val deleted = activity.sqlt.deleteFromWhereVal(
                "tbl_member_professional_associations",
                "mpa_id",
                activity.mpa_list[index].mpa_id.toString()
            )
            if (deleted) {
                activity.reloadData()
                // The database file is exported after every successful change, matching what
                // saveDialog does.
                activity.exportDB(activity.db_name)
                Toast.makeText(activity.applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity.applicationContext, "Could not delete", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        @JvmStatic
        fun openAddDialog(activity: MemberProfessionalAssociationsActivity, view: View?) {
            activity.addDialog(0, 0)
        }

        @JvmStatic
        fun openEditDialog(
            activity: MemberProfessionalAssociationsActivity,
            index: Int,
            view: View?
        ) {
            activity.addDialog(1, index)
        }

        /**
         * Opens the suggestion list whenever the field gains focus; losing focus does nothing.
         */
        @JvmStatic
        fun showDropDownOnFocus(
            autoCompleteTextView: AutoCompleteTextView,
            v: View?,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                autoCompleteTextView.showDropDown()
            }
        }

        @JvmStatic
        fun saveDialog(
            activity: MemberProfessionalAssociationsActivity,
            etNameOfAssociation: EditText,
            fmnSid: Ref.ObjectRef<String>,
            spPA: Spinner,
            spAdvantages: MultiSpinner,
            etMpaFee: EditText,
            etOther: EditText,
            etPaPosition: EditText,
            spSex: Spinner,
            memInvolved: AutoCompleteTextView,
            edit: Int,
            pos: Int,
            mAlertDialog: AlertDialog,
            it: View
        ) {
            // Vibrates before validating, so every tap gives feedback even when nothing is saved.
            activity.vibrate(activity)

            // An empty association name stops the save and leaves the dialog open.
            if (!Validation.hasText(
                    etNameOfAssociation, "Please enter the name of association"
                )
            ) return

            // Insert and update write the same columns. Only an insert adds sub_uuid, so an edit
            // keeps the record's existing sub_uuid.
            val mpacv = ContentValues().apply {
                put("uuid", activity.uuid)
                put("family_member_who_has_access", fmnSid.element)
                put(
                    "professional_association",
                    activity.getSpinnerValue(spPA)
                )
                put(
                    "name_of_association",
                    activity.getEditTextValue(etNameOfAssociation)
                )
                put("advantages", spAdvantages.getSelectedItemsAsString())
                put("mpa_fee", activity.getEditTextValue(etMpaFee))
                put("mpa_other", activity.getEditTextValue(etOther))
                put("pa_position", activity.getEditTextValue(etPaPosition))
                put("sex", activity.getSpinnerValue(spSex))
                put("members_involved", memInvolved.text.toString())
            }
            val status: Boolean
            if (edit == 0) {
                // New id is lastId + 1 joined to uuid; lastId 0 (empty list) gives "1_<uuid>".
                mpacv.put("sub_uuid", "${activity.lastId + 1}_${activity.uuid}")
                status = activity.sqlt.insertDataInTable(
                    mpacv,
                    "tbl_member_professional_associations"
                )
            } else {
                // Updates the single row whose mpa_id matches the record at pos, using a where
                // clause built as "mpa_id=<id>".
                status = activity.sqlt.updateDataTable(
                    mpacv, "mpa_id" + "=" + activity.mpa_list[pos].mpa_id,
                    "tbl_member_professional_associations"
                )

            }
            if (status) {
                activity.reloadData()
                activity.exportDB(activity.db_name)
                mAlertDialog.dismiss()
                Toast.makeText(activity.applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {

                // On failure the dialog stays open with the entered values, so the user can retry.
                Toast.makeText(activity.applicationContext, "Not Saved", Toast.LENGTH_SHORT)
                    .show()
            }

        }

    }

    /**
     * Fills one list row from a record. The title joins the access member's name with
     * members_involved.
     */
    fun View.bindDataToRow(data: MemProfessionalAssociationModel, position: Int) {
        val tvSn: TextView = findViewById(R.id.tv_sn)
        val tvTitle: TextView = findViewById(R.id.tv_title)
        val ivEdit: View = findViewById(R.id.iv_edit)
        val ivDelete: View = findViewById(R.id.iv_delete)
        
        val selectedValue = mem.firstOrNull {
            it.sub_uuid == data.family_member_who_has_access
        }
        // When no member matches, both parts interpolate as null, giving "null null", which the
        // checks below treat as "no member".
        var memberName = "${selectedValue?.mem_name} ${selectedValue?.surname}"
        // Missing member and empty members_involved shows "No data". Missing member with "A, B"
        // shows "A, B". A found member with empty members_involved shows "First Last, " with a
        // trailing separator.
        if (memberName == "null null" && data.members_involved == "") {
            memberName = "No data"
        } else if (memberName == "null null" && data.members_involved != "") {
            memberName = "${data.members_involved}"
        } else {
            memberName = "$memberName, ${data.members_involved}"
        }

        // Serial numbers are 1-based: position 0 shows "1 .".
        tvSn.text = "${position + 1} ."

        tvTitle.text = "Association: ${data.name_of_association}\nMember: $memberName"

        // Edit and delete listeners carry the row position, which later indexes mpa_list.
        ivEdit.setOnClickListener(RowButtonListener(this@MemberProfessionalAssociationsActivity,position,0))

        ivDelete.setOnClickListener(RowButtonListener(this@MemberProfessionalAssociationsActivity,position,1))
    }
}
