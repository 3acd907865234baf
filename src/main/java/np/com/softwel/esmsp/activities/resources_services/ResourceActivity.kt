/*
 * Lists, adds, edits and deletes the resource records stored for the household whose uuid is read
 * from PreferenceDelegate, using ExternalDatabase for every read and write. onCreate loads the
 * household members and the resource rows into a RecyclerView. Add and edit share one dialog whose
 * inputs are handed to a save listener, and delete asks for confirmation first. After any
 * successful write, the list is reloaded from the database and the database is exported under the
 * stored name. The fields res_list, mem and lastId are shared between the dialog set-up and the
 * companion handlers, so a save or delete acts on the list as it was last reloaded.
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
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityResourceBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.ResourceModel

class ResourceActivity : CommonActivity() {
    /**
     * Built on first use with the application context, so creating the activity does not open the
     * database until onCreate needs it.
     */
    private val sqlt: ExternalDatabase by lazy {
        ExternalDatabase(applicationContext)
    }
    /**
     * Zero until the first back press, then one until the second press sends the task to the
     * background.
     */
    private var backFlag=0
    private var edited=0
    private var locationFlag=0
    lateinit var res_list: ArrayList<ResourceModel>
    /**
     * Numeric prefix of the newest record's sub_uuid, set only when the add dialog opens and read
     * only by an insert.
     */
    private var lastId=0
    private lateinit var binding: ActivityResourceBinding
    private var uuid=""
    private var dbName=""
    private val pref= PreferenceDelegate
    /**
     * Household members used to turn stored member sub_uuids into "name surname" text, both in the
     * rows and in the dialog spinner.
     */
    private var mem=ArrayList<FamilyCompositionModel>()
    override fun attachBaseContext(newBase: Context?) {
        // The language defaults to "en" if the "My_Lang" key is missing or the preferences are
        // null, but newBase!! still throws on a null context.
        val sharedPreferences = newBase?.getSharedPreferences("settings", MODE_PRIVATE)
        val lang =
            sharedPreferences?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang))
    }

    override fun onBackPressed() {
        // Nothing resets the flag over time, so after one press any later press backgrounds the
        // task; moveTaskToBack keeps the activity alive rather than finishing it.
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
        binding=ActivityResourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // init must run before the uuid and db_name reads below, and those values must be set
        // before getMembersForList and reloadData use them.
        pref.init(applicationContext)
        uuid = pref.uuid
        dbName = pref.db_name

        mem = sqlt.getMembersForList(uuid)
        binding.rvRes.adapter = object :
            SimpleListAdapter(R.layout.custom_list_item_layout) {
            // Each bound item is cast to ResourceModel, so setItems must only ever receive
            // resource rows.
            override fun onBindData(position: Int, holder: RecyclerView.ViewHolder, data: Any) {
                val viewHolder = holder.itemView
                bindDataToRow(viewHolder, data as ResourceModel, position)
            }
        }

        binding.rvRes.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.rvRes.layoutManager = LinearLayoutManager(this)
        reloadData()
        // The add button goes through a dispatcher that reaches onAddResourceClicked, which opens
        // the dialog in add mode.
        binding.fabAddRes.setOnClickListener(ActivityClickDispatcher(19, this))
    }
    private fun reloadData() {
        // The !! throws if the query returns null; an empty list is allowed and shows the hint
        // text instead of rows.
        res_list = sqlt.getResourcesData(uuid)!!
        if (res_list.size > 0)
            binding.tvResHint.visibility = View.GONE
        else
            binding.tvResHint.visibility = View.VISIBLE

        (binding.rvRes.adapter as SimpleListAdapter).setItems(res_list)
        (binding.rvRes.adapter as SimpleListAdapter).notifyDataSetChanged()
    }
    fun bindDataToRow(rowView: View, data: ResourceModel, position: Int) {
        val tvSN: TextView = rowView.findViewById(R.id.tv_sn)
        val tvTitle: TextView = rowView.findViewById(R.id.tv_title)
        val ivEdit: ImageView = rowView.findViewById(R.id.iv_edit)
        val ivDelete: ImageView = rowView.findViewById(R.id.iv_delete)
        // The lookup runs twice, once for the name and once for the surname; an unmatched sub_uuid
        // turns each part into the text "null".
        val fmn = "${mem.find { x -> x.sub_uuid == data.family_member_who_has_access }?.mem_name} ${
            mem.find { x -> x.sub_uuid == data.family_member_who_has_access }?.surname
        }"
        var fmnList=""
        // "null null" means no family member matched the stored sub_uuid
        fmnList = if(fmn=="null null" && data.members_involved==""){
            "No data"
        }else if(fmn=="null null" && data.members_involved!=""){
            data.members_involved
        }else{
            "$fmn, "+data.members_involved
        }
        // A filled other_resources such as "Well" is shown in brackets as "[Well]"; an empty one
        // adds nothing after the type.
        val other = if (data.other_resources != "") "[" + data.other_resources + "]" else ""
        val display_text = "Resource: " + data.type_of_resource + " " + other + "\n" +
                "Member: $fmnList"
        // Positions are zero-based, so the first row shows "1 .".
        tvSN.text = "${position + 1} ."
        tvTitle.text = display_text

        // The same listener class gets the row position plus 0 for the edit icon and 1 for the
        // delete icon.
        ivEdit.setOnClickListener(ResourceClickListener(this, position, 0))
        ivDelete.setOnClickListener(ResourceClickListener(this, position, 1))
    }

    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this,MenuActivity::class.java)
        // The activity is finished before the menu is started, and returning true marks the up
        // navigation as handled.
        finish()
        startActivity(intent)
        return true
    }
    /**
     * Opens the add dialog when edit is 0, or prefills it from res_list[position] when edit is 1,
     * then gives every input to the save listener.
     */
    private fun addDialog(edit:Int, position:Int){
        val id: Int
        val dialogView = LayoutInflater.from(this@ResourceActivity).inflate(R.layout.custom_resources_layout,null)
        val builder = AlertDialog.Builder(this@ResourceActivity).setView(dialogView)
        val spFmn: Spinner = dialogView.findViewById(R.id.sp_family_member_who_has_access)
        val etMembersInvolved: AutoCompleteTextView = dialogView.findViewById(R.id.act_members_involved)
        val cvTypeOfResources: Spinner = dialogView.findViewById(R.id.sp_type_of_resource)
        populateSpinner(R.array.array_resource_type,cvTypeOfResources)
        val etOtherResources: EditText = dialogView.findViewById(R.id.et_other_resources)
        val spPurpose:Spinner = dialogView.findViewById(R.id.sp_purpose)
        val spUseFrequency:Spinner = dialogView.findViewById(R.id.sp_use_frequency)
        val etDistanceFromHomeToService:EditText = dialogView.findViewById(R.id.et_distance_from_home)
        val etExistenceOfAlternatePlace:EditText = dialogView.findViewById(R.id.et_existence_of_alternate_place)
        val etDistanceFromHomeToAlternateService:EditText = dialogView.findViewById(R.id.et_distance_from_home_to_alternate)
        val btnSave: Button = dialogView.findViewById(R.id.btn_resources_save)

        // mem is assigned a list in onCreate and its declaration is non-null.
        if(mem!=null){
            loadMembers(spFmn,mem)
        }
        loadAllMembersAutoTextCompleteView(etMembersInvolved,mem)
        // The focus listener is built with the field itself so that onMembersFocusChanged can open
        // its suggestion list.
        etMembersInvolved.setOnFocusChangeListener(AutoCompleteFocusListener(etMembersInvolved, 0))
        // shared with the save listener, so a later selection is seen on save
        val fmnSid = Ref.ObjectRef<String>()
        fmnSid.element = ""

        spFmn.onItemSelectedListener= object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                val memName= getSpinnerValue(spFmn)
                // If no member's "name surname" matches the selection, fmnSid keeps its value.
                mem.find { x -> "${x.mem_name} ${x.surname}"==memName}?.sub_uuid?.let { fmnSid.element = it }

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        cvTypeOfResources.onItemSelectedListener= object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, view: View?, p2: Int, p3: Long) {
                // Only "Other" enables the free-text field. Disabling it keeps its text, but that
                // text is saved with other_resources only when the type is "Other".
                if(getSpinnerValue(cvTypeOfResources) == "Other"){
                    etOtherResources.isEnabled=true
                }else{
                    etOtherResources.isEnabled=false
                    setEditTextErrorNull(etOtherResources)
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // In edit mode, fmnSid starts as the stored sub_uuid, so the row keeps its member unless
        // the spinner selection matches a different one.
        if(edit==1){
            id=position
            fmnSid.element = res_list[id].family_member_who_has_access

            val fmnName = mem.find { x -> x.sub_uuid ==fmnSid.element  }?.mem_name
            val fmnLastName = mem.find { x -> x.sub_uuid ==fmnSid.element  }?.surname
            val fmnnName = "$fmnName $fmnLastName"

            setSpinnerValue(spFmn,fmnnName)
            setSpinnerValue(cvTypeOfResources,res_list[id].type_of_resource)
            setSpinnerValue(spPurpose,res_list[id].purpose)
            setSpinnerValue(spUseFrequency,res_list[id].use_frequency)

            setEditTextValue(etDistanceFromHomeToService,res_list[id].distance_from_home)
            setEditTextValue(etExistenceOfAlternatePlace,res_list[id].existence_of_alternate_place)
            setEditTextValue(etDistanceFromHomeToAlternateService,res_list[id].distance_from_home_to_alternate)
            setEditTextValue(etOtherResources,res_list[id].other_resources)
            setAutoCompleteTextValue(etMembersInvolved,res_list[id].members_involved)
        }
        else {
            // Reset on every add so an empty list gives a first sub_uuid prefix of 1.
            lastId = 0
            // new sub_uuid continues the numeric prefix of the record with the highest res_id
            if (res_list.size > 0) {
                // For example, if the highest res_id row has sub_uuid "7_H1", lastId becomes 7 and
                // the next insert gets "8_H1"; a prefix that is not digits makes toInt throw.
                val maxId = res_list.maxOf { it.res_id }
                val maxSId = res_list.find { x -> x.res_id == maxId }?.sub_uuid ?: ""
                if (maxSId != "") {
                    val spt = maxSId.split("_").toTypedArray()
                    lastId = spt[0].toInt()
                }
            }
        }
        // The dialog is shown before the save listener is attached because the listener needs the
        // shown dialog in order to dismiss it.
        val dialog = builder.show()
        btnSave.setOnClickListener(
            SaveClickListener(
                this, cvTypeOfResources, etOtherResources, fmnSid, spPurpose, spUseFrequency,
                etDistanceFromHomeToService, etExistenceOfAlternatePlace, etDistanceFromHomeToAlternateService,
                etMembersInvolved, edit, position, dialog
            )
        )
    }

    companion object {
        /**
         * The static handlers take the activity and run inside it with with(activity), which gives
         * them access to its private fields and addDialog.
         */
        @JvmStatic
        fun onSaveResourceClicked(
            activity: ResourceActivity,
            cvTypeOfResources: Spinner,
            etOtherResources: EditText,
            fmnSid: Ref.ObjectRef<String>,
            spPurpose: Spinner,
            spUseFrequency: Spinner,
            etDistanceFromHomeToService: EditText,
            etExistenceOfAlternatePlace: EditText,
            etDistanceFromHomeToAlternateService: EditText,
            etMembersInvolved: AutoCompleteTextView,
            edit: Int,
            position: Int,
            dialog: AlertDialog,
            view: View?
        ) = with(activity) {
            vibrate(this)
            // Saving stops early, with the dialog left open, if no valid type is selected or if
            // "Other" is chosen with an empty description.
            val valResGroupId = Validation.checkValidSelectedItem(cvTypeOfResources, "No Data", "Please select type of resource")
            if (!valResGroupId) return@with
            if(getSpinnerValue(cvTypeOfResources) == "Other") {
                val valOtherResType = Validation.hasText(etOtherResources, "Please enter the other type of resource")
                if (!valOtherResType) return@with
            }
            val cv = ContentValues()
            cv.put("uuid", uuid)
            cv.put("family_member_who_has_access", fmnSid.element)
            cv.put("type_of_resource", getSpinnerValue(cvTypeOfResources))
            // Location columns are always written as the string "0.0"; this screen collects no
            // coordinates.
            cv.put("latitude", "0.0")
            cv.put("longitude", "0.0")
            cv.put("elevation", "0.0")
            cv.put("purpose", getSpinnerValue(spPurpose))
            cv.put("use_frequency", getSpinnerValue(spUseFrequency))
            cv.put("distance_from_home",getEditTextValue(etDistanceFromHomeToService))
            cv.put("existence_of_alternate_place",getEditTextValue(etExistenceOfAlternatePlace))
            cv.put("distance_from_home_to_alternate",getEditTextValue(etDistanceFromHomeToAlternateService))
            // Text left over from an earlier "Other" choice is dropped unless the type is still
            // "Other".
            cv.put("other_resources", if (getSpinnerValue(cvTypeOfResources) == "Other") getEditTextValue(etOtherResources) else "")
            cv.put("members_involved", etMembersInvolved.text.toString())

            val isSaved: Boolean
            if (edit == 0) {
                // Only inserts get a sub_uuid; an update leaves the stored one unchanged and
                // matches the row by its res_id.
                cv.put("sub_uuid", (lastId + 1).toString() + "_" + uuid)
                isSaved = sqlt.insertDataInTable(cv, "tbl_resources")
            } else {
                isSaved = sqlt.updateDataTable(cv, "res_id=" + res_list[position].res_id, "tbl_resources")
            }
            // On success the list reloads before the export so the screen shows the saved row; on
            // failure the dialog stays open for another attempt.
            if (isSaved) {
                reloadData()
                exportDB(dbName)
                dialog.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onAddResourceClicked(activity: ResourceActivity, view: View?) = with(activity) { addDialog(0, 0) }

        @JvmStatic
        fun onEditRowClicked(activity: ResourceActivity, position: Int, v: View?) = with(activity) { addDialog(1, position) }

        @JvmStatic
        fun onDeleteRowClicked(activity: ResourceActivity, position: Int, v: View?) = with(activity) {
            // The confirmation listener carries the row position so that onDeleteConfirmed can
            // find the record once the user accepts.
            alertDialog(this, "Are you sure you want to delete?", CommonDialogListener(this, position, 13))
        }

        @JvmStatic
        fun onDeleteConfirmed(
            activity: ResourceActivity,
            position: Int,
            dialogInterface: DialogInterface?,
            i: Int
        ) = with(activity) {
            // The record is looked up by position in res_list as it was last reloaded, then
            // deleted by its res_id.
            val isDeleted = sqlt.deleteFromWhereVal("tbl_resources", "res_id", res_list[position].res_id.toString())
            if (isDeleted) {
                reloadData()
                exportDB(dbName)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(
                    applicationContext,
                    "Could not delete",
                    Toast.LENGTH_SHORT
                ).show()
        }

        @JvmStatic
        fun onMembersFocusChanged(etMembersInvolved: AutoCompleteTextView, v: View?, hasFocus: Boolean) {
            // Showing the drop-down on focus lists member suggestions before anything is typed.
            if (hasFocus) {
                etMembersInvolved.showDropDown()
            }
        }
    }


}
