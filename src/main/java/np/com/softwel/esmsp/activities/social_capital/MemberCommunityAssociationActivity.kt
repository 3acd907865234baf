/*
 * Shows one household's member community association records in a list and lets the user add, edit
 * and delete them through ExternalDatabase. onCreate reads the household uuid and db_name from
 * PreferenceDelegate, loads the family members and the records, and binds the RecyclerView. Row
 * icons open the edit dialog or a delete confirmation, and the floating button is wired through
 * ActivityClickDispatcher. The companion save and delete functions write the table, then reload
 * mca_list and export the database. Row positions index into mca_list, so the list must be
 * reloaded after every write.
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
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

import np.com.softwel.esmsp.LocaleHelper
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
import np.com.softwel.esmsp.databinding.ActivityMemberCommunityAssociationBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.MemCommunityAssociationModel

class MemberCommunityAssociationActivity : CommonActivity() {
    private var edited = 0
    /**
     * Household id from preferences; it filters the records and becomes the suffix of each new
     * sub_uuid.
     */
    private var uuid =""
    /**
     * Passed to exportDB after each successful insert, update or delete.
     */
    private var db_name = ""
    private lateinit var binding: ActivityMemberCommunityAssociationBinding
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    /**
     * Rows returned by getMca(uuid); dialog and row positions index into this list, so it must
     * match the adapter's items.
     */
    lateinit var mca_list: ArrayList<MemCommunityAssociationModel>
    /**
     * Two-press back state, either 0 or 1.
     */
    private var back_flag = 0
    /**
     * Sequence prefix of the sub_uuid on the record with the highest mca_id; it is set only when
     * the add dialog opens and is read by onSaveClick.
     */
    private var lastId = 0
    private val pref = PreferenceDelegate
    /**
     * Family members of the household, used to turn a member sub_uuid into "name surname" text and
     * back.
     */
    private var mem: ArrayList<FamilyCompositionModel> = ArrayList()

    /**
     * With edit 1 the dialog is filled from mca_list[pos]; with edit 0 it starts empty and pos is
     * not read.
     */
    private fun addDialog(edit: Int, pos: Int)
    {
        val mDialogView =
            LayoutInflater.from(this).inflate(R.layout.custom_mca_layout, null)
        val mBuilder = AlertDialog.Builder(this)
            .setView(mDialogView)

        val spCommunityAssociations = mDialogView.findViewById<Spinner>(R.id.sp_community_association)
        val spMembers = mDialogView.findViewById<Spinner>(R.id.sp_family_member_who_has_access)
        val actMembers = mDialogView.findViewById<AutoCompleteTextView>(R.id.act_members_involved)
        val etName = mDialogView.findViewById<EditText>(R.id.et_name_of_association)
        val spAdvantage = mDialogView.findViewById<Spinner>(R.id.et_advantages)
        val etFee = mDialogView.findViewById<EditText>(R.id.et_mca_fee)
        val etMcaOther = mDialogView.findViewById<EditText>(R.id.et_mca_other)
        val etCa = mDialogView.findViewById<EditText>(R.id.et_ca_position)
        val spMcaSex = mDialogView.findViewById<Spinner>(R.id.sp_sex)
        val btnSave = mDialogView.findViewById<Button>(R.id.btn_mca_save)

        // The single member spinner and the multi-member autocomplete are both filled from mem.
        loadMembers(spMembers, mem)
        loadAllMembersAutoTextCompleteView(actMembers, mem)
        actMembers.onFocusChangeListener = AutoCompleteFocusListener(actMembers, 2)

        // shared with the save listener, so a later selection is seen on save
        val fmn_sid = Ref.ObjectRef<String>()
        fmn_sid.element = ""
        spMembers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, p: Int, id: Long) {
                val member_name = getSpinnerValue(spMembers)
                // Matches the spinner's display text back to a member by joining mem_name and
                // surname with one space.
                val m = mem.firstOrNull { (it.mem_name+" "+it.surname) == member_name }
                // When no member's "name surname" matches, fmn_sid keeps its value.
                m?.sub_uuid?.let { fmn_sid.element = it }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

                // do nothing
            }
        }


        if(edit==1)
        {
            val model = mca_list[pos]

            // Seeding fmn_sid from the stored record keeps the saved member even if the spinner's
            // selection event finds no match.
            fmn_sid.element = model.family_member_who_has_access
            val m = mem.firstOrNull { it.sub_uuid == fmn_sid.element }
            // When no member has that sub_uuid, m is null and Kotlin string concatenation turns
            // this into the text "null null".
            val member_name = m?.mem_name+" "+m?.surname
            setSpinnerValue(spMembers, member_name)
            actMembers.setText(model.members_involved)
            setSpinnerValue(spCommunityAssociations, model.community_association)
            setEditTextValue(etName, model.name_of_association)
            setSpinnerValue(spAdvantage, model.advantages)
            setEditTextValue(etFee, model.mca_fee)
            setEditTextValue(etMcaOther, model.mca_other)
            setEditTextValue(etCa, model.ca_position)
            setSpinnerValue(spMcaSex, model.sex)
        }
        else
        {
            // Reset here so a value left by an earlier dialog is not reused.
            lastId = 0
            if (mca_list.size > 0) {
                // Example: if the row with the highest mca_id has sub_uuid "3_<uuid>", lastId
                // becomes 3 and the next insert uses "4_<uuid>"; with an empty list or an empty
                // sub_uuid it stays 0, giving "1_<uuid>".
                val last_id = mca_list.maxOf { it.mca_id }
                val mca1 = mca_list.firstOrNull { it.mca_id == last_id}
                var id = mca1?.sub_uuid ?: ""
                if (id != "")
                {
                    val last = id.split("_")
                    lastId = last[0].toInt()
                }
            }
        }

        // The dialog is shown first so the save listener can be given the dialog to dismiss after
        // a successful save.
        val mAlertDialog = mBuilder.show()

        btnSave.setOnClickListener(
            SaveClickListener(
                this, etName, fmn_sid, spCommunityAssociations, spAdvantage,
                etFee, etMcaOther, etCa, spMcaSex, actMembers, edit, pos, mAlertDialog
            )
        )

    }


    /**
     * Builds each row's serial number and title and wires its edit and delete icons to the row
     * position.
     */
    internal fun bindDataToRow(row_view: View, data: MemCommunityAssociationModel, position: Int)
    {
        val tvSN = row_view.findViewById<TextView>(R.id.tv_sn)
        val tvTitle = row_view.findViewById<TextView>(R.id.tv_title)
        val ivEdit = row_view.findViewById<ImageView>(R.id.iv_edit)
        val ivDelete = row_view.findViewById<ImageView>(R.id.iv_delete)

        val m = mem.firstOrNull { it.sub_uuid == data.family_member_who_has_access }
        val mem_name = m?.mem_name+" "+m?.surname
        // Example: with no matching member and members_involved "" the text is "No data"; with no
        // match and "Ram" it is "Ram"; with member "Sita Rai" and "" it is "Sita Rai, ".
        val mem_in = if(mem_name=="null null" && data.members_involved=="") "No data" else if(mem_name=="null null" && data.members_involved!="") data.members_involved else "$mem_name, ${data.members_involved}"
        val title = "Association: ${data.name_of_association}\nMember: $mem_in"
        tvSN.text = "${position+1} ."
        tvTitle.text = title
        ivEdit.setOnClickListener {
            // The position is captured at bind time; it stays valid because reloadData calls
            // notifyDataSetChanged, which rebinds every row.
            addDialog(1, position)
        }
        ivDelete.setOnClickListener {
            // Deletion waits for confirmation; the listener is given the row position so the
            // matching mca_list entry can be found.
            alertDialog(this, "Are you sure you want to delete?", CommonDialogListener(this, position, 15))
        }
    }

    /**
     * Queries the records again, shows the empty hint only when there are none, and swaps the
     * adapter's items; the cast requires the adapter that onCreate sets.
     */
    private fun reloadData() {
        mca_list = sqlt.getMca(uuid)
        if(mca_list.size > 0)
        {
            binding.tvMcaHint.visibility = View.GONE
        }
        else
        {
            binding.tvMcaHint.visibility = View.VISIBLE
        }
        (binding.rvMca.adapter as SimpleListAdapter).items = mca_list
        (binding.rvMca.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Applies the language saved under "My_Lang" in the "settings" preferences, defaulting to
     * "en"; newBase!! throws if the context is null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences: SharedPreferences? = newBase?.getSharedPreferences("settings", MODE_PRIVATE)
        val language: String = sharedPreferences?.getString("My_Lang","en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, language))
    }

    /**
     * The first press only shows a toast, and the next press sends the task to the background
     * instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (back_flag == 0) {
            Toast.makeText(this@MemberCommunityAssociationActivity, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            moveTaskToBack(true)
            back_flag = 0
        }
    }

    /**
     * Steps run in a fixed order: pref.init before reading uuid, members before the adapter so
     * rows can resolve names, and the adapter before reloadData because reloadData casts it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberCommunityAssociationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        pref.init(this.applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        mem = sqlt.getMembersForList(uuid)

        binding.rvMca.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, holder: RecyclerView.ViewHolder, data: Any) {
                val model = data as MemCommunityAssociationModel
                bindDataToRow(holder.itemView, model, position)
            }
        }

        binding.rvMca.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        binding.rvMca.layoutManager = LinearLayoutManager(this)

        reloadData()

        binding.fabAddMca.setOnClickListener(ActivityClickDispatcher(21, this))

    }

    /**
     * Finishes this screen and opens MenuActivity as a new start, rather than returning through
     * the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        val intent = Intent(this, MenuActivity::class.java)
        startActivity(intent)
        return true
    }



    companion object {
        /**
         * Saves the dialog's fields as a new row or an update, within the activity's scope so it
         * can reach uuid, lastId, mca_list and sqlt.
         */
        @JvmStatic
        fun onSaveClick(
            activity: MemberCommunityAssociationActivity,
            etName: EditText,
            fmn_sid: Ref.ObjectRef<String>,
            spCommunityAssociations: Spinner,
            spAdvantage: Spinner,
            etFee: EditText,
            etMcaOther: EditText,
            etCa: EditText,
            spMcaSex: Spinner,
            actMembers: AutoCompleteTextView,
            edit: Int,
            pos: Int,
            mAlertDialog: AlertDialog,
            view: View?
        ) = with(activity) {
            vibrate(this)
            // An empty association name stops the save and leaves the dialog open.
            if (!Validation.hasText(etName, "Please enter name of association")) {
                return@with
            }
            val values = ContentValues()
            values.put("uuid", uuid)
            // Holds the member sub_uuid from the spinner match or the edited record, and stays
            // empty when neither set it.
            values.put("family_member_who_has_access", fmn_sid.element)
            values.put("community_association", getSpinnerValue(spCommunityAssociations))
            values.put("name_of_association", getEditTextValue(etName))
            values.put("advantages", getSpinnerValue(spAdvantage))
            values.put("mca_fee", getEditTextValue(etFee))
            values.put("mca_other", getEditTextValue(etMcaOther))
            values.put("ca_position", getEditTextValue(etCa))
            values.put("sex", getSpinnerValue(spMcaSex))
            values.put("members_involved", actMembers.text.toString())
            // sub_uuid is written only on insert, so an edit keeps the record's original
            // identifier; updates target the mca_id of mca_list[pos].
            val saved = if (edit == 0) {
                // sub_uuid is "<sequence>_<household uuid>"
                values.put("sub_uuid", "${lastId + 1}_$uuid")
                sqlt.insertDataInTable(values, "tbl_member_community_associations")
            } else {
                sqlt.updateDataTable(values, "mca_id=${mca_list[pos].mca_id}", "tbl_member_community_associations")
            }
            // On success the list is refreshed before the export and dismissal; on failure the
            // dialog stays open with its input.
            if (saved) {
                reloadData()
                exportDB(db_name)
                mAlertDialog.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Deletes the confirmed row by the mca_id at that position in mca_list; dialogInterface
         * and i are not read.
         */
        @JvmStatic
        fun onDeleteConfirmed(
            activity: MemberCommunityAssociationActivity,
            position: Int,
            dialogInterface: DialogInterface?,
            i: Int
        ) = with(activity) {
            if (sqlt.deleteFromWhereVal("tbl_member_community_associations", "mca_id", mca_list[position].mca_id.toString())) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens the dialog in add mode; the 0 passed as pos is ignored because edit is 0.
         */
        @JvmStatic
        fun onAddClick(activity: MemberCommunityAssociationActivity, view: View?) = with(activity) {
            addDialog(0, 0)
        }

        /**
         * Shows the member suggestions as soon as the field gains focus, so the user does not have
         * to type first.
         */
        @JvmStatic
        fun onMembersFocusChanged(actMembers: AutoCompleteTextView, v: View?, hasFocus: Boolean) {
            if(hasFocus)
                actMembers.showDropDown()
        }
    }

}
