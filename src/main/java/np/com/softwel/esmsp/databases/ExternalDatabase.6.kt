package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteOpenHelper

import java.util.ArrayList
import np.com.softwel.esmsp.models.GRMModel
import np.com.softwel.esmsp.models.HumanCapitalModel
import np.com.softwel.esmsp.models.HuntingModel
import np.com.softwel.esmsp.models.LandBasedModel
import np.com.softwel.esmsp.models.LbOtherModel
import np.com.softwel.esmsp.models.MetaDataModel
import np.com.softwel.esmsp.models.PhysicalCapitalModel

/**
 * Read helpers for the survey tables. Each method runs one query, copies every matching row into a
 * new list, then closes both the cursor and the database before returning. No match gives an empty
 * list.
 */
class ExternalDatabase : SQLiteOpenHelper {

    /**
     * getColumnIndex returns -1 for a column the query did not return, and getString or getInt
     * with -1 then throws. The lint suppression only silences that warning, so these column names
     * must stay in step with the table schema.
     */
    @SuppressLint("Range")
    fun getGrmData(uuid: String): ArrayList<GRMModel> {
        val select_query = "SELECT * FROM tbl_grm  WHERE uuid=?"
        var model: GRMModel
        val list= ArrayList<GRMModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = GRMModel()
                    // A NULL grm_id reads as 0 through getInt, so 0 cannot be told apart from a
                    // missing id.
                    model.grm_id = (cursor.getInt(cursor.getColumnIndex("grm_id")))
                    model.uuid = (cursor.getString(cursor.getColumnIndex("uuid")))
                    // getString returns null for SQL NULL, and these fields are left null, unlike
                    // the hunting and other-land-based readers, which substitute an empty string.
                    model.complain_submitted = (cursor.getString(cursor.getColumnIndex("complain_submitted")))
                    model.concern_complaints = (cursor.getString(cursor.getColumnIndex("concern_complaints")))
                    model.settlement_name = (cursor.getString(cursor.getColumnIndex("settlement_name")))
                    model.applicant_name = (cursor.getString(cursor.getColumnIndex("applicant_name")))
                    model.ethnicity = (cursor.getString(cursor.getColumnIndex("ethnicity")))
                    model.complain_type = (cursor.getString(cursor.getColumnIndex("complain_type")))
                    model.other = (cursor.getString(cursor.getColumnIndex("other")))
                    model.complain_description = (cursor.getString(cursor.getColumnIndex("complain_description")))

                    list.add(model)
                } while (cursor.moveToNext())
            }
        }
        // Close the cursor before the database, since the cursor reads through that connection.
        cursor.close() // closing cursor
        // This closes the connection the helper holds, so the next readableDatabase or
        // writableDatabase call opens it again. A cursor still open elsewhere on the same
        // connection cannot be read after this.
        db.close() // closing db
        return list
    }

    /**
     * where_condn is pasted after WHERE as raw SQL with no bound arguments, so it must be a
     * complete condition such as uuid='x', with any string values quoted by the caller. An empty
     * string leaves "WHERE " dangling and rawQuery throws.
     */
    @SuppressLint("Range")
    fun getHumanCapital(where_condn: String): ArrayList<HumanCapitalModel> {
        val select_query = "SELECT * FROM tbl_human_capital WHERE $where_condn"
        var model: HumanCapitalModel
        val list= ArrayList<HumanCapitalModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, null)
        // moveToFirst already returns false on an empty cursor, so an empty result skips the loop
        // either way and returns an empty list.
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = HumanCapitalModel()
                    model.uuid = (cursor.getString(cursor.getColumnIndex("uuid")))
                    model.total_number_male = (cursor.getString(cursor.getColumnIndex("total_number_male")))
                    model.total_number_female = (cursor.getString(cursor.getColumnIndex("total_number_female")))
                    model.change_compared_to_previous_survey = (cursor.getString(cursor.getColumnIndex("change_compared_to_previous_survey")))
                    model.why_changed_compared_to_previous_survey = (cursor.getString(cursor.getColumnIndex("why_changed_compared_to_previous_survey")))
                    model.request_for_training = (cursor.getString(cursor.getColumnIndex("request_for_training")))
                    model.same_ethnicity = (cursor.getString(cursor.getColumnIndex("same_ethnicity")))
                    model.same_caste = (cursor.getString(cursor.getColumnIndex("same_caste")))
                    model.same_language = (cursor.getString(cursor.getColumnIndex("same_language")))
                    model.languages = (cursor.getString(cursor.getColumnIndex("languages")))
                    model.family_type = (cursor.getString(cursor.getColumnIndex("family_type")))

                    list.add(model)
                } while (cursor.moveToNext())
            }
        }
        cursor.close() // closing cursor
        db.close() // closing db
        return list
    }

    @SuppressLint("Range")
    fun getHunting(uuid: String): ArrayList<HuntingModel> {
        val select_query = "SELECT * FROM tbl_hunting WHERE uuid=?"
        var model: HuntingModel
        val list= ArrayList<HuntingModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = HuntingModel()
                    model.h_id = (cursor.getInt(cursor.getColumnIndex("h_id")))
                    model.uuid = (cursor.getString(cursor.getColumnIndex("uuid")))
                    // From here on, NULL columns become "" so callers of this model never receive
                    // null for these text fields.
                    model.member_who_does_activity = (cursor.getString(cursor.getColumnIndex("member_who_does_activity")) ?: "")
                    model.hunt_tool = (cursor.getString(cursor.getColumnIndex("hunt_tool")) ?: "")
                    model.additional_hunt = (cursor.getString(cursor.getColumnIndex("additional_hunt")) ?: "")
                    model.no_of_hunt = (cursor.getString(cursor.getColumnIndex("no_of_hunt")) ?: "")
                    model.hunt_place = (cursor.getString(cursor.getColumnIndex("hunt_place")) ?: "")
                    model.price_per_kg = (cursor.getString(cursor.getColumnIndex("price_per_kg")) ?: "")
                    model.quantity = (cursor.getString(cursor.getColumnIndex("quantity")) ?: "")
                    model.months = (cursor.getString(cursor.getColumnIndex("months")) ?: "")
                    model.sell_in_kg = (cursor.getString(cursor.getColumnIndex("sell_in_kg")) ?: "")
                    model.consumption = (cursor.getString(cursor.getColumnIndex("consumption")) ?: "")
                    model.animal_name = (cursor.getString(cursor.getColumnIndex("animal_name")) ?: "")
                    model.purpose = (cursor.getString(cursor.getColumnIndex("purpose")) ?: "")
                    model.market_place = (cursor.getString(cursor.getColumnIndex("market_place")) ?: "")
                    model.sub_uuid = (cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "")
                    model.other_place = (cursor.getString(cursor.getColumnIndex("other_place")) ?: "")
                    model.still_practicing = (cursor.getString(cursor.getColumnIndex("still_practicing")) ?: "")
                    model.unit = (cursor.getString(cursor.getColumnIndex("unit")) ?: "")
                    model.market_place2 = (cursor.getString(cursor.getColumnIndex("market_place2")) ?: "")
                    model.price2 = (cursor.getString(cursor.getColumnIndex("price2")) ?: "")
                    model.market_place3 = (cursor.getString(cursor.getColumnIndex("market_place3")) ?: "")
                    model.price3 = (cursor.getString(cursor.getColumnIndex("price3")) ?: "")

                    list.add(model)
                } while (cursor.moveToNext())
            }
        }
        cursor.close() // closing cursor
        db.close() // closing db
        return list
    }

    /**
     * Returns one model per tbl_meta_data row whose Uuid matches, with only the three photo fields
     * filled. Every other field keeps its constructor default.
     */
    @SuppressLint("Range")
    fun getImages(uuid: String): ArrayList<MetaDataModel> {

        val select_query="SELECT Photo1,Photo2,Photo3 FROM tbl_meta_data WHERE Uuid =?"

        var model: MetaDataModel
        val list= ArrayList<MetaDataModel>()
        // Opened writable although the query only reads, and closed at the end like the read-only
        // helpers.
        val db = writableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))

        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = MetaDataModel()
                    // getColumnIndexOrThrow fails with IllegalArgumentException that names the
                    // column, instead of returning -1. A NULL photo column comes back as a null
                    // array from getBlob.
                    model.photo1 =(cursor.getBlob(cursor.getColumnIndexOrThrow("Photo1")))
                    model.photo2 =(cursor.getBlob(cursor.getColumnIndexOrThrow("Photo2")))
                    model.photo3 =(cursor.getBlob(cursor.getColumnIndexOrThrow("Photo3")))
                    list.add(model)
                } while (cursor.moveToNext())
            }
        }
        cursor.close() // closing cursor
        db.close() // closing db
        return list
    }

    /**
     * No lint suppression is needed here because only getColumnIndexOrThrow is used.
     */
    fun getImagesPc(uuid: String): ArrayList<PhysicalCapitalModel> {

        // Only Photo1 and Photo2 are selected. The rest of each PhysicalCapitalModel stays at its
        // defaults.
        val select_query="SELECT Photo1,Photo2 FROM tbl_physical_capital WHERE Uuid =?"

        var model: PhysicalCapitalModel
        val list= ArrayList<PhysicalCapitalModel>()
        val db = writableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))

        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = PhysicalCapitalModel()
                    model.photo1 =(cursor.getBlob(cursor.getColumnIndexOrThrow("Photo1")))
                    model.photo2 =(cursor.getBlob(cursor.getColumnIndexOrThrow("Photo2")))

                    list.add(model)
                } while (cursor.moveToNext())
            }
        }
        cursor.close() // closing cursor
        db.close() // closing db
        return list
    }

    /**
     * Returns every tbl_land_based row for the uuid. Text columns that are NULL stay null in the
     * model.
     */
    @SuppressLint("Range")
    fun getLandBased(uuid: String): ArrayList<LandBasedModel> {
        val select_query = "SELECT * FROM tbl_land_based  WHERE uuid=?"
        var model: LandBasedModel
        val list= ArrayList<LandBasedModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = LandBasedModel()
                    // As with grm_id, a NULL lb_id reads as 0.
                    model.lb_id = (cursor.getInt(cursor.getColumnIndex("lb_id")))
                    model.uuid = (cursor.getString(cursor.getColumnIndex("uuid")))
                    model.major_natural_shocks = (cursor.getString(cursor.getColumnIndex("major_natural_shocks")))
                    model.other_major_natural_shocks = (cursor.getString(cursor.getColumnIndex("other_major_natural_shocks")))
                    model.selling_incharge_member = (cursor.getString(cursor.getColumnIndex("selling_incharge_member")))
                    model.revenue_manager_member = (cursor.getString(cursor.getColumnIndex("revenue_manager_member")))
                    model.selling_members_involved = (cursor.getString(cursor.getColumnIndex("selling_members_involved")))
                    model.revenue_members_involved = (cursor.getString(cursor.getColumnIndex("revenue_members_involved")))

                    list.add(model)
                } while (cursor.moveToNext())
            }
        }
        cursor.close() // closing cursor
        db.close() // closing db
        return list
    }

    /**
     * Rows from tbl_land_based_other for the uuid. Apart from the id and uuid, every text field is
     * coerced from NULL to "".
     */
    @SuppressLint("Range")
    fun getLbo(uuid: String): ArrayList<LbOtherModel> {
        val select_query = "SELECT * FROM tbl_land_based_other WHERE uuid=?"
        var model: LbOtherModel
        val list= ArrayList<LbOtherModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = LbOtherModel()
                    // A NULL lbo_id reads as 0, and a NULL uuid stays null because it has no
                    // empty-string fallback, unlike the fields below.
                    model.lbo_id = (cursor.getInt(cursor.getColumnIndex("lbo_id")))
                    model.uuid = (cursor.getString(cursor.getColumnIndex("uuid")))
                    model.sub_uuid = (cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "")
                    model.item = (cursor.getString(cursor.getColumnIndex("item")) ?: "")
                    model.tool = (cursor.getString(cursor.getColumnIndex("tool")) ?: "")
                    model.additional = (cursor.getString(cursor.getColumnIndex("additional")) ?: "")
                    model.income = (cursor.getString(cursor.getColumnIndex("income")) ?: "")
                    model.unit = (cursor.getString(cursor.getColumnIndex("unit")) ?: "")
                    model.market_place1 = (cursor.getString(cursor.getColumnIndex("market_place1")) ?: "")
                    model.price1 = (cursor.getString(cursor.getColumnIndex("price1")) ?: "")
                    model.market_place2 = (cursor.getString(cursor.getColumnIndex("market_place2")) ?: "")
                    model.price2 = (cursor.getString(cursor.getColumnIndex("price2")) ?: "")
                    model.market_place3 = (cursor.getString(cursor.getColumnIndex("market_place3")) ?: "")
                    model.price3 = (cursor.getString(cursor.getColumnIndex("price3")) ?: "")

                    list.add(model)
                } while (cursor.moveToNext())
            }
        }
        cursor.close() // closing cursor
        db.close() // closing db
        return list
    }

}
