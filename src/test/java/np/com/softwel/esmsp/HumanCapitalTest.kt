/*
 * Tests the human-capital screens under Robolectric. It checks that HumanCapitalActivity saves
 * household language and family data and shows a member count taken from one of three annex
 * tables, chosen by the status flags in tbl_meta_data. It checks that MemberListActivity lists
 * members and starts FamilyCompositionActivity, passing the "edited" and "fc_id" extras when a row
 * is edited. FamilyCompositionActivity is checked for validating its fields one at a time and for
 * saving the next sub_uuid. VocationalTrainingActivity is checked for adding, editing and deleting
 * through a dialog. Navigation is verified from the shadow's next started intent, and list rows
 * are read after a forced layout.
 */
package np.com.softwel.esmsp

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import np.com.softwel.esmsp.activities.MenuActivity
import np.com.softwel.esmsp.activities.human_capital.CurrentlyAtHomeListener
import np.com.softwel.esmsp.activities.human_capital.FamilyCompositionActivity
import np.com.softwel.esmsp.activities.human_capital.HumanCapitalActivity
import np.com.softwel.esmsp.activities.human_capital.MemberListActivity
import np.com.softwel.esmsp.activities.human_capital.VocationalTrainingActivity
import np.com.softwel.esmsp.databases.ExternalDatabase
import np.com.softwel.esmsp.databases.InternalDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HumanCapitalTest {

    /**
     * A new ExternalDatabase is built on each access.
     */
    private val db get() = ExternalDatabase(TestSupport.app)

    @Before
    fun setUp() {
        TestSupport.household()
        // "HH-7" is the code that annex rows and existing-data lookups must carry to match this
        // household.
        PreferenceDelegate.hh_code = "HH-7"
        TestSupport.linkDatabaseFolder()
    }

    /**
     * The flags pick the annex table: tl=1 with bza=0 reads annex1 (6 at 589); tl=0 with bza=1
     * reads annex2 (4); both 0 read annex3 (2); with no matching annex row the count shows "N/A"
     * (616).
     */
    private fun meta(tl: String, bza: String) = db.insertDataInTable(ContentValues().apply {
        put("uuid", "UUID-1"); put("tl_bza_status", tl); put("ntl_bza_status", bza); put("ntl_fsl_status", "0")
    }, "tbl_meta_data")

    /** An annex row as the download stores it (columns without a value hold the text "null"). */
    private fun annex(table: String, codeColumn: String, members: String) = InternalDatabase(TestSupport.app).insertData(
        arrayOf(ContentValues().apply { put(codeColumn, "HH-7"); put("family_member", members) }), table, mapOf(
            "tbl_annex1" to "lbz_id lbz_hh_code land_acquired parcel_no sheet_no",
            "tbl_annex2" to "ntlra_id repeated_tl_hh_code ntl_hh_code",
            "tbl_annex3" to "ntlbz_id repeated_bztl_hh_code repeated_bzntl_hh_code ntl_hh_code"
        )[table]!!.split(" ").plus(listOf("hh_code", "hh_head_name", "family_member", "ethnicity")).toTypedArray())

    /** Inserts a row as the app writes it: every column filled, "" where the test gives no value. */
    private fun seed(table: String, vararg kv: Pair<String, Any>) {
        val cv = ContentValues()
        // Queries with limit "0" only to learn the column names, leaves out the first column, and
        // sets every other column to "" before the given values overwrite some of them.
        db.readableDatabase.query(table, null, null, null, null, null, null, "0").use { it.columnNames }.drop(1).forEach { cv.put(it, "") }
        // Values are stored via toString, so numbers such as an age are saved as text.
        kv.forEach { (k, v) -> cv.put(k, v.toString()) }
        db.insertDataInTable(cv, table)
    }

    /**
     * Spinners show this member as "name surname", while references to it store subUuid.
     */
    private fun member(name: String, surname: String, subUuid: String) =
        seed("tbl_family_composition", "uuid" to "UUID-1", "mem_name" to name, "surname" to surname, "sex" to "Male",
            "ethnicity" to "Magar", "age" to "40", "relation_with_hh" to "Head", "education" to "Primary", "sub_uuid" to subUuid)

    /**
     * The where clause is passed as raw SQL text; the !! fails the test if the query returns null.
     */
    private fun members() = db.getFamilyComposition("uuid='UUID-1'")!!

    /**
     * Only Int extras can be passed, which covers "edited" to 1 and "fc_id".
     */
    private fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, Int>): T {
        val intent = Intent(TestSupport.app, cls).apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    /**
     * Unlike the Activity variant, this lookup asserts non-null, so a missing id fails at the
     * lookup itself.
     */
    private fun <T : View> Dialog.v(id: Int): T = findViewById(id)!!

    private fun Spinner.pick(item: String) {
        // first() throws when the label is absent; idling afterwards lets the selection listener
        // reveal or fill dependent views.
        setSelection((0 until count).first { getItemAtPosition(it) == item })
        TestSupport.idle()
    }

    private fun Spinner.items() = (0 until count).map { getItemAtPosition(it).toString() }

    /**
     * Collects the text of every TextView, EditText included, in the tree; it is used to spot a
     * validation message anywhere in the window.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun press(d: Dialog, which: Int) {
        (if (d is android.app.AlertDialog) d.getButton(which) else (d as AlertDialog).getButton(which)).performClick()
        TestSupport.idle()
    }

    private fun row(rv: RecyclerView, pos: Int): View {
        // A fixed 1000 px width with unspecified height lets the list measure all of its rows, so
        // every holder exists after layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1000, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Returns the next intent the activity started, which is how the navigation assertions see the
     * target screen and its extras.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun savesHumanCapitalWithAnnexMemberCount() {
        meta(tl = "1", bza = "0")
        annex("tbl_annex1", "lbz_hh_code", "6")
        val a = start(HumanCapitalActivity::class.java)
        // With tl=1 and bza=0, the count comes from annex1, whose family_member value is "6".
        assertEquals("6", a.v<TextView>(R.id.tbl_total_members).text.toString())
        a.v<Spinner>(R.id.sp_same_language).pick("Yes")
        assertEquals(View.GONE, a.v<View>(R.id.et_languages).visibility)
        // Answering "No" to same language is what shows the languages field; "Yes" hides it.
        a.v<Spinner>(R.id.sp_same_language).pick("No")
        assertEquals(View.VISIBLE, a.v<View>(R.id.et_languages).visibility)
        a.v<EditText>(R.id.et_languages).setText("Tharu")
        a.v<EditText>(R.id.et_total_number_male).setText("3")
        a.v<Spinner>(R.id.sp_family_types).pick("Joint")

        a.v<View>(R.id.btn_hc_save).performClick()

        val hc = db.getHumanCapital("uuid='UUID-1'").single()
        assertEquals(listOf("3", "No", "Tharu", "Joint"), listOf(hc.total_number_male, hc.same_language, hc.languages, hc.family_type))
        assertEquals("Saved successfully", TestSupport.lastToast())
        // After saving, the screen moves on to MenuActivity and finishes itself.
        assertEquals(MenuActivity::class.java.name, next(a).component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun memberCountComesFromAnnexChosenByStatusFlags() {
        meta(tl = "0", bza = "1")
        annex("tbl_annex2", "ntl_hh_code", "4")
        annex("tbl_annex3", "ntl_hh_code", "2")
        assertEquals("4", start(HumanCapitalActivity::class.java).v<TextView>(R.id.tbl_total_members).text.toString())
        // Both flags now read 0, so the count falls through to annex3.
        db.updateDataTable(ContentValues().apply { put("ntl_bza_status", "0") }, "uuid='UUID-1'", "tbl_meta_data")
        assertEquals("2", start(HumanCapitalActivity::class.java).v<TextView>(R.id.tbl_total_members).text.toString())
        db.updateDataTable(ContentValues().apply { put("tl_bza_status", "1") }, "uuid='UUID-1'", "tbl_meta_data")
        // tl=1 now points at annex1, which this test never seeded, so the count shows "N/A".
        assertEquals("N/A", start(HumanCapitalActivity::class.java).v<TextView>(R.id.tbl_total_members).text.toString())
    }

    @Test
    fun humanCapitalEditLoadsAndUpdatesStoredRow() {
        meta(tl = "0", bza = "0")
        // With edited=1, the screen loads this stored row instead of starting empty; same_language
        // "No" is why the languages field is visible at 625.
        seed("tbl_human_capital", "uuid" to "UUID-1", "same_language" to "No", "languages" to "Maithili", "family_type" to "Nuclear")
        val a = start(HumanCapitalActivity::class.java, "edited" to 1)
        assertEquals("Maithili", a.v<EditText>(R.id.et_languages).text.toString())
        assertEquals(View.VISIBLE, a.v<View>(R.id.et_languages).visibility)
        a.v<Spinner>(R.id.sp_family_types).pick("Extended")

        a.v<View>(R.id.btn_hc_save).performClick()

        val hc = db.getHumanCapital("uuid='UUID-1'").single()
        assertEquals(listOf("Extended", "Maithili"), listOf(hc.family_type, hc.languages))
    }

    @Test
    fun memberListShowsMembersAndAddOpensForm() {
        member("Ram", "Thapa", "1_UUID-1")
        val a = start(MemberListActivity::class.java)
        // The row title joins the full name, ethnicity and sex on separate lines.
        assertEquals("Ram Thapa\nEthnicity:Magar\nSex:Male", row(a.v(R.id.rv_members), 0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, a.v<View>(R.id.tv_fc_hint).visibility)

        a.v<View>(R.id.fab_add_members).performClick()

        val i = next(a)
        assertEquals(FamilyCompositionActivity::class.java.name, i.component!!.className)
        // Adding starts the form without an "edited" extra, which is how the form tells an add
        // from an edit.
        assertFalse(i.hasExtra("edited"))
    }

    @Test
    fun memberRowEditsByIdAndDeletesAfterConfirm() {
        member("Ram", "Thapa", "1_UUID-1")
        member("Sita", "Thapa", "2_UUID-1")
        val a = start(MemberListActivity::class.java)
        val rv = a.v<RecyclerView>(R.id.rv_members)
        row(rv, 1).findViewById<View>(R.id.iv_edit).performClick()
        val i = next(a)
        // Editing the second row passes edited=1 and that member's own fc_id, then finishes the
        // list screen.
        assertEquals(listOf(1, members()[1].fc_id), listOf(i.getIntExtra("edited", 0), i.getIntExtra("fc_id", 0)))
        assertTrue(a.isFinishing)

        row(rv, 1).findViewById<View>(R.id.iv_delete).performClick()
        // The negative button cancels the delete, so both members remain.
        press(TestSupport.latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, members().size)
        row(rv, 1).findViewById<View>(R.id.iv_delete).performClick()
        val d = TestSupport.latestDialog()
        assertEquals("Are you sure you want to delete?", d.findViewById<TextView>(android.R.id.message)!!.text.toString())
        press(d, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Ram"), members().map { it.mem_name })
        assertEquals("Deleted", TestSupport.lastToast())
    }

    private fun fillMember(a: Activity) {
        a.v<EditText>(R.id.et_name).setText("Hari")
        a.v<EditText>(R.id.et_surname).setText("Rai")
        a.v<EditText>(R.id.et_relation_with_hh).setText("Son")
        a.v<Spinner>(R.id.sp_sex).pick("Male")
        a.v<EditText>(R.id.et_age).setText("12")
        a.v<Spinner>(R.id.sp_education).pick("Primary")
    }

    @Test
    fun addsMemberWithNextSubUuidAndReturnsToList() {
        // The existing member numbered 3 makes the new member 4_UUID-1.
        member("Ram", "Thapa", "3_UUID-1")
        val a = start(FamilyCompositionActivity::class.java)
        fillMember(a)

        a.v<View>(R.id.btn_fam_comp_save).performClick()

        val m = members().single { it.mem_name == "Hari" }
        assertEquals(listOf("Rai", "Son", "Male", "12", "Primary", "4_UUID-1"),
            listOf(m.surname, m.relation_with_hh, m.sex, m.age, m.education, m.sub_uuid))
        assertEquals("Saved successfully", TestSupport.lastToast())
        assertEquals(MemberListActivity::class.java.name, next(a).component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun memberSaveStopsAtFirstMissingField() {
        val a = start(FamilyCompositionActivity::class.java)
        fillMember(a)
        // Each step refills every field and blanks just one, so only that field's message is
        // expected; the single space for the surname shows that a blank-looking value counts as
        // missing.
        val steps = listOf<Pair<() -> Unit, String>>(
            { a.v<EditText>(R.id.et_name).setText("") } to "Name is Required",
            { a.v<EditText>(R.id.et_surname).setText(" ") } to "Surname is Required",
            { a.v<EditText>(R.id.et_relation_with_hh).setText("") } to "Relation with HH is Required",
            { a.v<Spinner>(R.id.sp_sex).pick("No Data") } to "Sex must be selected",
            { a.v<EditText>(R.id.et_age).setText("") } to "Age is Required",
            { a.v<Spinner>(R.id.sp_education).pick("No Data") } to "Education is Required")
        for ((clear, msg) in steps) {
            fillMember(a)
            clear()
            a.v<View>(R.id.btn_fam_comp_save).performClick()
            TestSupport.idle()
            // The message is searched for anywhere in the window's views; the message text is
            // passed as the assertion label so a failure names the step.
            assertTrue(msg, texts(a.window.decorView).contains(msg))
            // Ten seconds of looper time lets any timed message from this step expire before the
            // next step searches the view tree.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        // None of the incomplete attempts may insert a member.
        assertTrue(members().isEmpty())
    }

    @Test
    fun memberEditLoadsAndUpdatesOnlyThatRow() {
        member("Ram", "Thapa", "1_UUID-1")
        member("Sita", "Thapa", "2_UUID-1")
        val id = members()[1].fc_id
        val a = start(FamilyCompositionActivity::class.java, "edited" to 1, "fc_id" to id)
        assertEquals("Sita", a.v<EditText>(R.id.et_name).text.toString())
        a.v<EditText>(R.id.et_age).setText("38")

        a.v<View>(R.id.btn_fam_comp_save).performClick()

        // Only the edited row changes; the first member keeps age 40 and both sub_uuids stay the
        // same.
        assertEquals(listOf("40" to "1_UUID-1", "38" to "2_UUID-1"), members().map { it.age to it.sub_uuid })
    }

    @Test
    fun occupationTypePicksProfessionsAndAnswersRevealFields() {
        val a = start(FamilyCompositionActivity::class.java)
        val profession = a.v<Spinner>(R.id.sp_profession)
        // Until an occupation type is chosen, the profession list holds only "No Data"; each type
        // then loads its own professions.
        assertEquals(listOf("No Data"), profession.items())
        a.v<Spinner>(R.id.sp_occupation_type).pick("LB-Land Based")
        assertTrue(profession.items().containsAll(listOf("Agriculture", "Livestock")))
        a.v<Spinner>(R.id.sp_occupation_type).pick("NLB-Non Land Based")
        assertTrue(profession.items().containsAll(listOf("Foreign Employment", "Student")))
        profession.pick("Business")
        // "Business" and "Other" each show their own section and hide the other one.
        assertEquals(View.VISIBLE to View.GONE, a.v<View>(R.id.ll_business).visibility to a.v<View>(R.id.ll_other).visibility)
        profession.pick("Other")
        assertEquals(View.GONE to View.VISIBLE, a.v<View>(R.id.ll_business).visibility to a.v<View>(R.id.ll_other).visibility)

        // Each triple gives a spinner, the answer that reveals a field, and that field, which must
        // be hidden before the pick.
        val reveals = listOf(
            Triple(R.id.et_diseases_last_year, "Yes", R.id.et_lastYearDiseaseName),
            Triple(R.id.sp_currentlyAtHome, "No", R.id.et_outsideLocationName),
            Triple(R.id.sp_inHome, "Abroad", R.id.et_abroadCountryName),
            Triple(R.id.sp_purpose, "Other", R.id.et_otherPurpose),
            Triple(R.id.et_disability, "Yes", R.id.et_disabilityName),
            Triple(R.id.sp_training_received, "Yes", R.id.et_training_received_name),
            Triple(R.id.sp_training_needed, "Yes", R.id.et_training_needed_name),
            Triple(R.id.sp_training_requested, "Yes", R.id.et_interested_training_3))
        for ((spinner, answer, field) in reveals) {
            assertEquals(View.GONE, a.v<View>(field).visibility)
            a.v<Spinner>(spinner).pick(answer)
            assertEquals(answer, View.VISIBLE, a.v<View>(field).visibility)
        }
        // Calls the listener directly with position 0, outside any spinner, to check that this
        // position shows ll_otherPurpose.
        CurrentlyAtHomeListener(a).onItemSelected(null, null, 0, 0)
        assertEquals(View.VISIBLE, a.v<View>(R.id.ll_otherPurpose).visibility)
    }

    @Test
    fun addsVocationalTrainingForChosenMember() {
        member("Ram", "Thapa", "1_UUID-1")
        val a = start(VocationalTrainingActivity::class.java)
        a.v<View>(R.id.fab_add_vt).performClick()
        val d = TestSupport.latestDialog()
        d.v<Spinner>(R.id.sp_family_member_name).pick("Ram Thapa")
        d.v<Spinner>(R.id.sp_training_type).pick("Driving")
        d.v<Spinner>(R.id.sp_vt_training_received).pick("Yes")
        d.v<EditText>(R.id.et_training_provider).setText("CTEVT")

        d.v<View>(R.id.btn_vt_save).performClick()

        val vt = db.getVocationalTraining("UUID-1")!!.single()
        // family_member_name stores the chosen member's sub_uuid rather than the name, and the
        // training row gets its own sub_uuid 1.
        assertEquals(listOf("Driving", "1_UUID-1", "Yes", "CTEVT", "1_UUID-1"),
            listOf(vt.training_type, vt.family_member_name, vt.vt_training_received, vt.training_provider, vt.sub_uuid))
        assertEquals("Vocartional Training Saved", TestSupport.lastToast())
        // A successful save closes the dialog.
        assertFalse(d.isShowing)
        assertEquals("Training: Driving\nMember: Ram Thapa", row(a.v(R.id.rv_vt), 0).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun vocationalTrainingEditKeepsMemberAndDeleteNeedsConfirm() {
        member("Ram", "Thapa", "1_UUID-1")
        seed("tbl_vocational_training", "uuid" to "UUID-1", "training_type" to "Tailoring", "family_member_name" to "1_UUID-1", "sub_uuid" to "1_UUID-1")
        val a = start(VocationalTrainingActivity::class.java)
        val rv = a.v<RecyclerView>(R.id.rv_vt)
        row(rv, 0).findViewById<View>(R.id.iv_edit).performClick()
        val d = TestSupport.latestDialog()
        // The stored sub_uuid "1_UUID-1" is mapped back to "Ram Thapa" when the edit dialog opens.
        assertEquals("Ram Thapa", d.v<Spinner>(R.id.sp_family_member_name).selectedItem)
        d.v<EditText>(R.id.et_sponsor).setText("NGO")
        d.v<View>(R.id.btn_vt_save).performClick()
        val vt = db.getVocationalTraining("UUID-1")!!.single()
        assertEquals(listOf("Tailoring", "1_UUID-1", "NGO"), listOf(vt.training_type, vt.family_member_name, vt.sponsor))

        row(rv, 0).findViewById<View>(R.id.iv_delete).performClick()
        // Cancelling leaves the row in place; only the positive button at 802 deletes it.
        press(TestSupport.latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertEquals(1, db.getVocationalTraining("UUID-1")!!.size)
        row(rv, 0).findViewById<View>(R.id.iv_delete).performClick()
        press(TestSupport.latestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertTrue(db.getVocationalTraining("UUID-1")!!.isEmpty())
        // Once the list is empty, the hint view is shown again.
        assertEquals(View.VISIBLE, a.v<View>(R.id.tv_vt_hint).visibility)
    }
}
