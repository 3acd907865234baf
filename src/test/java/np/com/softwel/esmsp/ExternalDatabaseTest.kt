/*
 * Runs under Robolectric against the app's ExternalDatabase helper. One test opens a new file and
 * counts tables whose names start with tbl. The other builds a current-schema file, strips eleven
 * columns to mimic version 4, marks it version 4 and reopens it so the helper's upgrade runs. The
 * checks that follow cover a kept family row, a re-added column read as empty text, the pruning of
 * a land-based row and the final version number.
 */
package np.com.softwel.esmsp

import android.content.ContentValues
import android.database.DatabaseUtils
import np.com.softwel.esmsp.databases.ExternalDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The household database's schema: a fresh file and one opened from the version before. */
@RunWith(RobolectricTestRunner::class)
class ExternalDatabaseTest {

    /**
     * A getter, so TestSupport.app is read on each access rather than captured when the test
     * instance is built.
     */
    private val app get() = TestSupport.app

    @Test
    fun freshDatabaseHoldsAllTables() {
        val db = ExternalDatabase(app).readableDatabase
        // The LIKE 'tbl%' filter counts only tables with the tbl prefix, leaving out SQLite's own
        // tables and Android's android_metadata.
        assertEquals(34, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name LIKE 'tbl%'", null))
    }

    /** A version-4 file: the columns that version 5 adds are absent, one row per household. */
    @Test
    fun upgradeFromVersion4KeepsTheHouseholdAndAddsTheNewColumns() {
        // Opening for writing creates the current schema first, so the version-4 shape is reached
        // by dropping what version 5 adds rather than by writing the old schema by hand.
        ExternalDatabase(app).writableDatabase.apply {
            for ((table, column) in listOf(
                "tbl_family_composition" to "education_status", "tbl_pc_asset" to "other_item_type",
                "tbl_social_capital" to "business_activity", "tbl_social_capital" to "other_development_work_needed",
                "tbl_agriculture" to "other_land_type", "tbl_land_based" to "selling_members_involved",
                "tbl_land_based" to "revenue_members_involved", "tbl_services" to "members_involved",
                "tbl_resources" to "members_involved", "tbl_member_community_associations" to "members_involved",
                "tbl_member_professional_associations" to "members_involved"
            )) execSQL("ALTER TABLE $table DROP COLUMN $column")
            insert("tbl_meta_data", null, ContentValues().apply { put("uuid", "UUID-1") })
            insert("tbl_family_composition", null, ContentValues().apply { put("uuid", "UUID-1"); put("mem_name", "Ram") })
            // a land-based row left from another household is dropped by the upgrade
            for (uuid in listOf("UUID-1", "UUID-0")) insert("tbl_land_based", null, ContentValues().apply { put("uuid", uuid) })
            // Setting version 4 and closing makes the next helper find an older file and upgrade
            // it to version 5 on first access.
            version = 4
            close()
        }

        val db = ExternalDatabase(app)
        // This is the new helper's first database access, so the upgrade has already run; single
        // also requires exactly one matching row.
        val member = db.getFamilyComposition("uuid='UUID-1'")!!.single()
        assertEquals("Ram", member.mem_name)
        // The re-added column reads back as empty text for a row that existed before the upgrade.
        assertEquals("", member.education_status)
        val r = db.readableDatabase
        // Of the two land-based rows inserted, only the one matching the meta_data uuid survives.
        assertEquals(1L, DatabaseUtils.queryNumEntries(r, "tbl_land_based"))
        assertEquals("UUID-1", DatabaseUtils.stringForQuery(r, "SELECT uuid FROM tbl_land_based", null))
        // Version 5 confirms the upgrade ran to completion on this file.
        assertEquals(5, r.version)
    }
}
