/*
 * Robolectric tests that drive SplashScreen and MainActivity through their real views, menus and
 * dialogs. Each test then checks what is left in shared preferences, the internal and external
 * databases, the export folder and the test server's upload folder. The helpers click a view and
 * then call TestSupport.idle, read the newest AlertDialog, and lay out the report RecyclerView so
 * its rows exist. Report tests first build a known folder with saveReport, which writes one
 * metadata row and exports it. Tests that reach the server set up TestSupport.server and
 * runTasksInline before the activity starts.
 */
package np.com.softwel.esmsp

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import np.com.softwel.esmsp.activities.MainActivity
import np.com.softwel.esmsp.activities.MetaDataActivity
import np.com.softwel.esmsp.activities.SplashScreen
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * Splash and home screen: permission gate, language, login, download, new/edit gates, the report
 * list (edit, delete, rename) and upload with its duplicate-code repair.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A getter, so TestSupport.app is read on every use rather than once when the test instance is
     * built.
     */
    private val app get() = TestSupport.app
    /**
     * HH code "DM-4", an underscore, then a timestamp; saveReport takes "DM-4" as hh_code, and the
     * rename dialog later shows "4" for this name.
     */
    private val report = "DM-4_2026-01-01--10-00-00"
    private val permissions = TestSupport.permissions

    /**
     * setup() moves the activity through its whole creation lifecycle until it is visible, so the
     * views and options menu exist before any click.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Idling after the click lets work posted by the click, such as dialogs, toasts and tasks,
     * finish before the assertions run.
     */
    private fun click(view: View) {
        view.performClick()
        TestSupport.idle()
    }

    /**
     * Each dialog that is shown replaces the previous one here, so after a click that opens a
     * dialog this returns that dialog.
     */
    private fun latestAlert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    private fun alertText(): String = shadowOf(latestAlert()).message.toString()

    private fun clickButton(dialog: AlertDialog, which: Int) = click(dialog.getButton(which))

    /** The export folder root (getFileFolder("")), where each report is a folder. */
    private fun root(activity: MainActivity): File = activity.getFileFolder("")

    /** A saved household as MetaDataActivity leaves it: one tbl_meta_data row, exported to <name>/<name>.db. */
    private fun saveReport(activity: MainActivity, name: String) {
        // The table is emptied on every call, so only the row for this name is present when
        // exportDB copies the database. For example, "DM-4_2026-01-01--10-00-00" gives uuid
        // "U-DM-4_2026-01-01--10-00-00" and hh_code "DM-4".
        val db = ExternalDatabase(activity)
        db.emptyTable("tbl_meta_data")
        val cv = ContentValues()
        cv.put("uuid", "U-$name")
        cv.put("db_name", name)
        cv.put("hh_code", name.substringBefore("_"))
        assertTrue(db.insertDataInTable(cv, "tbl_meta_data"))
        // The export must succeed; later tests expect it at <root>/<name>/<name>.db.
        assertTrue(activity.exportDB(name))
    }

    private fun openReports(button: View): AlertDialog {
        click(button)
        return latestAlert()
    }

    /** The row of the "Not Uploaded" list that holds the given report. */
    private fun row(dialog: Dialog, name: String): View {
        // RecyclerView creates child views only during measure and layout. Without these two calls
        // childCount stays zero and first{} throws NoSuchElementException.
        val list = dialog.findViewById<RecyclerView>(R.id.tab_report_listview)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // Only rows that fit within the 800-pixel layout are searched, and first{} throws if no
        // row shows the name.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.backup_report_name).text.toString() == name }
    }

    /**
     * Counts adapter items, not laid-out children, so no layout is needed here.
     */
    private fun itemCount(dialog: Dialog, listId: Int) = dialog.findViewById<RecyclerView>(listId).adapter!!.itemCount

    /**
     * Walks the view tree depth-first and looks for an exact text match; used to find Snackbar
     * text inside a dialog's decor view.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Opens login through the options menu item, fills both fields and presses login. The dialog
     * is returned so the caller can read tv_error and check whether it is still showing.
     */
    private fun loginDialog(activity: MainActivity, user: String, pass: String): Dialog {
        shadowOf(activity).clickMenuItem(R.id.action_login)
        val dialog = latestAlert()
        dialog.findViewById<EditText>(R.id.username).setText(user)
        dialog.findViewById<EditText>(R.id.password).setText(pass)
        click(dialog.findViewById<Button>(R.id.btn_login))
        return dialog
    }

    @Test
    fun splashWithPermissionsOpensMainAfterTwoSeconds() {
        // Permissions are granted before the splash is built, so it goes straight to its timed
        // start instead of asking.
        shadowOf(app).grantPermissions(*permissions)
        // The start time is taken before the build, so idling to created + 1900 subtracts the time
        // setup took. Nothing has started at 1900 ms and MainActivity has started by 2100 ms.
        val created = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1900 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashAsksForPermissionsAndClosesWhenOneIsDenied() {
        // No permissions are granted here, so the splash requests them on creation.
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val asked = shadowOf(splash).lastRequestedPermission
        assertTrue(asked.requestedPermissions.toList().containsAll(permissions.toList()))
        // Every permission is granted except the last one, which is denied.
        val results = IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        results[results.size - 1] = PackageManager.PERMISSION_DENIED
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results)
        // Idling 3 seconds goes past the 2-second splash delay, which shows that no MainActivity
        // launch is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
        // Pulls started intents until null, so every launched activity is checked, not only the
        // first.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.contains(MainActivity::class.java.name))
        assertTrue(TestSupport.lastToast()!!.startsWith("Some permissions were denied"))
    }

    @Test
    fun languageSpinnerStoresNepaliAndRestartsMain() {
        TestSupport.loggedIn()
        val activity = start()
        TestSupport.idle()
        // Index 1 of the language spinner is expected to store "ne" under My_Lang in the
        // "settings" preferences.
        activity.binding.spLanguage.setSelection(1)
        TestSupport.idle()
        assertEquals("ne", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("My_Lang", ""))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(activity.isFinishing)
        // The new activity is started from the captured intent to show the stored language is
        // applied on restart: btnNew then reads the Nepali label.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("नयाँ", restarted.binding.btnNew.text.toString())
    }

    @Test
    fun loginStoresUserAndShortName() {
        TestSupport.server()
        TestSupport.runTasksInline()
        TestSupport.loggedOut()
        val dialog = loginDialog(start(), "enumerator", "secret")
        assertEquals("enumerator", PreferenceDelegate.username)
        assertEquals("secret", PreferenceDelegate.password)
        assertEquals("DM", PreferenceDelegate.short_name)
        assertFalse(dialog.isShowing)
        assertEquals("Login Successfully", TestSupport.lastToast())
    }

    @Test
    fun loginRefusesEmptyFieldsAndClearsUserOnWrongPassword() {
        TestSupport.server()
        TestSupport.runTasksInline()
        TestSupport.loggedIn()
        val activity = start()
        // A password of a single space is treated as empty, so whitespace-only input never reaches
        // the server.
        val empty = loginDialog(activity, "enumerator", " ")
        assertEquals("Username or Password is Empty", empty.findViewById<TextView>(R.id.tv_error).text.toString())
        assertTrue(latestAlert() === empty) // no connection check was started
        empty.dismiss()

        // The username is set just before the wrong login, so the empty value afterwards shows the
        // failed login cleared it.
        PreferenceDelegate.username = "enumerator"
        val wrong = loginDialog(activity, "enumerator", "wrong")
        assertEquals("Invalid username or password", wrong.findViewById<TextView>(R.id.tv_error).text.toString())
        assertTrue(wrong.isShowing)
        assertEquals("", PreferenceDelegate.username)
        assertEquals("", PreferenceDelegate.short_name)
    }

    @Test
    fun downloadFillsReferenceTablesAndUnlocksSurveys() {
        TestSupport.server()
        TestSupport.runTasksInline()
        TestSupport.loggedIn()
        // Both values are reset so the assertions below can only pass if the download sets the
        // flag to 1 and lastServerNewCode to 3.
        PreferenceDelegate.synced_from_server_flag = 0
        PreferenceDelegate.lastServerNewCode = 0
        click(start().binding.btnSync)
        val db = InternalDatabase(app)
        // Districts come back as "name--code", and municipalities are looked up by the district
        // code part ("30").
        assertEquals(listOf("Kathmandu--27", "Makwanpur--30"), db.getDistrict())
        assertEquals(2, db.getMunicipalityFromDistrictCode("30").size)
        assertEquals(listOf("LBZ-101", "LBZ-102"), db.getDataWhereA1("lbz_hh_code", "", null))
        assertEquals(listOf("NTLRA-201"), db.getDataWhereA2("ntl_hh_code", "", null))
        assertEquals(listOf("NTLBZ-301"), db.getDataWhereA3("ntl_hh_code", "", null))
        assertEquals(1, PreferenceDelegate.synced_from_server_flag)
        assertEquals(3, PreferenceDelegate.lastServerNewCode)
        assertEquals("Fetched Successfully!", alertText())
    }

    @Test
    fun serverActionsStopWithoutNetworkOrWhenTheProbeFails() {
        val server = TestSupport.server()
        TestSupport.runTasksInline()
        TestSupport.loggedIn()
        val activity = start()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both Wi-Fi and mobile are marked disconnected, so the activity sees no network at all.
        for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED))
        }
        click(activity.binding.btnSync)
        val noNetwork = latestAlert()
        assertEquals("No Internet Connection!", alertText())
        noNetwork.dismiss()

        // The network is back but the server is stopped, so only the server probe can fail. A new
        // dialog instance with the same message shows a second, fresh check ran.
        TestSupport.onWifi()
        server.stop()
        click(activity.binding.btnSync)
        assertNotSame(noNetwork, latestAlert())
        assertEquals("No Internet Connection!", alertText())
        // The failed probe leaves the district table empty, so nothing was downloaded.
        assertTrue(InternalDatabase(app).getDistrict().isEmpty())
    }

    @Test
    fun newSurveyOpensEmptyHouseholdForm() {
        TestSupport.loggedIn()
        val activity = start()
        click(activity.binding.btnNew)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MetaDataActivity::class.java.name, next.component!!.className)
        // A new survey is marked by edited 0 and empty database names.
        assertEquals(0, next.getIntExtra("edited", -1))
        assertEquals("", next.getStringExtra("db_name"))
        assertEquals("", next.getStringExtra("substringed_db_name"))
    }

    @Test
    fun newAndEditNeedLoginAndDownload() {
        // Each pair is a setup step and its expected alert. A logged-out user gets "Please Login",
        // and a logged-in user with synced flag 0 gets the download message, for both New and
        // Edit.
        for ((prepare, message) in listOf(
            { TestSupport.loggedOut() } to "Please Login",
            { TestSupport.loggedIn(); PreferenceDelegate.synced_from_server_flag = 0 } to "Please download from server"
        )) {
            prepare()
            val activity = start()
            for (button in listOf(activity.binding.btnNew, activity.binding.btnEdit)) {
                click(button)
                assertEquals(message, alertText())
                assertNull(shadowOf(activity).nextStartedActivity)
            }
        }
    }

    @Test
    fun editImportsSavedReportAndOpensItsForm() {
        TestSupport.loggedIn()
        TestSupport.linkDatabaseFolder()
        val activity = start()
        saveReport(activity, report)
        // The live metadata table is emptied, so the row found at the end must come from importing
        // the exported report during Edit.
        ExternalDatabase(activity).emptyTable("tbl_meta_data")
        val reports = openReports(activity.binding.btnEdit)
        click(row(reports, report))
        clickButton(reports, DialogInterface.BUTTON_POSITIVE)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MetaDataActivity::class.java.name, next.component!!.className)
        assertEquals(report, next.getStringExtra("db_name"))
        assertEquals(report, next.getStringExtra("substringed_db_name"))
        assertEquals(1, next.getIntExtra("edited", -1))
        assertEquals(1, ExternalDatabase(activity).getMetaData("db_name='$report'").size)
    }

    @Test
    fun reportListSplitsByUploadPrefixAndEditNeedsASelection() {
        TestSupport.loggedIn()
        val activity = start()
        // Three folders: the full report name, one with a leading underscore, and "DM-5_short".
        // One item in each list shows the short name appears in neither list.
        File(root(activity), report).mkdirs()
        File(root(activity), "_DM-2_2026-01-01--09-00-00").mkdirs()
        File(root(activity), "DM-5_short").mkdirs()
        val reports = openReports(activity.binding.btnEdit)
        assertEquals(1, itemCount(reports, R.id.tab_report_listview))
        assertEquals(1, itemCount(reports, R.id.u_tab_report_listview))
        // Pressing OK with no row selected must alert and start nothing.
        clickButton(reports, DialogInterface.BUTTON_POSITIVE)
        assertEquals("Please select a report to edit.", alertText())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun longPressInEditListDeletesReportFolder() {
        TestSupport.loggedIn()
        TestSupport.linkDatabaseFolder()
        val activity = start()
        saveReport(activity, report)
        val folder = File(root(activity), report)
        val reports = openReports(activity.binding.btnEdit)
        // A long press asks for confirmation; the folder is deleted only after the positive
        // button.
        row(reports, report).performLongClick()
        assertTrue(alertText().startsWith("Are you sure you want to delete the report $report"))
        clickButton(latestAlert(), DialogInterface.BUTTON_POSITIVE)
        assertFalse(folder.exists())
        assertEquals("Deleted $report report successfully.", TestSupport.lastToast())
    }

    @Test
    fun uploadSendsReportAndMarksItUploaded() {
        val server = TestSupport.server()
        TestSupport.runTasksInline()
        TestSupport.loggedIn()
        TestSupport.linkDatabaseFolder()
        val activity = start()
        saveReport(activity, report)
        // Upload takes three steps: select the row, press the list's positive button, then confirm
        // the dialog that follows.
        val reports = openReports(activity.binding.btnUpload)
        click(row(reports, report))
        clickButton(reports, DialogInterface.BUTTON_POSITIVE)
        clickButton(latestAlert(), DialogInterface.BUTTON_POSITIVE)
        // After upload the folder and its database carry a leading underscore, which moves the
        // report to the uploaded list.
        assertFalse(File(root(activity), report).exists())
        assertTrue(File(root(activity), "_$report/_$report.db").exists())
        assertEquals("Uploaded Successfully", TestSupport.lastToast())
        // Reads the server's private "uploads" path by reflection to check that the file arrived
        // under its original name.
        val uploads = ReflectionHelpers.getField<Path>(server, "uploads")
        assertTrue(Files.exists(uploads.resolve("$report.db")))
    }

    @Test
    fun issuedCodeIsRenumberedThroughTheEditDialog() {
        TestSupport.server()
        TestSupport.runTasksInline()
        TestSupport.loggedIn()
        TestSupport.linkDatabaseFolder()
        val activity = start()
        // DM-4 uploads in the test above, but DM-3 is refused, and the notice names DM-3 as the
        // server's latest code.
        val issued = "DM-3_2026-01-01--10-00-00"
        saveReport(activity, issued)
        val reports = openReports(activity.binding.btnUpload)
        click(row(reports, issued))
        clickButton(reports, DialogInterface.BUTTON_POSITIVE)
        clickButton(latestAlert(), DialogInterface.BUTTON_POSITIVE)
        assertEquals("HH code DM-3 already exists.", alertText())
        clickButton(latestAlert(), DialogInterface.BUTTON_POSITIVE) // Edit
        val edit = TestSupport.latestDialog()
        assertEquals("Note: The latest HH code in the server is DM-3", edit.findViewById<TextView>(R.id.tv_notice).text.toString())
        // Entering 5 changes hh_code to DM-5 and db_name to DM-5 with the same timestamp, and
        // moves the folder and database to the new name.
        edit.findViewById<EditText>(R.id.et_edit_hhcode).setText("5")
        click(edit.findViewById<Button>(R.id.btn_save))
        val renamed = "DM-5_2026-01-01--10-00-00"
        val meta = ExternalDatabase(activity).getMetaData("uuid='U-$issued'")[0]
        assertEquals("DM-5", meta.hh_code)
        assertEquals(renamed, meta.db_name)
        assertFalse(File(root(activity), issued).exists())
        assertTrue(File(root(activity), "$renamed/$renamed.db").exists())
        assertEquals("Updated Successfully.", TestSupport.lastToast())
    }

    @Test
    fun renameFromUploadListRefusesOtherUsersUnchangedAndTakenCodes() {
        TestSupport.loggedIn()
        TestSupport.linkDatabaseFolder()
        val activity = start()
        val foreign = "XY-1_2026-01-01--08-00-00"
        // saveReport empties tbl_meta_data each time, so after these three calls only the last
        // report's row is live. The other two exist only as exported folders.
        saveReport(activity, foreign)
        saveReport(activity, "DM-6_2026-01-01--09-00-00")
        saveReport(activity, report)
        val reports = openReports(activity.binding.btnUpload)
        // The XY prefix differs from the DM prefix of the other reports, and renaming it is
        // refused.
        row(reports, foreign).performLongClick()
        clickButton(latestAlert(), DialogInterface.BUTTON_POSITIVE)
        assertEquals("The file's name is not editable.", alertText())

        row(reports, report).performLongClick()
        clickButton(latestAlert(), DialogInterface.BUTTON_POSITIVE)
        val edit = TestSupport.latestDialog()
        val code = edit.findViewById<EditText>(R.id.et_edit_hhcode)
        // The field is filled with the number after "DM-" in the report name.
        assertEquals("4", code.text.toString())
        TestSupport.freshSnackbars()
        click(edit.findViewById<Button>(R.id.btn_save))
        // Saving an unchanged code shows a Snackbar in the dialog and does not close it.
        assertTrue(shows(edit.window!!.decorView, "No changes done"))
        // Code 6 is already used by the DM-6 report saved above, so the field shows an error. The
        // dialog stays open, and the folder and metadata keep the old name.
        code.setText("6")
        click(edit.findViewById<Button>(R.id.btn_save))
        assertEquals("This code already exists", code.error.toString())
        assertTrue(edit.isShowing)
        assertTrue(File(root(activity), "$report/$report.db").exists())
        assertEquals(report, ExternalDatabase(activity).getMetaData("uuid='U-$report'")[0].db_name)
    }
}
