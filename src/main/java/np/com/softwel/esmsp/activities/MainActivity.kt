/*
 * Runs the survey app's home screen: login, download of reference and annex data, and a picker of
 * saved reports to edit or upload. Each report is a folder on storage named after its HH code,
 * with a database file inside; a leading "_" on both marks the report as uploaded. Server work
 * begins with CheckConnectivity, which creates the shared progress dialog and, by the value in
 * `connection`, starts login, the download chain GetHhData → GetAnnex1 → GetAnnex2 → GetAnnex3, or
 * the upload path CheckCode → PostUploadFile. These tasks share state through the activity's
 * fields, chiefly `message`, `short_name`, `lastServerNewCode` and `report`, and persist results
 * through PreferenceDelegate. The companion holds static handlers for buttons, dialogs and
 * touches, each acting on the activity it is given.
 */
package np.com.softwel.esmsp.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.LocalActivityManager
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TabHost
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import np.com.softwel.esmsp.JSONParser
import np.com.softwel.esmsp.LocaleHelper
import np.com.softwel.esmsp.OkhttpParser
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.R
import np.com.softwel.esmsp.SimpleListAdapter
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import np.com.softwel.esmsp.databinding.ActivityMainBinding
import np.com.softwel.esmsp.models.DistrictsModel
import np.com.softwel.esmsp.models.MunicipalityModel
import np.com.softwel.esmsp.models.ReportListviewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.Locale

/**
 * Deprecation warnings are silenced for the whole class because it builds on ProgressDialog,
 * AsyncTask, LocalActivityManager and NetworkInfo.
 */
@Suppress("DEPRECATION")
class MainActivity : CommonActivity() {

    lateinit var binding: ActivityMainBinding
    lateinit var locale: Locale
    /**
     * Trimmed credentials from the login dialog, copied here by onLoginClicked so GetUserDetail
     * can send them from its background thread and save them to preferences only when the login
     * succeeds.
     */
    private var loginUsername: String = ""
    private var loginPassword: String = ""
    /**
     * Shared progress dialog. CheckConnectivity.onPreExecute creates a new one each time, and
     * every later task reads it with `!!`, so none of them may run before CheckConnectivity has.
     */
    private var pDialog: ProgressDialog? = null
    /**
     * The Not Uploaded and Uploaded lists of the report picker; tabForReport looks them up again
     * in each new picker dialog it inflates.
     */
    lateinit var tab_report_listview: RecyclerView
    lateinit var u_tab_report_listview: RecyclerView
    /**
     * Number part of the newest HH code the server holds for this user, e.g. 15 for "ABC-15" when
     * short_name is "ABC", and 0 when there is none. onCreate loads it from preferences, GetHhData
     * and CheckCode refresh it, and editHhCode shows it in its notice.
     */
    var lastServerNewCode = 0
    lateinit var UtabListData: ArrayList<ReportListviewModel>
    lateinit var tabListData: ArrayList<ReportListviewModel>
    /**
     * Folder name of the report currently picked; renames, imports, the code check and the upload
     * all work on it. Being lateinit, reading it before it is assigned throws.
     */
    private lateinit var report: String
    // The name the report adapters (ReportEditAdapter, ReportDeleteAdapter) use for `report`.
    var _report: String get() = report; set(value) { report = value }
    /**
     * Both are rebuilt by tabLoadListViewData: the raw folder names, and the HH codes of the
     * report folders with any "_" prefix removed, which editHhCode checks to reject a duplicate
     * code.
     */
    private lateinit var list_folder: ArrayList<String>
    private lateinit var list_folder_code: ArrayList<String>
    /**
     * editReport opens a report only when this is 1 and warns when it is 0; tabForReport resets it
     * to 0 each time the picker opens.
     */
    var item_slected_flag = 0
    /**
     * Picks the task CheckConnectivity starts once online: 1 login, 2 the download chain, 3 the
     * upload path. It is set right before CheckConnectivity is executed.
     */
    private var connection = 0
    private var user_flag = 0
    /**
     * Text a background task leaves for its onPostExecute or the next dialog; each doInBackground
     * clears it first.
     */
    private var message: String = ""
    /**
     * The login dialog, kept so GetUserDetail can close it on success and onLoginCancelClicked can
     * dismiss it. It stays uninitialised until the login menu item is first chosen.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var tv_error: TextView
    /**
     * Code prefix of the logged-in user. It begins every HH code ("ABC-12"), is sent with each
     * download and code check, and is stripped from server codes to get lastServerNewCode.
     */
    var short_name: String = ""
    /**
     * Becomes 1 after a successful download step and is persisted; while it is 0, New and Edit
     * refuse to open.
     */
    private var synced_from_server_flag = 0
    private lateinit var username: EditText
    private lateinit var password: EditText
    /**
     * PreferenceDelegate must be given a context through init before its properties are used,
     * which onCreate and editHhCode both do.
     */
    private var pref = PreferenceDelegate
    /**
     * Built on first use, since applicationContext is not available while the activity's fields
     * are initialised. This database is the one queried and updated for tbl_meta_data, one row per
     * report.
     */
    private val sqlt by lazy {
        ExternalDatabase(applicationContext)
    }
    /**
     * Also built on first use; the download tasks empty and refill its districts, municipality and
     * annex tables.
     */
    private val sqlt_in by lazy {
        InternalDatabase(applicationContext)
    }

    /**
     * Adapter position of the highlighted picker row, or -1 for none. bindDataToRow colours rows
     * by it, and tab changes, cancel, edit and upload confirmation reset it.
     */
    var selectedPosition = -1

    var jsonParser: JSONParser? = JSONParser() // JSONParser object
    var okhttpParser: OkhttpParser = OkhttpParser()
    /**
     * Reads a URL from the "settings" preferences ("server_url", "probe_url"), falling back to the
     * given default. It is read at each use, since the fields below exist before a context does.
     */
    private fun settingsUrl(key: String, default: String): String =
        getSharedPreferences("settings", Context.MODE_PRIVATE).getString(key, default) ?: default
    /**
     * Every endpoint is a getter that rebuilds its URL from server_url on each read, so a changed
     * server setting reaches the next request without restarting the activity.
     */
    private val server_url get() = settingsUrl("server_url", "https://survey-server.example")
    private val url_call_api get() = "$server_url/api/ServiceApis/SyncApi"
    private val url_getRegistrationInfo get() =
        "$server_url/api/ServiceApis/logincheck"
    private val url_get_sync_data get() =
        "$server_url/Api/ServiceApis/gethh"
    private val url_get_sync_dataAx1 get() =
        "$server_url/api/ServiceApis/GetTLBZHHDetails"
    private val url_get_sync_dataAx2 get() =
        "$server_url/api/ServiceApis/GetNTLRAHHDetails"
    private val url_get_sync_dataAx3 get() =
        "$server_url/api/ServiceApis/GetNTLBZHHDetails"
    private val url_check_unique_hh get() =
        "$server_url/api/ServiceApis/CheckUniqueHH"

    /**
     * Fills one picker row. backup_report_name gets the full folder name while report_name shows
     * it with one leading "_" removed, so "_ABC-12_x" displays as "ABC-12_x". The row at
     * selectedPosition gets the accent colour and every other row white, so rebinding after the
     * selection changes is what moves the highlight.
     */
    fun bindDataToRow(view: View, data: ReportListviewModel, position: Int) {
        val reportNameTextView: TextView = view.findViewById(R.id.report_name)
        val reportName: TextView = view.findViewById(R.id.backup_report_name)
        val full_report_name = data.report_name
        reportName.text = full_report_name
        val reportNameWithoutUnderScores: String =
            if (full_report_name.substring(0, 1) == "_") {
                full_report_name.substring(1)
            } else {
                full_report_name
            }
        reportNameTextView.text = reportNameWithoutUnderScores

        // Apply selection styling
        if (selectedPosition == position) {
            view.setBackgroundColor(resources.getColor(R.color.colorAccent))
        } else {
            view.setBackgroundColor(resources.getColor(android.R.color.white))
        }
    }

    /**
     * Hides the button and shrinks it to zero scale at once, so nothing shows before its entrance.
     * After startDelay milliseconds the view's handler runs ButtonRunnable(button, 0); even with a
     * delay of 0 that runs on a later pass of the main loop, not inline.
     */
    fun animateButtonWithGlow(button: Button, startDelay: Long = 0) {
        // Initial state: invisible and scaled down
        button.visibility = View.INVISIBLE
        button.scaleX = 0f
        button.scaleY = 0f

        // Entrance animation after the given delay
        button.postDelayed(ButtonRunnable(button, 0), startDelay)
    }

    /**
     * Runs before onCreate, so wrapping the base context here makes every resource lookup, layouts
     * included, use the saved language, with "en" when nothing is saved. setLocale restarts the
     * activity so that this runs again with a new choice.
     */
    override fun attachBaseContext(newBase: Context?) {
        val prefs = newBase!!.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = prefs.getString("My_Lang", "en") ?: "en"
        val context = LocaleHelper.setLocale(newBase, lang)
        super.attachBaseContext(context)
    }

    /**
     * Opens a dialog that changes the HH code of report rep_name. The current number is cut from
     * the name: "ABC-12_x" splits on "_" to "ABC-12", then on "-" to "12", which fills the field
     * while short_name is shown as a fixed prefix. Save rebuilds the code, refuses one already in
     * list_folder_code, updates the tbl_meta_data row by uuid, renames folder and database file,
     * and then calls exportDB with the new name.
     */
    @SuppressLint("SetTextI18n")
    fun editHhCode(
        rep_name: String
    ) {
        val li = LayoutInflater.from(this)
        val promptsView =
            li.inflate(R.layout.edit_hhcode_layout, null)
        val alertDialogBuilder =
            androidx.appcompat.app.AlertDialog.Builder(this)

        // set layout to appAlertDialog builder
        alertDialogBuilder.setView(promptsView)

        val tv_notice: TextView = promptsView.findViewById(R.id.tv_notice)
        val pb_ehn = promptsView.findViewById<ProgressBar>(R.id.pb_ehn)
        val til_edit_hhcode =
            promptsView.findViewById<TextInputLayout>(R.id.til_edit_hhcode)
        val et_edit_hhcode =
            promptsView.findViewById<TextInputEditText>(R.id.et_edit_hhcode)
        val btn_save = promptsView.findViewById<Button>(R.id.btn_save)
        val btn_reset = promptsView.findViewById<Button>(R.id.btn_reset)
        val btn_cancel = promptsView.findViewById<Button>(R.id.btn_cancel)
        val alertDialog = alertDialogBuilder.create()

        pref.init(applicationContext)
        short_name = pref.short_name
        tv_notice.text =
            "Note: The latest HH code in the server is $short_name-$lastServerNewCode"
        til_edit_hhcode.prefixText = "$short_name-"
        // The report needs a tbl_meta_data row whose db_name is rep_name. With none, only a toast
        // appears, Save gets no listener, and the dialog still opens with its Cancel button.
        val metaData =
            sqlt.getMetaData("db_name='$rep_name'")
        if (metaData.size != 0) {
            val uuid = metaData[0].uuid
            val db_name = metaData[0].db_name
            val new_code = rep_name.split("_").toTypedArray()
            val old_code = new_code[0]
            val split_old_code = old_code.split("-").toTypedArray()
            // rep_name must begin with "<prefix>-<number>"; the part after the first "-" is what
            // the user edits.
            val code = split_old_code[1]
            et_edit_hhcode.setText(code)
            btn_reset.setOnClickListener(ViewClickListener(et_edit_hhcode, code, 0))
            btn_save.setOnClickListener {
                pb_ehn.visibility = View.VISIBLE
                // The trimmed input is joined to short_name, so typing "20" gives "ABC-20".
                val edited_code_with_shortName =
                    short_name + "-" + et_edit_hhcode.text.toString().trim()
                // The new report name swaps the code inside `report` and keeps the rest, so
                // "ABC-12_x" becomes "ABC-20_x".
                val editedReport =
                    report.replace(old_code, edited_code_with_shortName)
                // Saving the unchanged code only shows a snackbar and leaves the dialog open.
                if (old_code != edited_code_with_shortName) {
                    // Both the bare and the "_"-prefixed form are looked up in list_folder_code,
                    // which tabLoadListViewData filled from the folders on storage.
                    if (!list_folder_code.contains(edited_code_with_shortName) &&
                        !list_folder_code.contains("_$edited_code_with_shortName")
                    ) {
                        et_edit_hhcode.error = null

                        //update sql table
                        val cv = ContentValues()
                        cv.put("hh_code", edited_code_with_shortName)
                        cv.put("db_name", editedReport)
                        val table = "tbl_meta_data"
                        val where = "uuid='$uuid'"
                        var isUpdated =
                            sqlt.updateDataTable(cv, where, table)

                        //update project folder name
                        if (isUpdated) {
                            isUpdated = renameEditedFolder(report, editedReport)
                        }
                        if (isUpdated) {
                            exportDB(editedReport)
                            pb_ehn.visibility = View.INVISIBLE
                            alertMessage(this@MainActivity, "Updated Successfully.")
                            Toast.makeText(
                                this@MainActivity,
                                "Updated Successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            pb_ehn.visibility = View.INVISIBLE
                            alertMessage(this@MainActivity, "Failed to update.")
                            Toast.makeText(
                                this@MainActivity,
                                "Failed to update.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // The dialog closes after either outcome of a save; only the
                        // duplicate-code case keeps it open, with an error on the field.
                        alertDialog.dismiss()
                    } else {
                        et_edit_hhcode.error = "This code already exists"
                    }
                } else {
                    pb_ehn.visibility = View.INVISIBLE
                    Snackbar.make(
                        et_edit_hhcode, "No changes done", Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(this, "There is no data to edit.", Toast.LENGTH_SHORT)
                .show()
        }
        btn_cancel.setOnClickListener(ActivityClickDispatcher(0, alertDialog))
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize buttons
        val btnNew = findViewById<Button>(R.id.btn_new)
        val btnEdit = findViewById<Button>(R.id.btn_edit)
        val btnUpload = findViewById<Button>(R.id.btn_upload)
        val btnSync = findViewById<Button>(R.id.btn_sync)
        // Apply entrance animations
        animateButtonWithGlow(btnNew, 500)
        animateButtonWithGlow(btnEdit, 500)
        animateButtonWithGlow(btnUpload, 500)
        animateButtonWithGlow(btnSync, 500)

        // The delegate is bound to the application context before the saved sync flag, prefix and
        // last code are copied into fields.
        pref.init(applicationContext)
        val sqltr = sqlt
        sqltr.getRowCount("tbl_meta_data")

        synced_from_server_flag = pref.synced_from_server_flag
        short_name = pref.short_name
        this.lastServerNewCode = pref.lastServerNewCode
        val prefs = getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = prefs.getString("My_Lang", "en") ?: "en"
        // Spinner index 1 stands for "ne" and any other index for "en", the same mapping
        // onItemSelected applies in reverse.
        val spIndex = if (lang == "ne") 1 else 0
        // The saved language is selected, without animation, before the listener is attached, so
        // it is the starting choice.
        binding.spLanguage.setSelection(spIndex, false)
        binding.spLanguage.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    val selectedLang = if (i == 1) "ne" else "en"
                    // The listener can fire for the item already shown; comparing with the saved
                    // language stops that call from restarting the activity again and again.
                    if (selectedLang != lang) {
                        setLocale(selectedLang)
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {

                }
            }
        binding.btnNew.setOnClickListener(MainActivityClickListener(this, 2))
        binding.btnEdit.setOnClickListener(MainActivityClickListener(this, 3))
        binding.btnUpload.setOnClickListener(MainActivityClickListener(this, 4))
        binding.btnSync.setOnClickListener(MainActivityClickListener(this, 5))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_menu, menu)
        return true
    }

    /**
     * Only the login item is handled here; other items go to the superclass. The login dialog
     * cannot be closed by back or outside taps, so it ends through its buttons or GetUserDetail.
     * Its views are kept in fields because onLoginClicked and GetUserDetail read them later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_login) {
            val li = LayoutInflater.from(this)
            val promptsView = li.inflate(R.layout.user_detail, null)
            val alertDialogBuilder = AlertDialog.Builder(this)
                .setView(promptsView)
                .setCancelable(false)
            tv_error =
                promptsView.findViewById(R.id.tv_error)
            username = promptsView.findViewById(R.id.username)
            password = promptsView.findViewById(R.id.password)
            val btn_login_cancel =
                promptsView.findViewById<Button>(R.id.btn_login_cancel)
            val btn_login =
                promptsView.findViewById<Button>(R.id.btn_login)

            // Setup dialog animations
            promptsView.alpha = 0f
            promptsView.translationY = 50f
            // Saved credentials pre-fill the fields, although onLoginClicked clears them from
            // preferences until a new login succeeds.
            val saved_username: String = pref.username
            val saved_password: String = pref.password
            username.setText(saved_username)
            password.setText(saved_password)
            btn_login.setOnClickListener(MainActivityClickListener(this, 0))

            // create the login dialog
            alertDialog = alertDialogBuilder.create()
            val window = alertDialog.window
            window?.attributes?.windowAnimations = R.style.DialogAnimation

            // Animate when dialog shows
            alertDialog.setOnShowListener {
                promptsView.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(400)
                    .start()
                val buttonTouchListener = CommonTouchListener(this, 0)
                btn_login.setOnTouchListener(buttonTouchListener)
                btn_login_cancel.setOnTouchListener(buttonTouchListener)
            }
            btn_login_cancel.setOnClickListener(MainActivityClickListener(this, 1))

            // show it
            alertDialog.show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks a report as uploaded. The folder is renamed first, then the database file inside the
     * already renamed folder, so both file paths start with "_$report/". A name that already
     * starts with "_" is left alone, so a re-upload never adds a second prefix. Example:
     * "ABC-12/ABC-12.db" becomes "_ABC-12/_ABC-12.db".
     */
    fun renameFolder() {
        // Mark the report as uploaded by prefixing its folder and database with "_"
        val code_name = report
        if (!code_name.startsWith("_")) {
            val oldFolder = getFileFolder(report)
            val newFolder = getFileFolder("_$report")
            var success = false
            // renameTo returns false when the folder is missing or the move fails, and then the
            // database file is not touched.
            if (oldFolder.exists()) {
                success = oldFolder.renameTo(newFolder)
            }
            if (success) {
                val fromFile = getFile("_$report/", "$report.db")
                val toFile = getFile("_$report/", "_$report.db")
                if (newFolder.exists()) {
                    fromFile.renameTo(toFile)
                }
            }
        }
    }

    /**
     * Renames in the same two steps as renameFolder, but to a new code. The folder moves first, so
     * the old database file is looked up inside the new folder. Returns false if the folder is
     * missing or either rename fails. Nothing is renamed while `report` starts with "_", that is,
     * for an uploaded report.
     */
    private fun renameEditedFolder(old_name: String, new_name: String): Boolean {
        var success = false
        if (!report.startsWith("_")) {
            val oldFolder = getFileFolder(old_name)
            val newFolder = getFileFolder(new_name)
            if (oldFolder.exists()) {
                success = oldFolder.renameTo(newFolder)
            }
            if (success) {
                val fromFile = getFile("$new_name/", "$old_name.db")
                val toFile = getFile("$new_name/", "$new_name.db")
                if (newFolder.exists()) {
                    success = fromFile.renameTo(toFile)
                }
            }
        }
        return success
    }

    /**
     * Shows the report picker as a dialog with two tabs: folders without a leading "_" under Not
     * Uploaded and "_" folders under Uploaded. value 1 labels the positive button EDIT and any
     * other value SYNC; the same value goes to that button's listener and to both adapters. The
     * lists are rebuilt from storage each time the dialog opens.
     */
    fun tabForReport(value: Int) {
        val view = if (value == 1) "EDIT" else "SYNC"

        val li = LayoutInflater.from(this)
        val mLocalActivityManager = LocalActivityManager(this, true)
        val promptsView =
            li.inflate(
                R.layout.tab_layout_for_sync,
                null
            )
        val alertDialogBuilder = AlertDialog.Builder(
            this
        )
        alertDialogBuilder.setView(promptsView)
        tab_report_listview =
            promptsView.findViewById(R.id.tab_report_listview)
        u_tab_report_listview =
            promptsView.findViewById(R.id.u_tab_report_listview)
        alertDialogBuilder.setCancelable(false).setPositiveButton(view, CommonDialogListener(this, value))
            .setNegativeButton("CANCEL", MainDialogClickListener(this, 1))
        val tab_report_dialog = alertDialogBuilder.create()
        tab_report_listview.adapter =
            ReportEditAdapter(this, value, tab_report_dialog, R.layout.layout_upload_report_listview_row)
        // tabLoadListViewData must run before reloadData, because it creates tabListData and
        // UtabListData; reading either earlier throws for an uninitialised lateinit.
        tabLoadListViewData()
        tab_report_listview.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        tab_report_listview.layoutManager = LinearLayoutManager(this)
        reloadData(tab_report_listview, tabListData)
        u_tab_report_listview.adapter =
            ReportDeleteAdapter(this, value, tab_report_dialog, R.layout.layout_upload_report_listview_row)
        u_tab_report_listview.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        u_tab_report_listview.layoutManager = LinearLayoutManager(this)
        reloadData(u_tab_report_listview, UtabListData)
        // A fresh picker starts with nothing chosen, so editReport warns until the flag becomes 1.
        item_slected_flag = 0
        val tabHost = promptsView.findViewById<TabHost>(R.id.report_tabhost)
        tabHost.setup(mLocalActivityManager)
        var tabSpec = tabHost.newTabSpec("Not Uploaded")
        tabSpec.setContent(R.id.tab_report_listview)
        tabSpec.setIndicator("Not Uploaded")
        tabHost.addTab(tabSpec)
        tabSpec = tabHost.newTabSpec("Uploaded")
        tabSpec.setContent(R.id.u_tab_report_listview)
        tabSpec.setIndicator("Uploaded")
        tabHost.addTab(tabSpec)
        // Switching tabs drops the selection, so a highlight or choice from one list never carries
        // over to the other.
        tabHost.setOnTabChangedListener {
            selectedPosition = -1
            tab_report_listview.removeAllViews()
            u_tab_report_listview.removeAllViews()
            tab_report_listview.isSelected = false
            u_tab_report_listview.isSelected = false
        }
        tab_report_dialog.show()
    }

    /**
     * Opens the picked report in MetaDataActivity. The report folder must exist and
     * importDBFromSdCard(report) must return true, or nothing happens. A leading "_" marks it
     * uploaded: "_ABC-12_x" saves uploaded = 1 and passes "ABC-12_x" as substringed_db_name, while
     * db_name keeps the full name. edited is 1 here and 0 from onNewReportClicked; flag values
     * other than 0 and 1 do nothing.
     */
    private fun editReport() {
        when (item_slected_flag) {
            0 -> {
                val al = AlertDialog.Builder(this)
                al.setTitle("Warning!!!!")
                al.setIcon(android.R.drawable.ic_dialog_alert)
                al.setMessage("Please select a report to edit.")
                al.setPositiveButton("OK", CommonDialogClickListener(3))
                al.show()
            }

            1 -> {
                val report_db =
                    getFileFolder(report)
                if (report_db.exists()) {
                    val data_exists = importDBFromSdCard(report)
                    if (data_exists) {
                        var subString = report
                        var is_uploaded = 0
                        if (report.substring(0, 1) == "_") {
                            is_uploaded = 1
                            subString = report.substring(1)
                        }
                        pref.uploaded = is_uploaded
                        val intent = Intent(
                            this@MainActivity,
                            MetaDataActivity::class.java
                        )
                        intent.putExtra("db_name", report)
                        intent.putExtra("substringed_db_name", subString)
                        intent.putExtra("edited", 1)
                        startActivity(intent)
                        // The selection is cleared after launching, so the next picker starts with
                        // no highlighted row.
                        selectedPosition = -1
                    }
                }
            }
        }
    }

    /**
     * Only asks for confirmation; the upload itself is started by the positive button's listener.
     */
    private fun uploadReport() {
        val al = AlertDialog.Builder(this)
        al.setTitle("Alert!!!")
        al.setMessage("Are you sure you want to Upload project to server?\nIt may take some time to Upload.")
        al.setPositiveButton("OK", MainDialogClickListener(this, 0))
        al.setNegativeButton("Cancel", CommonDialogClickListener(2))
        al.show()
    }

    /**
     * Rebuilds both tab lists and list_folder_code from the folders on storage. Only names longer
     * than 18 characters count as reports, and a leading "_" in the name puts a report under
     * Uploaded.
     */
    fun tabLoadListViewData() {
        tabListData = ArrayList()
        UtabListData = ArrayList()
        list_folder_code = ArrayList()
        tabListData.clear()
        UtabListData.clear()
        this.list_folder = listOfFolders()
        for (i in this.list_folder.indices) {
            val folder_name = list_folder[i]
            if (folder_name.length > 18) {
                val data = ReportListviewModel()
                data.report_name = folder_name
                // Splitting on "_" puts the HH code at index 0 for "ABC-12_x" but at index 1 for
                // "_ABC-12_x", whose first piece is empty, so both add "ABC-12" to
                // list_folder_code.
                val sp =
                    data.report_name.split("_").toTypedArray()
                // Folders starting with "_" have already been uploaded
                if (folder_name.startsWith("_")) {
                    UtabListData.add(data)
                    list_folder_code.add(sp[1])
                } else if (!folder_name.startsWith("_")) {
                    tabListData.add(data)
                    list_folder_code.add(sp[0])
                }
            }
        }
    }

    /**
     * Saves the language and restarts the activity in a cleared task, so the new instance passes
     * through attachBaseContext with it. apply writes to disk later, but the in-memory preferences
     * already hold the value when the new instance reads it.
     */
    fun setLocale(lang: String) {
        getSharedPreferences("settings", MODE_PRIVATE).edit().putString("My_Lang", lang).apply()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Both picker adapters are cast to SimpleListAdapter, so any adapter set on these lists must
     * be one; the given list replaces the old items and the whole list redraws.
     */
    private fun reloadData(
        recyclerview: RecyclerView,
        list_folders: ArrayList<ReportListviewModel>
    ) {
        (recyclerview.adapter as SimpleListAdapter).setItems(list_folders)
        (recyclerview.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    /**
     * Background task that checks the login credentials with the server
     */
    @SuppressLint("StaticFieldLeak")
    inner class GetUserDetail : AsyncTask<String, Void, Int>() {
        /**
         * Reuses the dialog CheckConnectivity created and showed, only changing its text.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog!!.setMessage("Checking user....")
            pDialog!!.progress = 0
            super.onPreExecute()
        }

        /**
         * Posts username and password as form fields. The reply must hold an int "success"; 1
         * means logged in, and a "short_name" in it replaces the field. Any other value, a JSON
         * error or no reply leaves 0 with a message for the login dialog, e.g.
         * {"success":0,"message":""} gives "Could not Login. Please try again!".
         */
        override fun doInBackground(vararg param: String): Int {
            var success = 0
            message = ""

            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("username", loginUsername)
                .addFormDataPart("password", loginPassword)
                .build()

            // getting JSON Object
            val jDetails =
                okhttpParser.postRequest(url_getRegistrationInfo, requestBody)
            // A null result from postRequest counts as no reply.
            if (jDetails != null) {
                Log.i("get_sync_data", "Data: $jDetails")

                try {
                    success = jDetails.getInt("success")
                    if (success == 1) {
                        if (jDetails.has("short_name")) short_name =
                            jDetails["short_name"].toString()

                        if (jDetails.has("message")) {
                            message = jDetails["message"].toString()
                        } else {
                            message = "Login Successful"
                        }
                    } else {

                        if (jDetails.has("message")) {
                            message = jDetails["message"].toString()
                            if (message == "") {
                                message = "Could not Login. Please try again!"
                            }
                        } else {
                            message = "Could not Login. Please try again!"
                        }
                    }
                    // A parsed reply returns here, so the fallback below only fills an empty
                    // message after an exception or no reply.
                    return success
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = e.message.toString()
                }
            } else message = "No response from server"
            if (message.isEmpty()) {
                message = "Something went wrong"
            }
            return success
        }

        /**
         * Runs on the main thread. Success saves the credentials and short_name and closes the
         * login dialog; failure wipes all three from preferences and writes the message into the
         * dialog's error line if the dialog is still showing.
         */
        override fun onPostExecute(result: Int) {
            super.onPostExecute(result)
            if (result == 1) {
                pref.username = loginUsername
                pref.password = loginPassword
                pref.short_name = short_name
                pDialog!!.dismiss()
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                alertMessage(this@MainActivity, message)
                Toast.makeText(applicationContext, "Login Successfully", Toast.LENGTH_LONG)
                    .show()
            } else {
                pref.username = ""
                pref.password = ""
                pref.short_name = ""
                if (alertDialog.isShowing) {
                    tv_error.text = message
                }
                pDialog!!.dismiss()
                Snackbar.make(binding.btnNew, "Login failed", Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Background task that downloads districts and municipalities
     */
    @SuppressLint("StaticFieldLeak")
    inner class GetHhData : AsyncTask<String, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog!!.setMessage("Fetching Data...")
        }

        /**
         * Downloads districts and municipalities for short_name, replaces both internal tables,
         * and reads the user's last HH code. Each table is emptied only after its whole array has
         * parsed, so a JSON error in districts leaves both tables as they were, while one in
         * municipalities leaves new districts beside old municipalities.
         */
        override fun doInBackground(vararg params: String): Boolean {
            var success = false
            message = ""
            try {
                // Preparing request params
                val okhttpParams = HashMap<String, String>()
                okhttpParams["short_name"] = short_name

                // getting JSON Object
                val jDetails =
                    okhttpParser.getRequest(url_get_sync_data, okhttpParams)
                if (jDetails != null) {
                    Log.d("Single Record Details", jDetails.toString())
                    val districtArray = jDetails.getJSONArray("District")
                    val districtValues: Array<ContentValues?> =
                        arrayOfNulls(districtArray.length())
                    for (i in 0 until districtArray.length()) {
                        val dist = districtArray.getJSONObject(i)
                        val distCode =
                            dist.getString("DistrictCode")
                        val distName =
                            dist.getString("DistrictName")
                        val distNepName =
                            dist.getString("DistrictNameNep")
                        val provCode =
                            dist.getString("ProvinceCode")
                        val distObj = DistrictsModel()
                        distObj.district_code = distCode
                        // getString turns a JSON null into the text "null", so a district without
                        // DistrictName is stored under DistrictNameNep.
                        if (distName == "null") {
                            distObj.district_name = distNepName
                        } else {
                            distObj.district_name = distName
                        }
                        distObj.province_code = provCode
                        val dValues = ContentValues()
                        dValues.put("district_code", distObj.district_code)
                        dValues.put(
                            "district_name",
                            distObj.district_name
                        )
                        dValues.put("province_code", distObj.province_code)
                        districtValues[i] = dValues
                    }
                    sqlt_in.emptyTable("districts")
                    sqlt_in.insertData(
                        districtValues,
                        "districts",
                        arrayOf("district_code", "district_name", "province_code")
                    )
                    val municipalityArray = jDetails.getJSONArray("Municipality")
                    val munValues: Array<ContentValues?> =
                        arrayOfNulls(municipalityArray.length())
                    for (i in 0 until municipalityArray.length()) {
                        val mun = municipalityArray.getJSONObject(i)
                        val munName = mun.getString("MunName")
                        val munNepaliName = mun.getString("MunNameNep")
                        val munCode = mun.getString("MunCode")
                        val distCode =
                            mun.getString("DistrictCode")
                        val provCode =
                            mun.getString("ProvinceCode")
                        val munObj = MunicipalityModel()
                        // Same fallback: MunNameNep is stored when MunName is null.
                        if (munName == "null") {
                            munObj.mun_name = munNepaliName
                        } else {
                            munObj.mun_name = munName
                        }
                        munObj.mun_code = munCode
                        munObj.district_code = distCode
                        munObj.province_code = provCode
                        val mValues = ContentValues()
                        mValues.put("mun_name", munObj.mun_name)
                        mValues.put("mun_code", munObj.mun_code)
                        mValues.put("district_code", munObj.district_code)
                        mValues.put("province_code", munObj.province_code)
                        munValues[i] = mValues
                    }
                    sqlt_in.emptyTable("municipality")
                    sqlt_in.insertData(
                        munValues,
                        "municipality",
                        arrayOf("mun_name", "mun_code", "district_code", "province_code")
                    )
                    // This key is required; if it is missing getString throws and the whole step
                    // fails. An empty or "null" value means no code yet and gives 0. Otherwise the
                    // prefix is removed and the rest parsed, e.g. "ABC-15" with short_name "ABC"
                    // gives 15; text that is not a number throws NumberFormatException, caught
                    // below.
                    var last_server_project_new_code =
                        jDetails.getString("Last hhcode from this user")
                    if (last_server_project_new_code.isEmpty() || last_server_project_new_code == "null") {
                        last_server_project_new_code = ""
                    }
                    if (last_server_project_new_code == "" || last_server_project_new_code == "null") {
                        lastServerNewCode = 0
                    } else {
                        last_server_project_new_code =
                            last_server_project_new_code.replace("$short_name-", "")
                        lastServerNewCode =
                            last_server_project_new_code.toInt()
                    }

                    success = true
                } else message = "No response from the server"
            } catch (e: JSONException) {
                message = "Error: $e"
                e.printStackTrace()
            } catch (e: NumberFormatException) {
                message = "Error: $e"
                e.printStackTrace()
            }
            return success
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(k: Boolean) {
            // On success the sync flag and last code are persisted and GetAnnex1 starts at once,
            // so the annex downloads run strictly one after another; on failure the chain stops
            // with a toast.
            pDialog!!.dismiss()
            if (k) {
                synced_from_server_flag = 1
                pref.synced_from_server_flag = 1
                pref.lastServerNewCode = lastServerNewCode
                GetAnnex1().execute()
            } else {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Background task that downloads the Annex 1 household data
     */
    @SuppressLint("StaticFieldLeak")
    inner class GetAnnex1 : AsyncTask<String, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog!!.setMessage("Fetching Annex 1 Data...")
        }

        /**
         * Fetches the Annex 1 rows for short_name as raw text and replaces tbl_annex1 with them.
         * lbz_id and hh_code are required, so a row missing either throws and the table is left
         * unchanged; every other field defaults to an empty string.
         */
        override fun doInBackground(vararg params: String): Boolean {
            var success = false
            message = ""
            try {
                // Preparing request params
                val okhttpParams = HashMap<String, String>()
                okhttpParams["short_name"] = short_name

                // getting the response text
                val jDetails =
                    okhttpParser.getRequest2(url_get_sync_dataAx1, okhttpParams)

                val result: String = jDetails?.trim() ?: ""

                // A blank or null reply counts as no response.
                if (result.isNotEmpty()) {
                    // The server may return a list or a single object
                    val resultSet =
                        ArrayList<JSONObject>()
                    // The shape is chosen by scanning the text: any "[" parses it as an array,
                    // otherwise any "{" as one object. An empty array "[]" gives no rows, so the
                    // table is emptied and stays empty, still counted as success.
                    if (result.contains("[")) {
                        val resultSets = JSONArray(result)
                        for (i in 0 until resultSets.length()) {
                            resultSet.add(resultSets.getJSONObject(i))
                        }
                    } else if (result.contains("{")) {
                        resultSet.add(JSONObject(result))
                    } else {
                        message = "Invalid JSON format received from server."
                        return false
                    }
                    val valuess: Array<ContentValues?> =
                        arrayOfNulls(resultSet.size)
                    var i = 0
                    for (r in resultSet) {
                        val lbz_id = r.getInt("lbz_id")
                        val hh_code = r.getString("hh_code").trim()
                        val family_member = r.optString("family_member", "").trim()
                        val survey = r.optString("survey", "").trim()
                        val lbz_hh_code = r.optString("lbz_hh_code", "").trim()
                        val hh_head_name = r.optString("hh_head_name", "").trim()
                        val ethnicity = r.optString("ethnicity", "").trim()
                        val native = r.optString("native", "").trim()
                        val father_name = r.optString("father_name", "").trim()
                        val grandfather_name = r.optString("grandfather_name", "").trim()
                        val municipality = r.optString("municipality", "").trim()
                        val sheet_no = r.optString("sheet_no", "").trim()
                        // opt plus toString turns whatever JSON value is there, a number included,
                        // into text; a missing key gives an empty string.
                        val parcel_no = r.opt("parcel_no")?.toString()?.trim() ?: ""
                        val land_holding = r.optString("land_holding", "").trim()
                        val holding_area = r.optString("holding_area", "").trim()
                        val land_acquired = r.optString("land_acquired", "").trim()
                        val acquired_area = r.optString("acquired_area", "").trim()
                        val remarks = r.optString("remarks", "").trim()
                        val compensation_paid = r.opt("compensation_paid")?.toString()?.trim() ?: ""
                        val current_hh_head = r.optString("current_hh_head", "").trim()
                        val has_moved = r.optString("has_moved", "").trim()
                        val lrp_proiritize = r.optString("lrp_proiritize", "").trim()
                        val values = ContentValues()
                        values.put("lbz_id", lbz_id)
                        values.put("hh_code", hh_code)
                        values.put("family_member", family_member)
                        values.put("survey", survey)
                        values.put("lbz_hh_code", lbz_hh_code)
                        values.put("hh_head_name", hh_head_name)
                        values.put("ethnicity", ethnicity)
                        values.put("native", native)
                        values.put("father_name", father_name)
                        values.put("grandfather_name", grandfather_name)
                        values.put("municipality", municipality)
                        values.put("sheet_no", sheet_no)
                        values.put("parcel_no", parcel_no)
                        values.put("land_holding", land_holding)
                        values.put("holding_area", holding_area)
                        values.put("land_acquired", land_acquired)
                        values.put("acquired_area", acquired_area)
                        values.put("remarks", remarks)
                        values.put("compensation_paid", compensation_paid)
                        values.put("current_hh_head", current_hh_head)
                        values.put("has_moved", has_moved)
                        values.put("lrp_proiritize", lrp_proiritize)
                        // i runs from 0 to size - 1, so every slot of valuess is filled before the
                        // insert.
                        valuess[i++] = values
                    }
                    // The table is emptied only now, after every row has parsed.
                    sqlt_in.emptyTable("tbl_annex1")
                    val colList = arrayOf(
                        "lbz_id", "hh_code", "family_member", "survey", "lbz_hh_code",
                        "hh_head_name", "ethnicity", "native", "father_name", "grandfather_name",
                        "municipality", "sheet_no", "parcel_no",
                        "land_holding", "holding_area",
                        "land_acquired", "acquired_area",
                        "remarks", "compensation_paid", "current_hh_head", "has_moved", "lrp_proiritize"
                    )
                    sqlt_in.insertData(
                        valuess, "tbl_annex1", colList
                    )
                    success = true
                } else {
                    message = "No response from the server"
                }
            } catch (e: JSONException) {
                message = "JSON Error: " + e.localizedMessage
                e.printStackTrace()
            } catch (e: Exception) {
                message = "Unexpected Error: " + e.localizedMessage
                e.printStackTrace()
            }
            return success
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(k: Boolean) {
            pDialog!!.dismiss()
            if (k) {
                synced_from_server_flag = 1
                pref.synced_from_server_flag = 1
                pref.lastServerNewCode = lastServerNewCode
                GetAnnex2().execute()
            } else {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Background task that downloads the Annex 2 household data
     */
    @SuppressLint("StaticFieldLeak")
    inner class GetAnnex2 : AsyncTask<String, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog!!.setMessage("Fetching Annex 2 Data...")
        }

        /**
         * Same flow as GetAnnex1 for tbl_annex2, with ntlra_id as the required key (held in the
         * local lbz_id); hh_code is optional here and defaults to an empty string.
         */
        override fun doInBackground(vararg params: String): Boolean {
            var success = false
            message = ""
            try {
                // Preparing request params
                val okhttpParams = HashMap<String, String>()
                okhttpParams["short_name"] = short_name

                // getting the response text
                val jDetails =
                    okhttpParser.getRequest2(url_get_sync_dataAx2, okhttpParams)

                val result: String = jDetails?.trim() ?: ""

                if (result.isNotEmpty()) {
                    // The server may return a list or a single object
                    val resultSet =
                        ArrayList<JSONObject>()
                    if (result.contains("[")) {
                        val resultSets = JSONArray(result)
                        for (i in 0 until resultSets.length()) {
                            resultSet.add(resultSets.getJSONObject(i))
                        }
                    } else if (result.contains("{")) {
                        resultSet.add(JSONObject(result))
                    } else {
                        message = "Invalid JSON format received from server."
                        return false
                    }
                    val valuess: Array<ContentValues?> =
                        arrayOfNulls(resultSet.size)
                    var i = 0
                    for (r in resultSet) {
                        val lbz_id = r.getInt("ntlra_id")
                        val hh_code = r.optString("hh_code", "").trim()
                        val family_member = r.optString("family_member", "").trim()
                        val survey = r.optString("survey", "").trim()
                        val repeated_tl_hh_code = r.optString("repeated_tl_hh_code", "").trim()
                        val ntl_hh_code = r.optString("ntl_hh_code", "").trim()
                        val hh_head_name = r.optString("hh_head_name", "").trim()
                        val ethnicity = r.optString("ethnicity", "").trim()
                        val native = r.optString("native", "").trim()
                        val land_used_for = r.optString("land_used_for", "").trim()
                        val municipality = r.optString("municipality", "").trim()
                        val address = r.optString("address", "").trim()
                        val shape_length = r.opt("shape_length")?.toString()?.trim() ?: ""
                        val shape_area = r.optString("shape_area", "").trim()
                        val survey_2021_22_land_type = r.optString("survey_2021_22_land_type", "").trim()
                        val has_moved = r.optString("has_moved", "").trim()
                        val values = ContentValues()
                        values.put("ntlra_id", lbz_id)
                        values.put("hh_code", hh_code)
                        values.put("family_member", family_member)
                        values.put("survey", survey)
                        values.put("repeated_tl_hh_code", repeated_tl_hh_code)
                        values.put("ntl_hh_code", ntl_hh_code)
                        values.put("hh_head_name", hh_head_name)
                        values.put("ethnicity", ethnicity)
                        values.put("native", native)
                        values.put("land_used_for", land_used_for)
                        values.put("municipality", municipality)
                        values.put("address", address)
                        values.put("shape_length", shape_length)
                        values.put("shape_area", shape_area)
                        values.put("survey_2021_22_land_type", survey_2021_22_land_type)
                        values.put("has_moved", has_moved)
                        valuess[i++] = values
                    }
                    sqlt_in.emptyTable("tbl_annex2")
                    val colList = arrayOf("ntlra_id", "hh_code", "family_member", "survey",
                        "repeated_tl_hh_code", "ntl_hh_code", "hh_head_name", "ethnicity",
                        "native", "land_used_for", "municipality", "address", "shape_length", "shape_area",
                        "survey_2021_22_land_type", "has_moved"
                    )
                    sqlt_in.insertData(
                        valuess, "tbl_annex2", colList
                    )
                    success = true
                } else {
                    message = "No response from the server"
                }
            } catch (e: JSONException) {
                message = "JSON Error: " + e.localizedMessage
                e.printStackTrace()
            } catch (e: Exception) {
                message = "Unexpected Error: " + e.localizedMessage
                e.printStackTrace()
            }
            return success
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(k: Boolean) {
            pDialog!!.dismiss()
            if (k) {
                synced_from_server_flag = 1
                pref.synced_from_server_flag = 1
                pref.lastServerNewCode = lastServerNewCode
                GetAnnex3().execute()
            } else {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Background task that downloads the Annex 3 household data
     */
    @SuppressLint("StaticFieldLeak")
    inner class GetAnnex3 : AsyncTask<String, Void, Boolean>() {
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog!!.setMessage("Fetching Annex 3 Data...")
        }

        /**
         * Same flow for tbl_annex3 with ntlbz_id required; each row also carries
         * repeated_bztl_hh_code and repeated_bzntl_hh_code.
         */
        override fun doInBackground(vararg params: String): Boolean {
            var success = false
            message = ""
            try {
                // Preparing request params
                val okhttpParams = HashMap<String, String>()
                okhttpParams["short_name"] = short_name

                // getting the response text
                val jDetails =
                    okhttpParser.getRequest2(url_get_sync_dataAx3, okhttpParams)

                val result: String = jDetails?.trim() ?: ""

                if (result.isNotEmpty()) {
                    // The server may return a list or a single object
                    val resultSet =
                        ArrayList<JSONObject>()
                    if (result.contains("[")) {
                        val resultSets = JSONArray(result)
                        for (i in 0 until resultSets.length()) {
                            resultSet.add(resultSets.getJSONObject(i))
                        }
                    } else if (result.contains("{")) {
                        resultSet.add(JSONObject(result))
                    } else {
                        message = "Invalid JSON format received from server."
                        return false
                    }
                    val valuess: Array<ContentValues?> =
                        arrayOfNulls(resultSet.size)
                    var i = 0
                    for (r in resultSet) {
                        val lbz_id = r.getInt("ntlbz_id")
                        val hh_code = r.optString("hh_code", "").trim()
                        val family_member = r.optString("family_member", "").trim()
                        val survey = r.optString("survey", "").trim()
                        val repeated_bztl_hh_code = r.optString("repeated_bztl_hh_code", "").trim()
                        val repeated_bzntl_hh_code = r.optString("repeated_bzntl_hh_code", "").trim()
                        val ntl_hh_code = r.optString("ntl_hh_code", "").trim()
                        val hh_head_name = r.optString("hh_head_name", "").trim()
                        val ethnicity = r.optString("ethnicity", "").trim()
                        val native = r.optString("native", "").trim()
                        val land_used_for = r.optString("land_used_for", "").trim()
                        val municipality = r.optString("municipality", "").trim()
                        val address = r.optString("address", "").trim()
                        val shape_length = r.opt("shape_length")?.toString()?.trim() ?: ""
                        val shape_area = r.optString("shape_area", "").trim()
                        val survey_2021_22_land_type = r.optString("survey_2021_22_land_type", "").trim()
                        val has_moved = r.optString("has_moved", "").trim()
                        val values = ContentValues()
                        values.put("ntlbz_id", lbz_id)
                        values.put("hh_code", hh_code)
                        values.put("family_member", family_member)
                        values.put("survey", survey)
                        values.put("repeated_bztl_hh_code", repeated_bztl_hh_code)
                        values.put("repeated_bzntl_hh_code", repeated_bzntl_hh_code)
                        values.put("ntl_hh_code", ntl_hh_code)
                        values.put("hh_head_name", hh_head_name)
                        values.put("ethnicity", ethnicity)
                        values.put("native", native)
                        values.put("land_used_for", land_used_for)
                        values.put("municipality", municipality)
                        values.put("address", address)
                        values.put("shape_length", shape_length)
                        values.put("shape_area", shape_area)
                        values.put("survey_2021_22_land_type", survey_2021_22_land_type)
                        values.put("has_moved", has_moved)
                        valuess[i++] = values
                    }
                    sqlt_in.emptyTable("tbl_annex3")
                    val colList = arrayOf("ntlbz_id", "hh_code", "family_member", "survey",
                        "repeated_bztl_hh_code", "repeated_bzntl_hh_code", "ntl_hh_code", "hh_head_name",
                        "ethnicity", "native", "land_used_for", "municipality",
                        "address", "shape_length", "shape_area",
                        "survey_2021_22_land_type", "has_moved"
                    )
                    sqlt_in.insertData(
                        valuess, "tbl_annex3", colList
                    )
                    success = true
                } else {
                    message = "No response from the server"
                }
            } catch (e: JSONException) {
                message = "JSON Error: " + e.localizedMessage
                e.printStackTrace()
            } catch (e: Exception) {
                message = "Unexpected Error: " + e.localizedMessage
                e.printStackTrace()
            }
            return success
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(k: Boolean) {
            pDialog!!.dismiss()
            if (k) {
                synced_from_server_flag = 1
                pref.synced_from_server_flag = 1
                pref.lastServerNewCode = lastServerNewCode
                if(message == ""){
                    message = "Fetched Successfully!"
                }
                alertMessage(this@MainActivity, message)
            } else {
                Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Background task that uploads the selected report database
     */
    @SuppressLint("StaticFieldLeak")
    inner class PostUploadFile : AsyncTask<String, String?, Int>() {
        /**
         * Switches the shared dialog to a horizontal bar at 0. When started from CheckCode, the
         * dialog is still open from that step.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            pDialog!!.setMessage("Uploading file....")
            pDialog!!.progress = 0
            super.onPreExecute()
        }

        /**
         * Sends the file getFile gives for folder `report` and name "<report>.db" as the multipart
         * part db_file. success is read with optString, so a number 1 or a string "1" both count,
         * and anything else, a missing key included, is failure. The message defaults to a success
         * or failure text matching the result, and any exception becomes a failure carrying its
         * message.
         */
        override fun doInBackground(vararg param: String): Int {
            var success = 0
            message = ""
            try {
                // For an uploaded report the "_" prefix is in both names, matching what
                // renameFolder produces, e.g. "_ABC-12_x/_ABC-12_x.db".
                val file = getFile(report, "$report.db")
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "db_file", file.name,
                        RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
                    )
                    .build()
                // getting JSON Object
                val json = okhttpParser.postRequest(url_call_api, body)

                // Read the server response
                if (json != null) {
                    val successStr = json.optString("success", "0")
                    success = if (successStr == "1") 1 else 0
                    message = json.optString("message", if (success == 1) "Uploaded Successfully" else "Upload Failed")
                } else {
                    message = "No response from server"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                message = e.message ?: "Unknown error occurred"
                success = 0
            }
            return success
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(j: Int) {
            super.onPostExecute(j)
            if (j == 1) {
                // rename the report folder to mark it as uploaded
                renameFolder()

                // Dismiss progress dialog
                pDialog!!.dismiss()

                // Show success message
                alertMessage(this@MainActivity, message)
                Toast.makeText(this@MainActivity.applicationContext, "Uploaded Successfully", Toast.LENGTH_LONG).show()
            } else {
                // Dismiss progress dialog
                pDialog!!.dismiss()

                // Show error message
                alertMessage(this@MainActivity, message)
                Toast.makeText(this@MainActivity.applicationContext, "Upload failed", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onProgressUpdate(vararg progress: String?) {
            pDialog!!.progress = progress[0]!!.toInt()
        }
    }

    /**
     * Background task that checks whether the report's HH code is unique on the server
     */
    @SuppressLint("StaticFieldLeak")
    inner class CheckCode : AsyncTask<String, String?, Int>() {
        /**
         * Asks the server whether the report's HH code is still free for short_name. success 1
         * returns 1; any other value returns 0 with a message such as "HH code already exists".
         * Either reply may carry latest_hhcode, which refreshes lastServerNewCode: "ABC-15" gives
         * 15, "" or "null" gives 0. A JSON or number error returns 0 with the exception's message.
         */
        override fun doInBackground(vararg param: String): Int {
            message = ""
            val requestBody = MultipartEntityBuilder.create()
            val file: File = getFile(report, "$report.db")
            // The HH code is the part of the report name before the first "_". For a report not
            // yet uploaded, "ABC-12_<date>", that is "ABC-12".
            requestBody.addTextBody("hhcode", report.split("_")[0])
            requestBody.addTextBody("short_name", short_name)

            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("hhcode", report.split("_")[0])
                .addFormDataPart("short_name", short_name)
                .build()

            // getting JSON Object
            val json = okhttpParser.postRequest(url_check_unique_hh, body)

            // Read the server response
            if (json != null) {
                try {
                    val success = json.getInt("success")
                    if (success == 1) {
                        if (json.has("message")) {
                            message = json["message"].toString()
                        } else {
                            message = "HH code is unique"
                        }

                        if (json.has("latest_hhcode")) {
                            var latest_hh_code =
                                json.getString("latest_hhcode")
                            if (latest_hh_code == null) latest_hh_code =
                                ""
                            lastServerNewCode =
                                if (latest_hh_code == "" || latest_hh_code == "null") {
                                    0
                                } else {
                                    latest_hh_code.replace("$short_name-", "").toInt()
                                }
                        }
                        return 1
                    } else {
                        if (json.has("message")) {
                            message = json["message"].toString()
                            // A JSON null message reads as "null" and is replaced by the default
                            // text.
                            if (message == "null") {
                                message = "HH code already exists."
                            }
                        } else {
                            message = "HH code already exists"
                        }
                        if (json.has("latest_hhcode")) {
                            var latest_hh_code =
                                json.getString("latest_hhcode")
                            if (latest_hh_code == null) latest_hh_code =
                                ""
                            lastServerNewCode =
                                if (latest_hh_code == "" || latest_hh_code == "null") {
                                    0
                                } else {
                                    latest_hh_code.replace("$short_name-", "").toInt()
                                }
                        }
                        return 0
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    message = e.message.toString()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    message = e.message.toString()
                }
            } else message = "No response from server"
            if (message.isEmpty()) {
                message = "Something went wrong"
            }
            return 0
        }

        /**
         * After completing background task
         */
        override fun onPostExecute(r: Int) {
            // The refreshed code is saved whatever the result. A free code starts PostUploadFile,
            // which reuses the progress dialog still open; otherwise the dialog closes and an
            // alert with the server's message offers Edit or Cancel.
            super.onPostExecute(r)
            pref.lastServerNewCode = lastServerNewCode
            if (r == 1) {
                pref.lastServerNewCode = lastServerNewCode
                PostUploadFile().execute()
            } else {
                val al = AlertDialog.Builder(this@MainActivity)
                al.setMessage(message)
                al.setPositiveButton("Edit", MainDialogClickListener(this@MainActivity, 2))
                al.setNegativeButton("Cancel", CommonDialogClickListener(4))
                al.show()
                pDialog!!.dismiss()
                Toast.makeText(
                    applicationContext,
                    "Upload failed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            pDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            pDialog!!.setMessage("Checking code....")
            pDialog!!.progress = 0
            super.onPreExecute()
        }

        override fun onProgressUpdate(vararg progress: String?) {
            pDialog!!.progress = progress[0]!!.toInt()
        }
    }

    /**
     * Background task that checks the internet connection before a server request
     */
    @SuppressLint("StaticFieldLeak")
    inner class CheckConnectivity :
        AsyncTask<String, Void, Boolean>() {
        /**
         * Creates the progress dialog every later task uses, which is why each server action
         * begins here; the user cannot cancel it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            pDialog = ProgressDialog(this@MainActivity)
            pDialog!!.setMessage("Checking Connection.....")
            pDialog!!.isIndeterminate = false
            pDialog!!.setCancelable(false)
            pDialog!!.show()
        }

        /**
         * Walks every network the system reports. For a connected WIFI or MOBILE entry it requests
         * probe_url, and a 200 answer means online; any other code falls back to isOnline(). A
         * malformed URL or an I/O error, a timeout included, returns false at once without trying
         * the remaining networks. With no connected entry of either type the result is false.
         */
        override fun doInBackground(vararg params: String): Boolean {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.allNetworkInfo
            for (info in netInfo) {
                if (info.typeName.equals("WIFI", ignoreCase = true)) if (info.isConnected) {
                    try {
                        val url = URL(settingsUrl("probe_url", "http://www.google.com.np"))
                        val urlc = url.openConnection() as HttpURLConnection
                        // Connecting and reading each wait at most 10 seconds, so a stalled
                        // network cannot keep the progress dialog up.
                        urlc.connectTimeout = 10000
                        urlc.readTimeout = 10000
                        urlc.connect()
                        val netResponseCode = urlc.responseCode
                        urlc.disconnect()
                        if (netResponseCode == 200) {
                            return true
                        }
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                        return false
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return false
                    }
                    if (isOnline()) {
                        return true
                    }
                }
                // The MOBILE branch repeats the WIFI probe; one network's typeName can match only
                // one of the two branches.
                if (info.typeName.equals("MOBILE", ignoreCase = true)) {
                    if (info.isConnected) {
                        try {
                            val url = URL(settingsUrl("probe_url", "http://www.google.com.np"))
                            val urlc = url.openConnection() as HttpURLConnection
                            urlc.connectTimeout = 10000
                            urlc.readTimeout = 10000
                            urlc.connect()
                            val netResponseCode = urlc.responseCode
                            urlc.disconnect()
                            if (netResponseCode == 200) {
                                return true
                            }
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                            return false
                        } catch (e: IOException) {
                            e.printStackTrace()
                            return false
                        }
                        if (isOnline()) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * On success `connection` picks the next task. For an upload, a report whose name starts
         * with "_" was uploaded before and goes straight to PostUploadFile, while any other is
         * first checked by CheckCode. On failure the dialog closes and a no-connection alert is
         * shown.
         */
        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)
            if (result) {
                if (connection == 1) {
                    GetUserDetail().execute()
                }
                if (connection == 2) {
                    GetHhData().execute()
                }
                if (connection == 3) {
                    if (report.startsWith("_")) {
                        PostUploadFile().execute()
                    } else {
                        CheckCode().execute()
                    }
                }
            } else {
                pDialog!!.dismiss()
                alertMessage(this@MainActivity, "No Internet Connection!")
            }
        }
    }

    companion object {
        /**
         * Entrance step of animateButtonWithGlow (ButtonRunnable 0).
         */
        @JvmStatic
        fun startGlowAnimation(button: Button) {
            // The button becomes visible before it grows, since animateButtonWithGlow hid it;
            // ButtonRunnable(button, 1) runs when the 400 ms scale ends.
            button.visibility = View.VISIBLE

            // Scale up to full size
            button.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(400)
                .withEndAction(ButtonRunnable(button, 1))
                .start()
        }

        /**
         * Start pulsing glow after entrance animation (ButtonRunnable 1).
         */
        @JvmStatic
        fun startGlowPulse(button: Button) {
            button.startAnimation(
                AnimationUtils.loadAnimation(button.context, R.anim.glow_pulse)
            )
        }

        /**
         * Puts back the number the edit dialog opened with.
         */
        @JvmStatic
        fun onResetHhCodeClicked(et_edit_hhcode: TextInputEditText, code: String, view: View?) {
            et_edit_hhcode.setText(code)
        }

        @JvmStatic
        fun onEditHhCodeCancelClicked(alertDialog: androidx.appcompat.app.AlertDialog, view: View?) {
            alertDialog.dismiss()
        }

        /**
         * Starts a blank report. The user must be logged in, seen as a non-empty saved username,
         * and must have downloaded once. db_name and substringed_db_name are empty and edited is
         * 0, unlike editReport, which passes the report name and 1.
         */
        @JvmStatic
        fun onNewReportClicked(activity: MainActivity, view: View?) = with(activity) {
            // Launch activity to add new data
            vibrate(this)
            if (pref.username == "") {
                alertMessage(this, "Please Login")
            } else if (synced_from_server_flag == 0) {
                alertMessage(this, "Please download from server")
            } else {
                val intent = Intent(this, MetaDataActivity::class.java)
                intent.putExtra("db_name", "")
                intent.putExtra("substringed_db_name", "")
                intent.putExtra("edited", 0)
                startActivity(intent)
            }
        }

        /**
         * Opens the picker in edit mode, under the same two checks as a new report.
         */
        @JvmStatic
        fun onEditTabClicked(activity: MainActivity, view: View?) = with(activity) {
            // Select an existing report to edit
            vibrate(this)
            if (pref.username == "") {
                alertMessage(this, "Please Login")
            } else if (synced_from_server_flag == 0) {
                alertMessage(this, "Please download from server")
            } else {
                tabForReport(1)
            }
        }

        /**
         * Opens the picker in upload mode; unlike edit, it needs no login or download first.
         */
        @JvmStatic
        fun onSyncTabClicked(activity: MainActivity, view: View?) = with(activity) {
            // Display a dialog to select a record for uploading to the server
            vibrate(this)
            tabForReport(0)
        }

        /**
         * Starts the download chain behind the connection check; GetHhData sends whatever
         * short_name the activity holds.
         */
        @JvmStatic
        fun onDownloadClicked(activity: MainActivity, view: View?): Unit = with(activity) {
            // Fetch data from the server
            vibrate(this)
            connection = 2
            CheckConnectivity().execute()
        }

        /**
         * Clears the saved username and password first, so an empty or failed attempt leaves the
         * app logged out. Empty trimmed fields shake the error line; otherwise the trimmed values
         * go to loginUsername and loginPassword for GetUserDetail and the check starts with
         * connection 1.
         */
        @JvmStatic
        fun onLoginClicked(activity: MainActivity, view: View?): Unit = with(activity) {
            tv_error.text = ""
            pref.username = ""
            pref.password = ""
            val username = username.text.toString().trim()
            val password = password.text.toString().trim()
            if (username.isEmpty() || password.isEmpty()) {
                user_flag = 0
                pref.user_flag = 0
                val slide_down =
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.shake
                    )
                tv_error.startAnimation(slide_down)
                tv_error.text = "Username or Password is Empty"
            } else {
                loginUsername = username
                loginPassword = password
                connection = 1
                CheckConnectivity().execute()
            }
        }

        /**
         * Needs the login dialog to exist, since alertDialog is lateinit.
         */
        @JvmStatic
        fun onLoginCancelClicked(activity: MainActivity, view: View?) = with(activity) {
            alertDialog.dismiss()
        }

        /**
         * Shrinks the view to 95% on press and calls vibrate, then restores full size on release
         * or cancel, each over 100 ms. Returning false leaves the event unconsumed, so the view
         * still handles it and its click fires.
         */
        @JvmStatic
        fun onButtonTouch(activity: MainActivity, v: View, motionEvent: MotionEvent): Boolean = with(activity) {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().scaleX(0.95f).scaleY(0.95f)
                        .setDuration(100).start()
                    vibrate(v.context)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate()
                    .scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }

        /**
         * The picker's positive button: value 1 edits the picked report, and any other value asks
         * whether to upload it.
         */
        @JvmStatic
        fun onTabReportConfirmed(value: Int, activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            if (value == 1) {
                editReport()
            } else {
                uploadReport()
            }
        }

        /**
         * Cancels the picker and clears the highlighted row.
         */
        @JvmStatic
        fun onTabDialogCancel(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            dialog.cancel()
            selectedPosition = -1
        }

        @JvmStatic
        fun dismissEditReportDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * A confirmed upload sets connection 3, so CheckConnectivity starts CheckCode or
         * PostUploadFile once online. The selection is cleared at once, while the tasks go on
         * using `report`.
         */
        @JvmStatic
        fun onUploadConfirmed(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            connection = 3
            CheckConnectivity().execute()
            selectedPosition = -1
        }

        @JvmStatic
        fun dismissUploadDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * "Edit" of CheckCode's duplicate-code alert (MainDialogClickListener 2). CheckCode is an
         * inner class and cannot hold statics, so its two handlers stand here.
         */
        @JvmStatic
        fun onHhCodeImportConfirmed(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            // The latest code from CheckCode is saved first, and editHhCode reads the same field
            // for its notice. The report database is imported before the edit dialog opens; on
            // failure only an alert is shown.
            pref.lastServerNewCode = lastServerNewCode
            Toast.makeText(
                applicationContext,
                "code: $lastServerNewCode\n short_name: $short_name",
                Toast.LENGTH_SHORT
            )
                .show()
            val isImported = importDBFromSdCard(report)
            if (isImported) {
                editHhCode(report)
            } else {
                alertMessage(
                    this,
                    "Could not import the database please try again!"
                )
            }
        }

        @JvmStatic
        fun dismissCodeDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
