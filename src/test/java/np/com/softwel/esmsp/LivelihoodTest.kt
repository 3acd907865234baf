/*
 * Robolectric tests that drive the livelihood screens of the financial capital section through
 * their real views and then read back what ExternalDatabase stored for household "UUID-1". Each
 * test starts an activity with start and fills fields through the helpers: pick for spinners, tick
 * for the multi-choice dialog and choose for member fields. It then presses save and checks the
 * toast, the stored row, the list title and that the working database file was exported. List
 * screens run one add, edit and delete cycle, and a second test per screen checks the refusals
 * that keep a row from being written.
 */
package np.com.softwel.esmsp

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.financial_capital.ExpenditureActivity
import np.com.softwel.esmsp.activities.financial_capital.FinancialCapitalActivity
import np.com.softwel.esmsp.activities.financial_capital.FishingActivity
import np.com.softwel.esmsp.activities.financial_capital.HuntingActivity
import np.com.softwel.esmsp.activities.financial_capital.LandBasedActivity
import np.com.softwel.esmsp.activities.financial_capital.LbOtherActivity
import np.com.softwel.esmsp.activities.financial_capital.NonLandBasedActivity
import np.com.softwel.esmsp.activities.financial_capital.SavingActivity
import np.com.softwel.esmsp.activities.financial_capital.TimberForestActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Livelihood screens of the financial capital section: jobs 28, 31, 40 and 42-48. */
@RunWith(RobolectricTestRunner::class)
class LivelihoodTest {

    /**
     * A getter rather than a stored value, so every use builds a new ExternalDatabase on the test
     * application and no instance is held between calls.
     */
    private val db get() = ExternalDatabase(TestSupport.app)

    /**
     * Robolectric gives each test a fresh application, so this setup runs again before every test
     * and the sub numbers checked below start from 1 each time.
     */
    @Before
    fun setUp() {
        TestSupport.household()
        TestSupport.linkDatabaseFolder()
    }

    // ---- helpers ----

    private fun member(name: String, surname: String, subUuid: String) {
        // Writes a family member straight into tbl_family_composition under "UUID-1". The screens
        // list such a member as "name surname" (for example "Ram Rai") but store its sub_uuid, as
        // the assertions on "1_UUID-1" and "2_UUID-1" show.
        val cv = ContentValues()
        cv.put("uuid", "UUID-1"); cv.put("mem_name", name); cv.put("surname", surname)
        cv.put("sub_uuid", subUuid); cv.put("member_in_out", "Member In"); cv.put("sex", "Male"); cv.put("ethnicity", "Rai")
        db.insertDataInTable(cv, "tbl_family_composition")
    }

    /**
     * setup() moves the activity through create, start and resume before it is returned, and idle
     * then runs anything the screen posted while starting. A null intent starts the activity
     * without extras, which the tests use for a new entry; "edited" = 1 reopens it for editing.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { TestSupport.idle() }

    /**
     * Measures at an exact width of 1080 and up to 4000 high, then lays out at the measured
     * height. RecyclerView binds its view holders only during layout, so row depends on this step
     * before it looks up a position.
     */
    private fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        TestSupport.idle()
    }

    /** The form dialog just opened, laid out as on a screen. */
    private fun form(): Dialog = ShadowDialog.getLatestDialog().also { layout(it.window!!.decorView) }

    /**
     * The view type is inferred from where the result is used, so asking for the wrong type fails
     * there with a ClassCastException rather than here.
     */
    private fun <V : View> Dialog.v(id: Int): V = findViewById(id)

    private fun pick(spinner: Spinner, item: String) {
        // first throws NoSuchElementException when the text is not an entry of the spinner, so a
        // renamed option fails the test at this point. setSelection with animate false still
        // reports the change through the selection listener, and idle lets that listener run.
        val i = (0 until spinner.count).first { spinner.getItemAtPosition(it) == item }
        spinner.setSelection(i, false)
        TestSupport.idle()
    }

    /** Opens the multi-choice list, ticks the items and presses OK. */
    private fun tick(msp: MultiSpinner, vararg items: String) {
        // Each item click toggles that entry in the open dialog, so naming an entry that is
        // already ticked unticks it; landBasedNeedsAShockAndOtherOpensItsField relies on this.
        msp.performClick()
        val d = ShadowAlertDialog.getLatestAlertDialog()
        val lv = d.listView
        for (item in items) {
            val i = (0 until lv.adapter.count).first { lv.adapter.getItem(it) == item }
            lv.performItemClick(lv.adapter.getView(i, null, lv), i, i.toLong())
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        // Lays out the whole screen again so fields enabled or cleared by the new selection are
        // measured before the test reads them.
        layout(msp.rootView)
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * !! turns that into a NullPointerException instead of a quiet miss.
     */
    private fun row(a: Activity, rv: Int, pos: Int, id: Int): View {
        val list = a.findViewById<RecyclerView>(rv)
        layout(list)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(id)
    }

    /**
     * Reads the title text of one list row, which the tests compare with the text each screen
     * builds for a saved row.
     */
    private fun title(a: Activity, rv: Int, pos: Int) = (row(a, rv, pos, R.id.tv_title) as TextView).text.toString()

    /** Presses OK on the latest alert (the delete confirmation). */
    private fun confirm() {
        // Acts on whichever alert was shown last, so it must be called right after the delete icon
        // is pressed and before any other alert opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    /**
     * Returns the message of the newest alert through its shadow, for example the delete question
     * or the refusal shown when no timber row exists.
     */
    private fun alertText(): String =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /** True when a view under root shows the text. */
    private fun shows(root: View, text: String): Boolean {
        // Searches depth first through every child. EditText is left out because it extends
        // TextView, and text the test typed into a field would otherwise count as a shown message.
        if (root is TextView && root.text.toString() == text && root !is EditText) return true
        return root is ViewGroup && (0 until root.childCount).any { shows(root.getChildAt(it), text) }
    }

    /**
     * Presses the button and tells whether a Snackbar with the text then shows on its screen.
     */
    private fun snackOn(button: View, text: String): Boolean {
        // Order matters: freshSnackbars is called before the click, then the click and idle, and
        // only then the search. The search starts at the button's root view, which for a dialog
        // button is the dialog's own window, so a message shown on the screen behind the dialog
        // does not match.
        TestSupport.freshSnackbars()
        button.performClick()
        TestSupport.idle()
        return shows(button.rootView, text)
    }

    /** The working database was copied to <folder>/<db_name>/<db_name>.db. */
    private fun exported(a: Activity) =
        (a as CommonActivity).getFile("DM-4_2026-01-01--10-00-00/", "DM-4_2026-01-01--10-00-00.db").exists()

    /** Taps the field (its focus listener opens the member list) and picks the entry. */
    private fun choose(act: AutoCompleteTextView, entry: String) {
        // Focusing the field is what opens the member list, so the assertion stops the test early
        // if the popup never appears.
        act.requestFocus()
        TestSupport.idle()
        assertTrue(act.isPopupShowing)
        // listSelection takes the index of the matching entry, and performCompletion then writes
        // that entry into the field as though it had been tapped.
        act.listSelection = (0 until act.adapter.count).first { act.adapter.getItem(it) == entry }
        act.performCompletion()
        TestSupport.idle()
    }

    // ---- land-based (tbl_land_based) ----

    @Test
    fun landBasedSavesShocksAndMembers() {
        // Two members are needed so that the two member fields pick different people and the
        // stored sub_uuid values prove which name maps to which row.
        member("Ram", "Rai", "1_UUID-1")
        member("Sita", "Rai", "2_UUID-1")
        val a = start(LandBasedActivity::class.java)
        tick(a.findViewById(R.id.msp_major_natural_shocks), "Flood", "Drought")
        choose(a.findViewById(R.id.act_selling_incharge_member), "Ram Rai")
        choose(a.findViewById(R.id.act_revenue_manager_member), "Sita Rai")
        a.findViewById<EditText>(R.id.act_selling_members_involved).setText("All members")
        a.findViewById<View>(R.id.btn_lb_save).performClick()
        TestSupport.idle()
        // After saving, the screen shows this toast, opens MenuActivity and finishes, and a copy
        // of the database is exported; the assertions below check each of these.
        assertEquals("Saved successfully", TestSupport.lastToast())
        val row = db.getLandBased("UUID-1").single()
        // Ticked shocks are stored as one string joined by commas with no spaces.
        assertEquals("Flood,Drought", row.major_natural_shocks)
        assertEquals("1_UUID-1", row.selling_incharge_member)
        assertEquals("2_UUID-1", row.revenue_manager_member)
        assertEquals("All members", row.selling_members_involved)
        assertEquals(MenuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        assertTrue(exported(a))
    }

    @Test
    fun landBasedNeedsAShockAndOtherOpensItsField() {
        val a = start(LandBasedActivity::class.java)
        val msp = a.findViewById<MultiSpinner>(R.id.msp_major_natural_shocks)
        val other = a.findViewById<EditText>(R.id.et_other_major_natural_shocks)
        // Saving with no shock ticked is refused with a snackbar, so no row is written and the
        // other field is still disabled.
        assertTrue(snackOn(a.findViewById(R.id.btn_lb_save), "Please select the major natural shocks"))
        assertTrue(db.getLandBased("UUID-1").isEmpty())
        assertFalse(other.isEnabled)
        // the user touches the spinner, then picks only "Other"
        msp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        tick(msp, "Other")
        assertTrue(other.isEnabled)
        other.setText("Frost")
        msp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // "Other" was already ticked, so this call unticks it and ticks "Flood". The other field
        // is then disabled and its typed "Frost" is cleared.
        tick(msp, "Other", "Flood")
        assertFalse(other.isEnabled)
        assertEquals("", other.text.toString())
    }

    @Test
    fun landBasedEditRestoresAndUpdatesTheRow() {
        member("Ram", "Rai", "1_UUID-1")
        var a = start(LandBasedActivity::class.java)
        var msp = a.findViewById<MultiSpinner>(R.id.msp_major_natural_shocks)
        msp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        tick(msp, "Flood", "Other")
        assertTrue(a.findViewById<EditText>(R.id.et_other_major_natural_shocks).isEnabled)
        a.findViewById<EditText>(R.id.et_other_major_natural_shocks).setText("Frost")
        choose(a.findViewById(R.id.act_selling_incharge_member), "Ram Rai")
        a.findViewById<View>(R.id.btn_lb_save).performClick()
        TestSupport.idle()
        // reopened for editing (edited=1)
        a = start(LandBasedActivity::class.java, Intent(TestSupport.app, LandBasedActivity::class.java).putExtra("edited", 1))
        msp = a.findViewById(R.id.msp_major_natural_shocks)
        // The stored string is split back into ticked entries, and because "Other" is among them
        // the other field comes back enabled with its text.
        assertEquals("Flood,Other", msp.selectedItemsAsString)
        assertTrue(a.findViewById<EditText>(R.id.et_other_major_natural_shocks).isEnabled)
        assertEquals("Frost", a.findViewById<EditText>(R.id.et_other_major_natural_shocks).text.toString())
        assertEquals("Ram Rai", a.findViewById<EditText>(R.id.act_selling_incharge_member).text.toString())
        // Adds "Hailstorm" to the restored "Flood,Other". The stored value at the end is
        // "Flood,Hailstorm,Other", so the joined order follows the list order, not the order of
        // ticking.
        tick(msp, "Hailstorm")
        a.findViewById<View>(R.id.btn_lb_save).performClick()
        TestSupport.idle()
        // single() fails if the edit inserted a second row, so this checks that edited = 1 updates
        // the existing row in place.
        val row = db.getLandBased("UUID-1").single()
        assertEquals("Flood,Hailstorm,Other", row.major_natural_shocks)
        assertEquals("Frost", row.other_major_natural_shocks)
        assertEquals("1_UUID-1", row.selling_incharge_member)
    }

    // ---- financial capital (tbl_financial_capital); no screen starts it, so it is started itself ----

    @Test
    fun financialCapitalSavesTheForm() {
        val a = start(FinancialCapitalActivity::class.java)
        a.findViewById<EditText>(R.id.et_compensation_on_health).setText("5000")
        a.findViewById<EditText>(R.id.et_compensation_health_detail).setText("Surgery")
        a.findViewById<View>(R.id.btn_fc_save).performClick()
        TestSupport.idle()
        assertEquals("Saved successfully", TestSupport.lastToast())
        // getFinancialCapital returns a nullable list, so !! turns a missing result into an
        // exception rather than a passing check.
        val row = db.getFinancialCapital("UUID-1")!!.single()
        assertEquals("5000", row.compensation_on_health)
        assertEquals("Surgery", row.compensation_health_detail)
        assertEquals(MenuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(exported(a))
    }

    @Test
    fun financialCapitalEditRestoresAndUpdatesTheRow() {
        var a = start(FinancialCapitalActivity::class.java)
        a.findViewById<EditText>(R.id.et_compensation_on_vehicle).setText("90000")
        a.findViewById<View>(R.id.btn_fc_save).performClick()
        TestSupport.idle()
        // Reopening with edited = 1 must show the saved 90000 before the value is changed, so
        // restoring and updating are checked together.
        a = start(FinancialCapitalActivity::class.java,
            Intent(TestSupport.app, FinancialCapitalActivity::class.java).putExtra("edited", 1))
        val vehicle = a.findViewById<EditText>(R.id.et_compensation_on_vehicle)
        assertEquals("90000", vehicle.text.toString())
        vehicle.setText("80000")
        a.findViewById<View>(R.id.btn_fc_save).performClick()
        TestSupport.idle()
        assertEquals("80000", db.getFinancialCapital("UUID-1")!!.single().compensation_on_vehicle)
    }

    // ---- fishing (tbl_fishing) ----

    @Test
    fun fishingAddEditDelete() {
        val a = start(FishingActivity::class.java)
        a.findViewById<View>(R.id.fab_add_fishing).performClick()
        // The add button opens a dialog rather than a new screen, and form lays it out so its
        // views can be found and clicked.
        var d = form()
        d.v<EditText>(R.id.et_fish_name).setText("Trout")
        pick(d.v(R.id.sp_additional_fish), "Yes")
        tick(d.v(R.id.msp_months_of_caught), "January", "March")
        tick(d.v(R.id.msp_fish_assets), "Net")
        d.v<View>(R.id.btn_fish_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        var row = db.getFishing("UUID-1").single()
        assertEquals("Trout", row.fish_name)
        assertEquals("January,March", row.months_of_caught)
        assertEquals("Net", row.tools_used)
        // The first row of a household gets sub number 1, stored as "1_UUID-1".
        assertEquals("1_UUID-1", row.sub_uuid)
        // The title joins the fish name and the answer to the additional question on two lines.
        assertEquals("Fish Name: Trout\nAdditional: Yes", title(a, R.id.rv_fishing, 0))
        assertTrue(exported(a))

        row(a, R.id.rv_fishing, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("January,March", d.v<MultiSpinner>(R.id.msp_months_of_caught).selectedItemsAsString)
        d.v<EditText>(R.id.et_fish_name).setText("Carp")
        d.v<View>(R.id.btn_fish_save).performClick()
        TestSupport.idle()
        row = db.getFishing("UUID-1").single()
        assertEquals("Carp", row.fish_name)
        // Editing keeps the row's sub_uuid, so a saved row never gets a new sub number.
        assertEquals("1_UUID-1", row.sub_uuid)

        row(a, R.id.rv_fishing, 0, R.id.iv_delete).performClick()
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getFishing("UUID-1").isEmpty())
    }

    @Test
    fun fishingNeedsAFishName() {
        val a = start(FishingActivity::class.java)
        a.findViewById<View>(R.id.fab_add_fishing).performClick()
        val d = form()
        d.v<View>(R.id.btn_fish_save).performClick()
        // The refusal is checked without idle, so it is set synchronously as the error of the name
        // field while the dialog stays open.
        assertEquals("Please enter the fish name", d.v<EditText>(R.id.et_fish_name).error)
        assertTrue(d.isShowing)
        assertTrue(db.getFishing("UUID-1").isEmpty())
    }

    // ---- timber & forest (tbl_timber_forest) ----

    @Test
    fun timberAddEditDelete() {
        val a = start(TimberForestActivity::class.java)
        a.findViewById<View>(R.id.fab_add_timber).performClick()
        var d = form()
        pick(d.v(R.id.sp_forest_item), "Timber")
        tick(d.v(R.id.msp_months), "May")
        d.v<EditText>(R.id.et_quantity).setText("10")
        d.v<View>(R.id.btn_tf_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        var row = db.getTimberForest("UUID-1")!!.single()
        assertEquals("Timber", row.forest_item)
        assertEquals("May", row.months)
        assertEquals("1_UUID-1", row.sub_uuid)
        // Only the start of the title is compared because the row shows more lines after the
        // forest item.
        assertTrue(title(a, R.id.rv_timber, 0).startsWith("Forest item: Timber"))
        assertTrue(exported(a))

        row(a, R.id.rv_timber, 0, R.id.iv_edit).performClick()
        d = form()
        // The stored item is restored as the selected spinner entry.
        assertEquals("Timber", d.v<Spinner>(R.id.sp_forest_item).selectedItem)
        d.v<EditText>(R.id.et_quantity).setText("12")
        d.v<View>(R.id.btn_tf_save).performClick()
        TestSupport.idle()
        row = db.getTimberForest("UUID-1")!!.single()
        assertEquals("12", row.quantity)
        assertEquals("1_UUID-1", row.sub_uuid)

        row(a, R.id.rv_timber, 0, R.id.iv_delete).performClick()
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getTimberForest("UUID-1")!!.isEmpty())
    }

    @Test
    fun timberNeedsAnItemAndOtherNeedsItsText() {
        val a = start(TimberForestActivity::class.java)
        a.findViewById<View>(R.id.fab_add_timber).performClick()
        val d = form()
        val save = d.v<View>(R.id.btn_tf_save)
        // The item spinner is checked first and refused with a snackbar on the dialog.
        assertTrue(snackOn(save, "Please select the item"))
        pick(d.v(R.id.sp_forest_item), "Other")
        save.performClick()
        // Picking "Other" adds a second rule: its text field must be filled. The error is set on
        // that field and still no row is written.
        assertEquals("Please enter the other item", d.v<EditText>(R.id.et_other_forest_item).error)
        assertTrue(db.getTimberForest("UUID-1")!!.isEmpty())
        d.v<EditText>(R.id.et_other_forest_item).setText("Bamboo")
        save.performClick()
        TestSupport.idle()
        val row = db.getTimberForest("UUID-1")!!.single()
        // Here "Other" stays in forest_item and the typed text goes to other_forest_item, unlike
        // non-land-based, which stores the typed text as the item itself.
        assertEquals("Other", row.forest_item)
        assertEquals("Bamboo", row.other_forest_item)
    }

    // ---- processed forest products (tbl_processed_forest_products) ----

    @Test
    fun processedProductAddEditDelete() {
        // The timber row is inserted directly with sub number 4. The processed product still gets
        // "1_UUID-1", so its numbering does not follow the timber table.
        val cv = ContentValues()
        cv.put("uuid", "UUID-1"); cv.put("forest_item", "Timber"); cv.put("sub_uuid", "4_UUID-1")
        db.insertDataInTable(cv, "tbl_timber_forest")
        val a = start(TimberForestActivity::class.java)
        a.findViewById<View>(R.id.fab_add_processed_product).performClick()
        var d = form()
        d.v<EditText>(R.id.et_processed_product).setText("Plank")
        tick(d.v(R.id.msp_months_of_production), "June")
        d.v<View>(R.id.btn_pfp_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        var row = db.getProcessedForestProduct("UUID-1").single()
        assertEquals("Plank", row.processed_product)
        assertEquals("June", row.months_of_production)
        assertEquals("1_UUID-1", row.sub_uuid)
        assertTrue(title(a, R.id.rv_processed_product, 0).startsWith("Processed Product: Plank"))

        row(a, R.id.rv_processed_product, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("Plank", d.v<EditText>(R.id.et_processed_product).text.toString())
        d.v<EditText>(R.id.et_processed_product).setText("Beam")
        d.v<View>(R.id.btn_pfp_save).performClick()
        TestSupport.idle()
        row = db.getProcessedForestProduct("UUID-1").single()
        assertEquals("Beam", row.processed_product)
        assertEquals("1_UUID-1", row.sub_uuid)

        row(a, R.id.rv_processed_product, 0, R.id.iv_delete).performClick()
        confirm()
        assertTrue(db.getProcessedForestProduct("UUID-1").isEmpty())
        // Deleting the processed product leaves the timber row it depended on in place.
        assertEquals(1, db.getTimberForest("UUID-1")!!.size)
    }

    @Test
    fun processedProductNeedsATimberRow() {
        val a = start(TimberForestActivity::class.java)
        a.findViewById<View>(R.id.fab_add_processed_product).performClick()
        TestSupport.idle()
        // With no timber row, pressing add shows this alert instead of the form.
        assertEquals("Please add the timber products to add processed forest product", alertText())
        // The newest dialog has no processed product save button, so the form was never opened.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pfp_save) == null)
    }

    // ---- hunting (tbl_hunting) ----

    @Test
    fun huntingAddEditDelete() {
        val a = start(HuntingActivity::class.java)
        a.findViewById<View>(R.id.fab_add_hunt).performClick()
        var d = form()
        d.v<EditText>(R.id.et_animal_name).setText("Boar")
        pick(d.v(R.id.sp_additional_hunt), "Yes")
        pick(d.v(R.id.sp_still_practicing), "No")
        tick(d.v(R.id.msp_purpose), "Selling")
        d.v<View>(R.id.btn_hunt_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        var row = db.getHunting("UUID-1").single()
        assertEquals("Boar", row.animal_name)
        assertEquals("Yes", row.additional_hunt)
        assertEquals("No", row.still_practicing)
        assertEquals("1_UUID-1", row.sub_uuid)
        assertEquals("Animal Name: Boar\nAdditional: Yes", title(a, R.id.rv_hunt, 0))
        assertTrue(exported(a))

        row(a, R.id.rv_hunt, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("No", d.v<Spinner>(R.id.sp_still_practicing).selectedItem)
        d.v<EditText>(R.id.et_animal_name).setText("Deer")
        d.v<View>(R.id.btn_hunt_save).performClick()
        TestSupport.idle()
        row = db.getHunting("UUID-1").single()
        assertEquals("Deer", row.animal_name)
        assertEquals("1_UUID-1", row.sub_uuid)

        row(a, R.id.rv_hunt, 0, R.id.iv_delete).performClick()
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getHunting("UUID-1").isEmpty())
    }

    @Test
    fun huntingNeedsNameAndBothAnswers() {
        val a = start(HuntingActivity::class.java)
        a.findViewById<View>(R.id.fab_add_hunt).performClick()
        val d = form()
        val save = d.v<View>(R.id.btn_hunt_save)
        // Each press is refused by the first rule still failing, in this order: animal name, then
        // the answer about practice before compensation, then the answer about still practicing.
        save.performClick()
        assertEquals("Please enter animal name", d.v<EditText>(R.id.et_animal_name).error)
        d.v<EditText>(R.id.et_animal_name).setText("Boar")
        assertTrue(snackOn(save, "Please Select did you practice before compensation"))
        pick(d.v(R.id.sp_additional_hunt), "No")
        assertTrue(snackOn(save, "Please select are you still practicing"))
        assertTrue(d.isShowing)
        assertTrue(db.getHunting("UUID-1").isEmpty())
    }

    // ---- land-based other (tbl_land_based_other) ----

    @Test
    fun landBasedOtherAddEditDelete() {
        val a = start(LbOtherActivity::class.java)
        a.findViewById<View>(R.id.fab_add_lbo).performClick()
        var d = form()
        d.v<EditText>(R.id.et_item).setText("Mushroom")
        d.v<EditText>(R.id.et_income).setText("3000")
        d.v<View>(R.id.btn_lbo_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        // getLbo returns a nullable list, hence the !! before single().
        var row = db.getLbo("UUID-1")!!.single()
        assertEquals("Mushroom", row.item)
        assertEquals("3000", row.income)
        assertEquals("1_UUID-1", row.sub_uuid)
        assertTrue(title(a, R.id.rv_lbo, 0).startsWith("Item: Mushroom"))
        assertTrue(exported(a))

        row(a, R.id.rv_lbo, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("Mushroom", d.v<EditText>(R.id.et_item).text.toString())
        d.v<EditText>(R.id.et_item).setText("Honey")
        d.v<View>(R.id.btn_lbo_save).performClick()
        TestSupport.idle()
        row = db.getLbo("UUID-1")!!.single()
        assertEquals("Honey", row.item)
        assertEquals("1_UUID-1", row.sub_uuid)

        row(a, R.id.rv_lbo, 0, R.id.iv_delete).performClick()
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getLbo("UUID-1")!!.isEmpty())
    }

    @Test
    fun landBasedOtherNeedsAnItem() {
        val a = start(LbOtherActivity::class.java)
        a.findViewById<View>(R.id.fab_add_lbo).performClick()
        val d = form()
        d.v<View>(R.id.btn_lbo_save).performClick()
        // An empty item name is refused on the field, the dialog stays open and nothing is stored.
        assertEquals("Please enter the item name", d.v<EditText>(R.id.et_item).error)
        assertTrue(d.isShowing)
        assertTrue(db.getLbo("UUID-1")!!.isEmpty())
    }

    // ---- non-land-based (tbl_non_land_based) ----

    @Test
    fun nonLandBasedAddEditDelete() {
        member("Ram", "Rai", "1_UUID-1")
        member("Sita", "Rai", "2_UUID-1")
        val a = start(NonLandBasedActivity::class.java)
        a.findViewById<View>(R.id.fab_add_nlb).performClick()
        var d = form()
        // The member spinner lists members by name, while the row stores the chosen member's
        // sub_uuid ("2_UUID-1" for Sita Rai).
        pick(d.v(R.id.sp_member_who_does_activity), "Sita Rai")
        pick(d.v(R.id.sp_nlb_item), "Shop")
        d.v<EditText>(R.id.et_monthly_income).setText("8000")
        d.v<View>(R.id.btn_nlb_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        var row = db.getNlb("UUID-1")!!.single()
        assertEquals("2_UUID-1", row.member_who_does_activity)
        assertEquals("Shop", row.nlb_item)
        assertEquals("1_UUID-1", row.sub_uuid)
        // The title shows the item and the member's name, not the stored sub_uuid.
        assertEquals("Item: Shop\nMember: Sita Rai", title(a, R.id.rv_nlb, 0))
        assertTrue(exported(a))

        row(a, R.id.rv_nlb, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("Sita Rai", d.v<Spinner>(R.id.sp_member_who_does_activity).selectedItem)
        d.v<EditText>(R.id.et_monthly_income).setText("9000")
        d.v<View>(R.id.btn_nlb_save).performClick()
        TestSupport.idle()
        row = db.getNlb("UUID-1")!!.single()
        assertEquals("9000", row.monthly_income)
        assertEquals("2_UUID-1", row.member_who_does_activity)

        row(a, R.id.rv_nlb, 0, R.id.iv_delete).performClick()
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getNlb("UUID-1")!!.isEmpty())
    }

    @Test
    fun nonLandBasedNeedsAnItemAndOtherTakesItsText() {
        val a = start(NonLandBasedActivity::class.java)
        a.findViewById<View>(R.id.fab_add_nlb).performClick()
        var d = form()
        val other = d.v<EditText>(R.id.et_other_item)
        // With no item picked the save is refused by a snackbar on the dialog.
        assertTrue(snackOn(d.v(R.id.btn_nlb_save), "Please select the new item"))
        pick(d.v(R.id.sp_nlb_item), "Other")
        assertTrue(other.isEnabled)
        d.v<View>(R.id.btn_nlb_save).performClick()
        // With "Other" picked but its text empty, the save is refused on the other field.
        assertEquals("Please enter other new item", other.error)
        assertTrue(db.getNlb("UUID-1")!!.isEmpty())
        other.setText("Bakery")
        d.v<View>(R.id.btn_nlb_save).performClick()
        TestSupport.idle()
        // The typed text replaces "Other" as the stored nlb_item.
        assertEquals("Bakery", db.getNlb("UUID-1")!!.single().nlb_item)
        // a stored item outside the list comes back as "Other" with its text
        row(a, R.id.rv_nlb, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("Other", d.v<Spinner>(R.id.sp_nlb_item).selectedItem)
        assertEquals("Bakery", d.v<EditText>(R.id.et_other_item).text.toString())
        pick(d.v(R.id.sp_nlb_item), "Tailoring")
        // Choosing a listed item again disables the other field.
        assertFalse(d.v<EditText>(R.id.et_other_item).isEnabled)
    }

    // ---- expenditure (tbl_expenditure) ----

    @Test
    fun expenditureAddEditDelete() {
        val a = start(ExpenditureActivity::class.java)
        a.findViewById<View>(R.id.fab_add_exp).performClick()
        var d = form()
        // act_new_item is a MultiSpinner here, so several items can be ticked and are stored
        // joined by commas.
        tick(d.v(R.id.act_new_item), "Food", "Health")
        d.v<EditText>(R.id.et_monthly_expenses).setText("1200")
        d.v<View>(R.id.btn_expenditure_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        // A successful save closes the form.
        assertFalse(d.isShowing)
        var row = db.getExpenditure("UUID-1").single()
        assertEquals("Food,Health", row.new_item)
        assertEquals("1200", row.monthly_expenses)
        assertEquals("1_UUID-1", row.sub_uuid)
        assertTrue(title(a, R.id.rv_exp, 0).startsWith("Item: Food,Health"))
        assertTrue(exported(a))

        row(a, R.id.rv_exp, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("Food,Health", d.v<MultiSpinner>(R.id.act_new_item).selectedItemsAsString)
        d.v<EditText>(R.id.et_monthly_expenses).setText("1500")
        d.v<View>(R.id.btn_expenditure_save).performClick()
        TestSupport.idle()
        row = db.getExpenditure("UUID-1").single()
        assertEquals("1500", row.monthly_expenses)
        assertEquals("1_UUID-1", row.sub_uuid)

        row(a, R.id.rv_exp, 0, R.id.iv_delete).performClick()
        assertEquals("Are you sure you want to delete?", alertText())
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getExpenditure("UUID-1").isEmpty())
        // Once the last row is deleted, the hint that stands in for an empty list is visible
        // again.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_exp_hint).visibility)
    }

    @Test
    fun expenditureNeedsAnItemAndAsksChangeOnlyForANewExpense() {
        val a = start(ExpenditureActivity::class.java)
        a.findViewById<View>(R.id.fab_add_exp).performClick()
        val d = form()
        // nothing ticked: refused with its message, dialog stays open
        assertTrue(snackOn(d.v(R.id.btn_expenditure_save), "Please enter the new item"))
        assertTrue(d.isShowing)
        assertTrue(db.getExpenditure("UUID-1").isEmpty())
        // increase/decrease is only asked when there is a new expense
        val newExp = d.v<Spinner>(R.id.sp_new_expenses_from_2018)
        val incDec = d.v<Spinner>(R.id.sp_increase_or_decrease_from_2018)
        pick(newExp, "Yes")
        assertTrue(incDec.isEnabled)
        // Picks a non-default answer so the following step can show it being reset.
        incDec.setSelection(1, false)
        // Answering "No" disables the increase or decrease spinner and puts it back at position 0.
        pick(newExp, "No")
        assertFalse(incDec.isEnabled)
        assertEquals(0, incDec.selectedItemPosition)
    }

    // ---- saving (tbl_saving) ----

    @Test
    fun savingAddEditDelete() {
        val a = start(SavingActivity::class.java)
        a.findViewById<View>(R.id.fab_add_saving).performClick()
        var d = form()
        pick(d.v(R.id.sp_new_saving_item), "Bank")
        d.v<EditText>(R.id.et_monthly_saving).setText("500")
        d.v<View>(R.id.btn_saving_save).performClick()
        TestSupport.idle()
        assertEquals("Saved", TestSupport.lastToast())
        var row = db.getSavings("UUID-1")!!.single()
        assertEquals("Bank", row.new_saving_item)
        assertEquals("500", row.monthly_saving)
        assertEquals("1_UUID-1", row.sub_uuid)
        assertTrue(title(a, R.id.rv_saving, 0).startsWith("Item: Bank"))
        assertTrue(exported(a))

        row(a, R.id.rv_saving, 0, R.id.iv_edit).performClick()
        d = form()
        assertEquals("Bank", d.v<Spinner>(R.id.sp_new_saving_item).selectedItem)
        d.v<EditText>(R.id.et_monthly_saving).setText("700")
        d.v<View>(R.id.btn_saving_save).performClick()
        TestSupport.idle()
        row = db.getSavings("UUID-1")!!.single()
        assertEquals("700", row.monthly_saving)
        assertEquals("1_UUID-1", row.sub_uuid)

        row(a, R.id.rv_saving, 0, R.id.iv_delete).performClick()
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getSavings("UUID-1")!!.isEmpty())
    }

    @Test
    fun savingNeedsAnItemAndNumbersFromTheNewestRow() {
        val a = start(SavingActivity::class.java)
        a.findViewById<View>(R.id.fab_add_saving).performClick()
        val refused = form()
        assertTrue(snackOn(refused.v(R.id.btn_saving_save), "Please select the new item"))
        assertTrue(db.getSavings("UUID-1")!!.isEmpty())
        // The refused form is still open, so it is dismissed before the next add opens a new one.
        refused.dismiss()
        // Opens a new form, picks only the item and saves, which is enough for a saving row to be
        // stored.
        fun add(item: String) {
            a.findViewById<View>(R.id.fab_add_saving).performClick()
            val d = form()
            pick(d.v(R.id.sp_new_saving_item), item)
            d.v<View>(R.id.btn_saving_save).performClick()
            TestSupport.idle()
        }
        add("Bank")
        add("Cooperative")
        // the first row goes; the next number follows the newest row, not the row count
        row(a, R.id.rv_saving, 0, R.id.iv_delete).performClick()
        confirm()
        add("Cash at home")
        // Bank gets 1 and Cooperative gets 2, and deleting Bank leaves one row. The row count plus
        // one would give 2 again, while the newest number plus one gives 3, which is what is
        // stored.
        assertEquals(listOf("2_UUID-1", "3_UUID-1"), db.getSavings("UUID-1")!!.map { it.sub_uuid })
    }
}
