/*
 * Shows one household's safety net program access records, selected by the uuid held in
 * preferences, and lets the user add, edit and delete them; after each successful change it
 * re-exports the database named in preferences. onCreate reads uuid and db_name, sets up the list
 * and calls reloadData, which loads rows into snp_list and hands them to the adapter. Edit taps
 * and onAddClick open addDialog. The static onSaveClick and onDeleteConfirmed take the activity as
 * an argument and act on its state. They look up rows in snp_list by list position, so snp_list
 * must match what the list shows, and reloadData keeps the two in step.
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

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.financial_capital.ProgramAccessClickListener
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivitySafetyNetProgramAccessBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.SafetyNetModel

class SafetyNetProgramAccessActivity : CommonActivity() {
    private lateinit var binding: ActivitySafetyNetProgramAccessBinding
    /**
     * Holds 0 or 1. At 0, a back press only shows a toast. At 1, a back press sends the task to
     * the background and resets the flag to 0. Nothing else resets it, so after the first toast
     * the next back press exits, however much later it comes.
     */
    private var back_flag = 0
    /**
     * Holds the rows currently shown, in display order. Edit and delete look up rows here by
     * position, so it must be loaded by reloadData before any row or dialog is used.
     */
    lateinit var snp_list: ArrayList<SafetyNetModel>
    private var edited = 0
    /**
     * Created on first use with the application context, so every call in this activity shares one
     * instance.
     */
    private val sqlt: ExternalDatabase by lazy {
        ExternalDatabase(applicationContext)
    }
    private var uuid: String = ""
    private var db_name: String = ""
    private val pref = PreferenceDelegate

    /**
     * Reads the saved language (default "en") and wraps the context before passing it to super, so
     * this activity's resources follow that language. The !! throws if no base context is
     * supplied.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences: SharedPreferences? =
            newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val language: String = sharedPreferences?.getString("My_Lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase!!, language)
        super.attachBaseContext(context)
    }

    override fun onBackPressed() {
        if (back_flag == 0) {
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag = 1
        } else if (back_flag == 1) {
            moveTaskToBack(true)
            back_flag = 0
        }
    }

    /**
     * pref.init must run before uuid and db_name are read. The adapter must be set before
     * reloadData, because reloadData casts it to SimpleListAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySafetyNetProgramAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        //recyclerview
        binding.rvSnp.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                this@SafetyNetProgramAccessActivity.bindDataToRow(viewHolder.itemView, data as SafetyNetModel, position)
            }
        }

        binding.rvSnp.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvSnp.layoutManager = LinearLayoutManager(this)
        reloadData()
        binding.fabAddSnp.setOnClickListener(ActivityClickDispatcher(23, this))
    }

    /**
     * new_edit 0 opens an empty form to add a row, and pos is ignored (onAddClick passes 0, 0).
     * new_edit 1 fills the form from snp_list[pos]. Family members are loaded into the spinner
     * first, so the stored member can be selected when editing.
     */
    private fun addDialog(new_edit: Int, pos: Int) {
        val dialogViewInflater: View = LayoutInflater.from(this)
            .inflate(R.layout.custom_snp_layout, null)
        val dialogBuilder = AlertDialog.Builder(this).setView(dialogViewInflater)
            .setTitle("Add Access to Safety Net Program data")
        val familyMember: Spinner = dialogViewInflater.findViewById(R.id.sp_family_member_who_has_access)
        val typeOfPrg: EditText = dialogViewInflater.findViewById(R.id.et_type_of_program)
        val advantrg: EditText = dialogViewInflater.findViewById(R.id.et_advantages)
        val save: Button = dialogViewInflater.findViewById(R.id.btn_snp_save)

        val famMemList: ArrayList<FamilyCompositionModel>? = sqlt.getMembersForList(uuid)
        if (famMemList != null) {
            loadMembers(familyMember, famMemList)
        }
        if (new_edit == 1){
            val snp = snp_list[pos]
            setSpinnerValue(familyMember, snp.family_member_who_has_access)
            setEditTextValue(typeOfPrg, snp.type_of_program)
            setEditTextValue(advantrg, snp.advantages)
        }
        // The dialog is shown before the save listener is set, so the listener can receive the
        // dialog and dismiss it after a successful save.
        val dialog = dialogBuilder.show()
        save.setOnClickListener(ProgramAccessClickListener(this, familyMember, typeOfPrg, advantrg, new_edit, pos, dialog, 1))
    }

    /**
     * Each row captures its position when it is bound. For example, position 0 shows "1 .", and
     * its edit and delete buttons act on snp_list[0].
     */
    fun bindDataToRow(v: View, sn: SafetyNetModel, position: Int) {
        val sn_id: TextView = v.findViewById(R.id.tv_sn)
        val snp: TextView = v.findViewById(R.id.tv_title)
        val edit: ImageView = v.findViewById(R.id.iv_edit)
        val delete: ImageView = v.findViewById(R.id.iv_delete)
        val snp_data = "Program: ${sn.type_of_program}\nMember: ${sn.family_member_who_has_access}"
        sn_id.text = (position + 1).toString() + " ."
        snp.text = snp_data
        edit.setOnClickListener {
            addDialog(1, position)
        }

        delete.setOnClickListener {
            alertDialog(this, "Are you sure you want to delete?", CommonDialogListener(this, position, 17))
        }
    }

    /**
     * The !! throws if the query returns null. An empty result shows the hint text instead of
     * leaving the list blank.
     */
    private fun reloadData() {
        snp_list = sqlt.getSafetyNetProgram(uuid)!!
        if (snp_list.size > 0){
            binding.tvSnpHint.visibility = View.GONE
        } else {
            binding.tvSnpHint.visibility = View.VISIBLE
        }
        (binding.rvSnp.adapter as SimpleListAdapter).setItems(snp_list)
        (binding.rvSnp.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Finishes this activity and starts MenuActivity in its place.
     */
    override fun onSupportNavigateUp(): Boolean {
        val intent = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intent)
        return true
    }

    companion object {
        @JvmStatic
        fun onAddClick(activity: SafetyNetProgramAccessActivity, view: View?) = with(activity) {
            addDialog(0, 0)
        }

        @JvmStatic
        fun onSaveClick(
            activity: SafetyNetProgramAccessActivity,
            familyMember: Spinner,
            typeOfPrg: EditText,
            advantrg: EditText,
            new_edit: Int,
            pos: Int,
            dialog: AlertDialog,
            view: View?
        ) = with(activity) {
            // The row is linked to the current household through uuid, the same key reloadData
            // uses to query.
            val contentValues = ContentValues()
            contentValues.put("uuid", this.uuid)
            contentValues.put("family_member_who_has_access", getSpinnerValue(familyMember))
            contentValues.put("type_of_program", getEditTextValue(typeOfPrg))
            contentValues.put("advantages", getEditTextValue(advantrg))

            // new_edit 0 inserts a new row. Any other value updates the row whose sn_id matches
            // snp_list[pos]; for example, an sn_id of 5 gives the where clause "sn_id=5".
            val insertStatus : Boolean = if (new_edit == 0) {
                sqlt.insertDataInTable(contentValues, "tbl_safety_net_program")
            } else {
                sqlt.updateDataTable(contentValues, "sn_id=" + this.snp_list[pos].sn_id.toString(), "tbl_safety_net_program")
            }
            // The list reloads before the export, and the dialog is dismissed only on success. On
            // failure the dialog stays open with the entered values, so the user can try again.
            if (insertStatus) {
                reloadData()
                exportDB(db_name)
                dialog.dismiss()
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onDeleteConfirmed(
            activity: SafetyNetProgramAccessActivity,
            position: Int,
            dialogInterface: DialogInterface?,
            i: Int
        ) = with(activity) {
            // Deletes by the sn_id of the row at this position, then reloads so the remaining rows
            // renumber and their positions match snp_list again.
            if (sqlt.deleteFromWhereVal("tbl_safety_net_program", "sn_id", snp_list[position].sn_id.toString())
            ) {
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
