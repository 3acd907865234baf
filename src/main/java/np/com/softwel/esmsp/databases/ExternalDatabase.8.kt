package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import np.com.softwel.esmsp.models.NonLandBasedModel
import np.com.softwel.esmsp.models.PhysicalCapitalModel
import np.com.softwel.esmsp.models.ProcessedForestProductModel
import np.com.softwel.esmsp.models.ResidencyModel

/**
 * Opens the database file under the name and version the caller passes in. No onCreate or
 * onUpgrade logic is shown, so the tables queried below must already exist in that file.
 */
class ExternalDatabase(
    context: Context,
    DATABASE_NAME: String,
    factory: SQLiteDatabase.CursorFactory?,
    DATABASE_VERSION: Int,
) :
    SQLiteOpenHelper(context, DATABASE_NAME, factory, DATABASE_VERSION) {


    /**
     * Suppresses the lint warning that getColumnIndex may return -1. Each named column must exist,
     * or the typed getter is called with an invalid index.
     */
    @SuppressLint("Range")
    fun getNlb(uuid: String): ArrayList<NonLandBasedModel> {
        val listItem: ArrayList<NonLandBasedModel> = ArrayList()
        val select = "SELECT * FROM tbl_non_land_based WHERE uuid=?"
        val db = this.readableDatabase
        val cursor = db.rawQuery(select, arrayOf(uuid))
        // An empty result skips the loop and returns an empty list. moveToFirst would also return
        // false in that case.
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // sub_uuid falls back to "" when the column is NULL. The other string fields
                    // are passed through as read.
                    val nonLandBasedModel = NonLandBasedModel(
                        nlb_id = cursor.getInt(cursor.getColumnIndex("nlb_id")),
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        member_who_does_activity = cursor.getString(cursor.getColumnIndex("member_who_does_activity")),
                        nlb_item = cursor.getString(cursor.getColumnIndex("nlb_item")),
                        new_activity = cursor.getString(cursor.getColumnIndex("new_activity")),
                        no_of_months_in_year = cursor.getString(cursor.getColumnIndex("no_of_months_in_year")),
                        monthly_income = cursor.getString(cursor.getColumnIndex("monthly_income")),
                        yearly_income = cursor.getString(cursor.getColumnIndex("yearly_income")),
                        increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex(
                            "increase_or_decrease_from_2018")),
                        not_monetary_income = cursor.getString(cursor.getColumnIndex("not_monetary_income")),

                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "",
                    )
                    listItem.add(nonLandBasedModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        // Closing here closes the helper's shared connection. The next readableDatabase call
        // reopens it.
        db.close()
        return listItem
    }

    fun getNtlStatus(): Triple<String, String, String> {
        val db = readableDatabase
        // Only the first row of tbl_meta_data is read. Any further rows are ignored.
        val cursor = db.rawQuery("SELECT tl_bza_status, ntl_bza_status, ntl_fsl_status FROM tbl_meta_data LIMIT 1", null)
        // Each status stays "0" when tbl_meta_data has no rows.
        var tlBzaStatus: String = "0"
        var ntlBzaStatus: String = "0"
        var ntlFslStatus: String = "0"
        if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, rather
            // than returning -1.
            tlBzaStatus = cursor.getString(cursor.getColumnIndexOrThrow("tl_bza_status"))
            ntlBzaStatus = cursor.getString(cursor.getColumnIndexOrThrow("ntl_bza_status"))
            ntlFslStatus = cursor.getString(cursor.getColumnIndexOrThrow("ntl_fsl_status"))
        }
        // Unlike the other readers, this method leaves the database open after closing the cursor.
        cursor.close()
        return Triple(tlBzaStatus, ntlBzaStatus, ntlFslStatus)
    }

    @SuppressLint("Range")
    fun getPhysicalCapital(where_condn: String): ArrayList<PhysicalCapitalModel> {
        val listItem: ArrayList<PhysicalCapitalModel> = ArrayList()
        val db = this.readableDatabase

        // where_condn is pasted into the SQL text as is and no arguments are bound, so the caller
        // must pass a complete SQL boolean expression, with any string literals quoted.
        val selectQuery = "SELECT * FROM tbl_physical_capital WHERE ${where_condn}"
        val cursor = db.rawQuery(selectQuery, null)
        // looping through all rows and adding to list
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Several model fields read differently named columns. For example,
                    // present_house_type reads house_type and thl_ropani reads other_ropani. Keep
                    // this mapping in step with the table schema.
                    val physicalCapitalModel = PhysicalCapitalModel(
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        present_house_type = cursor.getString(cursor.getColumnIndex(
                            "house_type")),
                        present_house_use = cursor.getString(cursor.getColumnIndex("use_house")),
                        roof_type = cursor.getString(cursor.getColumnIndex("roof_type")),
                        wall_type = cursor.getString(cursor.getColumnIndex(
                            "wall_type")),
                        floor_type = cursor.getString(cursor.getColumnIndex("floor_type")),
                        ntl_ropani = cursor.getString(cursor.getColumnIndex("ntl_ropani")),
                        ntl_aana = cursor.getString(cursor.getColumnIndex("ntl_aana")),
                        ntl_paisa = cursor.getString(cursor.getColumnIndex("ntl_paisa")),
                        ntl_daam = cursor.getString(cursor.getColumnIndex("ntl_daam")),
                        type_of_land = cursor.getString(cursor.getColumnIndex("land_type")),
                        land_status = cursor.getString(cursor.getColumnIndex("land_status")),
                        land_tenure = cursor.getString(cursor.getColumnIndex("land_tenure")),
                        residential_land = cursor.getString(cursor.getColumnIndex("residential_land")),
                        physical_structure_land = cursor.getString(cursor.getColumnIndex(
                            "physical_structure_land")),
                        other = cursor.getString(cursor.getColumnIndex("other")),
                        thl_ropani = cursor.getString(cursor.getColumnIndex("other_ropani")),
                        thl_aana = cursor.getString(cursor.getColumnIndex("other_aana")),
                        thl_paisa = cursor.getString(cursor.getColumnIndex("other_paisa")),
                        thl_daam = cursor.getString(cursor.getColumnIndex("other_daam")),
                        other_type_of_land = cursor.getString(cursor.getColumnIndex("other_landType")),
                        other_land_status = cursor.getString(cursor.getColumnIndex("other_landStatus")),
                        other_land_tenure = cursor.getString(cursor.getColumnIndex("other_landTenure")),
                        other_residential_land = cursor.getString(
                            cursor.getColumnIndex("other_residentialLand")
                        ),
                        type_of_fertilizer_used = cursor.getString(cursor.getColumnIndex(
                            "typeOf_fertilizer")),
                        pest_control = cursor.getString(cursor.getColumnIndex("pest_control")),
                        pest_controlName = cursor.getString(cursor.getColumnIndex("pest_controlName")),
                        food_sufficiency = cursor.getString(cursor.getColumnIndex("food_sufficiency")),
                        manage_remainingFood = cursor.getString(cursor.getColumnIndex(
                            "manage_remainingFood")),
                        manage_remainingFoodOther = cursor.getString(cursor.getColumnIndex(
                            "manage_remainingFoodOther")),
                        photo1 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo1")),
                        photo2 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo2")),
                        caption1 = cursor.getString(cursor.getColumnIndexOrThrow("Caption1")),
                        caption2 = cursor.getString(cursor.getColumnIndexOrThrow("Caption2")),
                    )
                    listItem.add(physicalCapitalModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        // The cursor is closed before the database, because its rows are read from that
        // connection.
        db.close()

        return listItem
    }

    @SuppressLint("Range")
    fun getProcessedForestProduct(uuid: String): ArrayList<ProcessedForestProductModel> {
        val listItem: ArrayList<ProcessedForestProductModel> = ArrayList()
        val select = "SELECT * FROM tbl_processed_forest_products WHERE uuid=?"
        val db = this.readableDatabase
        val cursor = db.rawQuery(select, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Unlike getNlb, sub_uuid is passed through without an empty-string fallback.
                    val processedForestProductModel = ProcessedForestProductModel(
                        pf_id = cursor.getInt(cursor.getColumnIndex("pf_id")),
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")),
                        processed_product = cursor.getString(cursor.getColumnIndex("processed_product")),
                        additional_product = cursor.getString(cursor.getColumnIndex("additional_product")),
                        months_of_production = cursor.getString(cursor.getColumnIndex(
                            "months_of_production")),
                        quantity_of_production = cursor.getString(cursor.getColumnIndex(
                            "quantity_of_production")),
                        quantity_for_selling = cursor.getString(cursor.getColumnIndex(
                            "quantity_for_selling")),
                        quantity_for_consumption = cursor.getString(cursor.getColumnIndex(
                            "quantity_for_consumption")),
                        market_place = cursor.getString(cursor.getColumnIndex("market_place")),
                        unit_price = cursor.getString(cursor.getColumnIndex("unit_price")),
                        tools = cursor.getString(cursor.getColumnIndex("tools")),
                        services = cursor.getString(cursor.getColumnIndex("services")),
                    )
                    listItem.add(processedForestProductModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return listItem
    }


    @SuppressLint("Range")
    fun getResidency(where_condn: String): ArrayList<ResidencyModel> {
        val listItem: ArrayList<ResidencyModel> = ArrayList()
        val db = this.readableDatabase

        // where_condn is inserted verbatim, as in getPhysicalCapital. It must be a valid SQL
        // expression over tbl_residency columns.
        val selectQuery = "SELECT * FROM tbl_residency WHERE ${where_condn}"
        val cursor = db.rawQuery(selectQuery, null)
        // looping through all rows and adding to list
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Every location field falls back to "" when its column is NULL. settlement
                    // reads the present_settlement column.
                    val residencyModel = ResidencyModel(
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        present_district = cursor.getString(cursor.getColumnIndex("present_district"))
                            ?: "",
                        settlement = cursor.getString(cursor.getColumnIndex("present_settlement")) ?: "",
                        present_municipality = cursor.getString(
                            cursor.getColumnIndex("present_municipality")
                        ) ?: "",
                        present_ward = cursor.getString(cursor.getColumnIndex("present_ward")) ?: "",
                        present_tole = cursor.getString(cursor.getColumnIndex("present_tole")) ?: "",
                    )
                    listItem.add(residencyModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return listItem
    }


}
