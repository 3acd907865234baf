package np.com.softwel.esmsp.databases

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import np.com.softwel.esmsp.PreferenceDelegate

/**
 * Helper for the on-device file DATABASE_NAME at schema version KEY_DATABASE_VERSION. The
 * updateVersion steps only add columns or tables and never drop or rename anything, so rows from
 * earlier versions are kept.
 */
class ExternalDatabase(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, KEY_DATABASE_VERSION) {

    private val contextVal: Context? = context

    private val pref = PreferenceDelegate.Companion

    companion object {
        const val DATABASE_NAME = "esmsp_ex.db"
        /**
         * SQLiteOpenHelper compares this with the version stored in the database file. Raising it
         * makes the helper call onUpgrade on the next open. Setting it below the stored version
         * makes opening fail by default.
         */
        private const val KEY_DATABASE_VERSION = 5

        /**
         * These names are spliced into SQL without quoting, so each must stay a plain SQLite
         * identifier.
         */
        const val TABLE_META_DATA = "tbl_meta_data"
        const val TABLE_FAMILY_COMPOSITION = "tbl_family_composition"
        const val TABLE_RESIDENCY = "tbl_residency"
        const val TABLE_HUMAN_CAPITAL = "tbl_human_capital"
        const val TABLE_VOCATIONAL_TRAINING = "tbl_vocational_training"
        const val TABLE_PHYSICAL_CAPITAL = "tbl_physical_capital"
        const val TABLE_PC_ASSET = "tbl_pc_asset"
        const val TABLE_PC_FACILITY = "tbl_pc_facility"
        const val TABLE_SAFETY_NET_PROGRAM = "tbl_safety_net_program"
        const val TABLE_FC_COMPENSATION_LIST = "tbl_fc_compensation_list"
        const val TABLE_AGRICULTURE = "tbl_agriculture"
        const val TABLE_CROP = "tbl_crop"
        const val TABLE_LAND_BASED = "tbl_land_based"
        const val TABLE_CATTLE = "tbl_cattle"
        const val TABLE_APICULTURE = "tbl_apiculture"
        const val TABLE_DOMESTIC_ANIMAL_PRODUCT = "tbl_domestic_animal_product"
        const val TABLE_HUNTING = "tbl_hunting"
        const val TABLE_NON_LAND_BASED = "tbl_non_land_based"
        const val TABLE_FISHING = "tbl_fishing"
        const val TABLE_SOCIAL_CAPITAL = "tbl_social_capital"
        const val TABLE_FINANCIAL_CAPITAL = "tbl_financial_capital"
        const val TABLE_EXPENDITURE = "tbl_expenditure"
        const val TABLE_SAVING = "tbl_saving"
        const val TABLE_DEBTS = "tbl_debts"
        const val TABLE_CREDITS = "tbl_credits"
        const val TABLE_RESOURCES = "tbl_resources"
        const val TABLE_SERVICES = "tbl_services"
        const val TABLE_MEMBER_COMMUNITY_ASSOCIATIONS = "tbl_member_community_associations"
        const val TABLE_MEMBER_PROFESSIONAL_ASSOCIATIONS = "tbl_member_professional_associations"
        const val TABLE_TIMBER_FOREST = "tbl_timber_forest"
        const val TABLE_PROCESSED_FOREST_PRODUCTS = "tbl_processed_forest_products"
        const val TABLE_GRM = "tbl_grm"
        const val TABLE_COMPENSATION_USE = "tbl_compensation_use"
        const val TABLE_LAND_BASED_OTHER = "tbl_land_based_other"
    }

    /**
     * Each ALTER here fails with a duplicate column error if the column already exists, so this
     * step must run only once per database file. Every altered table must already exist. A failing
     * statement throws and the statements after it do not run.
     */
    private fun updateVersion1(db: SQLiteDatabase) {
        val alterField1 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN hh_code VARCHAR DEFAULT '';"
        val alterField2 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN hh_id VARCHAR DEFAULT '';"
        val alterField3 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN ethnicity_verified_status VARCHAR DEFAULT '';"
        val alterField4 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN ethnicity_remarks VARCHAR DEFAULT '';"

        val alterField5 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN religion_verified_status VARCHAR DEFAULT '';"
        val alterField6 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN religion VARCHAR DEFAULT '';"
        val alterField7 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN religion_remarks VARCHAR DEFAULT '';"
        val alterField8 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN caste_verified_status VARCHAR DEFAULT '';"

        val alterField9 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN caste VARCHAR DEFAULT '';"
        val alterField10 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN caste_remarks VARCHAR DEFAULT '';"
        val alterField11 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN fhh_verified_status VARCHAR DEFAULT '';"
        val alterField12 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN fhh_remarks VARCHAR DEFAULT '';"

        val alterField13 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN disability_verified_status VARCHAR DEFAULT '';"
        val alterField14 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN disability_remarks VARCHAR DEFAULT '';"
        val alterField15 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN poverty_verified_status VARCHAR DEFAULT '';"
        val alterField16 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN poverty_remarks VARCHAR DEFAULT '';"

        // execSQL runs a single statement, so each ALTER is sent on its own. The statements run in
        // the order listed, not the order declared above.
        db.execSQL(alterField1)
        db.execSQL(alterField2)
        db.execSQL(alterField3)
        db.execSQL(alterField4)

        db.execSQL(alterField5)
        db.execSQL(alterField6)
        db.execSQL(alterField7)
        db.execSQL(alterField8)

        db.execSQL(alterField9)
        db.execSQL(alterField10)
        db.execSQL(alterField11)
        db.execSQL(alterField12)

        db.execSQL(alterField13)
        db.execSQL(alterField14)
        db.execSQL(alterField15)
        db.execSQL(alterField16)

        val alterField17 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN agricultural_land VARCHAR DEFAULT '';"
        // This is declared after the first sixteen statements and runs after them. It is
        // independent of them, so moving it changes nothing except where a failure stops the
        // sequence.
        db.execSQL(alterField17)

        val alterField18 =
            "ALTER TABLE $TABLE_RESIDENCY ADD COLUMN other_residential_status VARCHAR DEFAULT '';"

        db.execSQL(alterField18)

        val alterField19 =
            "ALTER TABLE $TABLE_RESIDENCY ADD COLUMN other_reason_to_move_or_not VARCHAR DEFAULT '';"
        val alterField20 =
            "ALTER TABLE $TABLE_RESIDENCY ADD COLUMN other_reason_moved VARCHAR DEFAULT '';"

        db.execSQL(alterField19)
        db.execSQL(alterField20)

        val alterField21 = "ALTER TABLE $TABLE_RESIDENCY ADD COLUMN municipality VARCHAR DEFAULT '';"
        db.execSQL(alterField21)

        val alterField22 = "ALTER TABLE $TABLE_RESIDENCY ADD COLUMN ward VARCHAR DEFAULT '';"
        db.execSQL(alterField22)

        val alterField23 = "ALTER TABLE $TABLE_PHYSICAL_CAPITAL ADD COLUMN other_remaining_month_food_management VARCHAR DEFAULT '';" //No of month food manage
        db.execSQL(alterField23)

        val alterField24 = "ALTER TABLE $TABLE_PHYSICAL_CAPITAL ADD COLUMN specified_other_agricultural_land VARCHAR DEFAULT '';"
        db.execSQL(alterField24)

        val alterField25 = "ALTER TABLE $TABLE_HUMAN_CAPITAL ADD COLUMN languages VARCHAR DEFAULT '';" //language speak
        db.execSQL(alterField25)

        // IF NOT EXISTS makes this step harmless to repeat, which is not true of the ALTER
        // statements around it.
        val createCompensationUse =
            "CREATE TABLE IF NOT EXISTS $TABLE_COMPENSATION_USE(cu_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR, sub_uuid VARCHAR, compensation_particulars VARCHAR, description VARCHAR, used_intention VARCHAR)"
        db.execSQL(createCompensationUse)

        val alterField26 = "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN land_size VARCHAR DEFAULT '';"
        db.execSQL(alterField26)

        val alterField27 = "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN land_type VARCHAR DEFAULT '';"
        db.execSQL(alterField27)

        val alterField28 = "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN farm_area VARCHAR DEFAULT '';"
        db.execSQL(alterField28)

        val alterField29 =
            "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN garden_area VARCHAR DEFAULT '';"
        db.execSQL(alterField29)

        val alterField30 =
            "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN crops_harvest_in_others_land VARCHAR DEFAULT '';"
        db.execSQL(alterField30)

        val alterField31 =
            "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN consumption_every_year VARCHAR DEFAULT '';"
        db.execSQL(alterField31)

        val alterField32 =
            "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN price_per_kg VARCHAR DEFAULT '';"
        db.execSQL(alterField32)


        val alterField33 =
            "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN market_place VARCHAR DEFAULT '';"
        db.execSQL(alterField33)
    }

    private fun updateVersion2(db: SQLiteDatabase) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given, because
        // every existing row must be filled in. Removing the DEFAULT makes this statement fail on
        // any table.
        val alterField1 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN new_hh_status VARCHAR NOT NULL DEFAULT 0;"
        val alterField2 =
            "ALTER TABLE $TABLE_TIMBER_FOREST ADD COLUMN other_forest_item VARCHAR DEFAULT '';"
        val alterField3 =
            "ALTER TABLE $TABLE_TIMBER_FOREST ADD COLUMN other_purpose VARCHAR DEFAULT '';"

        //new timber&forest table(tbl_processed_forest_products)
        val createProcessedForestProducts = "CREATE TABLE IF NOT EXISTS $TABLE_PROCESSED_FOREST_PRODUCTS(pf_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR, sub_uuid VARCHAR, processed_product VARCHAR, additional_product VARCHAR, months_of_production VARCHAR, quantity_of_production VARCHAR, quantity_for_selling VARCHAR, quantity_for_consumption VARCHAR, market_place VARCHAR, unit_price VARCHAR, tools VARCHAR, services VARCHAR)"

        // The ALTER statements on TABLE_TIMBER_FOREST need that table to exist already. The
        // processed-products table is created rather than altered, so it does not depend on any
        // earlier step.
        db.execSQL(alterField1)
        db.execSQL(alterField2)
        db.execSQL(alterField3)
        db.execSQL(createProcessedForestProducts)

        // Each child table gets sub_uuid with DEFAULT ''. Rows written before this upgrade
        // therefore hold that default rather than NULL, and code filtering on sub_uuid must expect
        // it.
        val alterField4 = "ALTER TABLE $TABLE_PC_ASSET ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField4)

        val alterField5 = "ALTER TABLE $TABLE_PC_FACILITY ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField5)

        val alterField6 = "ALTER TABLE $TABLE_CROP ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField6)

        val alterField7 = "ALTER TABLE $TABLE_FAMILY_COMPOSITION ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField7)

        val alterField8 = "ALTER TABLE $TABLE_VOCATIONAL_TRAINING ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField8)

        val alterField9 = "ALTER TABLE $TABLE_FC_COMPENSATION_LIST ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField9)

        val alterField10 = "ALTER TABLE $TABLE_AGRICULTURE ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField10)

        val alterField11 = "ALTER TABLE $TABLE_CATTLE ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField11)

        val alterField12 = "ALTER TABLE $TABLE_FISHING ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField12)

        val alterField13 = "ALTER TABLE $TABLE_TIMBER_FOREST ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField13)

        val alterField14 = "ALTER TABLE $TABLE_HUNTING ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField14)

        val alterField15 = "ALTER TABLE $TABLE_NON_LAND_BASED ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField15)

        val alterField16 = "ALTER TABLE $TABLE_EXPENDITURE ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField16)

        val alterField17 = "ALTER TABLE $TABLE_EXPENDITURE ADD COLUMN other_specified VARCHAR DEFAULT '';"
        db.execSQL(alterField17)

        val alterField18 = "ALTER TABLE $TABLE_SAVING ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField18)

        val alterField19 = "ALTER TABLE $TABLE_SAVING ADD COLUMN other_specified VARCHAR DEFAULT '';"
        db.execSQL(alterField19)

        val alterField20 = "ALTER TABLE $TABLE_DEBTS ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField20)

        val alterField21 = "ALTER TABLE $TABLE_DEBTS ADD COLUMN other_debts VARCHAR DEFAULT '';"
        db.execSQL(alterField21)

        val alterField22 = "ALTER TABLE $TABLE_CREDITS ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField22)

        val alterField23 = "ALTER TABLE $TABLE_RESOURCES ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField23)

        val alterField24 = "ALTER TABLE $TABLE_RESOURCES ADD COLUMN other_resources VARCHAR DEFAULT '';"
        db.execSQL(alterField24)

        val alterField25 = "ALTER TABLE $TABLE_SERVICES ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField25)

        val alterField26 = "ALTER TABLE $TABLE_SERVICES ADD COLUMN other_services VARCHAR DEFAULT '';"
        db.execSQL(alterField26)

        val alterField27 = "ALTER TABLE $TABLE_MEMBER_COMMUNITY_ASSOCIATIONS ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField27)

        val alterField28 = "ALTER TABLE $TABLE_MEMBER_PROFESSIONAL_ASSOCIATIONS ADD COLUMN sub_uuid VARCHAR DEFAULT '';"
        db.execSQL(alterField28)
    }

    /**
     * The same rule applies as in the other steps: each column may be added only once, and
     * TABLE_META_DATA must already exist.
     */
    private fun updateVersion3(db: SQLiteDatabase) {
        val alterField1 = "ALTER TABLE $TABLE_META_DATA ADD COLUMN hh_category VARCHAR DEFAULT '';"
        db.execSQL(alterField1)

        val alterField2 = "ALTER TABLE $TABLE_META_DATA ADD COLUMN other_ethnicity VARCHAR DEFAULT '';"
        db.execSQL(alterField2)

        val alterField3 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN other_caste VARCHAR DEFAULT '';"
        db.execSQL(alterField3)
    }

}
