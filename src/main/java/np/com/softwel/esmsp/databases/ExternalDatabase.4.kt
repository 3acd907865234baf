package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

import java.util.ArrayList
import np.com.softwel.esmsp.models.DebtModel
import np.com.softwel.esmsp.models.DomesticAnimalModel
import np.com.softwel.esmsp.models.DomesticAnimalProductModel
import np.com.softwel.esmsp.models.ExpenditureModel
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.PcAssetModel
import np.com.softwel.esmsp.models.PcFacilityModel

/**
 * Helper over the database named in DatabaseContract. Each getter opens readableDatabase, reads
 * every row matching the given uuid into a new list, then closes both the cursor and the database
 * before returning; no rows gives an empty list.
 */
class ExternalDatabase(context: Context) : SQLiteOpenHelper(context, DatabaseContract.DB_NAME,
    null, DatabaseContract.DB_VERSION) {

    /**
     * The suppression silences the lint warning that getColumnIndex can return -1. Every name read
     * below must therefore be a column of the query result, or the getter call fails at run time.
     */
    @SuppressLint("Range")
    fun getDebts(uuid: String): ArrayList<DebtModel> {
        val debts = ArrayList<DebtModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_debts WHERE uuid=?", arrayOf(uuid))
        // moveToFirst is needed before the do-while because the body reads the current row before
        // advancing; an empty result skips the loop.
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val debt = DebtModel(
                        d_id = cursor.getInt(cursor.getColumnIndex("d_id")),
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        new_debt_item = cursor.getString(cursor.getColumnIndex("new_debt_item")),
                        new_debt_from_2018 = cursor.getString(cursor.getColumnIndex("new_debt_from_2018")),
                        debt_amount = cursor.getString(cursor.getColumnIndex("debt_amount")),
                        debt_reason = cursor.getString(cursor.getColumnIndex("debt_reason")),
                        increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex("increase_or_decrease_from_2018")),
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "",
                        other_debts = cursor.getString(cursor.getColumnIndex("other_debts")) ?: ""
                    )
                    debts.add(debt)

                } while (cursor.moveToNext())
            }
        }
        // The cursor is closed before the database it reads from.
        cursor.close()
        db.close()
        return debts
    }

    @SuppressLint("Range")
    fun getDomesticAnimalList(uuid: String): ArrayList<PcAssetModel> {
        val assetType = ArrayList<PcAssetModel>()
        val db = readableDatabase
        // The asset name is bound as a parameter and compared with "=", so it must match the
        // stored text exactly, including case. Only item_type and sub_uuid are mapped; the other
        // model fields keep their defaults.
        val cursor = db.rawQuery("SELECT * FROM tbl_pc_asset WHERE uuid=? AND asset_name=?;", arrayOf(uuid, "Domestic animals"))
        if(cursor.count != 0)
            if (cursor.moveToFirst()) {
                do {
                    val pcAsset = PcAssetModel(
                        item_type = cursor.getString(cursor.getColumnIndex("item_type")) ?: "",
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "",
                    )
                    assetType.add(pcAsset)

                } while (cursor.moveToNext())
            }
        cursor.close()
        db.close()
        return assetType
    }

    @SuppressLint("Range")
    fun getDomesticAnimalListForProduct(uuid: String): ArrayList<DomesticAnimalModel> {
        val animalList = ArrayList<DomesticAnimalModel>()
        val db = readableDatabase
        // tbl_cattle.cattle holds the sub_uuid of a tbl_pc_asset row, so each animal row links
        // back to its asset. DISTINCT gives one entry per asset even when several cattle rows
        // point to it; two cattle rows sharing one sub_uuid yield one item. The household filter
        // is applied to tbl_cattle, not to the asset table.
        val cursor = db.rawQuery("SELECT DISTINCT a.item_type , a.sub_uuid " +
                                            "FROM tbl_pc_asset a JOIN tbl_cattle b " +
                                            "ON a.sub_uuid = b.cattle " +
                                            "WHERE b.uuid = ?;",
                                            arrayOf(uuid))
        if(cursor.count != 0)
            if (cursor.moveToFirst()) {
                do {
                    val domesticAnimal = DomesticAnimalModel(
                        cattle = cursor.getString(cursor.getColumnIndex("item_type")) ?: "",
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "",
                    )
                    animalList.add(domesticAnimal)
                } while (cursor.moveToNext())
            }
        cursor.close()
        db.close()
        return animalList
    }

    @SuppressLint("Range")
    fun getDomesticAnimals(uuid: String): ArrayList<DomesticAnimalModel> {
        val animals = ArrayList<DomesticAnimalModel>()
        val db = readableDatabase
        // Returns every cattle row for the household, including the three market place and price
        // pairs; missing market values become "".
        val cursor = db.rawQuery("SELECT * FROM tbl_cattle WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val animal = DomesticAnimalModel(
                        c_id = cursor.getInt(cursor.getColumnIndex("c_id")),
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        member_who_does_activity = cursor.getString(cursor.getColumnIndex("member_who_does_activity")),
                        cattle = cursor.getString(cursor.getColumnIndex("cattle")),
                        additional_cattle = cursor.getString(cursor.getColumnIndex("additional_cattle")),
                        no_of_cattle = cursor.getString(cursor.getColumnIndex("no_of_cattle")),
                        consumption = cursor.getString(cursor.getColumnIndex("consumption")),
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "",

                        no_of_cattle_sell = cursor.getString(cursor.getColumnIndex("no_of_cattle_sell")) ?: "",
                        market_place = cursor.getString(cursor.getColumnIndex("market_place")) ?: "",
                        market_price_animal = cursor.getString(cursor.getColumnIndex("market_price_animal")) ?: "",
                        market_place2 = cursor.getString(cursor.getColumnIndex("market_place2")) ?: "",
                        market_price2 = cursor.getString(cursor.getColumnIndex("market_price2")) ?: "",
                        market_place3 = cursor.getString(cursor.getColumnIndex("market_place3")) ?: "",
                        market_price3 = cursor.getString(cursor.getColumnIndex("market_price3")) ?: ""
                    )
                    animals.add(animal)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return animals
    }

    @SuppressLint("Range")
    fun getDomesticAnimalsProduct(uuid: String): ArrayList<DomesticAnimalProductModel> {
        val animals = ArrayList<DomesticAnimalProductModel>()
        val db = readableDatabase
        // The market fields use the 1, 2, 3 suffixes of this table, unlike
        // market_place/market_place2 in tbl_cattle.
        val cursor = db.rawQuery("SELECT * FROM tbl_domestic_animal_product WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val animalProduct = DomesticAnimalProductModel(
                        dp_id = cursor.getInt(cursor.getColumnIndex("dp_id")),
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")),
                        responsible_for_production = cursor.getString(cursor.getColumnIndex("responsible_for_production")),
                        domestic_animal = cursor.getString(cursor.getColumnIndex("domestic_animal")),
                        product = cursor.getString(cursor.getColumnIndex("product")),
                        additional = cursor.getString(cursor.getColumnIndex("additional")),
                        no_of_months = cursor.getString(cursor.getColumnIndex("no_of_months")),
                        unit = cursor.getString(cursor.getColumnIndex("unit")),
                        consumption = cursor.getString(cursor.getColumnIndex("consumption")),
                        quantity_sold = cursor.getString(cursor.getColumnIndex("quantity_sold")),

                        market_place1 = cursor.getString(cursor.getColumnIndex("market_place1")) ?: "",
                        market_price1 = cursor.getString(cursor.getColumnIndex("market_price1")) ?: "",
                        market_place2 = cursor.getString(cursor.getColumnIndex("market_place2")) ?: "",
                        market_price2 = cursor.getString(cursor.getColumnIndex("market_price2")) ?: "",
                        market_place3 = cursor.getString(cursor.getColumnIndex("market_place3")) ?: "",
                        market_price3 = cursor.getString(cursor.getColumnIndex("market_price3")) ?: ""
                    )
                    animals.add(animalProduct)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return animals
    }

    @SuppressLint("Range")
    fun getEthnicityList(uuid: String): ArrayList<FamilyCompositionModel> {
        val familyCompositionList = ArrayList<FamilyCompositionModel>()
        val db = readableDatabase
        // uuid is the same for every row here, so DISTINCT removes repeats by ethnicity alone;
        // three members with two sharing an ethnicity give two entries.
        val cursor = db.rawQuery("SELECT DISTINCT ethnicity, uuid " +
                                 "FROM tbl_family_composition " +
                                 "WHERE uuid=?;",
                                 arrayOf(uuid))
        if(cursor.count != 0){
            if(cursor.moveToFirst()){
                do {
                    val familyComposition = FamilyCompositionModel(
                        ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity")) ?: "",
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")) ?: "",
                    )
                    familyCompositionList.add(familyComposition)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return familyCompositionList
    }

    @SuppressLint("Range")
    fun getExpenditure(uuid: String): ArrayList<ExpenditureModel> {
        val expenditure = ArrayList<ExpenditureModel>()
        val db = readableDatabase
        // Reads both monthly_expenses and yearly_expenses as stored strings; neither is derived
        // from the other here.
        val cursor = db.rawQuery("SELECT * FROM tbl_expenditure WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val expenditureModel = ExpenditureModel(
                        ex_id = cursor.getInt(cursor.getColumnIndex("ex_id")),
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        new_item = cursor.getString(cursor.getColumnIndex("new_item")),
                        new_expenses_from_2018 = cursor.getString(cursor.getColumnIndex("new_expenses_from_2018")),
                        monthly_expenses = cursor.getString(cursor.getColumnIndex("monthly_expenses")),
                        yearly_expenses = cursor.getString(cursor.getColumnIndex("yearly_expenses")),
                        increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex("increase_or_decrease_from_2018")),
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: "",
                        other_specified = cursor.getString(cursor.getColumnIndex("other_specified")) ?: ""
                    )
                    expenditure.add(expenditureModel)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return expenditure
    }

    @SuppressLint("Range")
    fun getFacilities(uuid: String): ArrayList<PcFacilityModel>? {
        val facilities = ArrayList<PcFacilityModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_pc_facility WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val facility = PcFacilityModel(
                        pf_id = cursor.getInt(cursor.getColumnIndex("pf_id")),
                        uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                        facility_type = cursor.getString(cursor.getColumnIndex("facility_type")),
                        description = cursor.getString(cursor.getColumnIndex("description")),
                        other_description = cursor.getString(cursor.getColumnIndex("other_description")),
                        distance = cursor.getString(cursor.getColumnIndex("distance")),
                        previous_or_present = cursor.getString(cursor.getColumnIndex("previous_or_present")),
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                    )
                    facilities.add(facility)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return facilities
    }

}
