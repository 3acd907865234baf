/*
 * Lets the user record, for the household survey identified by the stored uuid, the compensation
 * requested or received and how that compensation was used, as two editable lists. onCreate reads
 * the uuid, database name and household code from PreferenceDelegate, then sets up two
 * RecyclerViews. Each list loads its rows through a fetchUpdate method that reloads from
 * ExternalDatabase. The companion functions open add/edit dialogs and delete confirmations, and
 * they save or delete rows. After every successful save or delete, the matching list is reloaded
 * from the database and exportDB is called.
 */
package np.com.softwel.esmsp.activities.financial_capital

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.Validation
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import np.com.softwel.esmsp.databinding.ActivityCompensationUseBinding
import np.com.softwel.esmsp.models.CompensationReceivedModel
import np.com.softwel.esmsp.models.CompensationUseModel

class CompensationUseActivity : CommonActivity() {
    /**
     * Two-step back state: 0 means the next back press only shows a toast and sets it to 1, and 1
     * means the next press moves the task to the background and resets it to 0.
     */
    private var backFlag = 0
    private lateinit var binding: ActivityCompensationUseBinding
    lateinit var compensation_received_added: ArrayList<CompensationReceivedModel>
    lateinit var compensation_use_added: ArrayList<CompensationUseModel>
    private var edited = 0
    /**
     * Numeric prefix of the newest row's sub_uuid, shared by both add dialogs; it is reset and
     * derived again each time either dialog opens in add mode, and onSaveCompensationUse builds
     * the new sub_uuid from it.
     */
    private var lastId = 0
    private val sqlt by lazy { ExternalDatabase(applicationContext) }
    private val sqltIn by lazy { InternalDatabase(applicationContext) }
    private var uuid = ""
    private var dbName = ""
    private val pref = PreferenceDelegate
    private var hhCode = ""
    private var totalCompensationReceived = ""
    private var listOfCompensation=""
    /**
     * Choices for the compensation-received spinner; it is rebuilt in onCreate.
     */
    private var compList = ArrayList<String>()

    /**
     * Applies the language saved under My_Lang in the "settings" preferences, defaulting to "en",
     * before any resources load; newBase must not be null or the !! throws.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences = newBase?.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = sharedPreferences?.getString("My_Lang", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase!!, lang))
    }

    override fun onBackPressed() {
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
        binding = ActivityCompensationUseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        /* init the common classes */
        pref.init(applicationContext)

        /* get the values from preferences */
        uuid = pref.uuid
        dbName = pref.db_name
        hhCode = pref.hh_code
        // Looks up the compensationTypesList column of tbl_existing_data for this household code
        // in the internal database; the label is shown only when that lookup returns non-empty
        // text.
        totalCompensationReceived = sqltIn.getValueWhereCondn(
            "tbl_existing_data",
            " WHERE hhCode=?",
            arrayOf(hhCode),
            "compensationTypesList"
        )
        if (totalCompensationReceived!="")
            binding.tvTotalCompensationReceived.text = "Total Amount Received: $totalCompensationReceived"
        compList.clear()
        val resList = sqlt.getResidency("uuid='$uuid'")
        // "No Data" is always added first, so it is the spinner's default selection at position 0;
        // the four assistance options are appended only when getResidency returns at least one row
        // for this uuid.
        compList.add("No Data")
        if(resList.size>0) {
            compList.add("Vulnerable Assistance (Compensation type-55,000/LS)")
            compList.add("Livelihood Assistance (92,590/ropani)")
            compList.add("Livelihood Assistance (63,083/ropani)")
            compList.add("Livelihood Assistance (36,083/ropani)")
        }
        /* read whether the record is being edited */
        intent?.let {
            // The edited flag defaults to 0 when the intent carries no extra.
            edited = it.getIntExtra("edited", 0)
        }

        /* binding recycler view */
        binding.rvCompensationReceived.apply {
            // Each row is bound by casting the item to CompensationReceivedModel, so only lists of
            // that model may be assigned to this adapter.
            adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
                override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                    val inflatedView = viewHolder.itemView
                    bindDataToRowForCompensationReceived(
                        inflatedView,
                        data as CompensationReceivedModel,
                        position
                    )
                }
            }
        }
        binding.rvCompensationReceived.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
        binding.rvCompensationReceived.layoutManager = LinearLayoutManager(this)

        // Must run after the adapter is assigned, because fetchUpdateCompReceived casts the
        // adapter to SimpleListAdapter and a null adapter would make that cast throw.
        fetchUpdateCompReceived()

        /* binding recycler view */
        binding.rvCompensationUse.apply {
            adapter = object : SimpleListAdapter(R.layout.custom_list_item_layout) {
                override fun onBindData(position: Int, viewHolder: RecyclerView.ViewHolder, data: Any) {
                    val inflatedView = viewHolder.itemView
                    bindDataToRowForCompensationUse(
                        inflatedView,
                        data as CompensationUseModel,
                        position
                    )
                }
            }
        }
        binding.rvCompensationUse.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL
            )
        )
        binding.rvCompensationUse.layoutManager = LinearLayoutManager(this)

        fetchUpdateCompUse()

        // The second argument (0 or 1) is the only thing that tells the two floating buttons'
        // listeners apart.
        binding.fabAddCompensationReceived.setOnClickListener(CompensationUseToggleListener(this, 0))
        binding.fabAddCompensationUse.setOnClickListener(CompensationUseToggleListener(this, 1))
    }

    /**
     * Builds and shows the compensation-received dialog, where edit is 1 to edit the row at pos
     * and 0 to add a new row. The save button inserts or updates a tbl_fc_compensation_list row.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun addCompensaionReceivedDialog(edit: Int, pos: Int) {
        var m: CompensationReceivedModel? = null
        val dialogView = LayoutInflater
            .from(this)
            .inflate(R.layout.custom_fc_compenstion_received, null)

        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)

        val fabSaveFcr: FloatingActionButton = dialogView.findViewById(R.id.fab_save_fcr)
        val spCompensationRequest: Spinner = dialogView.findViewById(R.id.sp_compensation_request)
        val spCompensationReceived: Spinner = dialogView.findViewById(R.id.sp_compensation_received)
        val etYear: EditText = dialogView.findViewById(R.id.et_year)
        val etTotalNpr: EditText = dialogView.findViewById(R.id.et_total_npr)
        val etHolderName: EditText = dialogView.findViewById(R.id.et_holder_name)
        val spSex: Spinner = dialogView.findViewById(R.id.sp_sex)

        val ad: ArrayAdapter<String> = ArrayAdapter(this, R.layout.custom_spinner, compList)
        ad.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        spCompensationReceived.adapter=ad

        // In edit mode only the request spinner is pre-set from the stored row.
        if (edit == 1) {
            val model = compensation_received_added[pos]
            setSpinnerValue(spCompensationRequest, model.compensation_request)
        } else {
            // In add mode the shared lastId is derived from the row with the largest fcl_id. For
            // example, a sub_uuid of "7_abc" gives 7, and an empty list leaves it at 0.
            lastId = 0

            if (compensation_received_added.size > 0) {
                // The size check guards max(), which cannot pick a value from an empty list.
                m =
                    compensation_received_added.find { it.fcl_id == compensation_received_added.map { n -> n.fcl_id }.max() }

                val subUuid = m?.sub_uuid ?: ""
                if (subUuid != "")
                    // The text before the first underscore must parse as an integer, or toInt
                    // throws.
                    lastId = subUuid.split("_")[0].toInt()
            }
        }

        val dialog = alertDialog.show()
        fabSaveFcr.setOnClickListener {
            vibrate(this)

            // Saving stops here, leaving the dialog open, when the check on the request spinner
            // fails.
            if (!Validation.checkValidSelectedItem(
                    spCompensationRequest, "No Data",
                    "Select Compensation Request"
                )
            ) return@setOnClickListener

            var saved = false
            // This local lastId hides the field. The insert numbers the new row from the
            // database's last fcl_id for this uuid, so a fetched 5 becomes sub_uuid "6_<uuid>".
            var lastId = sqlt.fetchLastId("tbl_fc_compensation_list", uuid, "fcl_id")
            val cvFcr = ContentValues().apply {
                put("uuid", uuid)
                put("compensation_request", getSpinnerValue(spCompensationRequest))
            }
            if (edit == 0) {
                lastId++
                cvFcr.put("sub_uuid", "${lastId}_$uuid")
                saved = sqlt.insertDataInTable(cvFcr, "tbl_fc_compensation_list")
            } else
                saved =
                    sqlt.updateDataTable(
                        cvFcr,
                        "fcl_id=${compensation_received_added[pos].fcl_id}",
                        "tbl_fc_compensation_list"
                    )
            // The dialog is dismissed only on success, so after a failed save the user can retry
            // with the entered values.
            if (saved) {
                fetchUpdateCompReceived()
                exportDB(dbName)
                dialog.dismiss()
                Toast.makeText(applicationContext, "Compensation Received Saved", Toast.LENGTH_SHORT)
                    .show()
            } else
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds and shows the compensation-use dialog, where edit is 1 to edit the row at pos and 0
     * to add. The save work is handed to a listener that is given the dialog's views, flags and
     * the dialog itself.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun addCompensaionUseDialog(edit: Int, pos: Int) {
        var m: CompensationUseModel? = null

        val dialogView = LayoutInflater
            .from(this)
            .inflate(R.layout.custom_fc_compenstion_use, null)

        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView)

        val fabSaveCompUse: FloatingActionButton = dialogView.findViewById(R.id.fab_save_comp_use)
        val spCompensationParticulars: Spinner = dialogView.findViewById(R.id.sp_compensation_particulars)
        val etDescription: EditText = dialogView.findViewById(R.id.et_description)
        val etUsedIntention: EditText = dialogView.findViewById(R.id.et_used_intention)

        // Fills the particulars spinner from a string-array resource rather than from compList.
        populateSpinner(R.array.array_compensation_particulars, spCompensationParticulars)

        // In edit mode all three inputs are pre-filled from the stored row.
        if (edit == 1) {
            val model = compensation_use_added[pos]
            setSpinnerValue(spCompensationParticulars, model.compensation_particulars)
            setEditTextValue(etDescription, model.description)
            setEditTextValue(etUsedIntention, model.used_intention)
        } else {
            // In add mode, lastId becomes the sub_uuid prefix of the row with the largest cu_id.
            // onSaveCompensationUse then adds one to it, so "3_abc" leads to "4_<uuid>" and an
            // empty list leads to "1_<uuid>".
            lastId = 0

            if (compensation_use_added.size > 0) {
                m =
                    compensation_use_added.find { it.cu_id == compensation_use_added.map { n -> n.cu_id }.max() }

                val subUuid = m?.sub_uuid ?: ""
                if (subUuid != "")
                    lastId = subUuid.split("_")[0].toInt()
            }
        }

        // The dialog is shown before the listener is attached so that the returned AlertDialog can
        // be passed on and dismissed after a successful save.
        val dialog = alertDialog.show()
        fabSaveCompUse.setOnClickListener(
            ProgramAccessClickListener(
                this, spCompensationParticulars, etDescription, etUsedIntention, edit, pos, dialog, 0
            )
        )
    }

    /**
     * Fills one compensation-received row with its 1-based serial number and request text. Its
     * edit and delete icons get click listeners that carry the row's position.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun bindDataToRowForCompensationReceived(
        view: View,
        data: CompensationReceivedModel,
        position: Int
    ) {
        view.apply {
            val tvSn = findViewById<TextView>(R.id.tv_sn)
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            val ivEdit = findViewById<ImageView>(R.id.iv_edit)
            val ivDelete = findViewById<ImageView>(R.id.iv_delete)

            val title = data.compensation_request

            tvSn.text = "${position + 1} ."
            tvTitle.text = title

            // Codes 2 and 3 here differ from the 0 and 1 given to compensation-use rows. The
            // position is captured at bind time and becomes current again when
            // notifyDataSetChanged rebinds the rows.
            ivEdit.setOnClickListener(CompensationUseClickListener(this@CompensationUseActivity, position, 2))

            ivDelete.setOnClickListener(CompensationUseClickListener(this@CompensationUseActivity, position, 3))
        }
    }

    /**
     * Fills one compensation-use row with its serial number and "particulars - intention" title,
     * and wires its edit and delete icons with the row's position.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun bindDataToRowForCompensationUse(
        view: View,
        data: CompensationUseModel,
        position: Int
    ) {
        view.apply {
            val tvSn = findViewById<TextView>(R.id.tv_sn)
            val tvTitle = findViewById<TextView>(R.id.tv_title)
            val ivEdit = findViewById<ImageView>(R.id.iv_edit)
            val ivDelete = findViewById<ImageView>(R.id.iv_delete)

            val title = "${data.compensation_particulars} - ${data.used_intention}"

            tvSn.text = "${position + 1} ."
            tvTitle.text = title

            ivEdit.setOnClickListener(CompensationUseClickListener(this@CompensationUseActivity, position, 0))

            ivDelete.setOnClickListener(CompensationUseClickListener(this@CompensationUseActivity, position, 1))
        }
    }

    /**
     * Reloads the received list for this uuid and swaps it into the adapter. It also keeps
     * compensation_received_added in step with the displayed positions that the edit and delete
     * handlers index into.
     */
    private fun fetchUpdateCompReceived() {
        compensation_received_added = sqlt.getCompensationReceived(uuid)!!

        // The empty-list hint is visible only when no rows exist.
        when (compensation_received_added.size) {
            0 -> binding.tvFcrHint.visibility = View.VISIBLE
            else -> binding.tvFcrHint.visibility = View.GONE
        }

        (binding.rvCompensationReceived.adapter as SimpleListAdapter).items = compensation_received_added
        (binding.rvCompensationReceived.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Same reload as fetchUpdateCompReceived, applied to the compensation-use list, its hint text
     * and its adapter.
     */
    private fun fetchUpdateCompUse() {
        compensation_use_added = sqlt.getCompensationUse(uuid)!!

        when (compensation_use_added.size) {
            0 -> binding.tvFcruHint.visibility = View.VISIBLE
            else -> binding.tvFcruHint.visibility = View.GONE
        }

        (binding.rvCompensationUse.adapter as SimpleListAdapter).items = compensation_use_added
        (binding.rvCompensationUse.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /* go back to the menu when the up arrow is pressed */
    override fun onSupportNavigateUp(): Boolean {
        // Finishes this screen before starting MenuActivity, so the up arrow replaces this
        // activity rather than stacking the menu on top of it.
        val intentBack = Intent(this, MenuActivity::class.java)
        finish()
        startActivity(intentBack)
        return true
    }

    /**
     * Entry points that take the activity explicitly. with(activity) gives them access to its
     * private fields and dialogs. Add calls pass edit 0 with pos 0, which is not used when adding.
     */
    companion object {
        @JvmStatic
        fun onAddCompensationReceivedClicked(activity: CompensationUseActivity, view: View?) = with(activity) {
            addCompensaionReceivedDialog(0, 0)
        }

        @JvmStatic
        fun onAddCompensationUseClicked(activity: CompensationUseActivity, view: View?) = with(activity) {
            addCompensaionUseDialog(0, 0)
        }

        @JvmStatic
        fun onEditCompensationReceivedClicked(activity: CompensationUseActivity, position: Int, view: View?) = with(activity) {
            addCompensaionReceivedDialog(1, position)
        }

        @JvmStatic
        fun onEditCompensationUseClicked(activity: CompensationUseActivity, position: Int, view: View?) = with(activity) {
            addCompensaionUseDialog(1, position)
        }

        /**
         * Shows a confirmation dialog. Both delete paths build CompensationUseDialogListener with
         * the row position and a 0 or 1 code.
         */
        @JvmStatic
        fun onDeleteCompensationReceivedClicked(activity: CompensationUseActivity, position: Int, view: View?) = with(activity) {
            alertDialog(this, "Are you sure you want to delete?", CompensationUseDialogListener(this, position, 0))
        }

        @JvmStatic
        fun onDeleteCompensationUseClicked(activity: CompensationUseActivity, position: Int, view: View?) = with(activity) {
            alertDialog(this, "Are you sure you want to delete?", CompensationUseDialogListener(this, position, 1))
        }

        /**
         * Deletes the received row whose fcl_id sits at position in the current list, then reloads
         * the list and calls exportDB only if the delete succeeded.
         */
        @JvmStatic
        fun onDeleteCompensationReceivedConfirmed(
            activity: CompensationUseActivity, position: Int, dialogInterface: DialogInterface?, i: Int
        ) = with(activity) {
            if (sqlt.deleteFromWhereVal(
                    "tbl_fc_compensation_list",
                    "fcl_id",
                    compensation_received_added[position].fcl_id.toString()
                )
            ) {
                fetchUpdateCompReceived()
                exportDB(dbName)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
        }

        /**
         * Deletes the compensation-use row by cu_id at the given position. On success it reloads
         * the list and calls exportDB, and otherwise it shows a failure toast.
         */
        @JvmStatic
        fun onDeleteCompensationUseConfirmed(
            activity: CompensationUseActivity, position: Int, dialogInterface: DialogInterface?, i: Int
        ) = with(activity) {
            if (sqlt.deleteFromWhereVal(
                    "tbl_compensation_use",
                    "cu_id",
                    compensation_use_added[position].cu_id.toString()
                )
            ) {
                fetchUpdateCompUse()
                exportDB(dbName)
                Toast.makeText(applicationContext, "Deleted", Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(applicationContext, "Could not delete", Toast.LENGTH_SHORT).show()
        }

        /**
         * Saves the compensation-use dialog: it inserts a new row when edit is 0, or updates the
         * row at pos by its cu_id. On success it reloads the list, calls exportDB and dismisses
         * the dialog.
         */
        @JvmStatic
        fun onSaveCompensationUse(
            activity: CompensationUseActivity,
            spCompensationParticulars: Spinner,
            etDescription: EditText,
            etUsedIntention: EditText,
            edit: Int,
            pos: Int,
            dialog: AlertDialog,
            view: View?
        ) = with(activity) {
            vibrate(this)

            // return@with leaves the whole save without touching the database when the particulars
            // check fails.
            if (!Validation.checkValidSelectedItem(
                    spCompensationParticulars, "No Data",
                    "Select Compensation Particulars"
                )
            ) return@with

            var saved = false
            val cvUse = ContentValues().apply {
                put("uuid", uuid)
                put("compensation_particulars", getSpinnerValue(spCompensationParticulars))
                put("description", getEditTextValue(etDescription))
                put("used_intention", getEditTextValue(etUsedIntention))
            }
            if (edit == 0) {
                // Relies on lastId having been set when this dialog opened in add mode.
                cvUse.put("sub_uuid", "${lastId + 1}_$uuid")
                saved = sqlt.insertDataInTable(cvUse, "tbl_compensation_use")
            } else
                saved =
                    sqlt.updateDataTable(
                        cvUse,
                        "cu_id=${compensation_use_added[pos].cu_id}",
                        "tbl_compensation_use"
                    )
            // The list is reloaded before exportDB, so the screen shows the saved row even while
            // the export is running.
            if (saved) {
                fetchUpdateCompUse()
                exportDB(dbName)
                dialog.dismiss()
                Toast.makeText(applicationContext, "Compensation Use Saved", Toast.LENGTH_SHORT)
                    .show()
            } else
                Toast.makeText(applicationContext, "Not Saved", Toast.LENGTH_SHORT).show()
        }
    }
}
