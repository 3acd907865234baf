package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import java.util.ArrayList
import np.com.softwel.esmsp.models.ResidencyModel
import np.com.softwel.esmsp.models.ResourceModel
import np.com.softwel.esmsp.models.SafetyNetModel
import np.com.softwel.esmsp.models.SavingModel
import np.com.softwel.esmsp.models.ServiceModel
import np.com.softwel.esmsp.models.SocialCapitalModel

// Read methods that load resource, safety net, saving, service, residency and
// social capital rows for a given uuid and return them as model lists.
class ExternalDatabase : SQLiteOpenHelper {

    /**
     * getColumnIndex returns -1 for a column the table lacks. The annotation only silences the
     * lint check for that case, so every column named below must exist in tbl_resources.
     */
    @SuppressLint("Range")
    fun getResourcesData(uuid: String): ArrayList<ResourceModel> {
        val that = ArrayList<ResourceModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()

        // The uuid is bound as a parameter rather than placed in the SQL text. All rows with that
        // uuid are returned in cursor order.
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_resources  WHERE uuid=?", arrayOf<String>(uuid))
        // An empty result skips the loop, so callers get an empty list, never null.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val resource = ResourceModel()
                    resource.res_id = cursor.getInt(cursor.getColumnIndex("res_id"))
                    resource.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    resource.type_of_resource = cursor.getString(cursor.getColumnIndex("type_of_resource"))
                    resource.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"))
                    resource.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"))
                    resource.elevation = cursor.getDouble(cursor.getColumnIndex("elevation"))
                    resource.purpose = cursor.getString(cursor.getColumnIndex("purpose"))
                    resource.use_frequency = cursor.getString(cursor.getColumnIndex("use_frequency"))
                    resource.distance_from_home = cursor.getString(cursor.getColumnIndex("distance_from_home"))
                    resource.family_member_who_has_access = cursor.getString(cursor.getColumnIndex("family_member_who_has_access"))
                    resource.existence_of_alternate_place = cursor.getString(cursor.getColumnIndex("existence_of_alternate_place"))
                    resource.distance_from_home_to_alternate = cursor.getString(cursor.getColumnIndex("distance_from_home_to_alternate"))
                    // Only sub_uuid, other_resources and members_involved are turned from SQL NULL
                    // into an empty string. The other string fields are copied as read, so they
                    // can still be null for callers.
                    if(cursor.getString(cursor.getColumnIndex("sub_uuid")) == null)
                        resource.sub_uuid = ""
                    else
                        resource.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))

                    if(cursor.getString(cursor.getColumnIndex("other_resources")) == null)
                        resource.other_resources = ""
                    else
                        resource.other_resources = cursor.getString(cursor.getColumnIndex("other_resources"))
                    if(cursor.getString(cursor.getColumnIndex("members_involved")) == null)
                        resource.members_involved = ""
                    else
                        resource.members_involved = cursor.getString(cursor.getColumnIndex("members_involved"))

                    // One model is appended per row, so duplicate rows with the same uuid give
                    // duplicate entries in the list.
                    that.add(resource)
                } while (cursor.moveToNext())
            }
        }
        // The cursor is closed before the database because it reads through that connection.
        cursor.close()
        // This closes the helper's shared database, and the next read reopens it through
        // getReadableDatabase. A caller holding a cursor or database from this helper at the same
        // time will find it closed.
        db.close()
        return that
    }



    fun getRowCount(table_name: String?) : Int {
        val db = this.readableDatabase
        // queryNumEntries counts every row in the table, with no filter.
        val Count = DatabaseUtils.queryNumEntries(db, table_name)
        db.close()
        // This narrows the Long from queryNumEntries the same way, so 3 rows gives 3, but counts
        // past Int.MAX_VALUE wrap.
        return Count.toInt()
    }

    fun getRowCountFromValue(table_name: String, where_col: String, where_val:String) : Int {
        val db = this.readableDatabase
        // Here table_name and where_col go into the SQL text as given, so they must be real table
        // and column names. Only where_val is bound as a parameter.
        val Count = DatabaseUtils.longForQuery(db, "SELECT COUNT (*) FROM $table_name WHERE $where_col=?",
            arrayOf<String?>(where_val))
        db.close()
        // The count comes back as a Long. toInt keeps only its low 32 bits, so a count above
        // Int.MAX_VALUE would wrap to a wrong or negative number.
        return Count.toInt()
    }

    @SuppressLint("Range")
    fun getSafetyNetProgram(uuid: String): ArrayList<SafetyNetModel> {
        val that = ArrayList<SafetyNetModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_safety_net_program WHERE uuid=?", arrayOf<String>(uuid))
        // Rows are read the same way as in getResourcesData. No column here is defaulted, so any
        // SQL NULL string stays null in SafetyNetModel.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val snModel = SafetyNetModel()
                    snModel.sn_id = cursor.getInt(cursor.getColumnIndex("sn_id"))
                    snModel.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    snModel.type_of_program = cursor.getString(cursor.getColumnIndex("type_of_program"))
                    snModel.family_member_who_has_access = cursor.getString(cursor.getColumnIndex("family_member_who_has_access"))
                    snModel.advantages = cursor.getString(cursor.getColumnIndex("advantages"))

                    that.add(snModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return that
    }

    @SuppressLint("Range")
    fun getSavings(uuid: String): ArrayList<SavingModel> {
        val that = ArrayList<SavingModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_saving WHERE uuid=?", arrayOf<String>(uuid))
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val saModel = SavingModel()
                    saModel.s_id = cursor.getInt(cursor.getColumnIndex("s_id"))
                    saModel.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    saModel.new_saving_item = cursor.getString(cursor.getColumnIndex("new_saving_item"))
                    saModel.new_saving_from_2018 = cursor.getString(cursor.getColumnIndex("new_saving_from_2018"))
                    saModel.monthly_saving = cursor.getString(cursor.getColumnIndex("monthly_saving"))
                    saModel.yearly_saving = cursor.getString(cursor.getColumnIndex("yearly_saving"))
                    saModel.increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex("increase_or_decrease_from_2018"))
                    // Only sub_uuid and other_specified get the empty-string default. The saving
                    // amounts and item fields keep null when the column is NULL.
                    if(cursor.getString(cursor.getColumnIndex("sub_uuid")) == null)
                        saModel.sub_uuid = ""
                    else
                        saModel.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))

                    if(cursor.getString(cursor.getColumnIndex("other_specified")) == null)
                        saModel.other_specified = ""
                    else
                        saModel.other_specified = cursor.getString(cursor.getColumnIndex("other_specified"))

                    that.add(saModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return that
    }

    @SuppressLint("Range")
    fun getServicesData(uuid: String): ArrayList<ServiceModel> {
        val that = ArrayList<ServiceModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_services  WHERE uuid=?", arrayOf<String>(uuid))
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val service = ServiceModel()
                    service.ser_id = cursor.getInt(cursor.getColumnIndex("ser_id"))
                    service.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    // Every text column of a service row is defaulted to an empty string, unlike
                    // the other readers. After this block no ServiceModel string field read here
                    // is null.
                    if(cursor.getString(cursor.getColumnIndex("type_of_service")) == null)
                        service.type_of_service = ""
                    else
                        service.type_of_service = cursor.getString(cursor.getColumnIndex("type_of_service"))
                    if(cursor.getString(cursor.getColumnIndex("location")) == null)
                        service.location = ""
                    else
                        service.location = cursor.getString(cursor.getColumnIndex("location"))
                    if(cursor.getString(cursor.getColumnIndex("service_fee")) == null)
                        service.service_fee = ""
                    else
                        service.service_fee = cursor.getString(cursor.getColumnIndex("service_fee"))
                    if(cursor.getString(cursor.getColumnIndex("service_provider")) == null)
                        service.service_provider = ""
                    else
                        service.service_provider = cursor.getString(cursor.getColumnIndex("service_provider"))
                    if(cursor.getString(cursor.getColumnIndex("service_purpose")) == null)
                        service.service_purpose = ""
                    else
                        service.service_purpose = cursor.getString(cursor.getColumnIndex("service_purpose"))
                    if(cursor.getString(cursor.getColumnIndex("use_frequency")) == null)
                        service.use_frequency = ""
                    else
                        service.use_frequency = cursor.getString(cursor.getColumnIndex("use_frequency"))
                    if(cursor.getString(cursor.getColumnIndex("distance_from_home")) == null)
                        service.distance_from_home = ""
                    else
                        service.distance_from_home = cursor.getString(cursor.getColumnIndex("distance_from_home"))
                    if(cursor.getString(cursor.getColumnIndex("family_member_who_has_access")) == null)
                        service.family_member_who_has_access = ""
                    else
                        service.family_member_who_has_access = cursor.getString(cursor.getColumnIndex("family_member_who_has_access"))
                    if(cursor.getString(cursor.getColumnIndex("existence_of_alternate_service")) == null)
                        service.existence_of_alternate_service = ""
                    else
                        service.existence_of_alternate_service = cursor.getString(cursor.getColumnIndex("existence_of_alternate_service"))
                    if(cursor.getString(cursor.getColumnIndex("distance_from_home_to_alternate")) == null)
                        service.distance_from_home_to_alternate = ""
                    else
                        service.distance_from_home_to_alternate = cursor.getString(cursor.getColumnIndex("distance_from_home_to_alternate"))
                    if(cursor.getString(cursor.getColumnIndex("availability_status")) == null)
                        service.availability_status = ""
                    else
                        service.availability_status = cursor.getString(cursor.getColumnIndex("availability_status"))
                    if(cursor.getString(cursor.getColumnIndex("satisfaction_status")) == null)
                        service.satisfaction_status = ""
                    else
                        service.satisfaction_status = cursor.getString(cursor.getColumnIndex("satisfaction_status"))
                    if(cursor.getString(cursor.getColumnIndex("sub_uuid")) == null)
                        service.sub_uuid = ""
                    else
                        service.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))

                    if(cursor.getString(cursor.getColumnIndex("other_services")) == null)
                        service.other_services = ""
                    else
                        service.other_services = cursor.getString(cursor.getColumnIndex("other_services"))

                    if(cursor.getString(cursor.getColumnIndex("members_involved")) == null)
                        service.members_involved = ""
                    else
                        service.members_involved = cursor.getString(cursor.getColumnIndex("members_involved"))

                    that.add(service)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return that
    }

    @SuppressLint("Range")
    fun getSettlementList(uuid: String): ArrayList<ResidencyModel> {
        val that = ArrayList<ResidencyModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        // The trailing semicolon ends this single statement. Only uuid and present_settlement are
        // read from each row.
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_residency WHERE uuid=?;", arrayOf<String>(uuid))

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val residency = ResidencyModel()
                    // The column present_settlement is stored in the model field settlement. The
                    // names differ, so renaming either one needs both sides changed.
                    if(cursor.getString(cursor.getColumnIndex("present_settlement")) == null)
                        residency.settlement = ""
                    else
                        residency.settlement = cursor.getString(cursor.getColumnIndex("present_settlement"))
                    if(cursor.getString(cursor.getColumnIndex("uuid")) == null)
                        residency.uuid = ""
                    else
                        residency.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    that.add(residency)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return that
    }

    @SuppressLint("Range")
    fun getSocialCapital(uuid: String): ArrayList<SocialCapitalModel> {
        val that = ArrayList<SocialCapitalModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_social_capital  WHERE uuid=?", arrayOf<String>(uuid))
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val social_capital = SocialCapitalModel()
                    social_capital.sc_id = cursor.getInt(cursor.getColumnIndex("sc_id"))
                    // Nothing in the social capital row is defaulted, so every string field may be
                    // null when its column is NULL.
                    social_capital.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    social_capital.source_of_communication = cursor.getString(cursor.getColumnIndex("source_of_communication"))
                    social_capital.other_source_of_communication = cursor.getString(cursor.getColumnIndex("other_source_of_communication"))
                    social_capital.business_activity_like_to_start = cursor.getString(cursor.getColumnIndex("business_activity_like_to_start"))
                    social_capital.business_activity = cursor.getString(cursor.getColumnIndex("business_activity"))
                    social_capital.asked_for_financial_assistance = cursor.getString(cursor.getColumnIndex("asked_for_financial_assistance"))
                    social_capital.financial_assistance_budget = cursor.getString(cursor.getColumnIndex("financial_assistance_budget"))
                    social_capital.have_access_to_budget = cursor.getString(cursor.getColumnIndex("have_access_to_budget"))
                    social_capital.no_access_to_budget_reason = cursor.getString(cursor.getColumnIndex("no_access_to_budget_reason"))
                    social_capital.development_work_needed = cursor.getString(cursor.getColumnIndex("development_work_needed"))
                    social_capital.other_development_work_needed = cursor.getString(cursor.getColumnIndex("other_development_work_needed"))

                    that.add(social_capital)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return that
    }

}
