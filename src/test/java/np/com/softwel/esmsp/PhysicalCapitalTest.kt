/*
 * Exercises the physical capital screen for the current household. setUp prepares the household,
 * sets its code to HH-7 and links the database folder, and each test inserts a tbl_meta_data row
 * for UUID-1 whose status flags choose headers, land tenure and land-type lists. Tests drive the
 * activity and its crop and asset dialogs by view id, then read results back through the
 * ExternalDatabase getters, toasts, dialog messages and the view tree. Helpers seed rows with
 * every column present, pick spinner items by label, press buttons on either AlertDialog class and
 * lay out a RecyclerView so its row views exist. Camera captures are simulated by writing a JPEG
 * to the file the activity names and returning RESULT_OK.
 */
package np.com.softwel.esmsp

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.PhysicalCapitalActivity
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
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhysicalCapitalTest {

    /**
     * A new ExternalDatabase on every access, so reads see what the activity wrote.
     */
    private val db get() = ExternalDatabase(TestSupport.app)

    @Before
    fun setUp() {
        TestSupport.household()
        // HH-7 matches the lbz_hh_code seeded in savesFormWithAnnexLandInfoAndReturnsToMenu, which
        // is how the land details get loaded.
        PreferenceDelegate.hh_code = "HH-7"
        TestSupport.linkDatabaseFolder()
        // FileProvider keeps the roots of the first test's storage folders in a static cache.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /**
     * tl_bza_status is always "0". bza and fsl choose the non-title header and land type, and when
     * both are "1" the buffer-zone variant wins.
     */
    private fun meta(bza: String = "0", fsl: String = "0") = db.insertDataInTable(ContentValues().apply {
        put("uuid", "UUID-1"); put("tl_bza_status", "0"); put("ntl_bza_status", bza); put("ntl_fsl_status", fsl)
    }, "tbl_meta_data")

    /** Inserts a row as the app writes it: every column filled, "" where the test gives no value. */
    private fun seed(table: String, vararg kv: Pair<String, Any>) {
        val cv = ContentValues()
        // A query with limit "0" returns no rows but still reports column names; every column
        // except the first is set to "".
        db.readableDatabase.query(table, null, null, null, null, null, null, "0").use { it.columnNames }.drop(1).forEach { cv.put(it, "") }
        // Byte arrays are kept as blobs; any other value is stored as its string, e.g. 1 becomes
        // "1".
        kv.forEach { (k, v) -> if (v is ByteArray) cv.put(k, v) else cv.put(k, v.toString()) }
        db.insertDataInTable(cv, table)
    }

    /**
     * edited = 1 makes the activity load the stored row for editing instead of starting blank.
     */
    private fun start(edited: Int = 0): PhysicalCapitalActivity {
        val intent = Intent(TestSupport.app, PhysicalCapitalActivity::class.java).putExtra("edited", edited)
        return Robolectric.buildActivity(PhysicalCapitalActivity::class.java, intent).setup().get()
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    /**
     * The dialog variant asserts that the view exists, so a wrong id fails right here.
     */
    private fun <T : View> Dialog.v(id: Int): T = findViewById(id)!!

    /**
     * Selects the first item whose label equals item; throws NoSuchElementException if the spinner
     * has no such label.
     */
    private fun Spinner.pick(item: String) = setSelection((0 until count).first { getItemAtPosition(it) == item })

    /**
     * Sets the five house spinners that save requires, each to a listed value.
     */
    private fun fillHouse(a: Activity) {
        a.v<Spinner>(R.id.sp_present_house_type).pick("Permanent")
        a.v<Spinner>(R.id.sp_present_use_of_building).pick("Residential")
        a.v<Spinner>(R.id.sp_present_roof_material).pick("Tile")
        a.v<Spinner>(R.id.sp_present_wall_material).pick("Wood")
        a.v<Spinner>(R.id.sp_present_floor_material).pick("Mud")
    }

    /** Texts on screen, e.g. the Snackbar that Validation shows. */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The platform AlertDialog and the AppCompat AlertDialog have separate getButton methods, so
     * the cast picks the right one.
     */
    private fun press(d: Dialog, which: Int) {
        (if (d is android.app.AlertDialog) d.getButton(which) else (d as AlertDialog).getButton(which)).performClick()
        // Runs the work the click posted, such as deleting a row and refreshing the list.
        TestSupport.idle()
    }

    private fun message(d: Dialog) = d.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The row views of a list; the list is laid out again after its data changed. */
    private fun row(rv: RecyclerView, pos: Int): View {
        // Exact width 1000 with unspecified height lets every row get laid out, so
        // findViewHolderForAdapterPosition finds the holder instead of returning null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1000, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * An 8x8 JPEG used as stored photo bytes.
     */
    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun savesFormWithAnnexLandInfoAndReturnsToMenu() {
        meta()
        // The annex row for HH-7 supplies the land acquired, parcel and sheet values the screen
        // shows.
        InternalDatabase(TestSupport.app).insertData(arrayOf(ContentValues().apply {
            put("lbz_hh_code", "HH-7"); put("land_acquired", "2-3-0-0"); put("parcel_no", "145"); put("sheet_no", "9")
        }), "tbl_annex1", arrayOf("lbz_id", "hh_code", "lbz_hh_code", "hh_head_name", "family_member", "ethnicity",
            "land_acquired", "parcel_no", "sheet_no"))
        val a = start()
        assertEquals(listOf("2-3-0-0", "145", "9"), listOf(R.id.tbl_land_acquired_thl, R.id.tbl_parcel_number, R.id.tbl_sheet_number)
            .map { a.v<TextView>(it).text.toString() })
        fillHouse(a)
        a.v<EditText>(R.id.etCaption1).setText("front")

        // Save runs synchronously here; no idle() is needed before reading the table.
        a.v<View>(R.id.btn_physical_save).performClick()

        val row = db.getPhysicalCapital("uuid='UUID-1'").single()
        // With every status flag at "0" the land tenure is "Title", in contrast with "Non-Title"
        // when ntl_bza_status is "1".
        assertEquals(listOf("Permanent", "Residential", "Tile", "Wood", "Mud", "Title", "front"),
            listOf(row.present_house_type, row.present_house_use, row.roof_type, row.wall_type, row.floor_type, row.land_tenure, row.caption1))
        assertEquals("Saved successfully", TestSupport.lastToast())
        assertEquals(MenuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // The activity finishes and the household database has been exported under its folder.
        assertTrue(a.isFinishing)
        assertTrue(a.getFile("DM-4_2026-01-01--10-00-00/", "DM-4_2026-01-01--10-00-00.db").exists())
    }

    @Test
    fun saveStopsAtFirstHouseFieldLeftOnNoData() {
        meta()
        val a = start()
        // Listed in the order save checks them; only the first unselected field is reported.
        val steps = listOf(
            R.id.sp_present_house_type to "Please select type of house",
            R.id.sp_present_use_of_building to "Please select use of house",
            R.id.sp_present_roof_material to "Please select material use in roof",
            R.id.sp_present_wall_material to "Please select material use in wall",
            R.id.sp_present_floor_material to "Please select material use in floor")
        for ((id, msg) in steps) {
            // Only the spinner under test stays at position 0, the unselected entry, and all the
            // others sit at 1, so exactly one rule fails.
            steps.forEach { (other, _) -> a.v<Spinner>(other).setSelection(if (other == id) 0 else 1) }
            TestSupport.freshSnackbars()
            a.v<View>(R.id.btn_physical_save).performClick()
            TestSupport.idle()
            // The Snackbar text is found by walking the decor view; msg labels which step failed.
            assertTrue(msg, texts(a.window.decorView).contains(msg))
            // Moves the main looper clock ten seconds ahead before the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        // No refused save wrote a row or closed the screen.
        assertTrue(db.getPhysicalCapital("uuid='UUID-1'").isEmpty())
        assertFalse(a.isFinishing)
    }

    @Test
    fun headerAndCropLandTypesFollowStatusFlags() {
        // With both flags "1", the non-title header, tenure and buffer-zone land type are used,
        // and the land-acquired rows are hidden.
        meta(bza = "1", fsl = "1")
        var a = start()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE),
            listOf(R.id.tv_pc_main, R.id.tv_pc_ntlMain, R.id.ll_land_acquired, R.id.ll_partial_number, R.id.ll_ntn_rapd).map { a.v<View>(it).visibility })
        assertEquals("Non-Title", a.v<EditText>(R.id.et_landTenure).text.toString())
        a.v<View>(R.id.fab_add_crops).performClick()
        assertEquals("Non-title land (buffer zone area)", TestSupport.latestDialog().v<Spinner>(R.id.sp_land_type).getItemAtPosition(1))

        // The flags are read when the screen starts, so a new activity is started after the
        // update.
        db.updateDataTable(ContentValues().apply { put("ntl_bza_status", "0") }, "uuid='UUID-1'", "tbl_meta_data")
        a = start()
        assertEquals(View.VISIBLE, a.v<View>(R.id.tv_pc_ntlFslMain).visibility)
        assertEquals(View.GONE, a.v<View>(R.id.tv_pc_ntlMain).visibility)
        a.v<View>(R.id.fab_add_crops).performClick()
        assertEquals("Non-title land (FSL reservoir area)", TestSupport.latestDialog().v<Spinner>(R.id.sp_land_type).getItemAtPosition(1))
    }

    @Test
    fun editLoadsStoredRowAndUpdatesIt() {
        meta()
        // The stored columns house_type and use_house come back through the getter as
        // present_house_type and present_house_use.
        seed("tbl_physical_capital", "uuid" to "UUID-1", "house_type" to "Temporary", "use_house" to "Commercial",
            "roof_type" to "RCC", "wall_type" to "Bamboo", "floor_type" to "Cement", "Caption1" to "old")
        val a = start(edited = 1)
        // Edit mode selects the stored values in the spinners.
        assertEquals("Temporary", a.v<Spinner>(R.id.sp_present_house_type).selectedItem)
        assertEquals("old", a.v<EditText>(R.id.etCaption1).text.toString())
        a.v<Spinner>(R.id.sp_present_roof_material).pick("Thatch")

        a.v<View>(R.id.btn_physical_save).performClick()

        // A single row means the save updated the stored row instead of inserting one.
        val row = db.getPhysicalCapital("uuid='UUID-1'").single()
        assertEquals(listOf("Temporary", "Thatch", "Cement"), listOf(row.present_house_type, row.roof_type, row.floor_type))
    }

    @Test
    fun addsCropFromDialogAndListsIt() {
        meta()
        val a = start()
        a.v<View>(R.id.fab_add_crops).performClick()
        val d = TestSupport.latestDialog()
        d.v<AutoCompleteTextView>(R.id.act_crop_type).setText("Maize")
        d.v<Spinner>(R.id.sp_land_type).pick("Rented land")
        d.v<Spinner>(R.id.sp_status).pick("Cultivated")
        d.v<EditText>(R.id.etCaption3).setText("field")

        d.v<View>(R.id.fab_save_crop).performClick()

        // getCrops returns a nullable list, hence the `!!`.
        val crop = db.getCrops("UUID-1")!!.single()
        assertEquals(listOf("Maize", "Rented land", "Cultivated", "field"), listOf(crop.crop_type, crop.land_type, crop.status, crop.caption3))
        assertEquals("Crop Saved", TestSupport.lastToast())
        assertFalse(d.isShowing)
        // A row title joins crop type, land type and status with " - ".
        assertEquals("Maize - Rented land - Cultivated", row(a.v(R.id.rv_crops), 0).findViewById<TextView>(R.id.tv_title).text.toString())
        // The empty-list hint is hidden once the list has a row.
        assertEquals(View.GONE, a.v<View>(R.id.tv_fc_hint).visibility)
    }

    @Test
    fun cropNeedsTypeAndIsEditedInPlaceAndDeletedAfterConfirm() {
        meta()
        seed("tbl_crop", "uuid" to "UUID-1", "crop_type" to "Paddy", "sub_uuid" to "1")
        val a = start()
        a.v<View>(R.id.fab_add_crops).performClick()
        var d = TestSupport.latestDialog()
        // Saving without a crop type puts "Required" on the field, keeps the dialog open and
        // writes nothing.
        d.v<View>(R.id.fab_save_crop).performClick()
        assertEquals("Required", d.v<AutoCompleteTextView>(R.id.act_crop_type).error)
        assertTrue(d.isShowing)
        assertEquals(1, db.getCrops("UUID-1")!!.size)
        d.dismiss()

        val rv = a.v<RecyclerView>(R.id.rv_crops)
        // The edit icon opens the dialog filled from the row, and saving replaces that row instead
        // of adding one.
        row(rv, 0).findViewById<View>(R.id.iv_edit).performClick()
        d = TestSupport.latestDialog()
        assertEquals("Paddy", d.v<AutoCompleteTextView>(R.id.act_crop_type).text.toString())
        d.v<AutoCompleteTextView>(R.id.act_crop_type).setText("Wheat")
        d.v<View>(R.id.fab_save_crop).performClick()
        assertEquals(listOf("Wheat"), db.getCrops("UUID-1")!!.map { it.crop_type })

        row(rv, 0).findViewById<View>(R.id.iv_delete).performClick()
        d = TestSupport.latestDialog()
        assertEquals("Are you sure you want to delete?", message(d))
        // The negative button keeps the crop.
        press(d, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(1, db.getCrops("UUID-1")!!.size)
        row(rv, 0).findViewById<View>(R.id.iv_delete).performClick()
        // Confirming deletes the crop, and the hint shows again for the empty list.
        press(TestSupport.latestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertTrue(db.getCrops("UUID-1")!!.isEmpty())
        assertEquals("Deleted", TestSupport.lastToast())
        assertEquals(View.VISIBLE, a.v<View>(R.id.tv_fc_hint).visibility)
    }

    /**
     * Opens the asset dialog and fills its name and item type; the caller decides how to save.
     */
    private fun assetDialog(a: Activity, name: String, item: String): Dialog {
        a.v<View>(R.id.fab_add_assets).performClick()
        val d = TestSupport.latestDialog()
        d.v<Spinner>(R.id.sp_asset_name).pick(name)
        d.v<AutoCompleteTextView>(R.id.et_item_type).setText(item)
        return d
    }

    @Test
    fun addsAssetFromDialogAndListsIt() {
        meta()
        val a = start()
        val d = assetDialog(a, "Domestic animals", "Cow")
        d.v<EditText>(R.id.et_quantity).setText("3")
        d.v<Spinner>(R.id.sp_women_own_asset).pick("Yes")
        d.v<EditText>(R.id.et_name_of_women_owner).setText("Sita")

        d.v<View>(R.id.fab_save_asset).performClick()

        val asset = db.getAssets("UUID-1")!!.single()
        // Worked case: with no stored assets, sub_uuid is "1_UUID-1", a number joined to the
        // household uuid.
        assertEquals(listOf("Domestic animals", "Cow", "3", "Yes", "Sita", "1_UUID-1"),
            listOf(asset.asset_name, asset.item_type, asset.quantity, asset.women_own_asset, asset.name_of_women_owner, asset.sub_uuid))
        assertEquals("Asset Saved", TestSupport.lastToast())
        assertFalse(d.isShowing)
        assertEquals("Domestic animals - Cow", row(a.v(R.id.rv_assets), 0).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun assetNeedsNameRefusesDuplicateAndIsDeletedAfterConfirm() {
        meta()
        seed("tbl_pc_asset", "uuid" to "UUID-1", "asset_name" to "Vehicles", "item_type" to "Tractor", "sub_uuid" to "4_UUID-1")
        val a = start()
        // "No Data" as the asset name is refused with a toast, and the dialog stays open.
        var d = assetDialog(a, "No Data", "Goat")
        d.v<View>(R.id.fab_save_asset).performClick()
        assertEquals("Please select an asset", TestSupport.lastToast())
        assertTrue(d.isShowing)
        d.dismiss()

        // The same name and item type as a stored asset is refused with an alert, so the count
        // stays 1.
        d = assetDialog(a, "Vehicles", "Tractor")
        d.v<View>(R.id.fab_save_asset).performClick()
        assertEquals("This 'Item Type' has already been added under 'Asset Name' Vehicles", message(TestSupport.latestDialog()))
        assertEquals(1, db.getAssets("UUID-1")!!.size)
        d.v<AutoCompleteTextView>(R.id.et_item_type).setText("Motorbike")
        d.v<View>(R.id.fab_save_asset).performClick()
        // The number is one above the stored "4_UUID-1", not the count of assets plus one (that
        // would be 2).
        assertEquals("5_UUID-1", db.getAssets("UUID-1")!!.last().sub_uuid)

        val rv = a.v<RecyclerView>(R.id.rv_assets)
        // Row 0 is the seeded tractor; deleting it leaves the new motorbike.
        row(rv, 0).findViewById<View>(R.id.iv_delete).performClick()
        d = TestSupport.latestDialog()
        assertEquals("Are you sure you want to delete?", message(d))
        press(d, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Motorbike"), db.getAssets("UUID-1")!!.map { it.item_type })
        assertEquals("Deleted", TestSupport.lastToast())
    }

    @Test
    fun viewerDeleteClearsStoredPhoto() {
        meta()
        seed("tbl_physical_capital", "uuid" to "UUID-1", "house_type" to "Permanent", "Photo1" to jpeg(), "Photo2" to jpeg())
        val a = start(edited = 1)
        a.v<View>(R.id.ivPhoto1).performClick()
        // The viewer's negative button clears only Photo1; Photo2 keeps its bytes.
        press(TestSupport.latestDialog(), DialogInterface.BUTTON_NEGATIVE)

        val row = db.getPhysicalCapital("uuid='UUID-1'").single()
        assertNull(row.photo1)
        assertTrue(row.photo2!!.isNotEmpty())
        assertEquals("", a.v<View>(R.id.ivPhoto1).contentDescription)
        assertEquals("Record Deleted...", TestSupport.lastToast())
        // The placeholder left in the slot is not saved as a photo.
        fillHouse(a)
        a.v<View>(R.id.btn_physical_save).performClick()
        // After the save, photo1 is null or empty.
        assertTrue(db.getPhysicalCapital("uuid='UUID-1'").single().photo1?.isEmpty() ?: true)
    }

    @Test
    fun emptyPhotoOpensCameraAndCaptureIsSaved() {
        meta()
        val a = start()
        fillHouse(a)
        // An empty slot opens the camera; the activity reads the returned file into the slot and
        // deletes it.
        a.v<View>(R.id.ivPhoto2).performClick()
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val shot = a.getFile("", "Photo2.jpg")
        shot.writeBytes(jpeg())
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertEquals("Photo2.jpg", a.v<View>(R.id.ivPhoto2).contentDescription)
        assertFalse(shot.exists())

        a.v<View>(R.id.btn_physical_save).performClick()
        assertTrue(db.getPhysicalCapital("uuid='UUID-1'").single().photo2!!.isNotEmpty())
    }

    @Test
    fun cropPhotoTakenInDialogIsSavedWithCrop() {
        meta()
        val a = start()
        a.v<View>(R.id.fab_add_crops).performClick()
        val d = TestSupport.latestDialog()
        // The photo slot in the crop dialog opens the camera too, and the capture lands in the
        // dialog's slot.
        d.v<View>(R.id.ivPhoto3).performClick()
        val camera = shadowOf(a).nextStartedActivityForResult
        a.getFile("", "Photo3.jpg").writeBytes(jpeg())
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertEquals("Photo3.jpg", d.v<View>(R.id.ivPhoto3).contentDescription)
        d.v<AutoCompleteTextView>(R.id.act_crop_type).setText("Millet")

        d.v<View>(R.id.fab_save_crop).performClick()

        // The dialog photo is stored with the crop row.
        assertTrue(db.getCrops("UUID-1")!!.single().photo3!!.isNotEmpty())
    }
}
