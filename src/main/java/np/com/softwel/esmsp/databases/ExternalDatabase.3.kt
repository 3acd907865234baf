package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import np.com.softwel.esmsp.models.ApicultureModel
import np.com.softwel.esmsp.models.CompensationReceivedModel
import np.com.softwel.esmsp.models.CompensationUseModel
import np.com.softwel.esmsp.models.CreditModel
import np.com.softwel.esmsp.models.CropModel
import np.com.softwel.esmsp.models.PcAssetModel

/**
 * Read-only helper whose getters each return every row of one table whose uuid matches, mapped to
 * a model. Each getter closes its cursor and the database before returning, and returns an empty
 * list when nothing matches.
 */
class ExternalDatabase(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * getColumnIndex returns -1 for a missing column, which the cursor getters reject, so every
     * name read here must exist in tbl_apiculture.
     */
    @SuppressLint("Range")
    fun getApiculture(uuid: String): ArrayList<ApicultureModel> {
        val m = ArrayList<ApicultureModel>()
        val db = this.readableDatabase
        // The uuid is bound through the ? placeholder, so it needs no quoting or escaping.
        val cursor = db.rawQuery("SELECT * FROM tbl_apiculture WHERE uuid=?", arrayOf(uuid))
        // An empty result skips the loop and leaves the list empty. moveToFirst also returns false
        // on an empty cursor.
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = ApicultureModel()
                // Fields read without a null check can hold null when the stored column is NULL.
                // Only some fields in the other getters are defaulted to "".
                model.ap_id = cursor.getInt(cursor.getColumnIndex("ap_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                model.member_who_does_activity = cursor.getString(cursor.getColumnIndex("member_who_does_activity"))
                model.tool = cursor.getString(cursor.getColumnIndex("tool"))
                model.additional_apiculture = cursor.getString(cursor.getColumnIndex("additional_apiculture"))
                model.still_practicing = cursor.getString(cursor.getColumnIndex("still_practicing"))
                model.no_of_apiculture = cursor.getString(cursor.getColumnIndex("no_of_apiculture"))
                model.place = cursor.getString(cursor.getColumnIndex("place"))
                model.other_place = cursor.getString(cursor.getColumnIndex("other_place"))
                model.price_per_kg = cursor.getString(cursor.getColumnIndex("price_per_kg"))
                model.quantity = cursor.getString(cursor.getColumnIndex("quantity"))
                model.months = cursor.getString(cursor.getColumnIndex("months"))
                model.sell_in_kg = cursor.getString(cursor.getColumnIndex("sell_in_kg"))
                model.consumption_in_kg = cursor.getString(cursor.getColumnIndex("consumption_in_kg"))
                model.natural_shocks_affecting_activity = cursor.getString(cursor.getColumnIndex("natural_shocks_affecting_activity"))
                model.natural_shocks_frequency = cursor.getString(cursor.getColumnIndex("natural_shocks_frequency"))
                model.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                model.still_practicing = cursor.getString(cursor.getColumnIndex("still_practicing"))
                model.no_of_beehives = cursor.getString(cursor.getColumnIndex("no_of_beehives"))
                model.unit = cursor.getString(cursor.getColumnIndex("unit"))
                model.market_place1 = cursor.getString(cursor.getColumnIndex("market_place1"))
                model.market_place2 = cursor.getString(cursor.getColumnIndex("market_place2"))
                model.price2 = cursor.getString(cursor.getColumnIndex("price2"))
                model.market_place3 = cursor.getString(cursor.getColumnIndex("market_place3"))
                model.price3 = cursor.getString(cursor.getColumnIndex("price3"))
                m.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return m
    }

    @SuppressLint("Range")
    fun getAssets(uuid: String): ArrayList<PcAssetModel>? {
        val m = ArrayList<PcAssetModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_pc_asset WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = PcAssetModel()
                model.pa_id = cursor.getInt(cursor.getColumnIndex("pa_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                model.asset_name = cursor.getString(cursor.getColumnIndex("asset_name"))
                model.item_type = cursor.getString(cursor.getColumnIndex("item_type"))
                model.quantity = cursor.getString(cursor.getColumnIndex("quantity"))
                model.additional = cursor.getString(cursor.getColumnIndex("additional"))
                model.women_own_asset = cursor.getString(cursor.getColumnIndex("women_own_asset"))
                model.name_of_women_owner = cursor.getString(cursor.getColumnIndex("name_of_women_owner"))
                // A NULL sub_uuid becomes "", so callers can compare it without a null check.
                var sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                if (sub_uuid == null) sub_uuid = ""
                model.sub_uuid = sub_uuid
                // A NULL other_item_type also becomes "". The other text fields stay as stored.
                var other_item_type = cursor.getString(cursor.getColumnIndex("other_item_type"))
                if (other_item_type == null) other_item_type = ""
                model.other_item_type = other_item_type
                m.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return m
    }

    //fc compensation list
    @SuppressLint("Range")
    fun getCompensationReceived(uuid: String): ArrayList<CompensationReceivedModel>? {
        val m = ArrayList<CompensationReceivedModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_fc_compensation_list WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CompensationReceivedModel()
                model.fcl_id = cursor.getInt(cursor.getColumnIndex("fcl_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                model.compensation_request = cursor.getString(cursor.getColumnIndex("compensation_request"))
                // A NULL sub_uuid is stored as "".
                var sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                if (sub_uuid == null) sub_uuid = ""
                model.sub_uuid = sub_uuid
                m.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return m
    }

    @SuppressLint("Range")
    fun getCompensationUse(uuid: String): ArrayList<CompensationUseModel>? {
        val m = ArrayList<CompensationUseModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_compensation_use WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CompensationUseModel()
                model.cu_id = cursor.getInt(cursor.getColumnIndex("cu_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                // A NULL sub_uuid is stored as "". The particulars, description and intention may
                // still be null.
                var sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                if (sub_uuid == null) sub_uuid = ""
                model.sub_uuid = sub_uuid
                model.compensation_particulars = cursor.getString(cursor.getColumnIndex("compensation_particulars"))
                model.description = cursor.getString(cursor.getColumnIndex("description"))
                model.used_intention = cursor.getString(cursor.getColumnIndex("used_intention"))
                m.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return m
    }

    //Agriculture : crops with land type, status and photo
    @SuppressLint("Range")
    fun getCrops(uuid: String): ArrayList<CropModel>? {
        val m = ArrayList<CropModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_crop WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CropModel()
                model.crp_id = cursor.getInt(cursor.getColumnIndex("crp_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                model.crop_type = cursor.getString(cursor.getColumnIndex("crop_type"))
                // A NULL land_type or status becomes "". crop_type is left as stored.
                var land_type = cursor.getString(cursor.getColumnIndex("land_type"))
                if (land_type == null) land_type = ""
                model.land_type = land_type
                var status = cursor.getString(cursor.getColumnIndex("status"))
                if (status == null) status = ""
                model.status = status
                // getColumnIndexOrThrow throws IllegalArgumentException if Photo3 or Caption3 is
                // absent, instead of yielding -1. A NULL blob gives a null photo3.
                model.photo3 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo3"))
                model.caption3 = cursor.getString(cursor.getColumnIndexOrThrow("Caption3"))
                m.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return m
    }

    @SuppressLint("Range")
    fun getCropList(uuid: String): ArrayList<CropModel> {
        val cropList = ArrayList<CropModel>()
        val db = this.readableDatabase
        val query = "SELECT * FROM tbl_crop WHERE uuid=?;"
        val cursor = db.rawQuery(query, arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CropModel()
                var crop_type = cursor.getString(cursor.getColumnIndex("crop_type"))
                if (crop_type == null) crop_type = ""
                model.crop_type = crop_type
                var sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                if (sub_uuid == null) sub_uuid = ""
                model.sub_uuid = sub_uuid
                cropList.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return cropList
    }

    //Credit items
    @SuppressLint("Range")
    fun getCredit(uuid: String): ArrayList<CreditModel> {
        val m = ArrayList<CreditModel>()
        val db = this.readableDatabase
        // Same pattern as the other getters. Rows in tbl_credits matching the uuid are mapped in
        // cursor order.
        val cursor = db.rawQuery("SELECT * FROM tbl_credits  WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CreditModel()
                model.cr_id = cursor.getInt(cursor.getColumnIndex("cr_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                model.new_credit_item = cursor.getString(cursor.getColumnIndex("new_credit_item"))
                model.new_credit_from_2018 = cursor.getString(cursor.getColumnIndex("new_credit_from_2018"))
                model.credit_amount = cursor.getString(cursor.getColumnIndex("credit_amount"))
                model.credit_reason = cursor.getString(cursor.getColumnIndex("credit_reason"))
                model.increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex("increase_or_decrease_from_2018"))
                // A NULL sub_uuid is stored as "". The other credit fields may be null.
                var sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                if (sub_uuid == null) sub_uuid = ""
                model.sub_uuid = sub_uuid
                m.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return m
    }

}
