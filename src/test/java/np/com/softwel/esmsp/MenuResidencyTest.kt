/*
 * Robolectric tests for MenuActivity's section buttons and menu items, and for ResidencyActivity's
 * save, validation and edit restore. Before each test a logged-in user and a household with uuid
 * UUID-1 and dbName are set up. Places are seeded into the internal districts and municipality
 * tables, and residency rows into the external tbl_residency. Tests then check the started intent,
 * the alert, field error or Snackbar text, and the saved row.
 */
package np.com.softwel.esmsp

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import np.com.softwel.esmsp.TestSupport.app
import np.com.softwel.esmsp.TestSupport.idle
import np.com.softwel.esmsp.TestSupport.lastToast
import np.com.softwel.esmsp.activities.MainActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.MetaDataActivity
import np.com.softwel.esmsp.activities.PhysicalCapitalActivity
import np.com.softwel.esmsp.activities.ResidencyActivity
import np.com.softwel.esmsp.activities.human_capital.MemberListActivity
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
import java.io.File

/** Section menu (jobs D.19-D.21) and the residency form (job E.22). */
@RunWith(RobolectricTestRunner::class)
class MenuResidencyTest {

    /**
     * A getter, so each use opens a new ExternalDatabase on the app context.
     */
    private val ex get() = ExternalDatabase(app)
    private val dbName = "DM-4_2026-01-01--10-00-00"

    @Before
    fun setUp() {
        TestSupport.loggedIn()
        TestSupport.household("UUID-1", dbName)
        TestSupport.linkDatabaseFolder()
        TestSupport.freshSnackbars()
    }

    /**
     * Builds ContentValues from string pairs, so every value is stored as a string.
     */
    private fun cv(vararg pairs: Pair<String, String>) = ContentValues().apply { pairs.forEach { put(it.first, it.second) } }

    private fun menu(): MenuActivity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

    /**
     * The "edited" extra is added only when given, so a test can compare no extra at all with
     * edited = 1.
     */
    private fun residency(edited: Int? = null): ResidencyActivity {
        val intent = Intent(app, ResidencyActivity::class.java)
        if (edited != null) intent.putExtra("edited", edited)
        return Robolectric.buildActivity(ResidencyActivity::class.java, intent).setup().get()
    }

    /** Districts and municipalities as the download stores them. */
    private fun seedPlaces() {
        val db = InternalDatabase(app)
        // Districts 27 and 28 each have one municipality, Tokha 2701 and Godawari 2801, so picking
        // a district leaves the placeholder plus one entry in the spinner.
        db.insertData(arrayOf<ContentValues?>(
            cv("district_code" to "27", "district_name" to "Kathmandu", "province_code" to "3"),
            cv("district_code" to "28", "district_name" to "Lalitpur", "province_code" to "3")
        ), "districts", arrayOf("district_code", "district_name", "province_code"))
        db.insertData(arrayOf<ContentValues?>(
            cv("mun_name" to "Tokha", "mun_code" to "2701", "district_code" to "27", "province_code" to "3"),
            cv("mun_name" to "Godawari", "mun_code" to "2801", "district_code" to "28", "province_code" to "3")
        ), "municipality", arrayOf("mun_name", "mun_code", "district_code", "province_code"))
    }

    /**
     * The row points at district 28 and municipality 2801, which match the seeded places, so the
     * edit test can expect "Lalitpur--28" and "Godawari--2801".
     */
    private fun seedResidency() = ex.insertDataInTable(cv("uuid" to "UUID-1", "present_district" to "28",
        "present_municipality" to "2801", "present_settlement" to "Old town", "present_ward" to "2", "present_tole" to "Tole"), "tbl_residency")

    /**
     * nextStartedActivity consumes the intent, so each call returns the next launch or null.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity

    private fun alertText(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * Idles so the Snackbar is attached, then finds views whose text contains "Please" and takes
     * the last one with the Material snackbar_text id, which is the newest message.
     */
    private fun snackbarText(a: Activity): String {
        idle()
        val texts = ArrayList<View>()
        a.window.decorView.findViewsWithText(texts, "Please", View.FIND_VIEWS_WITH_TEXT)
        return texts.filterIsInstance<TextView>()
            .last { it.id == com.google.android.material.R.id.snackbar_text }.text.toString()
    }

    /**
     * Lists the municipality spinner entries as strings, with the "No Data--00" placeholder at
     * index 0.
     */
    private fun items(a: ResidencyActivity): List<String> = a.findViewById<Spinner>(R.id.sp_municipality)
        .adapter.let { ad -> (0 until ad.count).map { ad.getItem(it).toString() } }

    @Test
    fun residencyButtonOpensResidencyInEditModeOnceItHasRows() {
        // With a residency row present, the menu opens the form in edit mode and finishes itself.
        seedResidency()
        val m = menu()
        m.findViewById<TextView>(R.id.btn_residency).performClick()
        val next = started(m)
        assertEquals(ResidencyActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("edited", 0))
        assertTrue(m.isFinishing)
    }

    @Test
    fun sectionsStayShutUntilTheirPrerequisiteRowsExist() {
        val m = menu()
        m.findViewById<TextView>(R.id.btn_physical_capital).performClick()
        assertEquals("Please first fill the Residency Data", alertText())
        m.findViewById<TextView>(R.id.btn_cattle).performClick()
        assertEquals("Please add members in Family composition", alertText())
        // peek does not consume, so this shows neither blocked click started an activity.
        assertNull(shadowOf(m).peekNextStartedActivity())
        m.findViewById<TextView>(R.id.btn_residency).performClick()
        // Without a residency row the form opens with no "edited" extra.
        assertFalse(started(m).hasExtra("edited"))
        m.findViewById<TextView>(R.id.btn_family_comp).performClick()
        assertEquals(MemberListActivity::class.java.name, started(m).component!!.className)

        // A new menu is built after seeding, so these checks run against a menu created with the
        // residency row present.
        seedResidency()
        val r = menu()
        r.findViewById<TextView>(R.id.btn_grm).performClick()
        assertEquals("Please first fill the Family Composition Data", alertText())
        r.findViewById<TextView>(R.id.btn_physical_capital).performClick()
        val pc = started(r)
        assertEquals(PhysicalCapitalActivity::class.java.name, pc.component!!.className)
        assertFalse(pc.hasExtra("edited"))
    }

    @Test
    fun returnReopensTheHouseholdFormInEditMode() {
        // Return uses this preference for both the db_name and substringed_db_name extras.
        PreferenceDelegate.substringed_db_name = dbName
        val m = menu()
        shadowOf(m).clickMenuItem(R.id.action_return)
        val next = started(m)
        assertEquals(MetaDataActivity::class.java.name, next.component!!.className)
        assertEquals(dbName, next.getStringExtra("db_name"))
        assertEquals(dbName, next.getStringExtra("substringed_db_name"))
        assertEquals(1, next.getIntExtra("edited", 0))
    }

    @Test
    fun firstBackOnlyWarns() {
        val m = menu()
        // A single back press only shows the toast and leaves the menu open.
        m.onBackPressed()
        assertEquals("Press Again to exit", lastToast())
        assertFalse(m.isFinishing)
    }

    @Test
    fun homeClearsTheRecordAndOpensMain() {
        val m = menu()
        // Home clears the uuid and db_name preferences before opening MainActivity.
        shadowOf(m).clickMenuItem(R.id.action_home)
        assertEquals("", PreferenceDelegate.uuid)
        assertEquals("", PreferenceDelegate.db_name)
        assertEquals(MainActivity::class.java.name, started(m).component!!.className)
    }

    @Test
    fun residencySaveStoresTheCodesOfThePickedPlaces() {
        seedPlaces()
        val a = residency()
        val district = a.findViewById<AutoCompleteTextView>(R.id.act_district)
        // The district adapter lists entries as "name--code".
        assertEquals(listOf("Kathmandu--27", "Lalitpur--28"), (0 until district.adapter.count).map { district.adapter.getItem(it) })
        district.setText("Kathmandu--27")
        // setText alone does not fire an item click, so the listener is called directly with null
        // views and position 0. The municipality spinner then holds the placeholder and Tokha.
        district.onItemClickListener.onItemClick(null, null, 0, 0)
        assertEquals(listOf("No Data--00", "Tokha--2701"), items(a))
        // Index 1 skips the placeholder and selects Tokha.
        a.findViewById<Spinner>(R.id.sp_municipality).setSelection(1)
        a.findViewById<TextView>(R.id.et_settlement).text = "Jhor"
        a.findViewById<TextView>(R.id.et_ward).text = "5"
        a.findViewById<TextView>(R.id.et_tole).text = "Chowk"
        a.findViewById<TextView>(R.id.btn_residency_save).performClick()
        idle()

        val row = ex.getResidency("uuid='UUID-1'").single()
        // Only the code part of each "name--code" label is stored: "27" and "2701".
        assertEquals("27", row.present_district)
        assertEquals("2701", row.present_municipality)
        assertEquals("Jhor", row.settlement)
        assertEquals("5", row.present_ward)
        assertEquals("Chowk", row.present_tole)
        // Saving also exports the household database to Esmsp/<dbName>/<dbName>.db.
        assertTrue(File(app.getExternalFilesDir("Esmsp/"), "$dbName/$dbName.db").isFile)
        assertEquals("Saved successfully", lastToast())
        assertEquals(MenuActivity::class.java.name, started(a).component!!.className)
    }

    @Test
    fun residencySaveNamesTheFirstMissingAnswer() {
        seedPlaces()
        val a = residency()
        val district = a.findViewById<AutoCompleteTextView>(R.id.act_district)
        val save = a.findViewById<TextView>(R.id.btn_residency_save)
        save.performClick()
        assertEquals("Please select district", district.error)
        district.setText("Lalitpur--28")
        district.onItemClickListener.onItemClick(null, null, 0, 0)
        idle()
        TestSupport.freshSnackbars()
        save.performClick()
        // The placeholder at index 0 counts as no municipality selected.
        assertEquals("Please select municipality", snackbarText(a))
        a.findViewById<Spinner>(R.id.sp_municipality).setSelection(1)
        save.performClick()
        assertEquals("Please select Settlement", a.findViewById<TextView>(R.id.et_settlement).error)
        a.findViewById<TextView>(R.id.et_settlement).text = "Jhor"
        save.performClick()
        assertEquals("Please select Ward", a.findViewById<TextView>(R.id.et_ward).error)
        // No failed save wrote a row.
        assertEquals(0, ex.getRowCount("tbl_residency"))
    }

    @Test
    fun editedResidencyIsRestoredAndSavedAsAnUpdate() {
        seedPlaces()
        seedResidency()
        val a = residency(edited = 1)
        // The stored codes 28 and 2801 are shown again as their full "name--code" labels.
        assertEquals("Lalitpur--28", a.findViewById<TextView>(R.id.act_district).text.toString())
        assertEquals("Godawari--2801", a.findViewById<Spinner>(R.id.sp_municipality).selectedItem)
        assertEquals("Old town", a.findViewById<TextView>(R.id.et_settlement).text.toString())
        assertEquals("2", a.findViewById<TextView>(R.id.et_ward).text.toString())

        a.findViewById<TextView>(R.id.et_ward).text = "9"
        a.findViewById<TextView>(R.id.btn_residency_save).performClick()
        idle()
        // "1=1" matches every row, so single() shows the save updated the existing row instead of
        // adding a second one.
        val row = ex.getResidency("1=1").single()
        assertEquals("9", row.present_ward)
        assertEquals("28", row.present_district)
        assertEquals("2801", row.present_municipality)
        assertEquals("Saved successfully", lastToast())
    }
}
