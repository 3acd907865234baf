/*
 * Drives the financial-capital screens through their UI under Robolectric and checks what each
 * action leaves behind. The screens covered are compensation, agriculture, domestic animals and
 * products, apiculture, debt and credit. Each test opens a form dialog from a FAB or a row button,
 * fills spinners, text fields and multi-select lists, and presses save. It then reads the rows
 * back through ExternalDatabase and compares them with the RecyclerView titles, the toasts, the
 * Snackbar or field errors, and the exported database copy. Every interaction is followed by
 * idling the main looper so that dialog layout, selection callbacks and Snackbars have run before
 * anything is asserted.
 */
package np.com.softwel.esmsp

import android.app.Activity
import android.app.AlertDialog as PlatformAlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.SnackbarContentLayout
import np.com.softwel.esmsp.activities.CommonActivity
import np.com.softwel.esmsp.activities.financial_capital.AgricultureActivity
import np.com.softwel.esmsp.activities.financial_capital.ApicultureActivity
import np.com.softwel.esmsp.activities.financial_capital.CompensationUseActivity
import np.com.softwel.esmsp.activities.financial_capital.CreditActivity
import np.com.softwel.esmsp.activities.financial_capital.DebtActivity
import np.com.softwel.esmsp.activities.financial_capital.DomesticAnimalActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FinancialListsTest {

    /**
     * Household key for every seeded and saved row; the expected sub_uuid values are built from it
     * as "n_$uuid", with n counting up from 1.
     */
    private val uuid = "UUID-1"
    /**
     * Serves as both the folder and the file name of the exported copy that exported() looks up.
     */
    private val dbName = "DM-4_2026-01-01--10-00-00"
    /**
     * The getter builds a new ExternalDatabase on every access, so each read goes through a fresh
     * helper rather than a cached one.
     */
    private val db get() = ExternalDatabase(TestSupport.app)

    @Before
    fun setUp() {
        // Runs before every test with the same uuid and dbName that the assertions and exported()
        // use, so they refer to the same household and file.
        TestSupport.household(uuid, dbName)
        TestSupport.linkDatabaseFolder()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and lists exist
     * when it is returned.
     */
    private fun <A : Activity> start(cls: Class<A>): A = Robolectric.buildActivity(cls).setup().get()

    /**
     * Asserts that the insert reported success, so a failed seed stops the test here instead of
     * surfacing as a confusing later mismatch.
     */
    private fun seed(table: String, vararg values: Pair<String, String>) =
        assertTrue(db.insertDataInTable(ContentValues().apply { values.forEach { put(it.first, it.second) } }, table))

    /** Lets the main looper run its due tasks and the next frames (dialog layout, spinner callbacks). */
    private fun idle() {
        TestSupport.idle()
        // The extra 100 ms of looper time also runs tasks posted with a short delay, which plain
        // idling would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Presses a FAB or row button and returns the form dialog it opened. */
    private fun open(button: View): Dialog {
        button.performClick()
        idle()
        // Relies on the click having opened a dialog; the form returned is whatever dialog
        // TestSupport reports as the latest.
        return TestSupport.latestDialog()
    }

    private fun Activity.fab(id: Int) = open(findViewById(id))

    /**
     * Reads the newest platform AlertDialog; it is used both for error alerts shown instead of a
     * form and for the delete confirmation.
     */
    private fun alertMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    private fun <V : View> Dialog.v(id: Int): V = findViewById(id)

    private fun Dialog.text(id: Int, value: String) = v<EditText>(id).setText(value)

    private fun Dialog.pick(id: Int, item: String) {
        val sp = v<Spinner>(id)
        // first() throws when no item equals the label, so a misspelt option fails the test at the
        // pick rather than silently selecting nothing.
        sp.setSelection((0 until sp.count).first { sp.getItemAtPosition(it) == item })
        // Idling lets the selection listener run, which is what reveals dependent fields such as
        // ll_other_land_type.
        idle()
    }

    /**
     * Runs TestSupport.freshSnackbars before the click, so a later snackbar() check follows that
     * call.
     */
    private fun Dialog.click(id: Int) {
        TestSupport.freshSnackbars()
        v<View>(id).performClick()
        idle()
    }

    /** Opens a MultiSpinner's check list, ticks the given items and presses OK. */
    private fun Dialog.tick(id: Int, vararg items: String) {
        // Clicking the MultiSpinner opens a platform AlertDialog with a check list, which is then
        // fetched as the latest alert dialog.
        v<MultiSpinner>(id).performClick()
        idle()
        val list = ShadowAlertDialog.getLatestAlertDialog() as PlatformAlertDialog
        val lv = list.listView
        // Each performItemClick toggles one entry. Ticking an already ticked item unticks it: with
        // "Milk,Ghee" selected, ticking "Ghee" leaves "Milk", while ticking "May" on "March,April"
        // gives "March,April,May".
        items.forEach { item -> lv.performItemClick(null, (0 until lv.count).first { lv.getItemAtPosition(it) == item }, 0) }
        // Only the positive button writes the ticked set back to the MultiSpinner.
        list.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Text of the newest Snackbar shown inside the dialog, if any. */
    private fun Dialog.snackbar(): String? {
        // A full second of looper time lets the Snackbar's posted show work finish before the view
        // tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The Snackbar is attached inside the dialog's own window, so the search starts at that
        // window's decor view and not at the activity's.
        return find(window!!.decorView)
    }

    /**
     * Depth-first search that visits children from last to first, so the most recently added
     * SnackbarContentLayout is found first; it returns null when the tree holds none.
     */
    private fun find(v: View): String? = when (v) {
        is SnackbarContentLayout -> v.messageView.text.toString()
        is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }

    private fun rows(rv: RecyclerView): List<String> {
        // Laying out at 1000 by 5000 px gives every row a view holder, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out and the !!
        // would then throw.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 5000)
        return (0 until rv.adapter!!.itemCount).map {
            // Returns each row's tv_title text, for example "Land purchase - Farming" for
            // compensation use.
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
        }
    }

    private fun row(rv: RecyclerView, pos: Int, button: Int): Dialog {
        // Called only for its layout side effect, so that the holder at pos exists before its
        // button is pressed.
        rows(rv)
        return open(rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(button))
    }

    /** Presses the delete button of a row and confirms the "Are you sure" alert. */
    private fun delete(rv: RecyclerView, pos: Int) {
        // The dialog returned by row is ignored; the confirmation is read through the platform
        // AlertDialog shadow instead.
        row(rv, pos, R.id.iv_delete)
        assertEquals("Are you sure you want to delete?", alertMessage())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The exported copy of the working database, in the place the app's own getFile gives. */
    private fun exported(a: CommonActivity) = a.getFile("$dbName/", "$dbName.db")

    /**
     * The member dialogs show the person as "name surname" (for example "Ram Thapa") but store
     * this sub_uuid.
     */
    private fun member(name: String, surname: String, subUuid: String) =
        seed("tbl_family_composition", "uuid" to uuid, "mem_name" to name, "surname" to surname, "member_in_out" to "In",
            "ethnicity" to "Tharu", "sex" to "Male", "sub_uuid" to subUuid)

    /**
     * Only rows whose asset_name is "Domestic animals" count as animals; item_type is the text
     * typed into the animal field and subUuid is what gets stored.
     */
    private fun asset(assetName: String, itemType: String, subUuid: String) =
        seed("tbl_pc_asset", "uuid" to uuid, "asset_name" to assetName, "item_type" to itemType, "sub_uuid" to subUuid)

    @Test
    fun compensationReceivedIsAddedEditedAndDeleted() {
        // Both compensation lists live on CompensationUseActivity; this test uses the received
        // list and its FAB.
        val a = start(CompensationUseActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_compensation_received)
        var f = a.fab(R.id.fab_add_compensation_received)
        f.pick(R.id.sp_compensation_request, "Vulnerable Assistance")
        f.click(R.id.fab_save_fcr)
        assertEquals("Compensation Received Saved", TestSupport.lastToast())
        val saved = db.getCompensationReceived(uuid)!!.single()
        // The first row saved for a household with no existing rows gets sub_uuid "1_$uuid".
        assertEquals("Vulnerable Assistance" to "1_$uuid", saved.compensation_request to saved.sub_uuid)
        assertEquals(listOf("Vulnerable Assistance"), rows(rv))
        // Saving also writes the export file, so it must exist with non-zero length.
        assertTrue(exported(a).length() > 0)

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("Vulnerable Assistance", f.v<Spinner>(R.id.sp_compensation_request).selectedItem)
        f.pick(R.id.sp_compensation_request, "Livelihood Assistance")
        f.click(R.id.fab_save_fcr)
        assertEquals(listOf("Livelihood Assistance"), db.getCompensationReceived(uuid)!!.map { it.compensation_request })

        delete(rv, 0)
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getCompensationReceived(uuid)!!.isEmpty())
        // Deleting the last row shows the empty-list hint again.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_fcr_hint).visibility)
    }

    @Test
    fun compensationUseIsAddedEditedAndDeleted() {
        val a = start(CompensationUseActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_compensation_use)
        var f = a.fab(R.id.fab_add_compensation_use)
        f.pick(R.id.sp_compensation_particulars, "Land purchase")
        f.text(R.id.et_description, "2 ropani")
        f.text(R.id.et_used_intention, "Farming")
        f.click(R.id.fab_save_comp_use)
        assertEquals("Compensation Use Saved", TestSupport.lastToast())
        val saved = db.getCompensationUse(uuid)!!.single()
        assertEquals(listOf("Land purchase", "2 ropani", "Farming", "1_$uuid"),
            listOf(saved.compensation_particulars, saved.description, saved.used_intention, saved.sub_uuid))
        // The row title joins particulars and used intention with " - ".
        assertEquals(listOf("Land purchase - Farming"), rows(rv))

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("2 ropani", f.v<EditText>(R.id.et_description).text.toString())
        f.pick(R.id.sp_compensation_particulars, "Education")
        f.click(R.id.fab_save_comp_use)
        assertEquals(listOf("Education - Farming"), rows(rv))

        delete(rv, 0)
        assertTrue(db.getCompensationUse(uuid)!!.isEmpty())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_fcru_hint).visibility)
    }

    @Test
    fun compensationRulesRequireSelectionsAndReadStoredData() {
        // hh_code selects the tbl_existing_data row whose compensationTypesList value, 150000,
        // appears in the total shown at 205.
        PreferenceDelegate.hh_code = "HH-9"
        InternalDatabase(TestSupport.app).insertData(
            arrayOf(ContentValues().apply { put("hhCode", "HH-9"); put("compensationTypesList", "150000") }),
            "tbl_existing_data", arrayOf("hhCode", "compensationTypesList")
        )
        // A residency row makes the received-type spinner offer its five entries (checked at 210).
        seed("tbl_residency", "uuid" to uuid)
        // An existing row numbered 4 gives the next saved row the number 5.
        seed("tbl_fc_compensation_list", "uuid" to uuid, "compensation_request" to "Livelihood Assistance", "sub_uuid" to "4_$uuid")
        val a = start(CompensationUseActivity::class.java)
        assertEquals("Total Amount Received: 150000",
            a.findViewById<TextView>(R.id.tv_total_compensation_received).text.toString())

        var f = a.fab(R.id.fab_add_compensation_received)
        // a residency record offers the assistance types
        assertEquals(5, f.v<Spinner>(R.id.sp_compensation_received).count)
        // Saving with no compensation request shows a Snackbar and keeps the dialog open instead
        // of inserting a row.
        f.click(R.id.fab_save_fcr)
        assertEquals("Select Compensation Request", f.snackbar())
        assertTrue(f.isShowing)
        f.pick(R.id.sp_compensation_request, "Vulnerable Assistance")
        f.click(R.id.fab_save_fcr)
        // numbering continues from the last row's sub_uuid
        assertEquals("5_$uuid", db.getCompensationReceived(uuid)!!.last().sub_uuid)

        f = a.fab(R.id.fab_add_compensation_use)
        f.click(R.id.fab_save_comp_use)
        assertEquals("Select Compensation Particulars", f.snackbar())
        // The missing particulars block the insert, so the use table stays empty.
        assertTrue(db.getCompensationUse(uuid)!!.isEmpty())
    }

    @Test
    fun agricultureIsAddedEditedAndDeleted() {
        // The crop comes from the physical-capital crop table; its sub_uuid "3_$uuid" is what the
        // agriculture row stores as crop (237), while the row title shows the name.
        seed("tbl_crop", "uuid" to uuid, "crop_type" to "Maize", "sub_uuid" to "3_$uuid")
        val a = start(AgricultureActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_agri)
        var f = a.fab(R.id.fab_add_agri)
        f.pick(R.id.sp_land_type, "Own land")
        f.text(R.id.act_crop, "Maize")
        f.text(R.id.et_production_per_harvest, "200")
        f.click(R.id.btn_agri_save)
        assertEquals("Saved", TestSupport.lastToast())
        val saved = db.getAgriculture(uuid)!!.single()
        assertEquals(listOf("3_$uuid", "Own land", "200", "1_$uuid"),
            listOf(saved.crop, saved.land_type, saved.production_per_harvest, saved.sub_uuid))
        assertEquals(listOf("Crop harvested: Maize\nProduction per harvest: 200"), rows(rv))
        assertTrue(exported(a).length() > 0)

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("Maize", f.v<EditText>(R.id.act_crop).text.toString())
        assertEquals("Own land", f.v<Spinner>(R.id.sp_land_type).selectedItem)
        f.text(R.id.et_production_per_harvest, "250")
        f.click(R.id.btn_agri_save)
        assertEquals(listOf("250"), db.getAgriculture(uuid)!!.map { it.production_per_harvest })

        delete(rv, 0)
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getAgriculture(uuid)!!.isEmpty())
        // Opens the exported copy read-only to show that the delete reached the export too; use()
        // closes the connection afterwards.
        SQLiteDatabase.openDatabase(exported(a).path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(0L, DatabaseUtils.queryNumEntries(it, "tbl_agriculture"))
        }
    }

    @Test
    fun agricultureNeedsAPhysicalCapitalCropAndALandType() {
        // With no crop seeded, the FAB shows an alert in place of the form, so the returned dialog
        // is not used.
        val empty = start(AgricultureActivity::class.java)
        empty.fab(R.id.fab_add_agri)
        assertEquals("No crops added in the Assets of Physical Capital. Please add crops first.", alertMessage())

        seed("tbl_crop", "uuid" to uuid, "crop_type" to "Maize", "sub_uuid" to "1_$uuid")
        val a = start(AgricultureActivity::class.java)
        var f = a.fab(R.id.fab_add_agri)
        f.click(R.id.btn_agri_save)
        assertEquals("Select Land Type", f.snackbar())
        // Choosing "Other" reveals the extra land-type field. The checks then run in order: land
        // type, then an empty crop field, then a crop that is not in the seeded list.
        f.pick(R.id.sp_land_type, "Other")
        assertEquals(View.VISIBLE, f.v<View>(R.id.ll_other_land_type).visibility)
        f.click(R.id.btn_agri_save)
        assertEquals("Type Crop harvested", f.v<EditText>(R.id.act_crop).error)
        f.text(R.id.act_crop, "Rice")
        f.click(R.id.btn_agri_save)
        // "Rice" is not among the seeded crops, so it gets its own field error and nothing is
        // saved.
        assertEquals("This crop doesn't belong to the list of added crops.", f.v<EditText>(R.id.act_crop).error)
        assertTrue(db.getAgriculture(uuid)!!.isEmpty())
    }

    @Test
    fun domesticAnimalIsAddedEditedAndDeleted() {
        // The member's sub_uuid is 2 and the cow's is 5, while the new animal row itself gets 1;
        // the expected list at 291 checks exactly these three values.
        member("Ram", "Thapa", "2_$uuid")
        asset("Domestic animals", "Cow", "5_$uuid")
        val a = start(DomesticAnimalActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_cattle)
        var f = a.fab(R.id.fab_add_domestic_animal)
        f.pick(R.id.sp_member_who_does_activity, "Ram Thapa")
        f.text(R.id.act_cattle, "Cow")
        f.text(R.id.et_no_of_cattle, "3")
        f.click(R.id.btn_cattle_save)
        assertEquals("Saved", TestSupport.lastToast())
        val saved = db.getDomesticAnimals(uuid).single()
        assertEquals(listOf("2_$uuid", "5_$uuid", "3", "1_$uuid"),
            listOf(saved.member_who_does_activity, saved.cattle, saved.no_of_cattle, saved.sub_uuid))
        // The row title is built from the animal's name and the member's display name, not from
        // the stored sub_uuids.
        assertEquals(listOf("Animal: Cow\nMember: Ram Thapa"), rows(rv))
        assertTrue(exported(a).length() > 0)

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("Ram Thapa", f.v<Spinner>(R.id.sp_member_who_does_activity).selectedItem)
        assertEquals("Cow", f.v<EditText>(R.id.act_cattle).text.toString())
        f.text(R.id.et_no_of_cattle, "4")
        f.click(R.id.btn_cattle_save)
        assertEquals(listOf("4"), db.getDomesticAnimals(uuid).map { it.no_of_cattle })

        delete(rv, 0)
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getDomesticAnimals(uuid).isEmpty())
    }

    @Test
    fun domesticAnimalProductIsAddedEditedAndDeleted() {
        member("Sita", "Rai", "1_$uuid")
        asset("Domestic animals", "Buffalo", "2_$uuid")
        // The buffalo must already sit in the animal list (tbl_cattle) before a product can be
        // saved for it; compare the Goat case at 362.
        seed("tbl_cattle", "uuid" to uuid, "member_who_does_activity" to "1_$uuid", "cattle" to "2_$uuid", "additional_cattle" to "",
            "no_of_cattle" to "2", "consumption" to "", "sub_uuid" to "1_$uuid")
        val a = start(DomesticAnimalActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_da_products)
        var f = a.fab(R.id.fab_add_da_products)
        f.pick(R.id.sp_responsible_for_production, "Sita Rai")
        f.text(R.id.act_domestic_animal, "Buffalo")
        // The ticked products are stored as one comma-joined string, "Milk,Ghee".
        f.tick(R.id.et_product, "Milk", "Ghee")
        f.click(R.id.btn_da_product_save)
        assertEquals("Saved", TestSupport.lastToast())
        val saved = db.getDomesticAnimalsProduct(uuid).single()
        assertEquals(listOf("1_$uuid", "2_$uuid", "Milk,Ghee", "1_$uuid"),
            listOf(saved.responsible_for_production, saved.domestic_animal, saved.product, saved.sub_uuid))
        assertEquals(listOf("Animal: Buffalo\nProduct: Milk,Ghee"), rows(rv))

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("Milk,Ghee", f.v<MultiSpinner>(R.id.et_product).selectedItemsAsString)
        f.tick(R.id.et_product, "Ghee")
        f.click(R.id.btn_da_product_save)
        assertEquals(listOf("Milk"), db.getDomesticAnimalsProduct(uuid).map { it.product })

        delete(rv, 0)
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getDomesticAnimalsProduct(uuid).isEmpty())
    }

    @Test
    fun domesticAnimalsMustComeFromTheAssetsAndProductsFromTheAnimalList() {
        member("Ram", "Thapa", "1_$uuid")
        // The tractor shares sub_uuid 1 with the member, but its asset_name is not "Domestic
        // animals", so typing it at 350 is rejected.
        asset("Vehicles", "Tractor", "1_$uuid")
        asset("Domestic animals", "Goat", "2_$uuid")
        val a = start(DomesticAnimalActivity::class.java)
        var f = a.fab(R.id.fab_add_domestic_animal)
        f.click(R.id.btn_cattle_save)
        assertEquals("Please select member who does the activity", f.snackbar())
        f.pick(R.id.sp_member_who_does_activity, "Ram Thapa")
        f.click(R.id.btn_cattle_save)
        // A missing member is reported by Snackbar, whereas a missing or unknown animal is
        // reported as an error on the text field.
        assertEquals("Please enter the domestic animal", f.v<EditText>(R.id.act_cattle).error)
        f.text(R.id.act_cattle, "Tractor")
        f.click(R.id.btn_cattle_save)
        assertEquals("The animal is not added in the Asset of Physical capital.", f.v<EditText>(R.id.act_cattle).error)
        assertTrue(db.getDomesticAnimals(uuid).isEmpty())

        // the goat is an asset but not yet in the animal list
        f = a.fab(R.id.fab_add_da_products)
        f.click(R.id.btn_da_product_save)
        assertEquals("Please select person responsible for production", f.snackbar())
        f.pick(R.id.sp_responsible_for_production, "Ram Thapa")
        f.text(R.id.act_domestic_animal, "Goat")
        f.click(R.id.btn_da_product_save)
        // An animal that is not in the animal list is refused with an alert dialog rather than a
        // field error.
        assertEquals("The animal has not been added in the list of domestic animal", alertMessage())
        assertTrue(db.getDomesticAnimalsProduct(uuid).isEmpty())
    }

    @Test
    fun apicultureIsAddedEditedAndDeleted() {
        member("Hari", "Gurung", "1_$uuid")
        val a = start(ApicultureActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_apiculture)
        var f = a.fab(R.id.fab_add_apiculture)
        f.pick(R.id.sp_member_who_does_activity, "Hari Gurung")
        f.tick(R.id.et_tool, "Modern hive", "Smoker")
        f.tick(R.id.msp_months, "March", "April")
        f.text(R.id.et_no_of_beehives, "6")
        f.click(R.id.btn_apiculture_save)
        assertEquals("Saved", TestSupport.lastToast())
        val saved = db.getApiculture(uuid).single()
        assertEquals(listOf("1_$uuid", "Modern hive,Smoker", "March,April", "6", "1_$uuid"),
            listOf(saved.member_who_does_activity, saved.tool, saved.months, saved.no_of_beehives, saved.sub_uuid))
        // The apiculture row title labels the tools as "Training" and shows the member's display
        // name.
        assertEquals(listOf("Training: Modern hive,Smoker\nMember: Hari Gurung"), rows(rv))
        assertTrue(exported(a).length() > 0)

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("Hari Gurung", f.v<Spinner>(R.id.sp_member_who_does_activity).selectedItem)
        assertEquals("Modern hive,Smoker", f.v<MultiSpinner>(R.id.et_tool).selectedItemsAsString)
        assertEquals("March,April", f.v<MultiSpinner>(R.id.msp_months).selectedItemsAsString)
        f.tick(R.id.msp_months, "May")
        f.click(R.id.btn_apiculture_save)
        assertEquals(listOf("March,April,May"), db.getApiculture(uuid).map { it.months })

        delete(rv, 0)
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getApiculture(uuid).isEmpty())
    }

    @Test
    fun debtIsAddedEditedAndDeleted() {
        val a = start(DebtActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_debt)
        var f = a.fab(R.id.fab_add_debt)
        f.pick(R.id.sp_new_debt_item, "Bank")
        f.pick(R.id.sp_new_debt_from_2018, "Yes")
        f.text(R.id.et_debt_amount, "20000")
        f.tick(R.id.et_debt_reason, "Education", "Health")
        f.click(R.id.btn_debt_save)
        assertEquals("Saved", TestSupport.lastToast())
        val saved = db.getDebts(uuid).single()
        assertEquals(listOf("Bank", "Yes", "20000", "Education,Health", "1_$uuid"),
            listOf(saved.new_debt_item, saved.new_debt_from_2018, saved.debt_amount, saved.debt_reason, saved.sub_uuid))
        // The double space in "from  2018" is part of the title text that the screen produces.
        assertEquals(listOf("Item: Bank\nNew debt from  2018: Yes"), rows(rv))
        assertTrue(exported(a).length() > 0)

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("Bank", f.v<Spinner>(R.id.sp_new_debt_item).selectedItem)
        assertEquals("Education,Health", f.v<MultiSpinner>(R.id.et_debt_reason).selectedItemsAsString)
        f.pick(R.id.sp_new_debt_item, "Cooperative")
        f.click(R.id.btn_debt_save)
        // Changing only the item keeps the stored reasons unchanged.
        assertEquals(listOf("Cooperative" to "Education,Health"), db.getDebts(uuid).map { it.new_debt_item to it.debt_reason })

        delete(rv, 0)
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getDebts(uuid).isEmpty())
    }

    @Test
    fun creditIsAddedEditedAndDeleted() {
        val a = start(CreditActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_credit)
        var f = a.fab(R.id.fab_add_credit)
        // The credit item is free text, unlike the debt item, which is picked from a spinner.
        f.text(R.id.et_new_credit_item, "Bank loan")
        f.pick(R.id.sp_new_credit_from_2018, "Yes")
        f.text(R.id.et_credit_amount, "5000")
        f.click(R.id.btn_credit_save)
        assertEquals("Saved", TestSupport.lastToast())
        val saved = db.getCredit(uuid).single()
        assertEquals(listOf("Bank loan", "Yes", "5000", "1_$uuid"),
            listOf(saved.new_credit_item, saved.new_credit_from_2018, saved.credit_amount, saved.sub_uuid))
        assertEquals(listOf("Item: Bank loan\nNew credit from  2018: Yes"), rows(rv))
        assertTrue(exported(a).length() > 0)

        f = row(rv, 0, R.id.iv_edit)
        assertEquals("5000", f.v<EditText>(R.id.et_credit_amount).text.toString())
        f.text(R.id.et_credit_amount, "7000")
        f.click(R.id.btn_credit_save)
        assertEquals(listOf("7000"), db.getCredit(uuid).map { it.credit_amount })

        delete(rv, 0)
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getCredit(uuid).isEmpty())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_credit_hint).visibility)
    }

    @Test
    fun debtAndCreditRefuseAMissingItemAndNumberAfterTheLastRow() {
        // Seeded as row 7, so the next debt becomes row 8; the credit seeded as 2 is followed by 3
        // at 474.
        seed("tbl_debts", "uuid" to uuid, "new_debt_item" to "Bank", "new_debt_from_2018" to "No", "debt_amount" to "",
            "debt_reason" to "", "increase_or_decrease_from_2018" to "", "sub_uuid" to "7_$uuid")
        val debts = start(DebtActivity::class.java)
        var f = debts.fab(R.id.fab_add_debt)
        f.click(R.id.btn_debt_save)
        // A missing debt item is reported by Snackbar, whereas a missing credit item is reported
        // as an EditText error at 471.
        assertEquals("Please select the new debt item", f.snackbar())
        f.pick(R.id.sp_new_debt_item, "Relatives")
        f.click(R.id.btn_debt_save)
        assertEquals(listOf("7_$uuid", "8_$uuid"), db.getDebts(uuid).map { it.sub_uuid })

        seed("tbl_credits", "uuid" to uuid, "new_credit_item" to "Shop", "new_credit_from_2018" to "No", "credit_amount" to "",
            "credit_reason" to "", "increase_or_decrease_from_2018" to "", "sub_uuid" to "2_$uuid")
        val credits = start(CreditActivity::class.java)
        f = credits.fab(R.id.fab_add_credit)
        f.click(R.id.btn_credit_save)
        assertEquals("Please enter the new credit item", f.v<EditText>(R.id.et_new_credit_item).error)
        f.text(R.id.et_new_credit_item, "Neighbour")
        f.click(R.id.btn_credit_save)
        assertEquals(listOf("2_$uuid", "3_$uuid"), db.getCredit(uuid).map { it.sub_uuid })
    }
}
