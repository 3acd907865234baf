package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import np.com.softwel.esmsp.models.AgricultureModel

/**
 * Uses DatabaseHelper's name and version, so this helper opens the same database file.
 */
class ExternalDatabase(context: Context) :
    SQLiteOpenHelper(context, DatabaseHelper.DATABASE_NAME, null, DatabaseHelper.DATABASE_VERSION) {

    /**
     * Each ALTER TABLE ADD COLUMN fails if the column already exists, so this step runs only once
     * per database. Existing rows receive the DEFAULT value of each new column.
     */
    private fun updateVersion4(db: SQLiteDatabase) {
        db.apply {
            execSQL("ALTER TABLE tbl_residency ADD COLUMN district VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_municipality VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_district VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_ward VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_tole VARCHAR DEFAULT '';")

            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given. With
            // VARCHAR's text affinity, the 0 is stored as the text "0".
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_ropani VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_aana VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_num_of_month VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_monthly_income VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_ropani VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_aana VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_num_of_month VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_monthly_income VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_crop ADD COLUMN land_type VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_crop ADD COLUMN status VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN occupation_type VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN occupation_time VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN additional VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN num_of_month VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN training_received_name VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN increased_income VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN training_needed_name VARCHAR DEFAULT '';")

            // Unlike the ALTERs, these CREATE statements are no-ops if the tables already exist.
            execSQL("CREATE TABLE IF NOT EXISTS tbl_land_based(lb_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "uuid VARCHAR, major_natural_shocks VARCHAR, other_major_natural_shocks VARCHAR, selling_incharge_member VARCHAR, revenue_manager_member VARCHAR)")

            execSQL("CREATE TABLE IF NOT EXISTS tbl_land_based_other(lbo_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR" +
                    ", sub_uuid VARCHAR, item VARCHAR, tool VARCHAR, additional VARCHAR, income VARCHAR" +
                    ", unit VARCHAR, market_place1 VARCHAR, price1 VARCHAR, market_place2 VARCHAR, price2 VARCHAR" +
                    ", market_place3 VARCHAR, price3 VARCHAR)")

            execSQL("CREATE TABLE IF NOT EXISTS tbl_domestic_animal_product(dp_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", uuid VARCHAR, sub_uuid VARCHAR, responsible_for_production VARCHAR, domestic_animal VARCHAR" +
                    ", product VARCHAR, additional VARCHAR, no_of_months VARCHAR, unit VARCHAR, consumption VARCHAR" +
                    ", quantity_sold VARCHAR, market_place1 VARCHAR, market_price1 VARCHAR, market_place2 VARCHAR" +
                    ", market_price2 VARCHAR, market_place3 VARCHAR, market_price3 VARCHAR)")

            execSQL("ALTER TABLE tbl_cattle ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN sub_uuid VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN no_of_beehives VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN still_practicing VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN other_place VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN market_place1 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_timber_forest ADD COLUMN cfugs_name VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_timber_forest ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_timber_forest ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_timber_forest ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_timber_forest ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_timber_forest ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_fishing ADD COLUMN average_size1 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_fishing ADD COLUMN stream_name VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_fishing ADD COLUMN average_size2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_fishing ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_fishing ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_fishing ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_fishing ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_fishing ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_hunting ADD COLUMN still_practicing VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_hunting ADD COLUMN other_place VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_hunting ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_hunting ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_hunting ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_hunting ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_hunting ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_fc_compensation_list ADD COLUMN year VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_fc_compensation_list ADD COLUMN total_npr VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_social_capital ADD COLUMN other_source_of_communication VARCHAR DEFAULT '';")
        }
    }

    /**
     * This must run after updateVersion4, because it alters tbl_land_based, which that step
     * creates. Its ALTERs fail on a column that already exists, so it must run only once per
     * database.
     */
    private fun updateVersion5(db: SQLiteDatabase) {
        db.apply {
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN education_status VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_pc_asset ADD COLUMN other_item_type VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_social_capital ADD COLUMN business_activity VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_social_capital ADD COLUMN other_development_work_needed VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN other_land_type VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_land_based ADD COLUMN selling_members_involved VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_land_based ADD COLUMN revenue_members_involved VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_services ADD COLUMN members_involved VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_resources ADD COLUMN members_involved VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_member_community_associations ADD COLUMN members_involved VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_member_professional_associations ADD COLUMN members_involved VARCHAR DEFAULT '';")

            // The scalar subquery yields the uuid of the first row of tbl_meta_data. If that table
            // is empty it yields NULL, the comparison is never true, and nothing is deleted. Rows
            // whose own uuid is NULL are also kept.
            execSQL("DELETE FROM tbl_land_based WHERE uuid != (Select uuid from tbl_meta_data);")
            execSQL("DELETE FROM tbl_land_based_other WHERE uuid != (Select uuid from tbl_meta_data);")
            execSQL("DELETE FROM tbl_domestic_animal_product WHERE uuid != (Select uuid from tbl_meta_data);")
        }
    }

    /**
     * Counts rows where the column is not NULL, not blank after trimming spaces, and not the
     * literal 'No data'. Only spaces are trimmed, so a value of tabs still counts. Both names are
     * pasted into the SQL and must be identifiers.
     */
    fun checkNotNullColumn(column_name: String, table_name: String): Int {
        val db = readableDatabase
        val numRows = DatabaseUtils.longForQuery(db, "SELECT COUNT($column_name) FROM $table_name WHERE $column_name IS NOT NULL AND TRIM($column_name,' ')!='' AND $column_name!='No data'", null)
        // This closes the helper's shared connection, so the next readableDatabase or
        // writableDatabase call reopens it.
        db.close()
        return numRows.toInt()
    }

    /**
     * Returns true only when at least one row was deleted. Returns false when nothing matched or
     * when the delete threw.
     */
    fun deleteFromWhereVal(table_name: String, where_col: String, where_val: String): Boolean {
        var effected = false
        try {
            val db = writableDatabase
            // where_val is bound as an argument, but table_name and where_col are pasted into the
            // statement.
            val del = db.delete(table_name, "$where_col=?", arrayOf(where_val))
            if (del > 0) effected = true
            db.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return effected
    }

    /**
     * Clearing the table's sqlite_sequence row resets AUTOINCREMENT, so the next inserted id
     * starts again at 1. For a table without AUTOINCREMENT that delete matches nothing. table_name
     * is pasted into both statements.
     */
    fun emptyTable(table_name: String) {
        try {
            val db = writableDatabase
            db.execSQL("delete from $table_name")
            db.execSQL("delete from sqlite_sequence where name='$table_name'")
            db.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("SpellCheckingInspection")
    fun fetchLastId(table_name: String?, uuid: String?, order_by: String): Int {
        var lastId = 0
        val db = readableDatabase
        val select = "SELECT sub_uuid from $table_name WHERE uuid=? order by $order_by DESC limit 1"

        // In Kotlin, a null uuid becomes the text "null" here, so it matches only rows that store
        // that text.
        val cm: Cursor = db.rawQuery(select, arrayOf(uuid.toString()))
        if (cm.moveToFirst()) {
            var id = cm.getString(0)
            if (id == null) id = ""
            // the numeric id is the part of sub_uuid before the first '_'
            if (id != "") lastId = id.split("_").toTypedArray()[0].toInt()
        }
        cm.close()
        db.close()
        return lastId
    }

    @SuppressLint("Range")
    fun getAgriculture(uuid: String): ArrayList<AgricultureModel>? {
        val list = ArrayList<AgricultureModel>()
        val db = readableDatabase
        val select = "SELECT * FROM tbl_agriculture WHERE uuid=?"

        // The uuid is bound as a query argument rather than pasted into the SQL.
        val cm: Cursor = db.rawQuery(select, arrayOf(uuid))
        if (cm.count != 0) {
            if (cm.moveToFirst()) {
                do {
                    val model = AgricultureModel()
                    model.ag_id = cm.getInt(cm.getColumnIndex("ag_id"))
                    model.uuid = cm.getString(cm.getColumnIndex("uuid"))
                    model.member_who_does_activity =
                        cm.getString(cm.getColumnIndex("member_who_does_activity"))
                    model.crop = cm.getString(cm.getColumnIndex("crop"))
                    model.additional_crop = cm.getString(cm.getColumnIndex("additional_crop"))
                    model.production_per_harvest =
                        cm.getString(cm.getColumnIndex("production_per_harvest"))
                    model.no_of_harvest_per_year =
                        cm.getString(cm.getColumnIndex("no_of_harvest_per_year"))
                    model.monthly_income_from_selling =
                        cm.getString(cm.getColumnIndex("monthly_income_from_selling"))
                    model.yearly_income = cm.getString(cm.getColumnIndex("yearly_income"))
                    model.natural_shocks_affecting_activity =
                        cm.getString(cm.getColumnIndex("natural_shocks_affecting_activity"))
                    model.natural_shocks_frequency =
                        cm.getString(cm.getColumnIndex("natural_shocks_frequency"))
                    // From here on, a NULL column becomes "". The fields assigned above are copied
                    // as returned and can be null.
                    var land_size: String? = cm.getString(cm.getColumnIndex("land_size"))
                    if (land_size == null) land_size = ""
                    model.land_size = land_size
                    var land_type: String? = cm.getString(cm.getColumnIndex("land_type"))
                    if (land_type == null) land_type = ""
                    model.land_type = land_type
                    var farm_area: String? = cm.getString(cm.getColumnIndex("farm_area"))
                    if (farm_area == null) farm_area = ""
                    model.farm_area = farm_area
                    var garden_area: String? = cm.getString(cm.getColumnIndex("garden_area"))
                    if (garden_area == null) garden_area = ""
                    model.garden_area = garden_area
                    var crops_harvest_in_others_land: String? =
                        cm.getString(cm.getColumnIndex("crops_harvest_in_others_land"))
                    if (crops_harvest_in_others_land == null) crops_harvest_in_others_land = ""
                    model.crops_harvest_in_others_land = crops_harvest_in_others_land
                    var production_per_harvest_in_others_land: String? =
                        cm.getString(cm.getColumnIndex("production_per_harvest_in_others_land"))
                    if (production_per_harvest_in_others_land == null) production_per_harvest_in_others_land =
                        ""
                    model.production_per_harvest_in_others_land =
                        production_per_harvest_in_others_land
                    var consumption_every_year: String? =
                        cm.getString(cm.getColumnIndex("consumption_every_year"))
                    if (consumption_every_year == null) consumption_every_year = ""
                    model.consumption_every_year = consumption_every_year
                    var price_per_kg: String? = cm.getString(cm.getColumnIndex("price_per_kg"))
                    if (price_per_kg == null) price_per_kg = ""
                    model.price_per_kg = price_per_kg
                    var amtSold: String? = cm.getString(cm.getColumnIndex("market_place"))
                    if (amtSold == null) amtSold = ""
                    model.market_place = amtSold
                    var sub_uuid: String? = cm.getString(cm.getColumnIndex("sub_uuid"))
                    if (sub_uuid == null) sub_uuid = ""
                    model.sub_uuid = sub_uuid
                    var unit: String? = cm.getString(cm.getColumnIndex("unit"))
                    if (unit == null) unit = ""
                    model.unit = unit
                    var market_place2: String? = cm.getString(cm.getColumnIndex("market_place2"))
                    if (market_place2 == null) market_place2 = ""
                    model.market_place2 = market_place2
                    // Rows that existed before updateVersion4 read "0" here, not "", because the
                    // column was added with DEFAULT 0.
                    var price2: String? = cm.getString(cm.getColumnIndex("price2"))
                    if (price2 == null) price2 = ""
                    model.price2 = price2
                    var market_place3: String? = cm.getString(cm.getColumnIndex("market_place3"))
                    if (market_place3 == null) market_place3 = ""
                    model.market_place3 = market_place3
                    var price3: String? = cm.getString(cm.getColumnIndex("price3"))
                    if (price3 == null) price3 = ""
                    model.price3 = price3
                    var other_land_type: String? = cm.getString(cm.getColumnIndex("other_land_type"))
                    if (other_land_type == null) other_land_type = ""
                    model.other_land_type = other_land_type

                    list.add(model)
                } while (cm.moveToNext())
            }
        }
        // The cursor is closed before its database connection.
        cm.close()
        db.close()
        return list
    }

}
