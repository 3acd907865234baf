package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import np.com.softwel.esmsp.models.TimberForestModel
import np.com.softwel.esmsp.models.VocationalTrainingModel

class ExternalDatabase(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, name, factory, version) {

    /**
     * getColumnIndex returns -1 for a column the table lacks; this annotation only silences lint's
     * warning about passing that index on.
     */
    @SuppressLint("Range")
    fun getTimberForest(uuid: String): ArrayList<TimberForestModel> {
        val adapterData = ArrayList<TimberForestModel>()
        val db = this.readableDatabase
        val selectQuery = "SELECT * FROM tbl_timber_forest WHERE uuid=?"
        val cursor = db.rawQuery(selectQuery, arrayOf(uuid))
        // An empty result skips the loop and returns an empty list, never null.
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val objPPP = TimberForestModel()
                    objPPP.tf_id = cursor.getInt(cursor.getColumnIndex("tf_id"))
                    objPPP.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    // getString gives null for a NULL column; "?: ''" turns it into an empty
                    // string, so every text field except uuid is non-null.
                    objPPP.member_who_does_activity =
                        cursor.getString(cursor.getColumnIndex("member_who_does_activity"))
                            .let { it } ?: ""
                    objPPP.tool = cursor.getString(cursor.getColumnIndex("tool")).let { it }
                        ?: ""
                    objPPP.additional_timber =
                        cursor.getString(cursor.getColumnIndex("additional_timber")).let { it }
                            ?: ""
                    objPPP.no_of_product =
                        cursor.getString(cursor.getColumnIndex("no_of_product")).let { it } ?: ""
                    objPPP.timber_place =
                        cursor.getString(cursor.getColumnIndex("timber_place")).let { it } ?: ""
                    objPPP.price_per_kg =
                        cursor.getString(cursor.getColumnIndex("price_per_kg")).let { it } ?: ""
                    objPPP.quantity =
                        cursor.getString(cursor.getColumnIndex("quantity")).let { it } ?: ""
                    objPPP.months = cursor.getString(cursor.getColumnIndex("months")).let { it }
                        ?: ""
                    objPPP.sell_in_kg =
                        cursor.getString(cursor.getColumnIndex("sell_in_kg")).let { it } ?: ""
                    objPPP.natural_shocks_affecting_activity =
                        cursor.getString(cursor.getColumnIndex("natural_shocks_affecting_activity"))
                            .let { it } ?: ""
                    objPPP.natural_shocks_frequency =
                        cursor.getString(cursor.getColumnIndex("natural_shocks_frequency"))
                            .let { it } ?: ""
                    objPPP.forest_item =
                        cursor.getString(cursor.getColumnIndex("forest_item")).let { it } ?: ""
                    objPPP.purpose = cursor.getString(cursor.getColumnIndex("purpose")).let { it }
                        ?: ""
                    objPPP.consumption_in_kg =
                        cursor.getString(cursor.getColumnIndex("consumption_in_kg")).let { it } ?: ""
                    objPPP.other = cursor.getString(cursor.getColumnIndex("other")).let { it } ?: ""
                    objPPP.market_place =
                        cursor.getString(cursor.getColumnIndex("market_place")).let { it } ?: ""
                    objPPP.other_forest_item =
                        cursor.getString(cursor.getColumnIndex("other_forest_item")).let { it }
                            ?: ""
                    objPPP.other_purpose =
                        cursor.getString(cursor.getColumnIndex("other_purpose")).let { it } ?: ""
                    objPPP.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")).let { it } ?: ""
                    objPPP.cfugs_name =
                        cursor.getString(cursor.getColumnIndex("cfugs_name")).let { it } ?: ""
                    objPPP.market_place2 =
                        cursor.getString(cursor.getColumnIndex("market_place2")).let { it } ?: ""
                    objPPP.price2 = cursor.getString(cursor.getColumnIndex("price2")).let { it }
                        ?: ""
                    objPPP.market_place3 =
                        cursor.getString(cursor.getColumnIndex("market_place3")).let { it } ?: ""
                    objPPP.price3 = cursor.getString(cursor.getColumnIndex("price3")).let { it }
                        ?: ""
                    objPPP.unit = cursor.getString(cursor.getColumnIndex("unit")).let { it } ?: ""
                    adapterData.add(objPPP)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        // Closing here means the next readableDatabase or writableDatabase call reopens the
        // database.
        db.close()
        return adapterData
    }

    @SuppressLint("Range")
    fun getValueWhereCondn(
        table_name: String,
        where_condition: String,
        where_value_array: Array<String>,
        return_column: String
    ): String {
        // Stays "" both when no row matches and when the matching value is NULL, so callers cannot
        // tell these apart.
        var results_data = ""
        val db = this.readableDatabase
        // The condition is appended as written, so it must start with "WHERE" (or be empty), and
        // its ? marks must match where_value_array in count and order. For example, "WHERE uuid=?"
        // with arrayOf(u) gives "SELECT col FROM tbl WHERE uuid=?".
        val c = db.rawQuery(
            "SELECT " + return_column + " FROM " + table_name + " " + where_condition,
            where_value_array
        )
        if (c.count != 0) {
            if (c.moveToFirst()) {
                do {
                    // Each row overwrites the previous value, so with several matches the last
                    // row's value is returned. With no match the result stays "".
                    results_data = c.getString(c.getColumnIndex(return_column)).let { it } ?: ""
                } while (c.moveToNext())
            }
        }
        c.close()
        db.close()
        return results_data
    }

    /**
     * Declared nullable, but the code shown always returns a list, empty when nothing matches
     * uuid.
     */
    @SuppressLint("Range")
    fun getVocationalTraining(uuid: String): ArrayList<VocationalTrainingModel>? {
        val adapterData = ArrayList<VocationalTrainingModel>()
        val db = this.readableDatabase
        val selectQuery = "SELECT * FROM tbl_vocational_training WHERE uuid=?"
        val cursor = db.rawQuery(selectQuery, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val objPPP = VocationalTrainingModel()
                    objPPP.vt_id = cursor.getInt(cursor.getColumnIndex("vt_id"))
                    // Unlike getTimberForest, these text fields keep null when the column is NULL;
                    // only sub_uuid is defaulted to "".
                    objPPP.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    objPPP.training_type =
                        cursor.getString(cursor.getColumnIndex("training_type"))
                    objPPP.family_member_name =
                        cursor.getString(cursor.getColumnIndex("family_member_name"))
                    objPPP.vt_training_received =
                        cursor.getString(cursor.getColumnIndex("vt_training_received"))
                    objPPP.training_provider =
                        cursor.getString(cursor.getColumnIndex("training_provider"))
                    objPPP.sponsor = cursor.getString(cursor.getColumnIndex("sponsor"))
                    objPPP.increased_income =
                        cursor.getString(cursor.getColumnIndex("increased_income"))
                    objPPP.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")).let { it } ?: ""
                    adapterData.add(objPPP)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return adapterData
    }

    fun insertDataInTable(cv: ContentValues?, table_name: String): Boolean {
        val db = this.writableDatabase
        // insert returns the new row id, or -1 if the row could not be inserted, for example on a
        // constraint failure.
        val insert = db.insert(table_name, null, cv)
        db.close()
        // True only for a positive row id, so -1 reports failure.
        return insert > 0
    }
}
