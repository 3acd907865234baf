/*
 * Robolectric tests that drive the social capital, GRM, resource, service, association and
 * safety-net screens through their widgets and check what each screen writes to ExternalDatabase
 * and shows back (toasts, snackbars, list rows, enabled and visible states, and values restored
 * for edit). setUp gives every test the same household: preferences for UUID-1, linked database
 * paths, two family members and one residency row, which the screens read to fill their member,
 * ethnicity and settlement choices. The private helpers act like a user: pick, tick and click each
 * run the main looper afterwards so that posted listeners have fired before the next assertion.
 * click also resets the Snackbar manager, so snack can find the message raised by that click. The
 * list screens follow one path: open the add dialog, fill it, save, then edit and delete through
 * the row's icons.
 */
package np.com.softwel.esmsp

import android.app.Activity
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
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.grm.GRMActivity
import np.com.softwel.esmsp.activities.resources_services.ResourceActivity
import np.com.softwel.esmsp.activities.resources_services.ServicesActivity
import np.com.softwel.esmsp.activities.social_capital.MemberCommunityAssociationActivity
import np.com.softwel.esmsp.activities.social_capital.MemberProfessionalAssociationsActivity
import np.com.softwel.esmsp.activities.social_capital.SafetyNetProgramAccessActivity
import np.com.softwel.esmsp.activities.social_capital.SocialCapitalActivity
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
import com.google.android.material.R as MR

/** Social capital, GRM, resources, services and the association / safety-net lists (jobs 29, 30, 51-55). */
@RunWith(RobolectricTestRunner::class)
class SocialCapitalTest {

    /**
     * A getter, so every use builds a new ExternalDatabase on the test application and reads
     * whatever the screens have written by then.
     */
    private val db get() = ExternalDatabase(TestSupport.app)

    @Before
    fun setUp() {
        // Sets the preferences the screens read, including uuid UUID-1 and the db_name that the
        // export check in socialCapitalIsSavedAndRestoredForEdit expects.
        TestSupport.household()
        // Points the device-style database paths at the test's database folder, so that the export
        // after a save has a real file to copy.
        TestSupport.linkDatabaseFolder()
        // Two members and one settlement of the household, as the member and residency screens leave them.
        listOf(arrayOf("Ram", "Thapa", "Magar"), arrayOf("Sita", "Rai", "Rai")).forEachIndexed { i, m ->
            db.insertDataInTable(ContentValues().apply {
                // sub_uuid is "<index + 1>_UUID-1", so the first member is 1_UUID-1 and the second
                // is 2_UUID-1. The resource, service and professional association tests expect
                // these values in family_member_who_has_access when they pick a member.
                put("uuid", "UUID-1"); put("sub_uuid", "${i + 1}_UUID-1"); put("mem_name", m[0])
                // Both members have the ethnicities Magar and Rai, which are the two entries
                // grmComplaintIsSavedAndRestoredForEdit expects in the GRM ethnicity adapter.
                put("surname", m[1]); put("ethnicity", m[2]); put("sex", "Male"); put("member_in_out", "In")
            }, "tbl_family_composition")
        }
        // The one residency row supplies the single settlement name that the GRM settlement field
        // offers.
        db.insertDataInTable(ContentValues().apply {
            put("uuid", "UUID-1"); put("present_settlement", "Bhimphedi")
        }, "tbl_residency")
    }

    /** Starts a screen as MenuActivity does: "edited"=1 only when the section already has a row. */
    private inline fun <reified T : Activity> start(edited: Boolean = false): T {
        val intent = Intent(TestSupport.app, T::class.java)
        // The extra is put only for edited = true; without it the screen opens as a new entry.
        if (edited) intent.putExtra("edited", 1)
        // setup() takes the activity through create, start and resume, so the binding and adapters
        // exist when it returns.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * The view type is inferred at the call site, so calls such as pick(d.v(R.id.x), ...) get a
     * Spinner and tick(d.v(...)) a MultiSpinner without a cast.
     */
    private fun <V : View> View.v(id: Int): V = findViewById(id)

    private fun pick(sp: Spinner, text: String) {
        // Finds the first position whose item equals text. If no item matches, first throws
        // NoSuchElementException and the test fails there.
        sp.setSelection((0 until sp.count).first { sp.getItemAtPosition(it) == text })
        // Selection listeners are posted, so the follow-up fields are enabled or cleared only
        // after the looper runs.
        TestSupport.idle()
    }

    private fun type(et: EditText, text: String) = et.setText(text)

    /** Touches a multi-select (as a finger does before it opens), ticks the items and presses OK. */
    private fun tick(msp: MultiSpinner, vararg items: String) {
        // The touch is dispatched before the click so that the widget registers it as touched.
        // socialCapitalRules relies on this: only the touched multi-select's "Other" enables its
        // own text field.
        msp.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        msp.performClick()
        TestSupport.idle()
        val d = ShadowAlertDialog.getLatestAlertDialog()
        val list = d.listView
        // clickOnItem toggles an item, so naming an item that is already ticked unticks it. In
        // grmRules, tick("Other", "Employment") after tick("Other") leaves only Employment ticked.
        for (i in 0 until list.adapter.count) if (list.adapter.getItem(i) in items) shadowOf(d).clickOnItem(i)
        // Only the positive button commits the ticks to the widget; until then its selection is
        // unchanged.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    private fun click(v: View) {
        // Resetting first lets the Snackbar raised by this click show at once instead of queueing
        // behind an earlier one.
        TestSupport.freshSnackbars()
        v.performClick()
        TestSupport.idle()
    }

    /** Text of the newest Snackbar in the window of [v]. */
    private fun snack(v: View): String? {
        val found = ArrayList<String>()
        fun walk(x: View) {
            // Every view with the Material snackbar_text id is collected in tree order, and the
            // last one found is returned.
            if (x.id == MR.id.snackbar_text) found.add((x as TextView).text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        // Searches from the root of the window that v is in. Callers pass the dialog's view when
        // the message belongs to the dialog rather than to the activity.
        walk(v.rootView)
        return found.lastOrNull()
    }

    /**
     * The newest dialog is the one just opened by a FAB or edit icon. The !! fails the test if
     * that dialog has no window.
     */
    private fun dialogView(): View = TestSupport.latestDialog().window!!.decorView

    private fun rowTitles(rv: RecyclerView): List<String> {
        TestSupport.idle()
        // Reads only the rows the RecyclerView currently has as children. Idling first lets the
        // adapter lay out changes made by the last save or delete.
        return (0 until rv.childCount).map { rv.getChildAt(it).v<TextView>(R.id.tv_title).text.toString() }
    }

    private fun confirm() {
        // Presses the positive button of the newest AlertDialog, which after a delete icon is the
        // confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
    }

    // ---- social capital ----

    @Test
    fun socialCapitalIsSavedAndRestoredForEdit() {
        // Started without "edited", so the screen inserts a new row.
        val a = start<SocialCapitalActivity>()
        val b = a.binding
        // Ticking "Other" enables the other-source text, so the next line has a field to type
        // into.
        tick(b.mspSourceOfCommunication, "Radio", "Other")
        type(b.etOtherSourceOfCommunication, "Loudspeaker")
        pick(b.spBusinessActivityLikeToStart, "Yes")
        type(b.etBusinessActivity, "Poultry")
        tick(b.mspDevelopmentWorkNeeded, "Road")
        click(b.btnSocialCapitalSave)

        assertEquals("Saved successfully", TestSupport.lastToast())
        // A successful save starts MenuActivity.
        assertEquals(MenuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val row = db.getSocialCapital("UUID-1").single()
        // Multi-select values are stored as the ticked labels joined by commas with no spaces:
        // Radio and Other give "Radio,Other".
        assertEquals("Radio,Other", row.source_of_communication)
        assertEquals("Loudspeaker", row.other_source_of_communication)
        assertEquals("Yes", row.business_activity_like_to_start)
        assertEquals("Poultry", row.business_activity)
        assertEquals("Road", row.development_work_needed)
        // Must equal the default dbName in TestSupport.household, since the export is checked
        // under that name.
        val db_name = "DM-4_2026-01-01--10-00-00"
        assertTrue(a.getFile("$db_name/", "$db_name.db").length() > 0)

        // Reopening with edited = true loads the saved row into the widgets. single() afterwards
        // shows that the second save updates that row instead of adding one.
        val e = start<SocialCapitalActivity>(edited = true).binding
        assertEquals("Radio,Other", e.mspSourceOfCommunication.selectedItemsAsString)
        assertEquals("Loudspeaker", e.etOtherSourceOfCommunication.text.toString())
        // The restored "Other" tick also re-enables its text field.
        assertTrue(e.etOtherSourceOfCommunication.isEnabled)
        type(e.etBusinessActivity, "Goats")
        click(e.btnSocialCapitalSave)
        assertEquals("Goats", db.getSocialCapital("UUID-1").single().business_activity)
    }

    @Test
    fun socialCapitalRules() {
        val b = start<SocialCapitalActivity>().binding
        // Source of communication is required.
        click(b.btnSocialCapitalSave)
        assertEquals("Please select source of communication", snack(b.root))
        // A failed check writes nothing to the table.
        assertTrue(db.getSocialCapital("UUID-1").isEmpty())

        // "Yes" opens the business follow-ups; "Yes" for assistance opens the budget; "No" for access the reason.
        pick(b.spBusinessActivityLikeToStart, "Yes")
        // One "Yes" enables three follow-ups at once.
        assertTrue(b.etBusinessActivity.isEnabled && b.spAskedForFinancialAssistance.isEnabled && b.spHaveAccessToBudget.isEnabled)
        pick(b.spAskedForFinancialAssistance, "Yes")
        assertTrue(b.etFinancialAssistanceBudget.isEnabled)
        pick(b.spHaveAccessToBudget, "No")
        assertTrue(b.etNoAccessToBudgetReason.isEnabled)
        type(b.etBusinessActivity, "Poultry")
        type(b.etNoAccessToBudgetReason, "Too far")
        // Back to "No": the follow-ups close, reset and lose their text.
        pick(b.spBusinessActivityLikeToStart, "No")
        assertFalse(b.etBusinessActivity.isEnabled)
        assertEquals("", b.etBusinessActivity.text.toString())
        assertEquals(0, b.spAskedForFinancialAssistance.selectedItemPosition)
        assertEquals(0, b.spHaveAccessToBudget.selectedItemPosition)
        assertFalse(b.etFinancialAssistanceBudget.isEnabled || b.etNoAccessToBudgetReason.isEnabled)
        assertEquals("", b.etNoAccessToBudgetReason.text.toString())

        // "Other" opens the text of the multi-select that was touched only; unticking it clears the text.
        tick(b.mspDevelopmentWorkNeeded, "Other")
        assertTrue(b.etOtherDevelopmentWorkNeeded.isEnabled)
        assertFalse(b.etOtherSourceOfCommunication.isEnabled)
        type(b.etOtherDevelopmentWorkNeeded, "Bridge")
        // Ticking "Other" a second time unticks it, and unticking disables and clears the typed
        // text.
        tick(b.mspDevelopmentWorkNeeded, "Other")
        assertFalse(b.etOtherDevelopmentWorkNeeded.isEnabled)
        assertEquals("", b.etOtherDevelopmentWorkNeeded.text.toString())
    }

    // ---- GRM ----

    @Test
    fun grmComplaintIsSavedAndRestoredForEdit() {
        val a = start<GRMActivity>()
        val b = a.binding
        pick(b.spConcernComplaints, "Yes")
        // "Yes" makes the settlement and complaint-type blocks visible.
        assertEquals(View.VISIBLE, b.llGrmsettlement.visibility)
        assertEquals(View.VISIBLE, b.llComplaintype.visibility)
        assertEquals("Bhimphedi", b.grmSettlementName.adapter.getItem(0))
        assertEquals(listOf("Magar", "Rai"), (0 until b.grmEthnicity.adapter.count).map { b.grmEthnicity.adapter.getItem(it) })
        // The auto-complete fields are filled directly; their adapters were checked just above.
        b.grmSettlementName.setText("Bhimphedi")
        b.grmEthnicity.setText("Rai")
        // Applicant items read "<name> <surname>", built from the family composition rows.
        pick(b.grmApplicantName, "Sita Rai")
        tick(b.mspGrmComplainType, "Compensation", "Other")
        assertTrue(b.grmOther.isEnabled)
        type(b.grmOther, "Noise")
        type(b.grmComplainDescription, "Blasting at night")
        pick(b.spGrmComplainSubmit, "Yes")
        click(b.btnGrmSave)

        assertEquals("Saved successfully", TestSupport.lastToast())
        assertEquals(MenuActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val row = db.getGrmData("UUID-1").single()
        assertEquals("Yes", row.concern_complaints)
        assertEquals("Bhimphedi", row.settlement_name)
        // GRM stores the applicant's name text, not a sub_uuid, unlike the resource and service
        // screens.
        assertEquals("Sita Rai", row.applicant_name)
        assertEquals("Rai", row.ethnicity)
        assertEquals("Compensation,Other", row.complain_type)
        assertEquals("Noise", row.other)
        assertEquals("Blasting at night", row.complain_description)
        assertEquals("Yes", row.complain_submitted)

        val e = start<GRMActivity>(edited = true).binding
        assertEquals("Yes", e.spConcernComplaints.selectedItem)
        assertEquals("Sita Rai", e.grmApplicantName.selectedItem)
        assertEquals("Compensation,Other", e.mspGrmComplainType.selectedItemsAsString)
        type(e.grmComplainDescription, "Dust")
        click(e.btnGrmSave)
        assertEquals("Dust", db.getGrmData("UUID-1").single().complain_description)
    }

    @Test
    fun grmRules() {
        val b = start<GRMActivity>().binding
        click(b.btnGrmSave)
        assertEquals("Please select concerns or compliments", snack(b.root))
        assertTrue(db.getGrmData("UUID-1").isEmpty())
        // Only "Yes" shows the complaint block.
        pick(b.spConcernComplaints, "Yes")
        // "Yes" then "No" checks that "No" hides the blocks again once they have been shown.
        pick(b.spConcernComplaints, "No")
        assertEquals(View.GONE, b.llGrmsettlement.visibility)
        assertEquals(View.GONE, b.llGrmcomplaindesctiption.visibility)
        // A complaint type without "Other" closes and clears the other text.
        tick(b.mspGrmComplainType, "Other")
        type(b.grmOther, "Noise")
        // Toggles "Other" off and "Employment" on, so the type no longer holds "Other".
        tick(b.mspGrmComplainType, "Other", "Employment")
        assertFalse(b.grmOther.isEnabled)
        assertEquals("", b.grmOther.text.toString())
    }

    // ---- resources ----

    @Test
    fun resourceIsAddedEditedAndDeleted() {
        val root = start<ResourceActivity>().window.decorView
        val rv = root.v<RecyclerView>(R.id.rv_res)
        click(root.v(R.id.fab_add_res))
        var d = dialogView()
        pick(d.v(R.id.sp_type_of_resource), "Forest")
        // The second member is picked, so the row stores 2_UUID-1. The row's own sub_uuid is the
        // separate running number 1_UUID-1.
        pick(d.v(R.id.sp_family_member_who_has_access), "Sita Rai")
        d.v<AutoCompleteTextView>(R.id.act_members_involved).setText("All members")
        type(d.v(R.id.et_distance_from_home), "2 km")
        click(d.v(R.id.btn_resources_save))

        assertEquals("Saved", TestSupport.lastToast())
        val row = db.getResourcesData("UUID-1").single()
        assertEquals("Forest", row.type_of_resource)
        assertEquals("2_UUID-1", row.family_member_who_has_access)
        assertEquals("1_UUID-1", row.sub_uuid)
        assertEquals("2 km", row.distance_from_home)
        // Latitude is stored as 0.0 in this run; the delta of 0.0 demands an exact match.
        assertEquals(0.0, row.latitude, 0.0)
        // Row titles follow "Resource: <type> \nMember: <member>, <members involved>", with a
        // space before the newline.
        assertEquals(listOf("Resource: Forest \nMember: Sita Rai, All members"), rowTitles(rv))
        // The empty-list hint is hidden while rows exist and shown again after the delete below.
        assertEquals(View.GONE, root.v<View>(R.id.tv_res_hint).visibility)

        click(rv.getChildAt(0).v(R.id.iv_edit))
        d = dialogView()
        assertEquals("Sita Rai", d.v<Spinner>(R.id.sp_family_member_who_has_access).selectedItem)
        assertEquals("2 km", d.v<EditText>(R.id.et_distance_from_home).text.toString())
        pick(d.v(R.id.sp_type_of_resource), "River")
        click(d.v(R.id.btn_resources_save))
        val edited = db.getResourcesData("UUID-1").single()
        assertEquals("River", edited.type_of_resource)
        // Editing changes the type but keeps the row's sub_uuid.
        assertEquals("1_UUID-1", edited.sub_uuid)

        click(rv.getChildAt(0).v(R.id.iv_delete))
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getResourcesData("UUID-1").isEmpty())
        assertEquals(View.VISIBLE, root.v<View>(R.id.tv_res_hint).visibility)
    }

    @Test
    fun resourceRules() {
        val root = start<ResourceActivity>().window.decorView
        click(root.v(R.id.fab_add_res))
        val d = dialogView()
        val save = d.v<View>(R.id.btn_resources_save)
        click(save)
        // Resource messages appear in the dialog's window, so snack searches from the dialog view.
        assertEquals("Please select type of resource", snack(d))
        // "Other" opens its text, which is then required.
        val other = d.v<EditText>(R.id.et_other_resources)
        // The other-resource text stays disabled until "Other" is picked.
        assertFalse(other.isEnabled)
        pick(d.v(R.id.sp_type_of_resource), "Other")
        assertTrue(other.isEnabled)
        click(save)
        assertEquals("Please enter the other type of resource", snack(d))
        assertTrue(db.getResourcesData("UUID-1").isEmpty())
        type(other, "Quarry")
        click(save)
        assertEquals("Quarry", db.getResourcesData("UUID-1").single().other_resources)
        // A second resource continues the running number of sub_uuid.
        click(root.v(R.id.fab_add_res))
        pick(dialogView().v(R.id.sp_type_of_resource), "Forest")
        click(dialogView().v(R.id.btn_resources_save))
        // The second resource gets the next running number: 1_UUID-1, then 2_UUID-1.
        assertEquals(listOf("1_UUID-1", "2_UUID-1"), db.getResourcesData("UUID-1").map { it.sub_uuid })
    }

    // ---- services ----

    @Test
    fun serviceIsAddedEditedAndDeleted() {
        val root = start<ServicesActivity>().window.decorView
        val rv = root.v<RecyclerView>(R.id.rv_ser)
        click(root.v(R.id.fab_add_ser))
        var d = dialogView()
        pick(d.v(R.id.sp_type_of_service), "Bank")
        pick(d.v(R.id.sp_family_member_who_has_access), "Ram Thapa")
        // These ids name MultiSpinners despite their et_ prefix; the generic v supplies the type
        // tick needs.
        tick(d.v(R.id.et_service_provider), "Government", "NGO")
        tick(d.v(R.id.et_service_purpose), "Financial")
        type(d.v(R.id.et_service_fee), "100")
        click(d.v(R.id.btn_service_save))

        assertEquals("Saved", TestSupport.lastToast())
        val row = db.getServicesData("UUID-1").single()
        assertEquals("Bank", row.type_of_service)
        // The first member was picked here, so the stored value is 1_UUID-1.
        assertEquals("1_UUID-1", row.family_member_who_has_access)
        assertEquals("Government,NGO", row.service_provider)
        assertEquals("Financial", row.service_purpose)
        assertEquals("100", row.service_fee)
        assertEquals("1_UUID-1", row.sub_uuid)
        // With no members involved, the title ends in ", ".
        assertEquals(listOf("Service: Bank \nMember: Ram Thapa, "), rowTitles(rv))

        click(rv.getChildAt(0).v(R.id.iv_edit))
        d = dialogView()
        assertEquals("Government,NGO", d.v<MultiSpinner>(R.id.et_service_provider).selectedItemsAsString)
        type(d.v(R.id.et_service_fee), "150")
        click(d.v(R.id.btn_service_save))
        assertEquals("150", db.getServicesData("UUID-1").single().service_fee)

        click(rv.getChildAt(0).v(R.id.iv_delete))
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getServicesData("UUID-1").isEmpty())
    }

    @Test
    fun serviceRules() {
        click(start<ServicesActivity>().window.decorView.v(R.id.fab_add_ser))
        val d = dialogView()
        click(d.v(R.id.btn_service_save))
        assertEquals("Please select type of service", snack(d))
        val other = d.v<EditText>(R.id.et_other_services)
        assertFalse(other.isEnabled)
        pick(d.v(R.id.sp_type_of_service), "Other")
        assertTrue(other.isEnabled)
        click(d.v(R.id.btn_service_save))
        // "Other" without its text blocks the save, and the table stays empty.
        assertEquals("Please enter other type of services", snack(d))
        assertTrue(db.getServicesData("UUID-1").isEmpty())
    }

    // ---- member community associations ----

    @Test
    fun communityAssociationIsAddedEditedAndDeleted() {
        val root = start<MemberCommunityAssociationActivity>().window.decorView
        val rv = root.v<RecyclerView>(R.id.rv_mca)
        click(root.v(R.id.fab_add_mca))
        var d = dialogView()
        // The association type is a spinner, but the name comes from the text field that
        // associationNamesAreRequired makes compulsory.
        pick(d.v(R.id.sp_community_association), "Mothers group")
        pick(d.v(R.id.sp_family_member_who_has_access), "Sita Rai")
        type(d.v(R.id.et_name_of_association), "Ama Samuha")
        click(d.v(R.id.btn_mca_save))

        assertEquals("Saved", TestSupport.lastToast())
        val row = db.getMca("UUID-1").single()
        assertEquals("Ama Samuha", row.name_of_association)
        assertEquals("Mothers group", row.community_association)
        assertEquals("2_UUID-1", row.family_member_who_has_access)
        assertEquals("1_UUID-1", row.sub_uuid)
        // Association titles have no space before the newline, and an empty second part still
        // leaves the trailing ", ".
        assertEquals(listOf("Association: Ama Samuha\nMember: Sita Rai, "), rowTitles(rv))

        click(rv.getChildAt(0).v(R.id.iv_edit))
        d = dialogView()
        assertEquals("Ama Samuha", d.v<EditText>(R.id.et_name_of_association).text.toString())
        type(d.v(R.id.et_name_of_association), "Ama Samuha Ward 3")
        click(d.v(R.id.btn_mca_save))
        assertEquals("Ama Samuha Ward 3", db.getMca("UUID-1").single().name_of_association)

        click(rv.getChildAt(0).v(R.id.iv_delete))
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getMca("UUID-1").isEmpty())
    }

    // ---- member professional associations ----

    @Test
    fun professionalAssociationIsAddedEditedAndDeleted() {
        val root = start<MemberProfessionalAssociationsActivity>().window.decorView
        val rv = root.v<RecyclerView>(R.id.rv_mpa)
        click(root.v(R.id.fab_add_mpa))
        var d = dialogView()
        pick(d.v(R.id.sp_professional_association), "Farmers association")
        pick(d.v(R.id.sp_family_member_who_has_access), "Ram Thapa")
        type(d.v(R.id.et_name_of_association), "Krishak Samuha")
        // Advantages on this dialog is a multi-select; on the safety-net dialog the same id is
        // typed into as text.
        tick(d.v(R.id.et_advantages), "Training")
        click(d.v(R.id.btn_mpa_save))

        assertEquals("Saved", TestSupport.lastToast())
        val row = db.getMpa("UUID-1").single()
        assertEquals("Krishak Samuha", row.name_of_association)
        assertEquals("Farmers association", row.professional_association)
        assertEquals("Training", row.advantages)
        assertEquals("1_UUID-1", row.family_member_who_has_access)
        assertEquals("1_UUID-1", row.sub_uuid)
        assertEquals(listOf("Association: Krishak Samuha\nMember: Ram Thapa, "), rowTitles(rv))

        click(rv.getChildAt(0).v(R.id.iv_edit))
        d = dialogView()
        assertEquals("Training", d.v<MultiSpinner>(R.id.et_advantages).selectedItemsAsString)
        type(d.v(R.id.et_name_of_association), "Krishak Samuha 2")
        click(d.v(R.id.btn_mpa_save))
        assertEquals("Krishak Samuha 2", db.getMpa("UUID-1").single().name_of_association)

        click(rv.getChildAt(0).v(R.id.iv_delete))
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getMpa("UUID-1").isEmpty())
    }

    @Test
    fun associationNamesAreRequired() {
        // Two screens are opened in one test; dialogView always returns the newest dialog, so the
        // second half reads the professional association dialog.
        click(start<MemberCommunityAssociationActivity>().window.decorView.v(R.id.fab_add_mca))
        click(dialogView().v(R.id.btn_mca_save))
        assertEquals("Please enter name of association", snack(dialogView()))
        assertTrue(db.getMca("UUID-1").isEmpty())

        click(start<MemberProfessionalAssociationsActivity>().window.decorView.v(R.id.fab_add_mpa))
        click(dialogView().v(R.id.btn_mpa_save))
        // The two screens word this message differently: "Please enter name of association" and
        // "Please enter the name of association".
        assertEquals("Please enter the name of association", snack(dialogView()))
        assertTrue(db.getMpa("UUID-1").isEmpty())
    }

    // ---- safety-net programmes ----

    @Test
    fun safetyNetProgramIsAddedEditedAndDeleted() {
        val root = start<SafetyNetProgramAccessActivity>().window.decorView
        val rv = root.v<RecyclerView>(R.id.rv_snp)
        click(root.v(R.id.fab_add_snp))
        var d = dialogView()
        // Picks the first member by name, as the other list screens do.
        pick(d.v(R.id.sp_family_member_who_has_access), "Ram Thapa")
        type(d.v(R.id.et_type_of_program), "Old age allowance")
        type(d.v(R.id.et_advantages), "Monthly cash")
        click(d.v(R.id.btn_snp_save))

        assertEquals("Saved", TestSupport.lastToast())
        val row = db.getSafetyNetProgram("UUID-1").single()
        // The safety-net screen stores the member's name text, not a sub_uuid.
        assertEquals("Ram Thapa", row.family_member_who_has_access)
        assertEquals("Old age allowance", row.type_of_program)
        assertEquals("Monthly cash", row.advantages)
        // Safety-net titles end after the member's name with no trailing comma.
        assertEquals(listOf("Program: Old age allowance\nMember: Ram Thapa"), rowTitles(rv))

        click(rv.getChildAt(0).v(R.id.iv_edit))
        d = dialogView()
        assertEquals("Ram Thapa", d.v<Spinner>(R.id.sp_family_member_who_has_access).selectedItem)
        type(d.v(R.id.et_advantages), "Monthly cash and health card")
        click(d.v(R.id.btn_snp_save))
        assertEquals("Monthly cash and health card", db.getSafetyNetProgram("UUID-1").single().advantages)

        click(rv.getChildAt(0).v(R.id.iv_delete))
        confirm()
        assertEquals("Deleted", TestSupport.lastToast())
        assertTrue(db.getSafetyNetProgram("UUID-1").isEmpty())
    }
}
