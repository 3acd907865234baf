/*
 * Manages a local SQLite database of reference data: household records in three annex tables, an
 * existing-data table, and district and municipality lists. Rows arrive in bulk through insertData
 * inside one transaction and can be wiped with emptyTable. They are read back as distinct
 * single-column value lists, as model objects, or as "name--code" strings for districts and
 * municipalities. Most queries take a caller-built WHERE clause with ? placeholders plus a
 * matching value array. Each method opens the database from the helper, closes its cursor and
 * closes the database before returning, so no connection or cursor is kept between calls.
 */
package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import np.com.softwel.esmsp.models.DistrictsModel
import np.com.softwel.esmsp.models.ExistingDataModel
import np.com.softwel.esmsp.models.ExistingDataModel2
import np.com.softwel.esmsp.models.ExistingDataModel3

class InternalDatabase(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, KEY_DATABASE_VERSION) {
    companion object {
        private const val DATABASE_NAME = "esmsp_in.db"
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
         * file, while a fresh install goes straight to onCreate at this version.
         */
        private const val KEY_DATABASE_VERSION = 2

        /**
         * Public table names, so callers can pass them to the methods that take a table name, such
         * as emptyTable, getValueWhereCondn and insertData.
         */
        const val TABLE_EXISTING_DATA = "tbl_existing_data"
        const val TABLE_ANNEX1 = "tbl_annex1"
        const val TABLE_ANNEX2 = "tbl_annex2"
        const val TABLE_ANNEX3 = "tbl_annex3"
        const val TABLE_DISTRICTS = "districts"
        const val TABLE_MUNICIPALITY = "municipality"
        const val TABLE_PROVINCE = "province"
    }

    // Deletes all rows and resets the sqlite sequence so ids start at 1 again
    fun emptyTable(table_name: String) {
        // Any SQL error is printed and swallowed, so the caller gets no signal that the table was
        // left unchanged.
        try {
            val db = this.writableDatabase
            db?.execSQL("delete from $table_name")
            // Every table made in onCreate is declared AUTOINCREMENT and so owns a row in
            // sqlite_sequence; for a table without one, this delete matches nothing.
            db?.execSQL("delete from sqlite_sequence where name='$table_name'")
            db?.close()
        } catch (e: Exception) { e.printStackTrace() }

    }

    /**
     * Returns the distinct values of one tbl_annex1 column in ascending order. where_condition is
     * pasted between the table name and ORDER BY, so it must carry its own WHERE keyword, or be
     * empty to read the whole table; its ? marks are filled from value_array in order. For
     * example, returnColumn "municipality", where_condition "WHERE survey=?" and value_array ["2"]
     * run SELECT DISTINCT municipality FROM tbl_annex1 WHERE survey=? ORDER BY municipality ASC.
     */
    @SuppressLint("Range")
    fun getDataWhereA1(returnColumn: String, where_condition: String, value_array: Array<String>?): ArrayList<String>{
        val resultArr = arrayListOf<String>()
        var cursor: Cursor?
        val db = this.readableDatabase

        var query = "SELECT DISTINCT $returnColumn FROM $TABLE_ANNEX1 $where_condition ORDER BY "

        query += "$returnColumn ASC"

        cursor = db.rawQuery(query, value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // The result column is looked up by the same text as returnColumn, so it must
                    // be a plain column name; an expression such as "a AS b" would give index -1,
                    // which the Range suppression hides from lint.
                    val data = cursor.getString(cursor.getColumnIndex(returnColumn))
                    resultArr.add(data)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        // Closing the database here means the next call reopens it through readableDatabase.
        db.close()
        return resultArr
    }

    /**
     * Same steps as getDataWhereA1, but against tbl_annex2, so where_condition may use annex2
     * columns such as land_used_for or repeated_tl_hh_code.
     */
    @SuppressLint("Range")
    fun getDataWhereA2(returnColumn: String, where_condition: String, value_array: Array<String>?): ArrayList<String>{
        val resultArr = arrayListOf<String>()
        var cursor: Cursor?
        val db = this.readableDatabase

        var query = "SELECT DISTINCT $returnColumn FROM $TABLE_ANNEX2 $where_condition ORDER BY "

        query += "$returnColumn ASC"

        cursor = db.rawQuery(query, value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val data = cursor.getString(cursor.getColumnIndex(returnColumn))
                    resultArr.add(data)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return resultArr
    }

    /**
     * Same steps as getDataWhereA1, but against tbl_annex3, whose columns include
     * repeated_bztl_hh_code and repeated_bzntl_hh_code.
     */
    @SuppressLint("Range")
    fun getDataWhereA3(returnColumn: String, where_condition: String, value_array: Array<String>?): ArrayList<String>{
        val resultArr = arrayListOf<String>()
        var cursor: Cursor?
        val db = this.readableDatabase

        var query = "SELECT DISTINCT $returnColumn FROM $TABLE_ANNEX3 $where_condition ORDER BY "

        query += "$returnColumn ASC"

        cursor = db.rawQuery(query, value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val data = cursor.getString(cursor.getColumnIndex(returnColumn))
                    resultArr.add(data)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return resultArr
    }

    /**
     * Lists districts as "name--code" strings sorted by name, skipping the row named ALL. DISTINCT
     * covers all three selected columns, so one name and code stored under two province codes
     * would appear twice with identical text. A row with district_name "East" and district_code
     * "3" gives "East--3".
     */
    @SuppressLint("Range")
    fun getDistrict(): ArrayList<String>{
        val resultArr = arrayListOf<String>()
        var cursor: Cursor?
        val db = this.readableDatabase

        val query = String.format(
            "SELECT DISTINCT district_name, district_code, province_code FROM %s WHERE district_name!='ALL' ORDER BY district_name ASC"
            , TABLE_DISTRICTS)

        cursor = db.rawQuery(query, null)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val data = DistrictsModel()
                    val district_name = cursor.getString(cursor.getColumnIndex("district_name"))
                    val district_code = cursor.getString(cursor.getColumnIndex("district_code"))
                    cursor.getString(cursor.getColumnIndex("province_code"))

                    resultArr.add("$district_name--$district_code")
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return resultArr
    }

    /**
     * Maps each tbl_annex1 row matching where_condition (with its own WHERE keyword, or empty for
     * all rows) to an ExistingDataModel. Some columns are renamed on the way: hh_head_name becomes
     * nameLandOwnerHh, family_member becomes totalFamilyMember and land_acquired becomes
     * landAmountAcquiredByThl.
     */
    @SuppressLint("Range")
    fun getExistingData(where_condition: String, value_array: Array<String>?): ArrayList<ExistingDataModel> {
        val resultArr = arrayListOf<ExistingDataModel>()
        var cursor: Cursor?
        val db = this.readableDatabase

        var query = "SELECT * FROM $TABLE_ANNEX1 "
        query += where_condition
        // lbz_hh_code is a VARCHAR column, so the sort is textual: "10" comes before "9".
        query += " ORDER BY lbz_hh_code ASC"

        cursor = db.rawQuery(query, value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val data = ExistingDataModel()
                    // lbz_id is an INTEGER column, and getString has SQLite return it as text.
                    data.lbz_id = cursor.getString(cursor.getColumnIndex("lbz_id"))
                    data.hhCode = cursor.getString(cursor.getColumnIndex("hh_code"))
                    data.lbz_hh_code = cursor.getString(cursor.getColumnIndex("lbz_hh_code"))
                    data.nameLandOwnerHh = cursor.getString(cursor.getColumnIndex("hh_head_name"))
                    data.totalFamilyMember = cursor.getString(cursor.getColumnIndex("family_member"))
                    data.ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity"))
                    data.landAmountAcquiredByThl = cursor.getString(cursor.getColumnIndex("land_acquired"))
                    data.parcel_no = cursor.getString(cursor.getColumnIndex("parcel_no"))
                    data.sheet_no = cursor.getString(cursor.getColumnIndex("sheet_no"))
                    resultArr.add(data)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()

        return resultArr
    }

    /**
     * Annex2 counterpart of getExistingData. It also sorts by a VARCHAR code, ntl_hh_code, as
     * text, and renames the household head and family size columns into the model the same way.
     */
    @SuppressLint("Range")
    fun getExistingData2(where_condition: String, value_array: Array<String>?): ArrayList<ExistingDataModel2> {
        val resultArr = arrayListOf<ExistingDataModel2>()
        var cursor: Cursor?
        val db = this.readableDatabase

        var query = "SELECT * FROM $TABLE_ANNEX2 "
        query += where_condition
        query += " ORDER BY ntl_hh_code ASC"

        cursor = db.rawQuery(query, value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val data = ExistingDataModel2()

                    data.ntlra_id = cursor.getString(cursor.getColumnIndex("ntlra_id"))
                    data.hh_code = cursor.getString(cursor.getColumnIndex("hh_code"))
                    data.repeated_tl_hh_code = cursor.getString(cursor.getColumnIndex("repeated_tl_hh_code"))
                    data.ntl_hh_code = cursor.getString(cursor.getColumnIndex("ntl_hh_code"))
                    data.nameLandOwnerHh = cursor.getString(cursor.getColumnIndex("hh_head_name"))
                    data.totalFamilyMember = cursor.getString(cursor.getColumnIndex("family_member"))
                    data.ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity"))

                    resultArr.add(data)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()

        return resultArr
    }

    /**
     * Annex3 counterpart of getExistingData. It carries both repeated code columns into
     * ExistingDataModel3 and sorts by ntl_hh_code as text.
     */
    @SuppressLint("Range")
    fun getExistingData3(where_condition: String, value_array: Array<String>?): ArrayList<ExistingDataModel3> {
        val resultArr = arrayListOf<ExistingDataModel3>()
        var cursor: Cursor?
        val db = this.readableDatabase

        var query = "SELECT * FROM $TABLE_ANNEX3 "
        query += where_condition
        query += " ORDER BY ntl_hh_code ASC"

        cursor = db.rawQuery(query, value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val data = ExistingDataModel3()

                    data.ntlbz_id = cursor.getString(cursor.getColumnIndex("ntlbz_id"))
                    data.hh_code = cursor.getString(cursor.getColumnIndex("hh_code"))
                    data.repeated_bztl_hh_code = cursor.getString(cursor.getColumnIndex("repeated_bztl_hh_code"))
                    data.repeated_bzntl_hh_code = cursor.getString(cursor.getColumnIndex("repeated_bzntl_hh_code"))
                    data.ntl_hh_code = cursor.getString(cursor.getColumnIndex("ntl_hh_code"))
                    data.nameLandOwnerHh = cursor.getString(cursor.getColumnIndex("hh_head_name"))
                    data.totalFamilyMember = cursor.getString(cursor.getColumnIndex("family_member"))
                    data.ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity"))

                    resultArr.add(data)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()

        return resultArr
    }

    /**
     * Returns "name--code" strings for the municipalities of one district; d_code is bound as a
     * parameter rather than pasted into the SQL. With no ORDER BY, the list comes in whatever
     * order SQLite reads the rows. A row with mun_name "North" and mun_code "401" gives
     * "North--401".
     */
    @SuppressLint("Range")
    fun getMunicipalityFromDistrictCode(d_code: String): ArrayList<String> {
        val resultArr = arrayListOf<String>()
        var cursor: Cursor?
        val db = this.readableDatabase
        val query = String.format("SELECT DISTINCT mun_code, mun_name FROM %s WHERE district_code=?", TABLE_MUNICIPALITY)

        cursor = db.rawQuery(query, arrayOf(d_code))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val mun_name = cursor.getString(cursor.getColumnIndex("mun_name"))
                    val mun_id = cursor.getString(cursor.getColumnIndex("mun_code"))
                    val data = "$mun_name--$mun_id"
                    resultArr.add(data)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return resultArr
    }

    /**
     * Reads one column from any table. A filtering where_condition must start with WHERE, and
     * where_value_array must hold one value per ? mark, or be empty when there are none.
     */
    @SuppressLint("Range")
    fun getValueWhereCondn(
        table_name: String,
        where_condition: String,
        where_value_array: Array<String>,
        return_column: String
    ): String{
        var data = ""
        var cursor: Cursor?
        val db = this.readableDatabase

        val query = "SELECT $return_column FROM $table_name $where_condition"

        cursor = db.rawQuery(query, where_value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                // Each row overwrites data, so with several matches the last row read wins; no
                // match leaves "", and a NULL value also becomes "".
                do {
                    data = cursor.getString(cursor.getColumnIndex(return_column)) ?: ""
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return data
    }

    /**
     * Bulk-inserts rows into table_name. For each ContentValues it binds only the keys listed in
     * modelArray, each as the text of its toString().
     */
    fun insertData(largeContentValues: Array<ContentValues?>, table_name: String?, modelArray: Array<String>) {
        val db = this.writableDatabase
        val insertHelper = DatabaseUtils.InsertHelper(db, table_name)
        try {
            // The whole batch runs in one transaction, so its rows are committed together. Any
            // exception, for example a modelArray name that is not a column of the table, skips
            // setTransactionSuccessful, so endTransaction rolls every row back and the error is
            // only logged.
            db.beginTransaction()
            for (model in largeContentValues) {
                insertHelper.prepareForInsert()
                for (item in modelArray) {
                    insertHelper.bind(insertHelper.getColumnIndex(item), model?.get(item).toString())
                }
                insertHelper.execute()
            }
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            Log.e("Error:", ex.message.toString())
        } finally {
            // The helper's statements are closed before the transaction ends, and the database is
            // closed last.
            insertHelper.close()
            db.endTransaction()
            db.close()
        }
    }

    /**
     * Creates all six tables on a fresh install. Each has an AUTOINCREMENT id, which gives
     * emptyTable a sqlite_sequence row to reset, and IF NOT EXISTS lets onUpgrade call this again
     * without touching tables it kept. Errors are printed rather than thrown, so the helper still
     * records the database as created at the current version.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        try {
            (db)?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_EXISTING_DATA(e_id INTEGER PRIMARY KEY AUTOINCREMENT, hhId VARCHAR, hhCode VARCHAR, " +
                    "nameLandOwnerHh VARCHAR, ethnicity VARCHAR, religion VARCHAR, caste VARCHAR, femaleHh VARCHAR, disableHh VARCHAR, " +
                    "poorHh VARCHAR, grievanceNumber VARCHAR, grievanceStatus VARCHAR, totalFamilyMember VARCHAR, landAmountAcquiredByThl " +
                    "VARCHAR, landAmountOtherAgriculturalLand VARCHAR, compensationTypesList VARCHAR)")

            (db)?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_ANNEX1(ax1_id INTEGER PRIMARY KEY AUTOINCREMENT, lbz_id INTEGER, hh_code VARCHAR, family_member VARCHAR, " +
                    "survey VARCHAR, lbz_hh_code VARCHAR, hh_head_name VARCHAR, ethnicity VARCHAR, native VARCHAR, father_name VARCHAR, " +
                    "grandfather_name VARCHAR, municipality VARCHAR, sheet_no VARCHAR, parcel_no VARCHAR, land_holding VARCHAR, holding_area " +
                    "VARCHAR, land_acquired VARCHAR, acquired_area VARCHAR, remarks VARCHAR, compensation_paid VARCHAR, current_hh_head VARCHAR, " +
                    "has_moved VARCHAR,  lrp_proiritize VARCHAR)")

            (db)?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_ANNEX2(ax2_id INTEGER PRIMARY KEY AUTOINCREMENT, ntlra_id INTEGER, hh_code VARCHAR, family_member VARCHAR, " +
                    "survey VARCHAR, repeated_tl_hh_code VARCHAR, ntl_hh_code VARCHAR, hh_head_name VARCHAR, ethnicity VARCHAR, native " +
                    "VARCHAR, land_used_for VARCHAR, municipality VARCHAR, address VARCHAR, shape_length VARCHAR, shape_area VARCHAR, " +
                    "survey_2021_22_land_type VARCHAR, has_moved VARCHAR)")

            (db)?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_ANNEX3(ax3_id INTEGER PRIMARY KEY AUTOINCREMENT, ntlbz_id INTEGER, hh_code VARCHAR, family_member VARCHAR, " +
                    "survey VARCHAR, repeated_bztl_hh_code VARCHAR, repeated_bzntl_hh_code VARCHAR, ntl_hh_code VARCHAR, hh_head_name VARCHAR, " +
                    "ethnicity VARCHAR, native VARCHAR, land_used_for VARCHAR, municipality VARCHAR, address VARCHAR, shape_length VARCHAR, " +
                    "shape_area VARCHAR, survey_2021_22_land_type VARCHAR, has_moved VARCHAR)")

            db?.execSQL("CREATE TABLE IF NOT EXISTS ${TABLE_DISTRICTS} (id INTEGER PRIMARY KEY AUTOINCREMENT, district_code VARCHAR, " +
                    "district_name VARCHAR, province_code VARCHAR)")

            db?.execSQL("CREATE TABLE IF NOT EXISTS ${TABLE_MUNICIPALITY} (id INTEGER PRIMARY KEY AUTOINCREMENT, mun_name VARCHAR, " +
                    "mun_code VARCHAR, province_code VARCHAR, district_code VARCHAR)")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * db.version still holds the old version here, because SQLiteOpenHelper writes the new one
     * only after this callback returns. Coming from version 1, only the district and municipality
     * tables are added, and all existing rows stay.
     */
    override fun onUpgrade(db: SQLiteDatabase?, old_version: Int, new_version: Int) {
        if (db?.version == 1) {
            db.execSQL("CREATE TABLE IF NOT EXISTS ${TABLE_DISTRICTS} (id INTEGER PRIMARY KEY AUTOINCREMENT, district_code VARCHAR, " +
                    "district_name VARCHAR, province_code VARCHAR)")

            db.execSQL("CREATE TABLE IF NOT EXISTS ${TABLE_MUNICIPALITY} (id INTEGER PRIMARY KEY AUTOINCREMENT, mun_name VARCHAR, " +
                    "mun_code VARCHAR, province_code VARCHAR, district_code VARCHAR)")
        }
        else {
            // Any other old version drops the existing-data, district and municipality tables and
            // rebuilds them through onCreate. The annex tables are not dropped, and IF NOT EXISTS
            // leaves them and their rows as they are.
            db?.execSQL("DROP TABLE IF EXISTS $TABLE_EXISTING_DATA")
            db?.execSQL("DROP TABLE IF EXISTS $TABLE_DISTRICTS")
            db?.execSQL("DROP TABLE IF EXISTS $TABLE_MUNICIPALITY")

            onCreate(db)
        }
    }
}
