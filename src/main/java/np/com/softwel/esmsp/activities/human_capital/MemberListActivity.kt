/*
 * Lists the family members stored for the current uuid, with edit and delete buttons on each row
 * and a button to add a member. reloadData reads the rows from ExternalDatabase, shows or hides
 * the empty hint, and hands the rows to the SimpleListAdapter. bindDataToRow fills each row and
 * attaches listeners that carry the row position to the companion handlers. Edit and add open
 * FamilyCompositionActivity, while delete asks for confirmation, removes the record, reloads the
 * list and exports the database. Handlers use positions as indexes into members, so that list must
 * match what the adapter shows.
 */
package np.com.softwel.esmsp.activities.human_capital

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.ActivityClickDispatcher
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.CommonDialogListener
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databinding.ActivityMemberListBinding
import np.com.softwel.esmsp.models.FamilyCompositionModel

class MemberListActivity : CommonActivity() {

    private lateinit var binding : ActivityMemberListBinding
    /**
     * Lazy, so the database helper is built on first use, after the application context exists.
     */
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    private var uuid = ""
    private var db_name = ""
    private var edited = 0
    /**
     * 0 means the next back press only warns, 1 means the next press sends the task to the
     * background.
     */
    private var back_flag =0
    private val pref  = PreferenceDelegate
    /**
     * Set by reloadData, and every handler indexes it by row position, so it must be loaded before
     * any row click.
     */
    lateinit var members : ArrayList<FamilyCompositionModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemberListBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must run before uuid and db_name are read from the delegate.
        pref.init(applicationContext)
        uuid = pref.uuid
        db_name = pref.db_name

        binding.rvMembers.adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout){
            override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                bindDataToRow(viewHolder.itemView, data as FamilyCompositionModel, position)
            }
        }

        binding.rvMembers.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.rvMembers.layoutManager = LinearLayoutManager(this)

        // Must come after the adapter is set, because reloadData casts the adapter to
        // SimpleListAdapter.
        reloadData()

        //On add member click
        binding.fabAddMembers.setOnClickListener(ActivityClickDispatcher(17, this))
    }

    fun bindDataToRow(view: View, data: FamilyCompositionModel, position: Int){
        val tvSn = view.findViewById<TextView>(R.id.tv_sn)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvEdit = view.findViewById<ImageView>(R.id.iv_edit)
        val tvDelete = view.findViewById<ImageView>(R.id.iv_delete)

        val title = "${data.mem_name} ${data.surname}" + "\n" + "Ethnicity:${data.ethnicity}" + "\n" + "Sex:${data.sex}"
        // The serial number is 1-based, so position 0 shows "1 .".
        tvSn.text = "${position + 1}" + " ."
        tvTitle.text = title

        // The same listener type is used for both buttons, and only the last argument tells edit
        // from delete.
        tvEdit.setOnClickListener(MemberListClickListener(this, position, 0))
        tvDelete.setOnClickListener(MemberListClickListener(this, position, 1))
    }

    companion object {
        @JvmStatic
        fun onEditMemberClick(activity: MemberListActivity, position: Int, view: View?) = with(activity) {
            val i = Intent(this, FamilyCompositionActivity::class.java)
            i.putExtra("edited", 1)
            // The edited flag and the record's fc_id go with the intent, and this screen finishes,
            // so the list is rebuilt in onCreate when it is opened again.
            i.putExtra("fc_id", members[position].fc_id)
            startActivity(i)
            finish()
        }

        @JvmStatic
        fun onDeleteMemberClick(activity: MemberListActivity, position: Int, view: View?) = with(activity) {
            // Nothing is deleted here; the position travels through CommonDialogListener to
            // onDeleteMemberConfirmed.
            alertDialog(this, "Are you sure you want to delete?", CommonDialogListener(this, position, 11))
        }

        @JvmStatic
        fun onDeleteMemberConfirmed(activity: MemberListActivity, position: Int, dialog_interface: DialogInterface, i: Int) = with(activity) {
            // The record is deleted by the fc_id of the row at this position, then the list is
            // reloaded and the database named db_name is exported.
            if(sqlt.deleteFromWhereVal("tbl_family_composition", "fc_id", members[position].fc_id.toString())){
                reloadData()
                exportDB(db_name)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            }
            else{
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onAddMembersClick(activity: MemberListActivity, view: View?) = with(activity) {
            // Unlike edit, this leaves the list activity running underneath.
            startActivity(Intent(this, FamilyCompositionActivity::class.java ))
        }
    }

    private fun reloadData(){
        // An empty result is allowed and shows the hint, but a null result throws here.
        members = sqlt.getMembersForList(uuid)!!

        if(members.size>0){
            binding.tvFcHint.visibility = View.GONE
        }
        else{
            binding.tvFcHint.visibility = View.VISIBLE
        }

        (binding.rvMembers.adapter as SimpleListAdapter).setItems(members)
        (binding.rvMembers.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes to MenuActivity and finishes this screen.
        val i=Intent(this, MenuActivity::class.java)
        finish()
        startActivity(i)
        return true
    }

    override fun onBackPressed() {
        if(back_flag == 0){
            Toast.makeText(this, "Press Again to exit", Toast.LENGTH_LONG).show()
            back_flag=1
        }
        else if(back_flag==1){
            // The second press moves the task to the background and resets the flag, so the cycle
            // starts over.
            moveTaskToBack(true)
            back_flag=0
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val prefs = newBase?.getSharedPreferences("settings", 0)
        // The language under My_Lang defaults to "en" and is applied before the base context is
        // attached, so resources load in that locale.
        val lang = prefs?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang))
    }
}
