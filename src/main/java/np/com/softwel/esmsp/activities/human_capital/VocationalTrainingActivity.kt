/*
 * Keeps the vocational-training records of one household, whose uuid is read from preferences at
 * start, in a list backed by tbl_vocational_training. onCreate sets up the RecyclerView adapter
 * and calls reloadData, which refills vt_list and members from the database, shows or hides the
 * empty hint and refreshes the adapter. Adding and editing share one dialog built by addDialog;
 * its save button hands the form widgets, a holder for the chosen member's sub_uuid and the edit
 * flag to a save listener, and the instance dispatchSaveClick then inserts or updates the row.
 * After a successful save or delete the list is reloaded and the database is exported under
 * db_name.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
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

import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CapitalSaveClickListener
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityVocationalTrainingBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.VocationalTrainingModel

class VocationalTrainingActivity : CommonActivity() {
    /**
     * Back-press state: 0 means the next press only warns, 1 means the next press sends the task
     * to the background and resets it to 0.
     */
    private var back_flag = 0
    private lateinit var binding: ActivityVocationalTrainingBinding
    private var edited = 0
    /**
     * Running number of the entry with the highest vt_id, set by addDialog in add mode and read by
     * dispatchSaveClick when it inserts, so the add dialog must be opened before an insert.
     */
    private var lastId: Int = 0
    /**
     * Rows currently shown; replaced on every reloadData, and adapter positions index straight
     * into it.
     */
    lateinit var vt_list: ArrayList<VocationalTrainingModel>
    // The household's members, loaded with the list, name each row's member.
    private var members = ArrayList<FamilyCompositionModel>()
    /**
     * Created lazily on first use, after applicationContext is available.
     */
    private val sqlt: ExternalDatabase by lazy { ExternalDatabase(applicationContext) }
    private var uuid: String = ""
    private var db_name: String = ""
    private val pref = PreferenceDelegate

    private fun addDialog(edit: Int, pos: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.custom_vocational_training, null)
        val alertDialogBuilder =
            AlertDialog.Builder(this).setView(view).setTitle("Add Vocational Training")
        val train_type = view.findViewById<Spinner>(R.id.sp_training_type)
        val fmn = view.findViewById<Spinner>(R.id.sp_family_member_name)
        val train_rec = view.findViewById<Spinner>(R.id.sp_vt_training_received)
        val train_provider = view.findViewById<EditText>(R.id.et_training_provider)
        val sponsor = view.findViewById<EditText>(R.id.et_sponsor)
        val inc_income = view.findViewById<Spinner>(R.id.sp_increased_income)
        val submit = view.findViewById<Button>(R.id.btn_vt_save)
        // A shared holder so the spinner listener can change the chosen sub_uuid after the dialog
        // is built, and the save listener, holding the same object, reads the latest choice at
        // click time. It starts empty, so a save with no matched member stores an empty string.
        val fmnSid = Ref.ObjectRef<String>().apply { element = "" }
        val fml = sqlt.getMembersForList(uuid)
        // When no member list comes back the spinner stays unfilled, and the lookup below finds
        // nothing, so fmnSid keeps its value.
        if (fml != null) {
            loadMembers(fmn, fml)
        }
        fmn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, p: Int, id: Long) {
                val data = fmn.getSpinnerValue()
                // The spinner holds display text, so the member is found by "mem_name surname"; if
                // two members share that full name the first one in the list wins, and no match
                // leaves fmnSid unchanged.
                val fm = fml?.firstOrNull { m ->
                    m.mem_name + " " + m.surname == data
                }
                fm?.sub_uuid?.let { fmnSid.element = it }
            }

            override fun onNothingSelected(p: AdapterView<*>?) {
            }

        }
        if (edit == 1) {
            val m = vt_list[pos]
            train_type.setSpinnerValue(m.training_type)
            // Edit mode takes the stored sub_uuid first, then turns it into the display name so
            // the spinner can be set to it.
            fmnSid.element = m.family_member_name
            val fm = fml?.firstOrNull { m ->
                m.sub_uuid == fmnSid.element
            }
            val fmd = fm?.mem_name+" "+fm?.surname
            fmn.setSpinnerValue(fmd)
            train_rec.setSpinnerValue(m.vt_training_received)
            train_provider.setEditTextValue(m.training_provider)
            sponsor.setEditTextValue(m.sponsor)
            inc_income.setSpinnerValue(m.increased_income)
        } else {
            // Reset so that an empty list gives the first new entry the sub_uuid "1_<uuid>".
            lastId = 0
            if (vt_list.size > 0) {
                // The sub_uuid of the entry with the highest id starts with its running number
                val mid = vt_list.maxOf { m -> m.vt_id }
                val umid = vt_list.firstOrNull { m ->
                    m.vt_id == mid
                }?.sub_uuid ?: ""
                if (umid != "") {
                    val an = umid.split("_").toTypedArray()
                    // Example: entries with vt_id 3 and 7, where entry 7 has sub_uuid "5_abc",
                    // give lastId 5, so the next insert uses "6_abc". A prefix that is not a
                    // number makes toInt throw.
                    lastId = an[0].toInt()
                }
            }
        }
        // show() returns the dialog, which the save listener receives so it can be dismissed after
        // a successful save.
        val alertDialog = alertDialogBuilder.show()
        submit.setOnClickListener(
            CapitalSaveClickListener(
                this,
                train_type,
                fmnSid,
                train_rec,
                train_provider,
                sponsor,
                inc_income,
                edit,
                pos,
                alertDialog
            )
        )


    }

    private fun dispatchSaveClick(
        train_type: Spinner,
        fmnSid: String,
        train_rec: Spinner,
        train_provider: EditText,
        sponsor: EditText,
        inc_income: Spinner,
        edit: Int,
        pos: Int,
        alertDialog: AlertDialog,
        it: View?
    ) {
        // Every column is written on both insert and update, so an edit also sets useful_status
        // and useful_reason to empty strings.
        val formData = ContentValues()
        formData.put("uuid",uuid)
        formData.put("training_type",train_type.getSpinnerValue())
        formData.put("family_member_name",fmnSid)
        formData.put("vt_training_received",train_rec.getSpinnerValue())
        formData.put("training_provider",train_provider.getEditTextValue())
        formData.put("sponsor",sponsor.getEditTextValue())
        formData.put("increased_income",inc_income.getSpinnerValue())
        formData.put("useful_status","")
        formData.put("useful_reason","")
        val saved = if (edit == 0){
            // Only inserts get a sub_uuid; an update leaves the stored one unchanged and matches
            // the row by vt_id alone.
            formData.put("sub_uuid", "${lastId + 1}_$uuid")
            sqlt.insertDataInTable(formData,"tbl_vocational_training")

        } else {
            sqlt.updateDataTable(formData, "vt_id=" + vt_list[pos].vt_id, "tbl_vocational_training")
        }
        // On failure the dialog stays open with the entered values, so the user can try again.
        if (saved){
            reloadData()
            exportDB(db_name)
            alertDialog.dismiss()
            Toast.makeText(applicationContext,"Vocartional Training Saved",Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(applicationContext,"Not Saved",Toast.LENGTH_SHORT).show()

        }
    }

    // Populating items to the list which is added as the recycler view adapter
    private fun bindDataToRow(view: View, data: VocationalTrainingModel, position: Int) {
        val sn = view.findViewById<TextView>(R.id.tv_sn)
        val titleTextView = view.findViewById<TextView>(R.id.tv_title)
        val ev = view.findViewById<ImageView>(R.id.iv_edit)
        val dv = view.findViewById<ImageView>(R.id.iv_delete)
        // Rows store the member's sub_uuid; when no loaded member matches, the raw stored value is
        // shown instead of a name.
        val member = members.firstOrNull { m ->
            m.sub_uuid == data.family_member_name
        }
        val title_str =
            "Training: " + data.training_type + "\nMember: " +
                (if (member != null) member.mem_name + " " + member.surname else data.family_member_name)
        // Numbering is 1-based for display, while the position passed to the listeners stays
        // 0-based.
        sn.text = "${position + 1} ."
        titleTextView.text = title_str
        // Both listeners carry the row position, which stays valid only until the next reloadData
        // changes vt_list.
        ev.setOnClickListener(VocationalTrainingClickListener(this, position, 0))
        dv.setOnClickListener(VocationalTrainingClickListener(this, position, 1))
    }

    /**
     * Static entry points take the activity as a parameter and use with(activity), so they can
     * reach its private members.
     */
    companion object {
        @JvmStatic
        fun dispatchEditClick(activity: VocationalTrainingActivity, position: Int, view: View?) = with(activity) {
            // What to perform when edit button is clicked
            addDialog(1, position)
        }

        /**
         * Deleting does not happen here; it only asks for confirmation, passing the row position
         * along in a CommonDialogListener.
         */
        @JvmStatic
        fun dispatchDeleteClick(activity: VocationalTrainingActivity, position: Int, view: View?) = with(activity) {
            //What to perform when delete button on each list item is clicked
            alertDialog(this, "Are you sure you want to delete?",
                CommonDialogListener(this, position, 12)
            )
        }

        @JvmStatic
        fun dispatchDeleteConfirm(activity: VocationalTrainingActivity, position: Int, dialog: DialogInterface, which: Int) = with(activity) {
            // Deletes by the vt_id of the row at position, so vt_list must not have changed since
            // the confirmation was requested.
            val deleted = sqlt.deleteFromWhereVal(
                "tbl_vocational_training", "vt_id",
                vt_list[position].vt_id.toString()
            )
            if (deleted) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()

            }
        }

        @JvmStatic
        fun dispatchAddClick(activity: VocationalTrainingActivity, view: View?) = with(activity) {
            // In add mode the position argument is not read.
            addDialog(0, 0)
        }

        /**
         * Entry for CapitalSaveClickListener (kind 4): fmnSid arrives as the holder of the selected
         * member's sub_uuid.
         */
        @JvmStatic
        fun dispatchSaveClick(
            activity: VocationalTrainingActivity,
            train_type: Spinner,
            fmnSid: Ref.ObjectRef<*>,
            train_rec: Spinner,
            train_provider: EditText,
            sponsor: EditText,
            inc_income: Spinner,
            edit: Int,
            pos: Int,
            alertDialog: AlertDialog,
            it: View?
        ) = activity.dispatchSaveClick(
            train_type, fmnSid.element as String, train_rec, train_provider, sponsor, inc_income, edit, pos, alertDialog, it
        )
    }

    private fun reloadData() {
        //Reloading list when there is any modifications to data
        vt_list = sqlt.getVocationalTraining(uuid)!!
        // Members are refreshed together with the rows so that bindDataToRow can turn stored
        // sub_uuids into names.
        members = sqlt.getMembersForList(uuid)
        if (vt_list.size > 0){
            binding.tvVtHint.visibility = View.GONE
        } else {
            binding.tvVtHint.visibility = View.VISIBLE
        }
        (binding.rvVt.adapter as SimpleListAdapter).setItems(vt_list)
        (binding.rvVt.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    override fun onBackPressed() {
        //When the back button is pressed, display toast and flag up
        //Upon second press, the app is moved to the background
        when (back_flag) {
            0 -> {
                Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
                // The flag stays 1 until the next press, so a second press at any later time exits
                // without a new warning.
                back_flag = 1
            }
            1 -> {
                this.moveTaskToBack(true)
                back_flag = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVocationalTrainingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Preferences must be initialised before uuid and db_name are read from them.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name
        // The adapter must be set before reloadData, which casts it to SimpleListAdapter.
        binding.rvVt.adapter =
            object : SimpleListAdapter(R.layout.custom_list_item_layout) {
                override fun onBindData(i: Int, holder: RecyclerView.ViewHolder, data: Any) {
                    bindDataToRow(
                        holder.itemView,
                        data as VocationalTrainingModel,
                        i
                    )
                }
            }
        binding.rvVt.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvVt.layoutManager = LinearLayoutManager(this)
        reloadData()
        binding.fabAddVt.setOnClickListener(ActivityClickDispatcher(18, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        // Up navigation closes this screen and opens MenuActivity as a new activity; returning
        // true marks the up action as handled.
        finish()
        startActivity(intent)
        return true
    }
}
