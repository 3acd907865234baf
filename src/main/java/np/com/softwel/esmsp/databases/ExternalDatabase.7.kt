package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.MemCommunityAssociationModel
import np.com.softwel.esmsp.models.MemProfessionalAssociationModel
import np.com.softwel.esmsp.models.MetaDataModel

/**
 * Read-only access to an existing SQLite file named databaseName at schema version 1. Every query
 * opens the database and closes it before returning, so nothing is held between calls.
 */
class ExternalDatabase(context: Context?, databaseName: String?) : SQLiteOpenHelper(context, databaseName, null, 1) {

    /**
     * getColumnIndex returns -1 for an unknown column. Lint's Range warning is suppressed here, so
     * a misspelled column name only shows up at runtime.
     */
    @SuppressLint("Range")
    fun getMca(uuid: String): ArrayList<MemCommunityAssociationModel> {
        val list = ArrayList<MemCommunityAssociationModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_member_community_associations  WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val mcaModel = MemCommunityAssociationModel()
                    mcaModel.mca_id = cursor.getInt(cursor.getColumnIndex("mca_id"))
                    mcaModel.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    mcaModel.community_association = cursor.getString(cursor.getColumnIndex("community_association"))
                    // NULL text columns become "" so callers can skip null checks. uuid and
                    // community_association are copied as they are and may be null.
                    mcaModel.name_of_association = cursor.getString(cursor.getColumnIndex("name_of_association")) ?: ""
                    mcaModel.family_member_who_has_access = cursor.getString(cursor.getColumnIndex("family_member_who_has_access")) ?: ""
                    mcaModel.advantages = cursor.getString(cursor.getColumnIndex("advantages")) ?: ""
                    mcaModel.mca_fee = cursor.getString(cursor.getColumnIndex("mca_fee")) ?: ""
                    mcaModel.mca_other = cursor.getString(cursor.getColumnIndex("mca_other")) ?: ""
                    mcaModel.ca_position = cursor.getString(cursor.getColumnIndex("ca_position")) ?: ""
                    mcaModel.sex = cursor.getString(cursor.getColumnIndex("sex")) ?: ""
                    mcaModel.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                    mcaModel.members_involved = cursor.getString(cursor.getColumnIndex("members_involved")) ?: ""

                    list.add(mcaModel)
                } while (cursor.moveToNext())
            }
        }
        // The cursor is closed before the database it reads from.
        cursor.close()
        db.close()
        return list
    }

    @SuppressLint("Range")
    fun getMembersForList(uuid: String): ArrayList<FamilyCompositionModel> {
        val list = ArrayList<FamilyCompositionModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_family_composition WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val familyCompositionModel = FamilyCompositionModel()
                    familyCompositionModel.fc_id = cursor.getInt(cursor.getColumnIndex("fc_id"))
                    familyCompositionModel.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    familyCompositionModel.mem_name = cursor.getString(cursor.getColumnIndex("mem_name"))
                    familyCompositionModel.surname = cursor.getString(cursor.getColumnIndex("surname"))
                    familyCompositionModel.member_in_out = cursor.getString(cursor.getColumnIndex("member_in_out"))
                    familyCompositionModel.ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity"))
                    familyCompositionModel.sex = cursor.getString(cursor.getColumnIndex("sex"))
                    familyCompositionModel.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""

                    list.add(familyCompositionModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return list
    }

    @SuppressLint("Range")
    fun getMetaData(where_condn: String): ArrayList<MetaDataModel> {
        val list = ArrayList<MetaDataModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_meta_data WHERE $where_condn", null)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val metaDataModel = MetaDataModel()
                    metaDataModel.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    metaDataModel.db_name = cursor.getString(cursor.getColumnIndex("db_name"))
                    metaDataModel.username = cursor.getString(cursor.getColumnIndex("username")) ?: ""
                    metaDataModel.hh_head_name = cursor.getString(cursor.getColumnIndex("hh_head_name")) ?: ""
                    metaDataModel.nominee_name = cursor.getString(cursor.getColumnIndex("nominee_name")) ?: ""
                    metaDataModel.contact_no = cursor.getString(cursor.getColumnIndex("contact_no")) ?: ""
                    // A NULL coordinate reads as 0.0 here, so it cannot be told apart from a real
                    // zero.
                    metaDataModel.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"))
                    metaDataModel.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"))
                    metaDataModel.elevation = cursor.getDouble(cursor.getColumnIndex("elevation"))
                    metaDataModel.date = cursor.getString(cursor.getColumnIndex("date")) ?: ""
                    metaDataModel.ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity")) ?: ""
                    metaDataModel.disability = cursor.getString(cursor.getColumnIndex("disability")) ?: ""
                    metaDataModel.poverty_line = cursor.getString(cursor.getColumnIndex("poverty_line")) ?: ""
                    metaDataModel.fhh = cursor.getString(cursor.getColumnIndex("fhh")) ?: ""
                    metaDataModel.fhh_WomenPosition = cursor.getString(cursor.getColumnIndex("fhh_WomenPosition")) ?: ""
                    metaDataModel.newHh_code = cursor.getString(cursor.getColumnIndex("newHh_code")) ?: ""
                    metaDataModel.hh_codebz_tl = cursor.getString(cursor.getColumnIndex("hh_codebz_tl")) ?: ""
                    metaDataModel.hh_codebz_ntl = cursor.getString(cursor.getColumnIndex("hh_codebz_ntl")) ?: ""
                    metaDataModel.hh_code = cursor.getString(cursor.getColumnIndex("hh_code")) ?: ""
                    metaDataModel.ethnicity_remarks = cursor.getString(cursor.getColumnIndex("ethnicity_remarks")) ?: ""
                    metaDataModel.religion = cursor.getString(cursor.getColumnIndex("religion")) ?: ""
                    metaDataModel.religion_remarks = cursor.getString(cursor.getColumnIndex("religion_remarks")) ?: ""
                    metaDataModel.caste_remarks = cursor.getString(cursor.getColumnIndex("caste_remarks")) ?: ""
                    metaDataModel.caste = cursor.getString(cursor.getColumnIndex("caste")) ?: ""
                    metaDataModel.fhh_remarks = cursor.getString(cursor.getColumnIndex("fhh_remarks")) ?: ""
                    metaDataModel.disability_remarks = cursor.getString(cursor.getColumnIndex("disability_remarks")) ?: ""
                    metaDataModel.disability_name = cursor.getString(cursor.getColumnIndex("disability_name")) ?: ""
                    metaDataModel.poverty_remarks = cursor.getString(cursor.getColumnIndex("poverty_remarks")) ?: ""
                    metaDataModel.new_hh_status = cursor.getString(cursor.getColumnIndex("new_hh_status")) ?: ""
                    metaDataModel.tl_bza_status = cursor.getString(cursor.getColumnIndex("tl_bza_status")) ?: ""
                    metaDataModel.ntl_bza_status = cursor.getString(cursor.getColumnIndex("ntl_bza_status")) ?: ""
                    metaDataModel.ntl_fsl_status = cursor.getString(cursor.getColumnIndex("ntl_fsl_status")) ?: ""

                    metaDataModel.hh_category = cursor.getString(cursor.getColumnIndex("hh_category")) ?: ""
                    metaDataModel.other_ethnicity = cursor.getString(cursor.getColumnIndex("other_ethnicity")) ?: ""
                    metaDataModel.other_caste = cursor.getString(cursor.getColumnIndex("other_caste")) ?: ""

                    // These six columns use getColumnIndexOrThrow, so a tbl_meta_data without them
                    // fails here with IllegalArgumentException. The captions are not defaulted to
                    // "" and may be null.
                    metaDataModel.photo1 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo1"))
                    metaDataModel.photo2 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo2"))
                    metaDataModel.photo3 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo3"))
                    metaDataModel.caption1 = cursor.getString(cursor.getColumnIndexOrThrow("Caption1"))
                    metaDataModel.caption2 = cursor.getString(cursor.getColumnIndexOrThrow("Caption2"))
                    metaDataModel.caption3 = cursor.getString(cursor.getColumnIndexOrThrow("Caption3"))

                    list.add(metaDataModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return list
    }

    @SuppressLint("Range")
    fun getMpa(uuid: String): ArrayList<MemProfessionalAssociationModel> {
        val list = ArrayList<MemProfessionalAssociationModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_member_professional_associations  WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val mpaModel = MemProfessionalAssociationModel()
                    mpaModel.mpa_id = cursor.getInt(cursor.getColumnIndex("mpa_id"))
                    mpaModel.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                    mpaModel.professional_association = cursor.getString(cursor.getColumnIndex("professional_association"))
                    mpaModel.name_of_association = cursor.getString(cursor.getColumnIndex("name_of_association")) ?: ""
                    mpaModel.family_member_who_has_access = cursor.getString(cursor.getColumnIndex("family_member_who_has_access")) ?: ""
                    mpaModel.advantages = cursor.getString(cursor.getColumnIndex("advantages")) ?: ""
                    mpaModel.mpa_fee = cursor.getString(cursor.getColumnIndex("mpa_fee")) ?: ""
                    mpaModel.mpa_other = cursor.getString(cursor.getColumnIndex("mpa_other")) ?: ""
                    mpaModel.pa_position = cursor.getString(cursor.getColumnIndex("pa_position")) ?: ""
                    mpaModel.sex = cursor.getString(cursor.getColumnIndex("sex")) ?: ""
                    mpaModel.sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                    mpaModel.members_involved = cursor.getString(cursor.getColumnIndex("members_involved")) ?: ""

                    list.add(mpaModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return list
    }

    @SuppressLint("Range")
    fun getMultipleMembers(table_name:String, where_condition:String, where_value_array:Array<String>, return_column:String): String {
        var names = ""
        val db = readableDatabase
        // Splits the comma-separated family_member_who_has_access values and joins the matching members' names
        val cursor = db.rawQuery(
            "SELECT group_concat(fc.sub_uuid) as sub_uuid_merge, group_concat(mem_name || ' ' || surname) as full_name " +
                    "FROM tbl_family_composition fc JOIN $table_name ss on fc.sub_uuid in " +
                    "(WITH RECURSIVE split(family_member_who_has_access, str) AS (" +
                    "    SELECT '', family_member_who_has_access||',' FROM $table_name" +
                    "    UNION ALL SELECT    substr(str, 0, instr(str, ',')),    substr(str, instr(str, ',')+1)" +
                    "    FROM split WHERE str != '' )" +
                    "  SELECT family_member_who_has_access FROM split WHERE family_member_who_has_access != '');", where_value_array)
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // return_column must be "sub_uuid_merge" or "full_name". With no matches,
                    // group_concat gives NULL, which becomes "". A member whose mem_name or
                    // surname is NULL produces a NULL full name, which group_concat leaves out.
                    names = cursor.getString(cursor.getColumnIndex(return_column)) ?: ""
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return names
    }
}
