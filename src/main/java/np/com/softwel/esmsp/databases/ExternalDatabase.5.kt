package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.FinancialCapitalModel
import np.com.softwel.esmsp.models.FishingModel

/**
 * Reads rows from three survey tables into model lists. Every getter opens the readable database,
 * builds one model per row in cursor order, and closes both the cursor and the database before
 * returning.
 */
class ExternalDatabase(context: Context) : SQLiteOpenHelper(context, "", null, 3) {
    companion object {
        const val TABLE_FAMILY_COMPOSITION = "tbl_family_composition"
        const val TABLE_FINANCIAL_CAPITAL = "tbl_financial_capital"
        const val TABLE_FISHING = "tbl_fishing"
    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun	onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    /**
     * getColumnIndex returns -1 for a column the table lacks, and the lint check for that is
     * suppressed here. Every column named below must therefore exist in tbl_family_composition.
     */
    @SuppressLint("Range")
    fun getFamilyComposition(where_condn: String): ArrayList<FamilyCompositionModel>? {
        val list = arrayListOf<FamilyCompositionModel>()
        val db = this.readableDatabase
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_FAMILY_COMPOSITION WHERE $where_condn", null)
        // When no row matches, the loop is skipped and an empty list is returned; the shown body
        // never returns null despite the nullable return type.
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val getQueryResult = FamilyCompositionModel()
                getQueryResult.fc_id = cursor.getInt(cursor.getColumnIndex("fc_id"))
                // uuid has no empty-string fallback, unlike the text columns below, so a NULL uuid
                // in the table reaches the model as null.
                getQueryResult.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                // The ?: "" turns SQL NULL into an empty string, so these fields never hold null
                // after this method.
                getQueryResult.mem_name = cursor.getString(cursor.getColumnIndex("mem_name")) ?: ""
                getQueryResult.surname = cursor.getString(cursor.getColumnIndex("surname")) ?: ""
                getQueryResult.relation_with_hh = cursor.getString(cursor.getColumnIndex("relation_with_hh")) ?: ""
                getQueryResult.member_in_out_status = cursor.getString(cursor.getColumnIndex("member_in_out_status")) ?: ""
                getQueryResult.member_in_out = cursor.getString(cursor.getColumnIndex("member_in_out")) ?: ""
                getQueryResult.member_position = cursor.getString(cursor.getColumnIndex("member_position")) ?: ""
                getQueryResult.sex = cursor.getString(cursor.getColumnIndex("sex")) ?: ""
                getQueryResult.age = cursor.getString(cursor.getColumnIndex("age")) ?: ""
                getQueryResult.education = cursor.getString(cursor.getColumnIndex("education")) ?: ""
                getQueryResult.other_education = cursor.getString(cursor.getColumnIndex("other_education")) ?: ""
                getQueryResult.education_status = cursor.getString(cursor.getColumnIndex("education_status")) ?: ""
                getQueryResult.profession = cursor.getString(cursor.getColumnIndex("profession")) ?: ""
                getQueryResult.other_profession = cursor.getString(cursor.getColumnIndex("other_profession")) ?: ""
                getQueryResult.business_specified = cursor.getString(cursor.getColumnIndex("business_specified")) ?: ""
                getQueryResult.vocational_training_received = cursor.getString(cursor.getColumnIndex("vocational_training_received")) ?: ""
                getQueryResult.diseases_last_year = cursor.getString(cursor.getColumnIndex("diseases_last_year")) ?: ""
                getQueryResult.diseases_name = cursor.getString(cursor.getColumnIndex("diseases_name")) ?: ""
                getQueryResult.disability = cursor.getString(cursor.getColumnIndex("disability")) ?: ""
                getQueryResult.disability_name = cursor.getString(cursor.getColumnIndex("disability_name")) ?: ""
                getQueryResult.qualification = cursor.getString(cursor.getColumnIndex("qualification")) ?: ""
                getQueryResult.interested_training_1 = cursor.getString(cursor.getColumnIndex("interested_training_1")) ?: ""
                getQueryResult.interested_training_2 = cursor.getString(cursor.getColumnIndex("interested_training_2")) ?: ""
                getQueryResult.interested_training_3 = cursor.getString(cursor.getColumnIndex("interested_training_3")) ?: ""
                getQueryResult.employer_name = cursor.getString(cursor.getColumnIndex("employer_name")) ?: ""
                getQueryResult.working_hours_arrangement = cursor.getString(cursor.getColumnIndex("working_hours_arrangement")) ?: ""
                getQueryResult.monthly_income = cursor.getString(cursor.getColumnIndex("monthly_income")) ?: ""

                getQueryResult.type_of_work = cursor.getString(cursor.getColumnIndex("type_of_work")) ?: ""
                getQueryResult.training_received = cursor.getString(cursor.getColumnIndex("training_received")) ?: ""
                getQueryResult.training_needed = cursor.getString(cursor.getColumnIndex("training_needed")) ?: ""
                getQueryResult.training_requested = cursor.getString(cursor.getColumnIndex("training_requested")) ?: ""
                getQueryResult.religion = cursor.getString(cursor.getColumnIndex("religion")) ?: ""
                getQueryResult.migration = cursor.getString(cursor.getColumnIndex("migration")) ?: ""
                getQueryResult.ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity")) ?: ""
                getQueryResult.caste = cursor.getString(cursor.getColumnIndex("caste")) ?: ""
                getQueryResult.languages_spoken = cursor.getString(cursor.getColumnIndex("languages_spoken")) ?: ""
                getQueryResult.residency_status = cursor.getString(cursor.getColumnIndex("residency_status")) ?: ""
                getQueryResult.inHome = cursor.getString(cursor.getColumnIndex("inHome")) ?: ""
                getQueryResult.location = cursor.getString(cursor.getColumnIndex("location")) ?: ""
                getQueryResult.purpose = cursor.getString(cursor.getColumnIndex("purpose")) ?: ""
                getQueryResult.otherPurpose = cursor.getString(cursor.getColumnIndex("otherPurpose")) ?: ""
                getQueryResult.abroadCountryName = cursor.getString(cursor.getColumnIndex("abroadCountryName")) ?: ""
                getQueryResult.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                getQueryResult.occupation_type = cursor.getString(cursor.getColumnIndex("occupation_type")) ?: ""
                getQueryResult.occupation_time = cursor.getString(cursor.getColumnIndex("occupation_time")) ?: ""
                getQueryResult.additional = cursor.getString(cursor.getColumnIndex("additional")) ?: ""
                getQueryResult.num_of_month = cursor.getString(cursor.getColumnIndex("num_of_month")) ?: ""
                getQueryResult.training_received_name = cursor.getString(cursor.getColumnIndex("training_received_name")) ?: ""
                getQueryResult.increased_income = cursor.getString(cursor.getColumnIndex("increased_income")) ?: ""
                getQueryResult.training_needed_name = cursor.getString(cursor.getColumnIndex("training_needed_name")) ?: ""
                getQueryResult.education_status = cursor.getString(cursor.getColumnIndex("education_status")) ?: ""
                list.add(getQueryResult)
            } while (cursor.moveToNext())
        }
        // The cursor is closed before the database it reads from. Closing the database means the
        // next getter has to reopen it through readableDatabase.
        cursor.close()
        db.close()
        return list
    }

    /**
     * The same -1 column-index rule applies: every column read below must exist in
     * tbl_financial_capital.
     */
    @SuppressLint("Range")
    fun getFinancialCapital(uuid: String): ArrayList<FinancialCapitalModel>? {
        val list = arrayListOf<FinancialCapitalModel>()
        val db = this.readableDatabase
        // uuid is bound as a query argument rather than pasted into the SQL, so the caller passes
        // the raw value without quoting.
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_FINANCIAL_CAPITAL WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val getQueryResult = FinancialCapitalModel()
                getQueryResult.fic_id = cursor.getInt(cursor.getColumnIndex("fic_id"))
                getQueryResult.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                // None of the compensation columns fall back to "", so a NULL column in the table
                // stays null in the model. Code reading these fields must handle null, unlike the
                // fields from the other two getters.
                getQueryResult.compensation_on_residential_land_purchase = cursor.getString(cursor.getColumnIndex("compensation_on_residential_land_purchase"))
                getQueryResult.compensation_on_new_house_construction = cursor.getString(cursor.getColumnIndex("compensation_on_new_house_construction"))
                getQueryResult.compensation_on_agricultural_land_purchase = cursor.getString(cursor.getColumnIndex("compensation_on_agricultural_land_purchase"))
                getQueryResult.compensation_agricultural_land_purchase_detail = cursor.getString(cursor.getColumnIndex("compensation_agricultural_land_purchase_detail"))
                getQueryResult.compensation_on_education = cursor.getString(cursor.getColumnIndex("compensation_on_education"))
                getQueryResult.compensation_education_detail = cursor.getString(cursor.getColumnIndex("compensation_education_detail"))
                getQueryResult.compensation_on_health = cursor.getString(cursor.getColumnIndex("compensation_on_health"))
                getQueryResult.compensation_health_detail = cursor.getString(cursor.getColumnIndex("compensation_health_detail"))
                getQueryResult.compensation_on_tools_for_land_based_activities = cursor.getString(cursor.getColumnIndex("compensation_on_tools_for_land_based_activities"))
                getQueryResult.compensation_tools_for_land_based_activities_detail = cursor.getString(cursor.getColumnIndex("compensation_tools_for_land_based_activities_detail"))
                getQueryResult.compensation_on_vehicle = cursor.getString(cursor.getColumnIndex("compensation_on_vehicle"))
                getQueryResult.compensation_vehicle_detail = cursor.getString(cursor.getColumnIndex("compensation_vehicle_detail"))
                getQueryResult.compensation_on_additional_cattle = cursor.getString(cursor.getColumnIndex("compensation_on_additional_cattle"))
                getQueryResult.compensation_on_bank_balance = cursor.getString(cursor.getColumnIndex("compensation_on_bank_balance"))
                getQueryResult.compensation_on_invest_in_business = cursor.getString(cursor.getColumnIndex("compensation_on_invest_in_business"))
                getQueryResult.compensation_invest_in_business_detail = cursor.getString(cursor.getColumnIndex("compensation_invest_in_business_detail"))
                getQueryResult.compensation_on_other = cursor.getString(cursor.getColumnIndex("compensation_on_other"))
                getQueryResult.compensation_other_detail = cursor.getString(cursor.getColumnIndex("compensation_other_detail"))
                list.add(getQueryResult)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        // An empty list is returned when nothing matches the uuid, never null, even though the
        // signature allows null.
        return list
    }

    /**
     * The same -1 column-index rule applies: every column read below must exist in tbl_fishing.
     */
    @SuppressLint("Range")
    fun getFishing(uuid: String): ArrayList<FishingModel> {
        val list = arrayListOf<FishingModel>()
        val db = this.readableDatabase
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_FISHING WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val getQueryResult = FishingModel()
                // f_id is read with getInt, while every other column here is read as text.
                // Numeric-looking fields such as price_per_kg and quantity therefore stay strings
                // in the model.
                getQueryResult.f_id = cursor.getInt(cursor.getColumnIndex("f_id"))
                // uuid keeps a possible NULL, while the columns below are defaulted to "".
                getQueryResult.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                getQueryResult.fish_name = cursor.getString(cursor.getColumnIndex("fish_name")) ?: ""
                getQueryResult.additional_fish = cursor.getString(cursor.getColumnIndex("additional_fish")) ?: ""
                getQueryResult.no_of_fish = cursor.getString(cursor.getColumnIndex("no_of_fish")) ?: ""
                getQueryResult.river_name = cursor.getString(cursor.getColumnIndex("river_name")) ?: ""
                getQueryResult.price_per_kg = cursor.getString(cursor.getColumnIndex("price_per_kg")) ?: ""
                getQueryResult.quantity = cursor.getString(cursor.getColumnIndex("quantity")) ?: ""
                getQueryResult.months_of_caught = cursor.getString(cursor.getColumnIndex("months_of_caught")) ?: ""
                getQueryResult.sell_in_kg = cursor.getString(cursor.getColumnIndex("sell_in_kg")) ?: ""
                getQueryResult.tools_used = cursor.getString(cursor.getColumnIndex("tools_used")) ?: ""
                getQueryResult.consumption_in_kg = cursor.getString(cursor.getColumnIndex("consumption_in_kg")) ?: ""
                getQueryResult.market_place = cursor.getString(cursor.getColumnIndex("market_place")) ?: ""
                getQueryResult.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                getQueryResult.average_size1 = cursor.getString(cursor.getColumnIndex("average_size1")) ?: ""
                getQueryResult.stream_name = cursor.getString(cursor.getColumnIndex("stream_name")) ?: ""
                getQueryResult.average_size2 = cursor.getString(cursor.getColumnIndex("average_size2")) ?: ""
                getQueryResult.unit = cursor.getString(cursor.getColumnIndex("unit")) ?: ""
                getQueryResult.market_place2 = cursor.getString(cursor.getColumnIndex("market_place2")) ?: ""
                getQueryResult.price2 = cursor.getString(cursor.getColumnIndex("price2")) ?: ""
                getQueryResult.market_place3 = cursor.getString(cursor.getColumnIndex("market_place3")) ?: ""
                getQueryResult.price3 = cursor.getString(cursor.getColumnIndex("price3")) ?: ""
                list.add(getQueryResult)
            } while (cursor.moveToNext())
        }
        // The cursor is closed first, then the database. The next call reopens the database
        // through readableDatabase.
        cursor.close()
        db.close()
        return list
    }

}
