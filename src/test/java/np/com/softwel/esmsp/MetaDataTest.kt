/*
 * Drives the household form activity under Robolectric. Each test signs in a user, prepares a
 * household and links the database folder before building the activity from an intent that carries
 * the edit flag and database name. Helpers stand in for the device: a small JPEG written where the
 * camera would write it, a GPS fix pushed through the activity's own LocationManager, and
 * reference rows seeded into the internal annex tables. Assertions read back the view binding, the
 * external tables, PreferenceDelegate, toasts, alert dialogs and the next started activity.
 * Folders, preferences and rows feed the proposed code and the duplicate check, so they must be in
 * place before open() runs.
 */
package np.com.softwel.esmsp

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import np.com.softwel.esmsp.TestSupport.app
import np.com.softwel.esmsp.TestSupport.idle
import np.com.softwel.esmsp.TestSupport.lastToast
import np.com.softwel.esmsp.activities.MainActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.MetaDataActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/** Household form (jobs C.10-C.18). */
@RunWith(RobolectricTestRunner::class)
class MetaDataTest {

    /**
     * A new ExternalDatabase is built on every access, so each read sees whatever the activity
     * wrote since the previous one.
     */
    private val ex get() = ExternalDatabase(app)
    /**
     * The external files folder the tests write camera files into and scan for exported household
     * folders; the `!!` fails the test at once if storage is unavailable.
     */
    private val exportRoot get() = app.getExternalFilesDir("Esmsp/")!!

    // 2026-01-01 04:00 UTC, 09:45 in GMT+5:45
    private val fixTime = 1767240000000L

    /**
     * Runs before every test, so each one starts with a signed-in user, a household and a linked
     * database folder.
     */
    @Before
    fun setUp() {
        // The user code given here is the prefix that proposed codes carry, as in DM-4 and DM-10
        // below.
        TestSupport.loggedIn("DM")
        TestSupport.household()
        TestSupport.linkDatabaseFolder()
        // FileProvider keeps its roots in a static map; each test has its own storage folders.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /**
     * setup() takes the activity through create, start and resume, so the binding is filled when
     * this returns. The same name goes into both database-name extras, and edited = 1 makes the
     * activity load the saved row named by dbName.
     */
    private fun open(edited: Int = 0, dbName: String = ""): MetaDataActivity {
        val intent = Intent(app, MetaDataActivity::class.java)
            .putExtra("edited", edited).putExtra("db_name", dbName).putExtra("substringed_db_name", dbName)
        return Robolectric.buildActivity(MetaDataActivity::class.java, intent).setup().get()
    }

    /**
     * An 8x6 bitmap compressed at quality 90; its pixels do not matter, only that it is a
     * decodable, non-empty JPEG.
     */
    private fun jpeg(): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    /** Camera round trip as the app runs it: tap the empty slot, the camera writes PhotoN.jpg, result OK. */
    private fun takePhoto(a: MetaDataActivity, iv: ImageView, n: Int): Intent {
        // Tapping an empty slot launches the camera for a result; nextStartedActivityForResult
        // captures that request so the result can be routed back to the same request.
        iv.performClick()
        val camera = shadowOf(a).nextStartedActivityForResult
        // The file has to exist before the result arrives, because on RESULT_OK the activity reads
        // PhotoN.jpg from this folder. cameraResultIsShownInItsSlot shows the file is gone
        // afterwards.
        FileOutputStream(File(exportRoot, "Photo$n.jpg")).use { it.write(jpeg()) }
        // The data intent is null, so the activity has to take the image from the file rather than
        // from the result.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        return camera.intent
    }

    /** A fix from the GPS provider of the activity's own LocationManager, which the app's GPS listens to. */
    private fun gpsFix(a: MetaDataActivity, mock: Boolean = false) {
        // Fixed values that the location test expects to see as 27.717245, 85.32396, 1400.25 and
        // 4.5 once they reach the form.
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 27.7172453; longitude = 85.3239605; altitude = 1400.25; accuracy = 4.5f
            time = fixTime; isMock = mock
        }
        // simulateLocation hands the fix to listeners registered on this manager; idle() then runs
        // the queued main-looper work so the fields are filled before any assertion.
        shadowOf(a.getSystemService(LocationManager::class.java)).simulateLocation(location)
        idle()
    }

    /**
     * Message of the most recent AlertDialog; fails with a null dereference if no dialog has been
     * shown yet.
     */
    private fun alertText(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /** Reference rows as the download stores them: listed columns missing from the row hold "null". */
    private fun seedAnnex(table: String, row: Map<String, String>) {
        val cv = ContentValues().apply { row.forEach { (k, v) -> put(k, v) } }
        // The column list passed to insertData differs by table: tbl_annex1 gets the land columns,
        // and any other table name gets the non-title columns.
        val columns = arrayOf("hh_code", "family_member", "hh_head_name", "ethnicity") + when (table) {
            "tbl_annex1" -> arrayOf("lbz_id", "lbz_hh_code", "land_acquired", "parcel_no", "sheet_no")
            else -> arrayOf("ntlra_id", "repeated_tl_hh_code", "ntl_hh_code")
        }
        // These reference lists go into the internal database, which the form reads when it offers
        // annex codes.
        InternalDatabase(app).insertData(arrayOf<ContentValues?>(cv), table, columns)
    }

    /**
     * Writes one complete tbl_meta_data row for UUID-1 with code DM-4, the new-household flag set
     * and two photos. This is enough for the edit tests to load it and save it again without
     * tripping the two-photo rule.
     */
    private fun seedSavedHousehold(dbName: String) {
        ex.insertDataInTable(ContentValues().apply {
            put("uuid", "UUID-1"); put("db_name", dbName); put("newHh_code", "DM-4"); put("hh_code", "")
            put("new_hh_status", "1"); put("tl_bza_status", "0"); put("ntl_bza_status", "0"); put("ntl_fsl_status", "0")
            put("hh_head_name", "Ram Thapa"); put("nominee_name", "Sita"); put("ethnicity", "Janajati"); put("caste", "Magar")
            put("religion", "Hindu"); put("disability", "No"); put("poverty_line", "No"); put("fhh", "No")
            // Coordinates are stored as numbers; the edit test expects latitude 27.7 to come back
            // as the text "27.7".
            put("latitude", 27.7); put("longitude", 85.3); put("elevation", 1400.0); put("date", "2026/01/01 09:45")
            put("Photo1", jpeg()); put("Photo2", jpeg()); put("Caption1", "front"); put("Caption2", ""); put("Caption3", "")
        }, "tbl_meta_data")
    }

    @Test
    fun newFormEmptiesTheWorkingTablesAndProposesTheNextCode() {
        // Stored under another name so that rows already exist when a fresh form opens.
        seedSavedHousehold("old")
        ex.insertDataInTable(ContentValues().apply { put("uuid", "UUID-1"); put("present_ward", "3") }, "tbl_residency")
        ex.insertDataInTable(ContentValues().apply { put("uuid", "UUID-1"); put("processed_product", "Sal") }, "tbl_processed_forest_products")

        // Opening with edited = 0 empties all three working tables.
        val a = open()
        for (table in listOf("tbl_meta_data", "tbl_residency", "tbl_processed_forest_products")) assertEquals(0, ex.getRowCount(table))

        // The code is proposed only when the new-household box is checked, and here that happens
        // after the tables were emptied.
        a.binding.cbNewHhStatus.isChecked = true
        assertEquals("DM-4", a.binding.actHhCodeNew.text.toString())
    }

    @Test
    fun proposedSerialIsOneAboveTheHigherOfLocalFoldersAndServerCode() {
        // Worked case: DM-7 counts, "_DM-9" counts despite its leading underscore, and XY-20 is
        // ignored for its other prefix. The highest is 9, so the proposal is DM-10.
        File(exportRoot, "DM-7_2026-01-01--10-00-00").mkdirs()
        File(exportRoot, "_DM-9_2026-01-02--10-00-00").mkdirs()
        File(exportRoot, "XY-20_2026-01-02--10-00-00").mkdirs()
        val a = open()
        a.binding.cbNewHhStatus.isChecked = true
        assertEquals("DM-10", a.binding.actHhCodeNew.text.toString())

        // With the server code at 12, which is above the local 9, the proposal becomes DM-13. A
        // fresh activity is opened because the code is read when the form opens.
        PreferenceDelegate.lastServerNewCode = 12
        val b = open()
        b.binding.cbNewHhStatus.isChecked = true
        assertEquals("DM-13", b.binding.actHhCodeNew.text.toString())
    }

    @Test
    fun editLoadsTheSavedRowLocksTheCodesAndSavesAsAnUpdate() {
        // The edit test uses a name in the same code_timestamp form that a save produces.
        val dbName = "DM-4_2026-01-01--09-45-00"
        seedSavedHousehold(dbName)
        ex.insertDataInTable(ContentValues().apply { put("uuid", "UUID-1"); put("present_ward", "3") }, "tbl_residency")

        // In edit mode the working tables are kept, unlike a new form, so the residency row
        // survives.
        val a = open(edited = 1, dbName = dbName)
        val b = a.binding
        assertEquals(1, ex.getRowCount("tbl_residency"))
        assertEquals("DM-4", b.actHhCodeNew.text.toString())
        // The code and the new-household box are shown but disabled, so a saved household cannot
        // change its identity.
        assertFalse(b.actHhCodeNew.isEnabled)
        assertTrue(b.cbNewHhStatus.isChecked)
        assertFalse(b.cbNewHhStatus.isEnabled)
        assertEquals("Ram Thapa", b.etHhHeadName.text.toString())
        assertEquals("Janajati", b.actEthnicityFam.text.toString())
        assertEquals("Hindu", b.spReligion.selectedItem)
        assertEquals("27.7", b.etLatitude.text.toString())
        // contentDescription marks a filled slot with its photo file name; a cleared slot has an
        // empty one.
        assertEquals("Photo1.jpg", b.ivPhoto1.contentDescription)
        assertEquals("front", b.etCaption1.text.toString())

        b.etNomineeName.setText("Gita")
        b.btnMetaDataSave.performClick()
        idle()
        // "1=1" selects every row. Exactly one row means the save updated the existing record
        // instead of inserting a second one.
        val rows = ex.getMetaData("1=1")
        assertEquals(1, rows.size)
        assertEquals("Gita", rows[0].nominee_name)
        assertEquals("Saved successfully", lastToast())
        assertEquals(MenuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun categoryCheckboxesExcludeEachOtherAndOfferTheirAnnexCodes() {
        // The annex2 row links back to LBZ-1 through repeated_tl_hh_code, which the non-title
        // branch uses further down.
        seedAnnex("tbl_annex1", mapOf("lbz_hh_code" to "LBZ-1", "hh_code" to "H-1", "hh_head_name" to "Hari"))
        seedAnnex("tbl_annex2", mapOf("ntl_hh_code" to "NTL-2", "hh_code" to "H-2", "repeated_tl_hh_code" to "LBZ-1"))
        val a = open()
        val b = a.binding
        // Lists the codes the dropdown adapter currently offers.
        fun offered() = (0 until b.actHhCodeNew.adapter.count).map { b.actHhCodeNew.adapter.getItem(it).toString() }

        // The category boxes act like radio buttons: checking one unchecks the one checked before
        // it.
        b.cbNewHhStatus.isChecked = true
        b.cbTlBufferZoneAreaStatus.isChecked = true
        assertFalse(b.cbNewHhStatus.isChecked)
        assertEquals(listOf("LBZ-1"), offered())
        // Choosing an offered code copies the household code and head name from its annex row.
        b.actHhCodeNew.setText("LBZ-1")
        assertEquals("H-1", b.actHhCode.text.toString())
        assertEquals("Hari", b.tblHeadName.text.toString())

        b.cbNtlBufferZoneAreaStatus.isChecked = true
        assertFalse(b.cbTlBufferZoneAreaStatus.isChecked)
        assertEquals(listOf("NTL-2"), offered())
        assertEquals(View.VISIBLE, b.llHhCodeBzTt.visibility)
        b.actHhCodeNew.setText("NTL-2")
        // For the non-title category, the linked title code comes from repeated_tl_hh_code.
        assertEquals("LBZ-1", b.actHhCodeBzTl.text.toString())

        // No seeded table supplies codes for this category, so "No Data" is the only item, and
        // both linked-code rows are visible.
        b.cbNtlFsl.isChecked = true
        assertFalse(b.cbNtlBufferZoneAreaStatus.isChecked)
        assertEquals(listOf("No Data"), offered())
        assertEquals(View.VISIBLE, b.llHhCodeBzTt.visibility)
        assertEquals(View.VISIBLE, b.llHhCodeBzNtl.visibility)
    }

    @Test
    fun typedHhCodeIsUpperCasedAndStrippedOfSpecialCharacters() {
        val a = open()
        // Worked case: "dm-5!" becomes "DM-5"; the letters are upper-cased, "!" is dropped and an
        // alert explains why.
        a.binding.actHhCodeNew.setText("dm-5!")
        assertEquals("DM-5", a.binding.actHhCodeNew.text.toString())
        assertEquals("Special Characters and lowercases are not allowed in HH code", alertText())
    }

    @Test
    fun locationButtonFillsCoordinatesAndDateFromTheNextFix() {
        val a = open()
        // The button has to be pressed before the fix arrives; the fix fills the location fields
        // and the date.
        a.binding.fabLocation.performClick()
        gpsFix(a)
        assertEquals("27.717245", a.binding.etLatitude.text.toString())
        assertEquals("85.32396", a.binding.etLongitude.text.toString())
        assertEquals("1400.25", a.binding.etElevation.text.toString())
        assertEquals("4.5", a.binding.etAccuracy.text.toString())
        assertEquals("2026/01/01 09:45", a.binding.etDate.text.toString())
    }

    @Test
    fun locationIsRefusedForMockFixesAndSavedRecords() {
        val a = open()
        a.binding.fabLocation.performClick()
        // A mock fix is refused with a toast and leaves the fields empty, and the next real fix is
        // still accepted.
        gpsFix(a, mock = true)
        assertEquals("Mock location is not allowed.", lastToast())
        assertEquals("", a.binding.etLatitude.text.toString())
        gpsFix(a)
        assertEquals("27.717245", a.binding.etLatitude.text.toString())

        // Records opened with edited = 1 keep their stored location, so the button only shows a
        // toast.
        seedSavedHousehold("DM-4_x")
        val e = open(edited = 1, dbName = "DM-4_x")
        e.binding.fabLocation.performClick()
        assertEquals("Cannot edit the location and date", lastToast())
    }

    @Test
    fun cameraResultIsShownInItsSlot() {
        val a = open()
        val camera = takePhoto(a, a.binding.ivPhoto2, 2)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output URI comes from the app's FileProvider authority, which is why setUp clears
        // that provider's cache.
        assertEquals("np.com.softwel.esmsp.provider", uri.authority)
        assertEquals("Image saved", lastToast())
        assertEquals("Photo2.jpg", a.binding.ivPhoto2.contentDescription)
        assertTrue(a.binding.ivPhoto2.drawable is BitmapDrawable)
        // The temporary camera file is deleted once the image is in the slot.
        assertFalse(File(exportRoot, "Photo2.jpg").exists())
        // Worked case: a 1600x1000 bitmap becomes 1024x640, because the long side is capped at
        // 1024 and the short side keeps the ratio (1000 × 1024 / 1600 = 640).
        val landscape = a.scalePhoto(Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888))
        assertEquals(listOf(1024, 640), listOf(landscape.width, landscape.height))
    }

    @Test
    fun savedPhotoOpensAViewerWhoseDeleteClearsItFromTheTable() {
        seedSavedHousehold("DM-4_x")
        val a = open(edited = 1, dbName = "DM-4_x")
        // A filled slot opens a viewer dialog instead of the camera.
        a.binding.ivPhoto1.performClick()
        val viewer = ShadowAlertDialog.getLatestAlertDialog()
        // The viewer's negative button deletes the photo: the Photo1 column becomes null and the
        // slot is cleared.
        viewer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("Record Deleted...", lastToast())
        assertNull(ex.getMetaData("uuid='UUID-1'")[0].photo1)
        assertEquals("", a.binding.ivPhoto1.contentDescription)
        // A new photo is stored at once, so its viewer opens.
        takePhoto(a, a.binding.ivPhoto1, 1)
        // In edit mode a new capture is written to the table straight away.
        assertTrue(ex.getMetaData("uuid='UUID-1'")[0].photo1!!.isNotEmpty())
        a.binding.ivPhoto1.performClick()
        assertEquals("Image saved", lastToast())
    }

    @Test
    fun tappingTheOwnerNameCopiesItIntoTheHeadName() {
        seedAnnex("tbl_annex1", mapOf("lbz_hh_code" to "LBZ-1", "hh_code" to "H-1", "hh_head_name" to "Hari"))
        val a = open()
        a.binding.cbTlBufferZoneAreaStatus.isChecked = true
        a.binding.actHhCodeNew.setText("LBZ-1")
        // The head name shown from the annex row is copied into the head-name field when tapped.
        a.binding.tblHeadName.performClick()
        assertEquals("Hari", a.binding.etHhHeadName.text.toString())
    }

    @Test
    fun otherAndYesAnswersRevealTheirFollowUpFields() {
        val b = open().binding
        b.actEthnicityFam.setText("Other")
        // setText alone does not run the item-click listener, so the test calls it directly; the
        // listener acts on the text, not on the position.
        b.actEthnicityFam.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals(View.VISIBLE, b.tilOtherEthnicity.visibility)
        b.actCaste.setText("Magar")
        b.actCaste.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals(View.GONE, b.tilOtherCaste.visibility)
        b.actCaste.setText("Other")
        b.actCaste.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals(View.VISIBLE, b.tilOtherCaste.visibility)

        // Position 1 reveals the follow-up fields and position 2 hides them. idle() is needed
        // because spinner selection callbacks are posted to the looper.
        b.spDisability.setSelection(1)
        b.spFhh.setSelection(1)
        idle()
        assertEquals(View.VISIBLE, b.etDisabilityName.visibility)
        assertEquals(View.VISIBLE, b.rlWomenPosition.visibility)
        b.spDisability.setSelection(2)
        idle()
        assertEquals(View.GONE, b.etDisabilityName.visibility)
    }

    /**
     * Satisfies, in order, every rule that saveRefusesAnIncompleteFormWithItsMessage checks. The
     * two photos go in slots 1 and 3, so the rule counts filled slots rather than the first two.
     */
    private fun fillValidNewForm(a: MetaDataActivity) {
        val b = a.binding
        b.cbNewHhStatus.isChecked = true
        b.actEthnicityFam.setText("Janajati")
        b.actCaste.setText("Magar")
        b.spReligion.setSelection(1)
        b.etHhHeadName.setText("Ram Thapa")
        b.fabLocation.performClick()
        gpsFix(a)
        takePhoto(a, b.ivPhoto1, 1)
        takePhoto(a, b.ivPhoto3, 3)
    }

    @Test
    fun saveInsertsTheHouseholdExportsItAndOpensTheMenu() {
        // in Nepali: db_name still takes ASCII digits
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("My_Lang", "ne").commit()
        // The Nepali language setting is stored before the activity opens.
        val a = open()
        fillValidNewForm(a)
        a.binding.btnMetaDataSave.performClick()
        idle()

        // The expected name joins DM-4 with the fix time in local time, written in ASCII digits.
        val dbName = "DM-4_2026-01-01--09-45-00"
        val row = ex.getMetaData("db_name='$dbName'").single()
        // The generated uuid is stored in upper case.
        assertEquals(row.uuid.uppercase(), row.uuid)
        assertEquals("DM-4", row.newHh_code)
        assertEquals("Ram Thapa", row.hh_head_name)
        assertEquals("Hindu", row.religion)
        assertEquals("1", row.new_hh_status)
        assertTrue(row.photo1!!.isNotEmpty())
        // After a save, the preferences point at the new record, so the menu screens work on it.
        assertEquals(row.uuid, PreferenceDelegate.uuid)
        assertEquals(dbName, PreferenceDelegate.db_name)
        assertEquals("DM-4", PreferenceDelegate.hh_code)
        // Export writes the database to exportRoot/<dbName>/<dbName>.db.
        assertTrue(File(exportRoot, "$dbName/$dbName.db").isFile)
        assertEquals("Saved successfully", lastToast())
        assertEquals(MenuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun saveRefusesAnIncompleteFormWithItsMessage() {
        // A folder already named with DM-4 makes the code typed into the second form a duplicate.
        File(exportRoot, "DM-4_2026-01-01--09-45-00").mkdirs()
        val a = open()
        val b = a.binding
        // Each step fixes one field and expects the next rule's message, so the rules are checked
        // in this order.
        fun save(): String { b.btnMetaDataSave.performClick(); idle(); return alertText() }

        assertEquals("Please select the HH code", save())
        b.cbNewHhStatus.isChecked = true
        b.actEthnicityFam.setText("Martian")
        assertEquals("Ethnicity does not belong to the ethnicity list", save())
        b.actEthnicityFam.setText("Janajati")
        b.actCaste.setText("Nobody")
        assertEquals("Caste does not belong to the caste list", save())
        b.actCaste.setText("Magar")
        // The religion spinner's initial selection is rejected; position 2 is a listed religion.
        assertEquals("Religion does not belong to the religion list", save())
        b.spReligion.setSelection(2)
        assertEquals("Latitude and longitude cannot be empty", save())
        b.fabLocation.performClick()
        gpsFix(a)
        takePhoto(a, b.ivPhoto1, 1)
        // One photo is not enough.
        assertEquals("Please capture at least 2 photos", save())
        // None of the refused saves wrote a row.
        assertEquals(0, ex.getRowCount("tbl_meta_data"))

        val c = open()
        c.binding.actHhCodeNew.setText("DM-4")
        c.binding.btnMetaDataSave.performClick()
        idle()
        assertEquals("HH code already exists, Please select another HH code.", alertText())
    }

    @Test
    fun homeClearsTheRecordAndOpensMain() {
        val a = open()
        // Home clears the record's uuid and database name from the preferences before opening the
        // main screen.
        shadowOf(a).clickMenuItem(R.id.action_home)
        assertEquals("", PreferenceDelegate.uuid)
        assertEquals("", PreferenceDelegate.db_name)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
