package np.com.softwel.esmsp.databases

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build

/**
 * The file name is DBName followed by FileManager.getSecureID(context), so each distinct ID opens
 * a separate database file.
 */
class ExternalDatabase(context: Context?) :
    SQLiteOpenHelper(
        context,
        DBName + FileManager.getSecureID(
            context
        ), null, Version
    ) {

    /**
     * On API 28 and above, write-ahead logging is turned off, so changes go straight into the main
     * database file instead of a separate -wal file.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging()
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        try {
            // db.version still holds the old version here, because SQLiteOpenHelper sets the new
            // one only after onUpgrade returns.
            when (db?.let {
                db.version

            }) {
                // Each older version runs every later step in order. Version 4 needs only
                // updateVersion5.
                1 -> {
                    updateVersion1(db)
                    updateVersion2(db)
                    updateVersion3(db)
                    updateVersion4(db)
                    updateVersion5(db)
                    return
                }
                2 -> {
                    updateVersion2(db)
                    updateVersion3(db)
                    updateVersion4(db)
                    updateVersion5(db)
                    return
                }
                3 -> {
                    updateVersion3(db)
                    updateVersion4(db)
                    updateVersion5(db)
                    return
                }
                4 -> {
                    updateVersion5(db)
                    return
                }
                // Version 5 has no migration step. Every listed table is dropped and rebuilt, so
                // its stored rows are lost.
                5 -> {
                    db.execSQL("DROP TABLE IF EXISTS tbl_meta_data;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_residency;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_physical_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_pc_asset;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_pc_facility;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_crop;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_human_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_family_composition;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_vocational_training;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_financial_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_compensation_use;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_fc_compensation_list;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_agriculture;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_cattle;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_fishing;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_apiculture;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_timber_forest;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_hunting;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_non_land_based;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_expenditure;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_saving;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_debts;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_credits;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_resources;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_services;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_social_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_member_community_associations;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_member_professional_associations;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_safety_net_program;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_land_based;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_land_based_other;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_domestic_animal_product;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_grm;")
                    onCreate(db)
                    return
                }
                else -> {
                    onCreate(db)
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * where_condn is inserted as raw SQL with no bind arguments. Returns true when at least one
     * row changed, and closes the database afterwards.
     */
    fun updateDataTable(cv: ContentValues?, where_condn: String, table_name: String): Boolean {
        val db = writableDatabase
        val updateId = db.update(table_name, cv, where_condn, null).toLong()
        db.close()
        return updateId > 0
    }

    /**
     * Uuid is passed as a bound argument. Returns true when at least one tbl_meta_data row
     * matched.
     */
    fun updateDataTablePhoto(cv: ContentValues?, uuid: String): Boolean {
        val db = writableDatabase
        val updateId = db.update("tbl_meta_data", cv, "Uuid=?", arrayOf(uuid)).toLong()
        db.close()
        return updateId > 0
    }

    companion object
}
