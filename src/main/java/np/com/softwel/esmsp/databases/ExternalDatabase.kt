/*
 * Keeps a local SQLite store of records grouped by a uuid text. The companion fixes the file name,
 * the schema version and the table and column names. onCreate builds the current schema, and
 * onUpgrade replays the updateVersion steps from the stored version up to 5. Every table created
 * here has a uuid column, and most child tables also hold a sub_uuid whose leading number
 * fetchLastId reads back. The get methods each run one query and copy the cursor rows into models,
 * strings or a Triple, while the insert, update and delete helpers write to tables, columns and
 * values chosen by the caller; several methods splice caller text such as where_condn straight
 * into SQL, so those callers own its syntax and quoting.
 */
package np.com.softwel.esmsp.databases

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import java.util.ArrayList
import np.com.softwel.esmsp.PreferenceDelegate
import np.com.softwel.esmsp.models.AgricultureModel
import np.com.softwel.esmsp.models.ApicultureModel
import np.com.softwel.esmsp.models.CompensationReceivedModel
import np.com.softwel.esmsp.models.CompensationUseModel
import np.com.softwel.esmsp.models.CreditModel
import np.com.softwel.esmsp.models.CropModel
import np.com.softwel.esmsp.models.DebtModel
import np.com.softwel.esmsp.models.DomesticAnimalModel
import np.com.softwel.esmsp.models.DomesticAnimalProductModel
import np.com.softwel.esmsp.models.ExpenditureModel
import np.com.softwel.esmsp.models.FamilyCompositionModel
import np.com.softwel.esmsp.models.FinancialCapitalModel
import np.com.softwel.esmsp.models.FishingModel
import np.com.softwel.esmsp.models.GRMModel
import np.com.softwel.esmsp.models.HumanCapitalModel
import np.com.softwel.esmsp.models.HuntingModel
import np.com.softwel.esmsp.models.LandBasedModel
import np.com.softwel.esmsp.models.LbOtherModel
import np.com.softwel.esmsp.models.MemCommunityAssociationModel
import np.com.softwel.esmsp.models.MemProfessionalAssociationModel
import np.com.softwel.esmsp.models.MetaDataModel
import np.com.softwel.esmsp.models.NonLandBasedModel
import np.com.softwel.esmsp.models.PcAssetModel
import np.com.softwel.esmsp.models.PcFacilityModel
import np.com.softwel.esmsp.models.PhysicalCapitalModel
import np.com.softwel.esmsp.models.ProcessedForestProductModel
import np.com.softwel.esmsp.models.ResidencyModel
import np.com.softwel.esmsp.models.ResourceModel
import np.com.softwel.esmsp.models.SafetyNetModel
import np.com.softwel.esmsp.models.SavingModel
import np.com.softwel.esmsp.models.ServiceModel
import np.com.softwel.esmsp.models.SocialCapitalModel
import np.com.softwel.esmsp.models.TimberForestModel
import np.com.softwel.esmsp.models.VocationalTrainingModel

/**
 * SQLiteOpenHelper subclass for esmsp_ex.db at schema version 5. The helper calls onCreate when
 * the file has no stored version, onUpgrade when the stored version is below 5, and onOpen each
 * time the file is opened. Most methods fetch readableDatabase or writableDatabase and close it
 * before returning. The next call therefore reopens the file, and onOpen runs again. A
 * SQLiteDatabase obtained through this helper should not be kept and used across calls to these
 * methods, because any of them may close it.
 */
class ExternalDatabase(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, KEY_DATABASE_VERSION) {

    private val contextVal: Context? = context

    private val pref = PreferenceDelegate.Companion

    companion object {
        /**
         * File name handed to SQLiteOpenHelper, which resolves it inside the app's database
         * directory. Changing the name makes the helper start a new, empty file and leaves the old
         * one unread.
         */
        const val DATABASE_NAME = "esmsp_ex.db"
        /**
         * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored version.
         * onUpgrade dispatches on stored versions 1 to 5, so a new schema step needs both a new
         * updateVersion method and a matching branch there. Setting the value below a stored
         * version sends the helper to onDowngrade; this class does not override it, and its
         * default throws.
         */
        private const val KEY_DATABASE_VERSION = 5

        /**
         * Table names used by onCreate and several readers. updateVersion4, updateVersion5, the
         * DROP statements in onUpgrade and many readers spell the same names as literal strings.
         * Renaming a constant alone therefore leaves those statements pointing at the old name.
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

        /**
         * Column names used to build the CREATE statements in onCreate. The readers look columns
         * up by literal strings rather than through these constants, so a rename has to be made in
         * both places. Several constants share one string: COLUMN_ADDITIONAL_PC and
         * COLUMN_ADDITIONAL are both "additional", and COLUMN_ASSET_QUANTITY and COLUMN_QUANTITY
         * are both "quantity". Each of these constants is used in a different table, so the shared
         * strings never clash.
         */
        const val COLUMN_META_ID = "md_id"
        const val COLUMN_USER_NAME = "username"
        const val COLUMN_UUID = "uuid"
        const val COLUMN_DATABASE_NAME = "db_name"
        const val COLUMN_HH_HEAD = "hh_head_name"
        const val COLUMN_NOMINEE = "nominee_name"
        const val COLUMN_CONTACT_NUM = "contact_no"
        const val COLUMN_LATITUDE = "latitude"
        const val COLUMN_LONGITUDE = "longitude"
        const val COLUMN_ELEVATION = "elevation"
        const val COLUMN_DATE = "date"
        const val COLUMN_ETHNICITY = "ethnicity"
        const val COLUMN_DISABILITY = "disability"
        const val COLUMN_POVERTY_LINE = "poverty_line"
        const val COLUMN_FHH = "fhh"
        const val COLUMN_FHH_WOMEN_POS = "fhh_WomenPosition"
        const val COLUMN_HH_CODE = "hh_code"
        const val COLUMN_NEW_HH_CODE = "newHh_code"
        const val COLUMN_HH_CODE_TL = "hh_codebz_tl"
        const val COLUMN_HH_CODE_NTL = "hh_codebz_ntl"
        const val COLUMN_ETHNICITY_REMARKS = "ethnicity_remarks"
        const val COLUMN_RELIGION = "religion"
        const val COLUMN_RELIGION_REMARKS = "religion_remarks"
        const val COLUMN_CASTE = "caste"
        const val COLUMN_CASTE_REMARKS = "caste_remarks"
        const val COLUMN_FHH_REMARKS = "fhh_remarks"
        const val COLUMN_DISABILITY_NAME = "disability_name"
        const val COLUMN_DISABILITY_REMARKS = "disability_remarks"
        const val COLUMN_POVERTY_LINE_REMARKS = "poverty_remarks"
        const val COLUMN_NEW_HH_STATUS = "new_hh_status"
        const val COLUMN_TL_BZA_STATUS = "tl_bza_status"
        const val COLUMN_NTL_BZA_STATUS = "ntl_bza_status"
        const val COLUMN_NTL_FSL_STATUS = "ntl_fsl_status"
        const val COLUMN_HH_CATEGORY = "hh_category"
        const val COLUMN_OTHER_ETHNICITY = "other_ethnicity"
        const val COLUMN_OTHER_CASTE = "other_caste"
        /**
         * Photo columns are created as BLOB, and their caption columns as NOT NULL DEFAULT ''.
         * getMetaData, getImages, getImagesPc, getPhysicalCapital and getCrops read them through
         * getColumnIndexOrThrow. That call throws IllegalArgumentException when the column is
         * absent, instead of returning -1.
         */
        const val COLUMN_PHOTO1 = "Photo1"
        const val COLUMN_CAPTION1 = "Caption1"
        const val COLUMN_PHOTO2 = "Photo2"
        const val COLUMN_CAPTION2 = "Caption2"
        const val COLUMN_PHOTO3 = "Photo3"
        const val COLUMN_CAPTION3 = "Caption3"
        const val COLUMN_RESIDENCY_ID = "r_id"
        const val COLUMN_PRESENT_MUNICIPALITY = "present_municipality"
        const val COLUMN_PRESENT_DISTRICT = "present_district"
        const val COLUMN_PRESENT_SETTLEMENT = "present_settlement"
        const val COLUMN_PRESENT_WARD = "present_ward"
        const val COLUMN_PRESENT_TOLE = "present_tole"
        const val COLUMN_PC_ID = "pc_id"
        const val COLUMN_HOUSE_TYPE = "house_type"
        const val COLUMN_USE_HOUSE = "use_house"
        const val COLUMN_ROOF_TYPE = "roof_type"
        const val COLUMN_WALL_TYPE = "wall_type"
        const val COLUMN_FLOOR_TYPE = "floor_type"
        const val COLUMN_NTL_ROPANI = "ntl_ropani"
        const val COLUMN_NTL_AANA = "ntl_aana"
        const val COLUMN_NTL_PAISA = "ntl_paisa"
        const val COLUMN_NTL_DAAM = "ntl_daam"
        const val COLUMN_LAND_TYPE = "land_type"
        const val COLUMN_LAND_STATUS = "land_status"
        const val COLUMN_LAND_TENURE = "land_tenure"
        const val COLUMN_RESIDENTIAL_LAND = "residential_land"
        const val COLUMN_PHYSICAL_STRUCTURE_LAND = "physical_structure_land"
        /**
         * Same string as COLUMN_OTHER and COLUMN_OTHER_GRM. tbl_physical_capital,
         * tbl_timber_forest and tbl_grm each get their own column called other, and
         * getPhysicalCapital, getTimberForest and getGrmData read that one name.
         */
        const val COLUMN_PHYSICAL_OTHER = "other"
        const val COLUMN_OTHER_ROPANI = "other_ropani"
        const val COLUMN_OTHER_AANA = "other_aana"
        const val COLUMN_OTHER_PAISA = "other_paisa"
        const val COLUMN_OTHER_DAAM = "other_daam"
        const val COLUMN_OTHER_LAND_STATUS = "other_landStatus"
        const val COLUMN_OTHER_LAND_TENURE = "other_landTenure"
        const val COLUMN_OTHER_RESIDENTIAL_LAND = "other_residentialLand"
        const val COLUMN_TYPEOF_FERTILIZER = "typeOf_fertilizer"
        const val COLUMN_PEST_CONTROL = "pest_control"
        const val COLUMN_PEST_CONTROL_NAME = "pest_controlName"
        const val COLUMN_FOOD_SUFFICIENCY = "food_sufficiency"
        const val COLUMN_MANAGE_REMAINING_FOOD = "manage_remainingFood"
        const val COLUMN_MANAGE_REMAINING_FOOD_OTHER = "manage_remainingFoodOther"
        const val COLUMN_PA_ID = "pa_id"
        const val COLUMN_ITEM_TYPE = "item_type"
        const val COLUMN_ASSET_NAME = "asset_name"
        const val COLUMN_ASSET_QUANTITY = "quantity"
        const val COLUMN_ADDITIONAL_PC = "additional"
        const val COLUMN_WOMEN_OWN_ASSET = "women_own_asset"
        const val COLUMN_NAME_OF_WOMEN_OWNER = "name_of_women_owner"
        const val COLUMN_SUB_UUID = "sub_uuid"
        const val COLUMN_OTHER_ITEM_TYPE = "other_item_type"
        const val COLUMN_PF_ID = "pf_id"
        const val COLUMN_TYPE = "facility_type"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_OTHER_DESCRIPTION = "other_description"
        const val COLUMN_DISTANCE = "distance"
        const val COLUMN_PREVIOUS_OR_PRESENT = "previous_or_present"
        const val COLUMN_CRP_ID = "crp_id"
        /**
         * Same string as COLUMN_LAND_TYPE. tbl_crop, tbl_physical_capital and tbl_agriculture each
         * end up with a land_type column. getPhysicalCapital stores its value in the model field
         * type_of_land, while getCrops and getAgriculture store it in land_type.
         */
        const val COLUMN_CROP_LAND_TYPE = "land_type"
        const val COLUMN_CROP_STATUS = "status"
        const val COLUMN_HC_ID = "hc_id"
        const val COLUMN_TOTAL_NUMBER_MALE = "total_number_male"
        const val COLUMN_TOTAL_NUMBER_FEMALE = "total_number_female"
        const val COLUMN_CHANGE_COMPARED_TO_PREV = "change_compared_to_previous_survey"
        const val COLUMN_WHY_CHANGED_COMPARED_TO_PREV = "why_changed_compared_to_previous_survey"
        const val COLUMN_REQUEST_FOR_TRAINING = "request_for_training"
        const val COLUMN_SAME_ETHNICITY = "same_ethnicity"
        const val COLUMN_SAME_CASTE = "same_caste"
        const val COLUMN_SAME_LANGUAGE = "same_language"
        const val COLUMN_LANGUAGES = "languages"
        const val COLUMN_FAMILY_TYPE = "family_type"
        const val COLUMN_FC_ID = "fc_id"
        const val COLUMN_MEM_NAME = "mem_name"
        const val COLUMN_SURNAME = "surname"
        const val COLUMN_RELATION_WITH_HOUSEHOLD_HEAD = "relation_with_hh"
        const val COLUMN_MEMBER_IN_OUT_STATUS = "member_in_out_status"
        const val COLUMN_MEMBER_IN_OUT = "member_in_out"
        const val COLUMN_MEMBER_POSITION = "member_position"
        const val COLUMN_SEX = "sex"
        const val COLUMN_AGE = "age"
        const val COLUMN_EDUCATION = "education"
        const val COLUMN_OTHER_EDUCATION = "other_education"
        const val COLUMN_PROFESSION = "profession"
        const val COLUMN_BUSINESS_SPECIFIED = "business_specified"
        const val COLUMN_OTHER_PROFESSION = "other_profession"
        const val COLUMN_VOCATIONAL_TRAINING_RECEIVED = "vocational_training_received"
        const val COLUMN_DISEASES_LAST_YEAR = "diseases_last_year"
        const val COLUMN_DISEASES_NAME = "diseases_name"
        const val COLUMN_QUALIFICATION = "qualification"
        const val COLUMN_INTERESTED_TRAINING_1 = "interested_training_1"
        const val COLUMN_INTERESTED_TRAINING_2 = "interested_training_2"
        const val COLUMN_INTERESTED_TRAINING_3 = "interested_training_3"
        const val COLUMN_EMPLOYER_NAME = "employer_name"
        const val COLUMN_WORKING_HOURS_ARRANGEMENT = "working_hours_arrangement"
        const val COLUMN_MONTHLY_INCOME = "monthly_income"
        const val COLUMN_TYPE_OF_WORK = "type_of_work"
        const val COLUMN_TRAINING_RECEIVED = "training_received"
        const val COLUMN_TRAINING_NEEDED = "training_needed"
        const val COLUMN_TRAINING_REQ = "training_requested"
        const val COLUMN_MIGRATION = "migration"
        const val COLUMN_LANGUAGES_SPOKEN = "languages_spoken"
        const val COLUMN_RESIDENCY_STATUS = "residency_status"
        const val COLUMN_IN_HOME = "inHome"
        const val COLUMN_LOCATION = "location"
        const val COLUMN_PURPOSE = "purpose"
        const val COLUMN_OTHER_PURPOSE = "other_purpose"
        const val COLUMN_ABROAD_COUNTRY_NAME = "abroadCountryName"
        const val COLUMN_OCCUPATION_TYPE = "occupation_type"
        const val COLUMN_OCCUPATION_TIME = "occupation_time"
        /**
         * COLUMN_ADDITIONAL names the additional column of tbl_family_composition,
         * tbl_land_based_other and tbl_domestic_animal_product. updateVersion4 adds the same name
         * to tbl_family_composition by literal.
         */
        const val COLUMN_ADDITIONAL = "additional"
        const val COLUMN_NUM_OF_MONTH = "num_of_month"
        const val COLUMN_TRAINING_RECEIVED_NAME = "training_received_name"
        const val COLUMN_INCREASED_INCOME = "increased_income"
        const val COLUMN_TRAINING_NEEDED_NAME = "training_needed_name"
        const val COLUMN_EDUCATION_STATUS = "education_status"
        const val COLUMN_VT_ID = "vt_id"
        const val COLUMN_TRAINING_TYPE = "training_type"
        const val COLUMN_FAMILY_MEMBER_NAME = "family_member_name"
        const val COLUMN_VT_TRAINING_RECEIVED = "vt_training_received"
        const val COLUMN_TRAINING_PROVIDER = "training_provider"
        const val COLUMN_TRAINING_SPONSOR = "sponsor"
        const val COLUMN_USEFUL_STATUS = "useful_status"
        const val COLUMN_USEFUL_REASON = "useful_reason"
        const val COLUMN_FIC_ID = "fic_id"
        const val COLUMN_COMPENSATION_ON_RESIDENTIAL_LAND_PURCHASE = "compensation_on_residential_land_purchase"
        const val COLUMN_COMPENSATION_ON_NEW_HOUSE_CONSTRUCTION = "compensation_on_new_house_construction"
        const val COLUMN_COMPENSATION_ON_AGRICULTURAL_LAND_PURCHASE = "compensation_on_agricultural_land_purchase"
        const val COLUMN_COMPENSATION_ON_AGRICULTURAL_LAND_PURCHASE_DETAIL = "compensation_agricultural_land_purchase_detail"
        const val COLUMN_COMPENSATION_ON_EDUCATION = "compensation_on_education"
        const val COLUMN_COMPENSATION_ON_EDUCATION_DETAIL = "compensation_education_detail"
        const val COLUMN_COMPENSATION_ON_HEALTH = "compensation_on_health"
        const val COLUMN_COMPENSATION_ON_HEALTH_DETAIL = "compensation_health_detail"
        const val COLUMN_COMPENSATION_ON_TOOLS_FOR_LAND_BASED_ACTIVITIES = "compensation_on_tools_for_land_based_activities"
        const val COLUMN_COMPENSATION_ON_TOOLS_FOR_LAND_BASED_ACTIVITIES_DETAIL = "compensation_tools_for_land_based_activities_detail"
        const val COLUMN_COMPENSATION_ON_VEHICLE = "compensation_on_vehicle"
        const val COLUMN_COMPENSATION_ON_VEHICLE_DETAIL = "compensation_vehicle_detail"
        const val COLUMN_COMPENSATION_ON_ADDITIONAL_CATTLE = "compensation_on_additional_cattle"
        const val COLUMN_COMPENSATION_ON_BANK_BALANCE = "compensation_on_bank_balance"
        const val COLUMN_COMPENSATION_ON_INVEST_IN_BUSINESS = "compensation_on_invest_in_business"
        const val COLUMN_COMPENSATION_ON_INVEST_IN_BUSINESS_DETAIL = "compensation_invest_in_business_detail"
        const val COLUMN_COMPENSATION_ON_OTHER = "compensation_on_other"
        const val COLUMN_COMPENSATION_ON_OTHER_DETAIL = "compensation_other_detail"
        const val COLUMN_CU_ID = "cu_id"
        const val COLUMN_COMPENSATION_PARTICULARS = "compensation_particulars"
        const val COLUMN_USED_INTENTION = "used_intention"
        const val COLUMN_FCL_ID = "fcl_id"
        const val COLUMN_COMPENSATION_REQUEST = "compensation_request"
        const val COLUMN_AG_ID = "ag_id"
        const val COLUMN_MEMBER_WHO_DOES_ACTIVITY = "member_who_does_activity"
        const val COLUMN_ADDITIONAL_CROP = "additional_crop"
        const val COLUMN_PRODUCTION_PER_HARVEST = "production_per_harvest"
        const val COLUMN_NO_OF_HARVEST_PER_YEAR = "no_of_harvest_per_year"
        const val COLUMN_MONTHLY_INCOME_FROM_SELLING = "monthly_income_from_selling"
        const val COLUMN_YEARLY_INCOME = "yearly_income"
        const val COLUMN_NATURAL_SHOCKS_AFFECTING_ACTIVITY = "natural_shocks_affecting_activity"
        const val COLUMN_NATURAL_SHOCKS_FREQUENCY = "natural_shocks_frequency"
        const val COLUMN_LAND_SIZE = "land_size"
        const val COLUMN_FARM_AREA = "farm_area"
        const val COLUMN_GARDEN_AREA = "garden_area"
        const val COLUMN_CROPS_HARVEST_IN_OTHERS_LAND = "crops_harvest_in_others_land"
        const val COLUMN_PRODUCTION_PER_HARVEST_IN_OTHERS_LAND = "production_per_harvest_in_others_land"
        const val COLUMN_CONSUMPTION_EVERY_YEAR = "consumption_every_year"
        const val COLUMN_PRICE_PER_KG = "price_per_kg"
        const val COLUMN_MARKET_PLACE = "market_place"
        const val COLUMN_UNIT = "unit"
        const val COLUMN_MARKET_PLACE2 = "market_place2"
        const val COLUMN_PRICE2 = "price2"
        const val COLUMN_MARKET_PLACE3 = "market_place3"
        const val COLUMN_PRICE3 = "price3"
        const val COLUMN_C_ID = "c_id"
        const val COLUMN_CATTLE = "cattle"
        const val COLUMN_ADDITIONAL_CATTLE = "additional_cattle"
        const val COLUMN_NO_OF_CATTLE = "no_of_cattle"
        const val COLUMN_CONSUMPTION = "consumption"
        const val COLUMN_NO_OF_CATTLE_SELL = "no_of_cattle_sell"
        const val COLUMN_MARKET_PRICE_ANIMAL = "market_price_animal"
        const val COLUMN_MARKET_PRICE2 = "market_price2"
        const val COLUMN_MARKET_PRICE3 = "market_price3"
        const val COLUMN_F_ID = "f_id"
        const val COLUMN_NAME_OF_FISH = "fish_name"
        const val COLUMN_ADDITIONAL_FISH = "additional_fish"
        const val COLUMN_NO_OF_FISH = "no_of_fish"
        const val COLUMN_RIVER_NAME = "river_name"
        const val COLUMN_QUANTITY = "quantity"
        const val COLUMN_MONTHS_OF_CAUGHT = "months_of_caught"
        const val COLUMN_SELL_IN_KG = "sell_in_kg"
        const val COLUMN_CONSUMPTION_IN_KG = "consumption_in_kg"
        const val COLUMN_TOOLS_USED = "tools_used"
        const val COLUMN_AVERAGE_SIZE1 = "average_size1"
        const val COLUMN_STREAM_NAME = "stream_name"
        const val COLUMN_AVERAGE_SIZE2 = "average_size2"
        const val COLUMN_AP_ID = "ap_id"
        const val COLUMN_TOOL = "tool"
        const val COLUMN_ADDITIONAL_APICULTURE = "additional_apiculture"
        const val COLUMN_NO_OF_APICULTURE = "no_of_apiculture"
        const val COLUMN_PLACE = "place"
        const val COLUMN_MONTHS = "months"
        const val COLUMN_STILL_PRACTICING = "still_practicing"
        const val COLUMN_NO_OF_BEEHIVES = "no_of_beehives"
        const val COLUMN_OTHER_PLACE = "other_place"
        const val COLUMN_MARKET_PLACE1 = "market_place1"
        const val COLUMN_TF_ID = "tf_id"
        const val COLUMN_ADDITIONAL_TIMBER = "additional_timber"
        const val COLUMN_NO_OF_PRODUCT = "no_of_product"
        const val COLUMN_TIMBER_PLACE = "timber_place"
        const val COLUMN_FOREST_ITEM = "forest_item"
        const val COLUMN_OTHER = "other"
        const val COLUMN_OTHER_FOREST_ITEM = "other_forest_item"
        const val COLUMN_CFUGS_NAME = "cfugs_name"
        const val COLUMN_PROCESSED_PRODUCT = "processed_product"
        const val COLUMN_ADDITIONAL_PRODUCT = "additional_product"
        const val COLUMN_MONTHS_OF_PRODUCTION = "months_of_production"
        const val COLUMN_QUANTITY_OF_PRODUCTION = "quantity_of_production"
        const val COLUMN_QUANTITY_FOR_SELLING = "quantity_for_selling"
        const val COLUMN_QUANTITY_FOR_CONSUMPTION = "quantity_for_consumption"
        const val COLUMN_UNIT_PRICE = "unit_price"
        const val COLUMN_TOOLS = "tools"
        const val COLUMN_SERVICES = "services"
        const val COLUMN_H_ID = "h_id"
        const val COLUMN_HUNT_TOOL = "hunt_tool"
        const val COLUMN_ADDITIONAL_HUNT = "additional_hunt"
        const val COLUMN_NO_OF_HUNT = "no_of_hunt"
        const val COLUMN_HUNT_PLACE = "hunt_place"
        const val COLUMN_ANIMAL_NAME = "animal_name"
        const val COLUMN_NLB_ID = "nlb_id"
        const val COLUMN_NON_LAND_BASED_ITEM = "nlb_item"
        const val COLUMN_NEW_ACTIVITY = "new_activity"
        const val COLUMN_NO_OF_MONTHS_IN_YEAR = "no_of_months_in_year"
        const val COLUMN_INCREASE_OR_DECREASE_FROM_2018 = "increase_or_decrease_from_2018"
        const val COLUMN_NOT_MONETARY_INCOME = "not_monetary_income"
        const val COLUMN_EX_ID = "ex_id"
        const val COLUMN_NEW_ITEM = "new_item"
        const val COLUMN_NEW_EXPENSES_FROM_2018 = "new_expenses_from_2018"
        const val COLUMN_MONTHLY_EXPENSES = "monthly_expenses"
        const val COLUMN_YEARLY_EXPENSES = "yearly_expenses"
        const val COLUMN_OTHER_SPECIFIED = "other_specified"
        const val COLUMN_S_ID = "s_id"
        const val COLUMN_NEW_SAVING_ITEM = "new_saving_item"
        const val COLUMN_NEW_SAVING_FROM_2018 = "new_saving_from_2018"
        const val COLUMN_MONTHLY_SAVING = "monthly_saving"
        const val COLUMN_YEARLY_SAVING = "yearly_saving"
        const val COLUMN_D_ID = "d_id"
        const val COLUMN_NEW_DEBT_ITEM = "new_debt_item"
        const val COLUMN_NEW_DEBT_FROM_2018 = "new_debt_from_2018"
        const val COLUMN_DEBT_AMOUNT = "debt_amount"
        const val COLUMN_DEBT_REASON = "debt_reason"
        const val COLUMN_OTHER_DEBTS = "other_debts"
        /**
         * Same text as COLUMN_INCREASE_OR_DECREASE_FROM_2018. tbl_credits is built with this
         * constant, while tbl_non_land_based, tbl_expenditure, tbl_saving and tbl_debts use the
         * other one. The readers all ask for the single column name
         * increase_or_decrease_from_2018.
         */
        const val COLUMN_INCREASE_OR_DECREASE_FROM_2018_CREDIT = "increase_or_decrease_from_2018"
        const val COLUMN_CR_ID = "cr_id"
        const val COLUMN_NEW_CREDIT_ITEM = "new_credit_item"
        const val COLUMN_NEW_CREDIT_FROM_2018 = "new_credit_from_2018"
        const val COLUMN_NEW_CREDIT_AMOUNT = "credit_amount"
        const val COLUMN_NEW_CREDIT_REASON = "credit_reason"
        const val COLUMN_RES_ID = "res_id"
        const val COLUMN_TYPE_OF_RESOURCE = "type_of_resource"
        const val COLUMN_RESOURCE_USE_FREQUENCY = "use_frequency"
        const val COLUMN_RESOURCE_DISTANCE_FROM_HOME = "distance_from_home"
        const val COLUMN_RESOURCE_FAMILY_MEMBER_WHO_HAS_ACCESS = "family_member_who_has_access"
        const val COLUMN_RESOURCE_EXISTENCE_OF_ALTERNATE_PLACE = "existence_of_alternate_place"
        const val COLUMN_RESOURCE_DISTANCE_FROM_HOME_TO_ALTERNATE = "distance_from_home_to_alternate"
        const val COLUMN_OTHER_RESOURCES = "other_resources"
        const val COLUMN_MEMBERS_INVOLVED = "members_involved"
        const val COLUMN_SER_ID = "ser_id"
        const val COLUMN_TYPE_OF_SERVICE = "type_of_service"
        const val COLUMN_SERVICE_FEE = "service_fee"
        const val COLUMN_SERVICE_PROVIDER = "service_provider"
        const val COLUMN_SERVICE_PURPOSE = "service_purpose"
        /**
         * The service and resource constants repeat the strings use_frequency, distance_from_home,
         * family_member_who_has_access and distance_from_home_to_alternate. This gives
         * tbl_services and tbl_resources identically named columns.
         */
        const val COLUMN_SERVICE_USE_FREQUENCY = "use_frequency"
        const val COLUMN_SERVICE_DISTANCE_FROM_HOME = "distance_from_home"
        const val COLUMN_SERVICE_FAMILY_MEMBER_WHO_HAS_ACCESS = "family_member_who_has_access"
        /**
         * Unlike the resource column existence_of_alternate_place, the service table's column is
         * named existence_of_alternate_service. getServicesData asks for this spelling.
         */
        const val COLUMN_SERVICE_EXISTENCE_OF_ALTERNATE_PLACE = "existence_of_alternate_service"
        const val COLUMN_SERVICE_DISTANCE_FROM_HOME_TO_ALTERNATE = "distance_from_home_to_alternate"
        const val COLUMN_SERVICE_AVAILABILITY_STATUS = "availability_status"
        const val COLUMN_SERVICE_SATISFACTION_STATUS = "satisfaction_status"
        const val COLUMN_OTHER_SERVICES = "other_services"
        const val COLUMN_SC_ID = "sc_id"
        const val COLUMN_SOURCE_OF_COMMUNICATION = "source_of_communication"
        const val COLUMN_BUSINESS_ACTIVITY_LIKE_TO_START = "business_activity_like_to_start"
        const val COLUMN_ASKED_FOR_FINANCIAL_ASSISTANCE = "asked_for_financial_assistance"
        const val COLUMN_FINANCIAL_ASSISTANCE_BUDGET = "financial_assistance_budget"
        const val COLUMN_HAVE_ACCESS_TO_BUDGET = "have_access_to_budget"
        const val COLUMN_NO_ACCESS_TO_BUDGET_REASON = "no_access_to_budget_reason"
        const val COLUMN_DEVELOPMENT_WORK_NEEDED = "development_work_needed"
        const val COLUMN_OTHER_SOURCE_OF_COMMUNICATION = "other_source_of_communication"
        const val COLUMN_BUSINESS_ACTIVITY = "business_activity"
        const val COLUMN_OTHER_DEVELOPMENT_WORK_NEEDED = "other_development_work_needed"
        const val COLUMN_MCA_ID = "mca_id"
        const val COLUMN_COMMUNITY_ASSOCIATION = "community_association"
        /**
         * COLUMN_NAME_OF_CA_ASSOCIATION and COLUMN_NAME_OF_PA_ASSOCIATION are both
         * "name_of_association". tbl_member_community_associations and
         * tbl_member_professional_associations share that column name, and getMca and getMpa both
         * read it.
         */
        const val COLUMN_NAME_OF_CA_ASSOCIATION = "name_of_association"
        const val COLUMN_MCA_FAMILY_MEMBER_WHO_HAS_ACCESS = "family_member_who_has_access"
        const val COLUMN_MCA_ADVANTAGES = "advantages"
        const val COLUMN_MCA_FEE = "mca_fee"
        const val COLUMN_MCA_OTHER = "mca_other"
        const val COLUMN_CA_POSITION = "ca_position"
        const val COLUMN_MPA_ID = "mpa_id"
        const val COLUMN_PROFESSIONAL_ASSOCIATION = "professional_association"
        const val COLUMN_NAME_OF_PA_ASSOCIATION = "name_of_association"
        const val COLUMN_MPA_FAMILY_MEMBER_WHO_HAS_ACCESS = "family_member_who_has_access"
        const val COLUMN_MPA_ADVANTAGES = "advantages"
        const val COLUMN_MPA_FEE = "mpa_fee"
        const val COLUMN_MPA_OTHER = "mpa_other"
        const val COLUMN_PA_POSITION = "pa_position"
        const val COLUMN_SN_ID = "sn_id"
        const val COLUMN_TYPE_OF_PROGRAM = "type_of_program"
        /**
         * family_member_who_has_access exists in tbl_safety_net_program, tbl_resources,
         * tbl_services and the two association tables. getMultipleMembers selects this column from
         * whatever table it is given, so only those tables are valid arguments there.
         */
        const val COLUMN_FAMILY_MEMBER_WHO_HAS_ACCESS = "family_member_who_has_access"
        const val COLUMN_ADVANTAGES = "advantages"
        const val COLUMN_LB_ID = "lb_id"
        const val COLUMN_MAJOR_NATURAL_SHOCKS_AFFECTING_LAND_BASED = "major_natural_shocks"
        const val COLUMN_OTHER_MAJOR_NATURAL_SHOCKS_AFFECTING_LAND_BASED = "other_major_natural_shocks"
        const val COLUMN_SELLING_INCHARGE_MEMBER = "selling_incharge_member"
        const val COLUMN_REVENUE_MANAGER_MEMBER = "revenue_manager_member"
        const val COLUMN_SELLING_MEMBERS_INVOLVED = "selling_members_involved"
        const val COLUMN_REVENUE_MEMBERS_INVOLVED = "revenue_members_involved"
        const val COLUMN_LBO_ID = "lbo_id"
        const val COLUMN_ITEM = "item"
        const val COLUMN_INCOME = "income"
        const val COLUMN_LAND_BASED_OTHER_PRICE1 = "price1"
        const val COLUMN_LAND_BASED_OTHER_PRICE2 = "price2"
        const val COLUMN_LAND_BASED_OTHER_PRICE3 = "price3"
        const val COLUMN_DP_ID = "dp_id"
        const val COLUMN_RESPONSIBLE_FOR_PRODUCTION = "responsible_for_production"
        const val COLUMN_DOMESTIC_ANIMAL = "domestic_animal"
        /**
         * Names a column, product, inside tbl_domestic_animal_product, not a table.
         * getDomesticAnimalsProduct reads it into the model's product field.
         */
        const val COLUMN_DOMESTIC_ANIMAL_PRODUCT = "product"
        const val COLUMN_PRODUCTION_NUMBER_OF_MONTH = "no_of_months"
        /**
         * Same string as COLUMN_CONSUMPTION. tbl_cattle, tbl_hunting and
         * tbl_domestic_animal_product each have a consumption column read under that name.
         */
        const val COLUMN_HOUSEHOLD_CONSUMPTION = "consumption"
        const val COLUMN_QUANTITY_SOLD_YEARLY = "quantity_sold"
        const val COLUMN_MARKET_PRICE1 = "market_price1"
        const val COLUMN_GRM_ID = "grm_id"
        const val COLUMN_COMPLAIN_SUBMITTED = "complain_submitted"
        /**
         * getGrmData reads this column, concern_complaints, into the model's concern_complaints
         * field.
         */
        const val COLUMN_CONCERN = "concern_complaints"
        const val COLUMN_SETTLEMENT_NAME = "settlement_name"
        const val COLUMN_APPLICANT_NAME = "applicant_name"
        const val COLUMN_ETHNICITY_GRM = "ethnicity"
        const val COLUMN_COMPLAIN_TYPE = "complain_type"
        const val COLUMN_OTHER_GRM = "other"
        const val COLUMN_COMPLAIN_DESCRIPTION = "complain_description"
    }

    /**
     * Schema step applied to a file stored at version 1. It adds verification, remark, religion
     * and caste columns to tbl_meta_data, and further columns to tbl_residency,
     * tbl_physical_capital, tbl_human_capital and tbl_agriculture. It also creates
     * tbl_compensation_use. SQLite's ALTER TABLE ADD COLUMN raises an error when the column
     * already exists. This step therefore succeeds only on a file that has none of the columns it
     * adds; the first duplicate throws, and onUpgrade's catch skips everything after it.
     */
    private fun updateVersion1(db: SQLiteDatabase) {
        // DEFAULT '' fills the new column with an empty string on every existing row. Rows written
        // before the upgrade therefore read back "" rather than null for these columns.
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

        // The statements run one at a time, in the order listed. If one fails part-way, the
        // columns added before it stay in the file, because onUpgrade catches the exception and
        // the helper still commits its transaction.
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

        // agricultural_land, hh_id and the *_verified_status columns exist only in upgraded files;
        // onCreate does not declare them. getMetaData selects columns by name, so the difference
        // does not affect what it reads.
        val alterField17 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN agricultural_land VARCHAR DEFAULT '';"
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

        // municipality and ward are added to tbl_residency here. getResidency and
        // getSettlementList read only the present_* columns and present_settlement, not these two.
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

        // IF NOT EXISTS makes this step harmless to repeat, like the ALTER statements around it.
        val createCompensationUse =
            "CREATE TABLE IF NOT EXISTS $TABLE_COMPENSATION_USE(cu_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR, sub_uuid VARCHAR, compensation_particulars VARCHAR, description VARCHAR, used_intention VARCHAR)"
        db.execSQL(createCompensationUse)

        // These tbl_agriculture columns are among the ones getAgriculture turns from null into "".
        // In a file built by onCreate they have no default, so a row inserted without them reads
        // null there. Rows that existed when this step ran get '' from the DEFAULT.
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

    /**
     * Schema step applied to a file stored at version 2, and also reached from version 1. It adds
     * new_hh_status to tbl_meta_data and sub_uuid to most child tables. It adds detail columns
     * such as other_specified, other_debts, other_resources and other_services, and creates
     * tbl_processed_forest_products. updateVersion4 alters the table created here, so this step
     * must run first.
     */
    private fun updateVersion2(db: SQLiteDatabase) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given. Under the
        // VARCHAR column's text affinity, the 0 is stored as the text '0' in every existing row,
        // and getMetaData reads it as "0".
        val alterField1 =
            "ALTER TABLE $TABLE_META_DATA ADD COLUMN new_hh_status VARCHAR NOT NULL DEFAULT 0;"
        val alterField2 =
            "ALTER TABLE $TABLE_TIMBER_FOREST ADD COLUMN other_forest_item VARCHAR DEFAULT '';"
        val alterField3 =
            "ALTER TABLE $TABLE_TIMBER_FOREST ADD COLUMN other_purpose VARCHAR DEFAULT '';"

        //new timber&forest table(tbl_processed_forest_products)
        val createProcessedForestProducts = "CREATE TABLE IF NOT EXISTS $TABLE_PROCESSED_FOREST_PRODUCTS(pf_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR, sub_uuid VARCHAR, processed_product VARCHAR, additional_product VARCHAR, months_of_production VARCHAR, quantity_of_production VARCHAR, quantity_for_selling VARCHAR, quantity_for_consumption VARCHAR, market_place VARCHAR, unit_price VARCHAR, tools VARCHAR, services VARCHAR)"

        // The CREATE uses IF NOT EXISTS. A table of that name that already exists is left with the
        // columns it has, and updateVersion4 later adds unit and the second and third market and
        // price columns to it.
        db.execSQL(alterField1)
        db.execSQL(alterField2)
        db.execSQL(alterField3)
        db.execSQL(createProcessedForestProducts)

        // Existing rows get '' as their sub_uuid. When such a row sorts first, fetchLastId returns
        // 0, because it maps an empty sub_uuid to that default instead of parsing it.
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

        // other_specified is added to both tbl_expenditure and tbl_saving. getExpenditure and
        // getSavings turn a null value in this column into "".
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
     * Schema step applied to a file stored at version 3, and reached from versions 1 and 2 as
     * well. It adds hh_category, other_ethnicity and other_caste to tbl_meta_data with ''
     * defaults. getMetaData reads all three and also maps null to "".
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

    /**
     * Schema step applied to a file stored at version 3 or lower; it writes table names as
     * literals. It adds present-address columns to tbl_residency, land and income columns to
     * tbl_physical_capital, and work and training columns to tbl_family_composition. It adds
     * second and third market and price columns to the product tables, and creates tbl_land_based,
     * tbl_land_based_other and tbl_domestic_animal_product. Its tbl_processed_forest_products
     * ALTERs need the table from updateVersion2, and updateVersion5 alters tbl_land_based created
     * here, so the call order in onUpgrade matters.
     */
    private fun updateVersion4(db: SQLiteDatabase) {
        // db.apply makes db the receiver, so each bare execSQL call below runs on the database
        // passed in.
        db.apply {
            execSQL("ALTER TABLE tbl_residency ADD COLUMN district VARCHAR DEFAULT '';")
            // present_municipality, present_district, present_ward and present_tole are what
            // getResidency reads. onCreate declares the same names, so upgraded and fresh files
            // answer that reader alike.
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_municipality VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_district VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_ward VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_residency ADD COLUMN present_tole VARCHAR DEFAULT '';")

            // The thl_* and agri_* columns are NOT NULL DEFAULT 0, so every existing row holds '0'
            // in each of them. getPhysicalCapital fills its thl_* model fields from the
            // other_ropani, other_aana, other_paisa and other_daam columns, not from these.
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_ropani VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_aana VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_num_of_month VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN thl_monthly_income VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_ropani VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_aana VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_num_of_month VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_physical_capital ADD COLUMN agri_monthly_income VARCHAR NOT NULL DEFAULT 0;")
            // tbl_crop gains land_type and status with '' defaults. getCrops converts a null in
            // either column to "".
            execSQL("ALTER TABLE tbl_crop ADD COLUMN land_type VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_crop ADD COLUMN status VARCHAR DEFAULT '';")

            // These tbl_family_composition columns match names in onCreate's CREATE for that
            // table. getFamilyComposition reads each of them and turns null into "".
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN occupation_type VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN occupation_time VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN additional VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN num_of_month VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN training_received_name VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN increased_income VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN training_needed_name VARCHAR DEFAULT '';")

            // Like the ALTERs above, these CREATE statements are no-ops if the tables already exist.
            execSQL("CREATE TABLE IF NOT EXISTS tbl_land_based(lb_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "uuid VARCHAR, major_natural_shocks VARCHAR, other_major_natural_shocks VARCHAR, selling_incharge_member VARCHAR, revenue_manager_member VARCHAR)")

            // Column list matches the tbl_land_based_other CREATE in onCreate. getLbo therefore
            // finds the same names in upgraded and fresh files.
            execSQL("CREATE TABLE IF NOT EXISTS tbl_land_based_other(lbo_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid VARCHAR" +
                    ", sub_uuid VARCHAR, item VARCHAR, tool VARCHAR, additional VARCHAR, income VARCHAR" +
                    ", unit VARCHAR, market_place1 VARCHAR, price1 VARCHAR, market_place2 VARCHAR, price2 VARCHAR" +
                    ", market_place3 VARCHAR, price3 VARCHAR)")

            // Column list matches onCreate's tbl_domestic_animal_product. The market price columns
            // here have no NOT NULL default, and getDomesticAnimalsProduct turns a null in them
            // into "".
            execSQL("CREATE TABLE IF NOT EXISTS tbl_domestic_animal_product(dp_id INTEGER PRIMARY KEY AUTOINCREMENT" +
                    ", uuid VARCHAR, sub_uuid VARCHAR, responsible_for_production VARCHAR, domestic_animal VARCHAR" +
                    ", product VARCHAR, additional VARCHAR, no_of_months VARCHAR, unit VARCHAR, consumption VARCHAR" +
                    ", quantity_sold VARCHAR, market_place1 VARCHAR, market_price1 VARCHAR, market_place2 VARCHAR" +
                    ", market_price2 VARCHAR, market_place3 VARCHAR, market_price3 VARCHAR)")

            // tbl_cattle's onCreate schema has no unit column. getDomesticAnimals does not read
            // unit, so it answers alike on both kinds of file.
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            // market_price2 and market_price3 read '0' on existing rows. getDomesticAnimals passes
            // that text through unchanged.
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_cattle ADD COLUMN market_price3 VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_apiculture ADD COLUMN sub_uuid VARCHAR DEFAULT '';")
            // no_of_beehives gets '0' on existing rows under the same NOT NULL DEFAULT rule.
            // getApiculture copies the value as stored.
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

            // year and total_npr exist only in upgraded files. getCompensationReceived does not
            // select them.
            execSQL("ALTER TABLE tbl_fc_compensation_list ADD COLUMN year VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_fc_compensation_list ADD COLUMN total_npr VARCHAR NOT NULL DEFAULT 0;")

            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            // These ALTERs run against the table created by updateVersion2 (or already present).
            // On a file where that table is absent, the first statement throws and the catch in
            // onUpgrade ends the upgrade here.
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN unit VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN market_place2 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN price2 VARCHAR NOT NULL DEFAULT 0;")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN market_place3 VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_processed_forest_products ADD COLUMN price3 VARCHAR NOT NULL DEFAULT 0;")

            // other_source_of_communication is read by getSocialCapital as stored, so a row
            // inserted with an explicit null still returns null.
            execSQL("ALTER TABLE tbl_social_capital ADD COLUMN other_source_of_communication VARCHAR DEFAULT '';")
        }
    }

    /**
     * Last schema step, reached from every stored version from 1 to 4. It adds remaining columns
     * to tbl_family_composition, tbl_pc_asset, tbl_social_capital, tbl_agriculture and the member
     * and resource tables. It then deletes rows from the three tables created in updateVersion4
     * whose uuid differs from the one held in tbl_meta_data.
     */
    private fun updateVersion5(db: SQLiteDatabase) {
        db.apply {
            execSQL("ALTER TABLE tbl_family_composition ADD COLUMN education_status VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_pc_asset ADD COLUMN other_item_type VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_social_capital ADD COLUMN business_activity VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_social_capital ADD COLUMN other_development_work_needed VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_agriculture ADD COLUMN other_land_type VARCHAR DEFAULT '';")

            // tbl_land_based is created by updateVersion4. On a file that reaches this step
            // without that table, the ALTER throws and the remaining statements, including the
            // deletes, are skipped.
            execSQL("ALTER TABLE tbl_land_based ADD COLUMN selling_members_involved VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_land_based ADD COLUMN revenue_members_involved VARCHAR DEFAULT '';")
            execSQL("ALTER TABLE tbl_services ADD COLUMN members_involved VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_resources ADD COLUMN members_involved VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_member_community_associations ADD COLUMN members_involved VARCHAR DEFAULT '';")

            execSQL("ALTER TABLE tbl_member_professional_associations ADD COLUMN members_involved VARCHAR DEFAULT '';")

            // (Select uuid from tbl_meta_data) is a scalar subquery. It yields the uuid of the
            // first row SQLite returns, so with meta rows 'A' and 'B' present, rows tagged 'B' are
            // deleted too. If tbl_meta_data is empty the subquery is NULL, uuid != NULL is never
            // true, and nothing is deleted. Rows whose own uuid is NULL are kept for the same
            // reason.
            execSQL("DELETE FROM tbl_land_based WHERE uuid != (Select uuid from tbl_meta_data);")
            execSQL("DELETE FROM tbl_land_based_other WHERE uuid != (Select uuid from tbl_meta_data);")
            execSQL("DELETE FROM tbl_domestic_animal_product WHERE uuid != (Select uuid from tbl_meta_data);")
        }
    }

    /**
     * Counts rows of table_name whose column holds content. COUNT(column) already skips NULL, and
     * the WHERE also drops values that are empty after trimming spaces and the literal 'No data'.
     * Example: the values NULL, '', '   ', 'No data' and 'Yes' give 1. TRIM with ' ' strips only
     * spaces, so a value made of a tab still counts. Both names are spliced into the SQL text and
     * must be plain identifiers.
     */
    fun checkNotNullColumn(column_name: String, table_name: String): Int {
        val db = readableDatabase
        val numRows = DatabaseUtils.longForQuery(db, "SELECT COUNT($column_name) FROM $table_name WHERE $column_name IS NOT NULL AND TRIM($column_name,' ')!='' AND $column_name!='No data'", null)
        db.close()
        return numRows.toInt()
    }

    /**
     * Deletes the rows where where_col equals where_val. The value is bound through ?, so it needs
     * no quoting, but the column name is spliced in as text. Returns true only when at least one
     * row was removed. Zero matches and an exception, which is printed and not rethrown, both give
     * false.
     */
    fun deleteFromWhereVal(table_name: String, where_col: String, where_val: String): Boolean {
        var effected = false
        try {
            val db = writableDatabase
            val del = db.delete(table_name, "$where_col=?", arrayOf(where_val))
            if (del > 0) effected = true
            db.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return effected
    }

    /**
     * Removes every row, then deletes the table's entry in sqlite_sequence so its AUTOINCREMENT
     * counter restarts. For example, after emptying a table whose highest id was 42, the next
     * insert gets id 1 rather than 43. The name is quoted into both statements. Exceptions are
     * printed and swallowed, so callers get no sign of failure.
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

    /**
     * Returns the number before the first '_' in the sub_uuid of the row for uuid that sorts
     * highest by order_by. For a top sub_uuid of '12_ab' it returns 12. It returns 0 when no row
     * matches or that sub_uuid is null or empty. order_by is spliced in; ordering by a text column
     * compares text, so '9_x' outranks '10_x'. A prefix that is not a whole number makes toInt
     * throw NumberFormatException to the caller.
     */
    @Suppress("SpellCheckingInspection")
    fun fetchLastId(table_name: String?, uuid: String?, order_by: String): Int {
        var lastId = 0
        val db = readableDatabase
        val select = "SELECT sub_uuid from $table_name WHERE uuid=? order by $order_by DESC limit 1"

        // A null uuid becomes the four-letter text "null" through Kotlin's toString on a nullable
        // value. It then matches only rows whose uuid is literally that text.
        val cm: Cursor = db.rawQuery(select, arrayOf(uuid.toString()))
        // moveToFirst is false for an empty result, which leaves lastId at its 0 default.
        if (cm.moveToFirst()) {
            var id = cm.getString(0)
            // getString yields null for SQL NULL. Mapping it to "" routes that case to the 0
            // default instead of the split.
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

        val cm: Cursor = db.rawQuery(select, arrayOf(uuid))
        // The count check and moveToFirst guard the do-while, whose body runs once before
        // moveToNext is first tested. Without them, an empty cursor would be read at an invalid
        // position.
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
                    // Declaring the local as String? lets the null test run before the value is
                    // stored in a model field that then never receives null. Each block below
                    // repeats this pattern.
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
                    var price2: String? = cm.getString(cm.getColumnIndex("price2"))
                    if (price2 == null) price2 = ""
                    model.price2 = price2
                    var market_place3: String? = cm.getString(cm.getColumnIndex("market_place3"))
                    if (market_place3 == null) market_place3 = ""
                    model.market_place3 = market_place3
                    var price3: String? = cm.getString(cm.getColumnIndex("price3"))
                    if (price3 == null) price3 = ""
                    model.price3 = price3
                    // other_land_type comes from updateVersion5 or from onCreate's DEFAULT ''.
                    // Only a row inserted with an explicit null reaches the "" conversion.
                    var other_land_type: String? = cm.getString(cm.getColumnIndex("other_land_type"))
                    if (other_land_type == null) other_land_type = ""
                    model.other_land_type = other_land_type

                    list.add(model)
                } while (cm.moveToNext())
            }
        }
        // The cursor is closed before the database, because the cursor reads through that
        // database's connection.
        cm.close()
        db.close()
        return list
    }

    /**
     * Maps each tbl_apiculture row for uuid to an ApicultureModel, copying every column as stored
     * with no null conversion. Any text field, including sub_uuid and the market columns, can
     * therefore reach callers as null. Returns an empty list when nothing matches.
     */
    @SuppressLint("Range")
    fun getApiculture(uuid: String): ArrayList<ApicultureModel> {
        val m = ArrayList<ApicultureModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_apiculture WHERE uuid=?", arrayOf(uuid))
        // Combining both checks in one condition gives the same guard as the nested form used in
        // other readers. The loop starts only on a non-empty cursor that is positioned on its
        // first row.
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = ApicultureModel()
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

    /**
     * Reads tbl_pc_asset rows for uuid into PcAssetModel objects. Only sub_uuid and
     * other_item_type are turned from null into ""; the other text fields keep null. The return
     * type is nullable, but the method always hands back its list, which is empty when nothing
     * matches.
     */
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
                // getString returns a platform type here, so the local accepts null without a
                // declared String?. The following test then replaces null with "".
                var sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                if (sub_uuid == null) sub_uuid = ""
                model.sub_uuid = sub_uuid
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
        // Builds one CompensationReceivedModel per tbl_fc_compensation_list row for uuid. It
        // copies fcl_id, uuid and compensation_request as stored, and converts a null sub_uuid to
        // "". The year and total_npr columns are not read.
        val m = ArrayList<CompensationReceivedModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_fc_compensation_list WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CompensationReceivedModel()
                model.fcl_id = cursor.getInt(cursor.getColumnIndex("fcl_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                model.compensation_request = cursor.getString(cursor.getColumnIndex("compensation_request"))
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
        // Reads tbl_compensation_use rows for uuid. sub_uuid is made non-null, while
        // compensation_particulars, description and used_intention keep null. Returns an empty
        // list, not null, when nothing matches.
        val m = ArrayList<CompensationUseModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_compensation_use WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CompensationUseModel()
                model.cu_id = cursor.getInt(cursor.getColumnIndex("cu_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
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
        // land_type and status are turned from null into "", and crop_type is copied as stored.
        // photo3 receives the stored bytes, or null where no blob was saved. If the table has no
        // Photo3 or Caption3 column, getColumnIndexOrThrow raises IllegalArgumentException.
        val m = ArrayList<CropModel>()
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_crop WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val model = CropModel()
                model.crp_id = cursor.getInt(cursor.getColumnIndex("crp_id"))
                model.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                model.crop_type = cursor.getString(cursor.getColumnIndex("crop_type"))
                var land_type = cursor.getString(cursor.getColumnIndex("land_type"))
                if (land_type == null) land_type = ""
                model.land_type = land_type
                var status = cursor.getString(cursor.getColumnIndex("status"))
                if (status == null) status = ""
                model.status = status
                model.photo3 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo3"))
                model.caption3 = cursor.getString(cursor.getColumnIndexOrThrow("Caption3"))
                m.add(model)
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return m
    }

    /**
     * Reads the same tbl_crop rows as getCrops, but each model carries only crop_type and
     * sub_uuid, both made non-null. The other CropModel fields keep whatever the model class
     * initialises them to.
     */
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
        // Reads tbl_credits rows for uuid. Only sub_uuid is made non-null.
        // increase_or_decrease_from_2018 is the column created through
        // COLUMN_INCREASE_OR_DECREASE_FROM_2018_CREDIT, which has the same text.
        val m = ArrayList<CreditModel>()
        val db = this.readableDatabase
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

    /**
     * Reads tbl_debts rows for uuid into DebtModel objects built with apply. sub_uuid and
     * other_debts are turned from null into "" with the elvis operator, and the other text fields
     * keep null.
     */
    @SuppressLint("Range")
    fun getDebts(uuid: String): ArrayList<DebtModel> {
        val debts = ArrayList<DebtModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_debts WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val debt = DebtModel().apply {
                        d_id = cursor.getInt(cursor.getColumnIndex("d_id"))
                        // Inside apply, a bare uuid would mean the function parameter, because
                        // parameters shadow the receiver's members. this.uuid is needed to reach
                        // the model's property.
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        new_debt_item = cursor.getString(cursor.getColumnIndex("new_debt_item"))
                        new_debt_from_2018 = cursor.getString(cursor.getColumnIndex("new_debt_from_2018"))
                        debt_amount = cursor.getString(cursor.getColumnIndex("debt_amount"))
                        debt_reason = cursor.getString(cursor.getColumnIndex("debt_reason"))
                        increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex("increase_or_decrease_from_2018"))
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                        other_debts = cursor.getString(cursor.getColumnIndex("other_debts")) ?: ""
                    }
                    debts.add(debt)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return debts
    }

    /**
     * Lists the tbl_pc_asset rows for uuid whose asset_name equals the bound text 'Domestic
     * animals'. SQLite's default = compares text exactly, so case or spacing must match. Each
     * model carries only item_type and sub_uuid, both made non-null.
     */
    @SuppressLint("Range")
    fun getDomesticAnimalList(uuid: String): ArrayList<PcAssetModel> {
        val assetType = ArrayList<PcAssetModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_pc_asset WHERE uuid=? AND asset_name=?;", arrayOf(uuid, "Domestic animals"))
        // This if has no braces, so it governs only the nested if that holds the loop. The cursor
        // and database are closed in every case.
        if(cursor.count != 0)
            if (cursor.moveToFirst()) {
                do {
                    val pcAsset = PcAssetModel().apply {
                        item_type = cursor.getString(cursor.getColumnIndex("item_type")) ?: ""
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                    }
                    assetType.add(pcAsset)

                } while (cursor.moveToNext())
            }
        cursor.close()
        db.close()
        return assetType
    }

    /**
     * Joins tbl_pc_asset to tbl_cattle on the asset's sub_uuid matching the cattle column. It
     * returns one entry per distinct asset that at least one cattle row for uuid refers to. If two
     * cattle rows both hold '3_x' in cattle, asset '3_x' appears once because of DISTINCT. The
     * asset's item_type is stored in the model's cattle field, and its sub_uuid in sub_uuid.
     */
    @SuppressLint("Range")
    fun getDomesticAnimalListForProduct(uuid: String): ArrayList<DomesticAnimalModel> {
        val animalList = ArrayList<DomesticAnimalModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT DISTINCT a.item_type , a.sub_uuid " +
                                            "FROM tbl_pc_asset a JOIN tbl_cattle b " +
                                            "ON a.sub_uuid = b.cattle " +
                                            "WHERE b.uuid = ?;",
                                            arrayOf(uuid))
        if(cursor.count != 0)
            if (cursor.moveToFirst()) {
                do {
                    val domesticAnimal = DomesticAnimalModel().apply {
                        cattle = cursor.getString(cursor.getColumnIndex("item_type")) ?: ""
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                    }
                    animalList.add(domesticAnimal)
                } while (cursor.moveToNext())
            }
        cursor.close()
        db.close()
        return animalList
    }

    /**
     * Reads tbl_cattle rows for uuid. Fields from member_who_does_activity through consumption are
     * copied as stored. From sub_uuid onward, null becomes "". The market_price2 and market_price3
     * columns hold '0' from their NOT NULL DEFAULT unless a value was written.
     */
    @SuppressLint("Range")
    fun getDomesticAnimals(uuid: String): ArrayList<DomesticAnimalModel> {
        val animals = ArrayList<DomesticAnimalModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_cattle WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val animal = DomesticAnimalModel().apply {
                        c_id = cursor.getInt(cursor.getColumnIndex("c_id"))
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        member_who_does_activity = cursor.getString(cursor.getColumnIndex("member_who_does_activity"))
                        cattle = cursor.getString(cursor.getColumnIndex("cattle"))
                        additional_cattle = cursor.getString(cursor.getColumnIndex("additional_cattle"))
                        no_of_cattle = cursor.getString(cursor.getColumnIndex("no_of_cattle"))
                        consumption = cursor.getString(cursor.getColumnIndex("consumption"))
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""

                        no_of_cattle_sell = cursor.getString(cursor.getColumnIndex("no_of_cattle_sell")) ?: ""
                        market_place = cursor.getString(cursor.getColumnIndex("market_place")) ?: ""
                        market_price_animal = cursor.getString(cursor.getColumnIndex("market_price_animal")) ?: ""
                        market_place2 = cursor.getString(cursor.getColumnIndex("market_place2")) ?: ""
                        market_price2 = cursor.getString(cursor.getColumnIndex("market_price2")) ?: ""
                        market_place3 = cursor.getString(cursor.getColumnIndex("market_place3")) ?: ""
                        market_price3 = cursor.getString(cursor.getColumnIndex("market_price3")) ?: ""
                    }
                    animals.add(animal)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return animals
    }

    /**
     * Reads tbl_domestic_animal_product rows for uuid. sub_uuid and the fields through
     * quantity_sold are copied as stored and can be null. The six market place and price fields
     * are turned from null into "", since their columns have no default.
     */
    @SuppressLint("Range")
    fun getDomesticAnimalsProduct(uuid: String): ArrayList<DomesticAnimalProductModel> {
        val animals = ArrayList<DomesticAnimalProductModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_domestic_animal_product WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val animalProduct = DomesticAnimalProductModel().apply {
                        dp_id = cursor.getInt(cursor.getColumnIndex("dp_id"))
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                        responsible_for_production = cursor.getString(cursor.getColumnIndex("responsible_for_production"))
                        domestic_animal = cursor.getString(cursor.getColumnIndex("domestic_animal"))
                        product = cursor.getString(cursor.getColumnIndex("product"))
                        additional = cursor.getString(cursor.getColumnIndex("additional"))
                        no_of_months = cursor.getString(cursor.getColumnIndex("no_of_months"))
                        unit = cursor.getString(cursor.getColumnIndex("unit"))
                        consumption = cursor.getString(cursor.getColumnIndex("consumption"))
                        quantity_sold = cursor.getString(cursor.getColumnIndex("quantity_sold"))

                        market_place1 = cursor.getString(cursor.getColumnIndex("market_place1")) ?: ""
                        market_price1 = cursor.getString(cursor.getColumnIndex("market_price1")) ?: ""
                        market_place2 = cursor.getString(cursor.getColumnIndex("market_place2")) ?: ""
                        market_price2 = cursor.getString(cursor.getColumnIndex("market_price2")) ?: ""
                        market_place3 = cursor.getString(cursor.getColumnIndex("market_place3")) ?: ""
                        market_price3 = cursor.getString(cursor.getColumnIndex("market_price3")) ?: ""
                    }
                    animals.add(animalProduct)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return animals
    }

    /**
     * Returns one model per distinct ethnicity among the family members for uuid, with only
     * ethnicity and uuid filled. DISTINCT treats NULL and '' as different values. A household with
     * some members at NULL and others at '' therefore yields two entries that both read as ""
     * after the conversion.
     */
    @SuppressLint("Range")
    fun getEthnicityList(uuid: String): ArrayList<FamilyCompositionModel> {
        val familyCompositionList = ArrayList<FamilyCompositionModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT DISTINCT ethnicity, uuid " +
                                 "FROM tbl_family_composition " +
                                 "WHERE uuid=?;",
                                 arrayOf(uuid))
        if(cursor.count != 0){
            if(cursor.moveToFirst()){
                do {
                    val familyComposition = FamilyCompositionModel().apply {
                        ethnicity = cursor.getString(cursor.getColumnIndex("ethnicity")) ?: ""
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid")) ?: ""
                    }
                    familyCompositionList.add(familyComposition)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return familyCompositionList
    }

    /**
     * Reads tbl_expenditure rows for uuid. sub_uuid and other_specified are made non-null, while
     * new_item, the expense amounts and increase_or_decrease_from_2018 are copied as stored.
     */
    @SuppressLint("Range")
    fun getExpenditure(uuid: String): ArrayList<ExpenditureModel> {
        val expenditure = ArrayList<ExpenditureModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_expenditure WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val expenditureModel = ExpenditureModel().apply {
                        ex_id = cursor.getInt(cursor.getColumnIndex("ex_id"))
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        new_item = cursor.getString(cursor.getColumnIndex("new_item"))
                        new_expenses_from_2018 = cursor.getString(cursor.getColumnIndex("new_expenses_from_2018"))
                        monthly_expenses = cursor.getString(cursor.getColumnIndex("monthly_expenses"))
                        yearly_expenses = cursor.getString(cursor.getColumnIndex("yearly_expenses"))
                        increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex("increase_or_decrease_from_2018"))
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                        other_specified = cursor.getString(cursor.getColumnIndex("other_specified")) ?: ""
                    }
                    expenditure.add(expenditureModel)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return expenditure
    }

    /**
     * Reads tbl_pc_facility rows for uuid. Only sub_uuid is made non-null. The return type allows
     * null, but the method returns the list it built, empty when nothing matches.
     */
    @SuppressLint("Range")
    fun getFacilities(uuid: String): ArrayList<PcFacilityModel>? {
        val facilities = ArrayList<PcFacilityModel>()
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT * FROM tbl_pc_facility WHERE uuid=?", arrayOf(uuid))
        if(cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val facility = PcFacilityModel().apply {
                        pf_id = cursor.getInt(cursor.getColumnIndex("pf_id"))
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        facility_type = cursor.getString(cursor.getColumnIndex("facility_type"))
                        description = cursor.getString(cursor.getColumnIndex("description"))
                        other_description = cursor.getString(cursor.getColumnIndex("other_description"))
                        distance = cursor.getString(cursor.getColumnIndex("distance"))
                        previous_or_present = cursor.getString(cursor.getColumnIndex("previous_or_present"))
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                    }
                    facilities.add(facility)

                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return facilities
    }

    /**
     * Returns tbl_family_composition rows matching where_condn, which is appended after WHERE as
     * raw SQL. An example argument is uuid='abc' AND sub_uuid='2_x'. Every text field except uuid
     * is turned from null into "".
     */
    @SuppressLint("Range")
    fun getFamilyComposition(where_condn: String): ArrayList<FamilyCompositionModel>? {
        val list = arrayListOf<FamilyCompositionModel>()
        val db = this.readableDatabase
        // Passing null as selectionArgs means where_condn cannot use ? placeholders. Any value has
        // to be written into the text with its own quotes and escaping.
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_FAMILY_COMPOSITION WHERE $where_condn", null)
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val getQueryResult = FamilyCompositionModel()
                getQueryResult.fc_id = cursor.getInt(cursor.getColumnIndex("fc_id"))
                getQueryResult.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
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
                // The column is otherPurpose, written as a literal in onCreate's CREATE for this
                // table. COLUMN_OTHER_PURPOSE ("other_purpose") belongs to tbl_timber_forest
                // instead.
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
        cursor.close()
        db.close()
        return list
    }

    @SuppressLint("Range")
    fun getFinancialCapital(uuid: String): ArrayList<FinancialCapitalModel>? {
        // Reads tbl_financial_capital rows for uuid, copying each compensation column and its
        // detail column as stored, so any can be null. fic_id comes through getInt. The list is
        // empty, not null, when nothing matches.
        val list = arrayListOf<FinancialCapitalModel>()
        val db = this.readableDatabase
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_FINANCIAL_CAPITAL WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val getQueryResult = FinancialCapitalModel()
                getQueryResult.fic_id = cursor.getInt(cursor.getColumnIndex("fic_id"))
                getQueryResult.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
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
        return list
    }

    @SuppressLint("Range")
    fun getFishing(uuid: String): ArrayList<FishingModel> {
        // Reads tbl_fishing rows for uuid. Every text field except uuid is turned from null into
        // "". price2 and price3 read '0' when their NOT NULL DEFAULT supplied the value.
        val list = arrayListOf<FishingModel>()
        val db = this.readableDatabase
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_FISHING WHERE uuid=?", arrayOf(uuid))
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val getQueryResult = FishingModel()
                getQueryResult.f_id = cursor.getInt(cursor.getColumnIndex("f_id"))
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
        cursor.close()
        db.close()
        return list
    }

    @SuppressLint("Range")
    fun getGrmData(uuid: String): ArrayList<GRMModel> {
        // Reads tbl_grm rows for uuid, copying every text column as stored, so null can reach
        // callers. The extra space in the query text does not change the statement.
        val select_query = "SELECT * FROM tbl_grm  WHERE uuid=?"
        var model: GRMModel
        val list= ArrayList<GRMModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = GRMModel()
                    model.grm_id = (cursor.getInt(cursor.getColumnIndex("grm_id")))
                    model.uuid = (cursor.getString(cursor.getColumnIndex("uuid")))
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
        cursor.close() // closing cursor
        db.close() // closing db
        return list
    }

    @SuppressLint("Range")
    fun getHumanCapital(where_condn: String): ArrayList<HumanCapitalModel> {
        // Returns tbl_human_capital rows matching the raw where_condn, which needs its own quoting
        // because no arguments are bound. hc_id is not read, so models carry no row id. Values are
        // copied as stored.
        val select_query = "SELECT * FROM tbl_human_capital WHERE $where_condn"
        var model: HumanCapitalModel
        val list= ArrayList<HumanCapitalModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, null)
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
        // Reads tbl_hunting rows for uuid. Every text field except uuid is turned from null into
        // "", so callers can compare strings without null checks.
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
     * Reads only the three photo blobs from tbl_meta_data rows for uuid. The WHERE column is
     * spelled Uuid, which matches uuid because SQLite column names ignore case. Each model has
     * only photo1 to photo3 set, and each is null where no image was stored. The handle comes from
     * writableDatabase, which serves reads as well.
     */
    @SuppressLint("Range")
    fun getImages(uuid: String): ArrayList<MetaDataModel> {

        val select_query="SELECT Photo1,Photo2,Photo3 FROM tbl_meta_data WHERE Uuid =?"

        var model: MetaDataModel
        val list= ArrayList<MetaDataModel>()
        val db = writableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))

        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = MetaDataModel()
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

    fun getImagesPc(uuid: String): ArrayList<PhysicalCapitalModel> {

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

    @SuppressLint("Range")
    fun getLandBased(uuid: String): ArrayList<LandBasedModel> {
        // Reads tbl_land_based rows for uuid, copying every column as stored.
        // selling_members_involved and revenue_members_involved hold '' on rows written before
        // they were added, thanks to their DEFAULT ''.
        val select_query = "SELECT * FROM tbl_land_based  WHERE uuid=?"
        var model: LandBasedModel
        val list= ArrayList<LandBasedModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = LandBasedModel()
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

    @SuppressLint("Range")
    fun getLbo(uuid: String): ArrayList<LbOtherModel> {
        // Reads tbl_land_based_other rows for uuid. Every text field except uuid is turned from
        // null into "". The columns price1, price2 and price3 map to model fields of the same
        // names.
        val select_query = "SELECT * FROM tbl_land_based_other WHERE uuid=?"
        var model: LbOtherModel
        val list= ArrayList<LbOtherModel>()
        val db = readableDatabase
        val cursor = db.rawQuery(select_query, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    model = LbOtherModel()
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

    @SuppressLint("Range")
    fun getMca(uuid: String): ArrayList<MemCommunityAssociationModel> {
        // Reads tbl_member_community_associations rows for uuid. community_association is copied
        // as stored, and the remaining text fields, including sex and members_involved, are turned
        // from null into "".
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
        cursor.close()
        db.close()
        return list
    }

    @SuppressLint("Range")
    fun getMembersForList(uuid: String): ArrayList<FamilyCompositionModel> {
        // Light member list for uuid. It fills fc_id, uuid, mem_name, surname, member_in_out,
        // ethnicity, sex and sub_uuid. Only sub_uuid is made non-null, so a blank name comes back
        // as null rather than "".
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
        // Returns tbl_meta_data rows matching the raw where_condn, for example uuid='abc'. uuid
        // and db_name are copied as stored, and most other text fields turn null into "".
        // Latitude, longitude and elevation come through getDouble from REAL columns. The caption
        // fields are read as stored and rely on their NOT NULL DEFAULT '' for a value.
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

                    // The three photo blobs and their captions are read with
                    // getColumnIndexOrThrow. A table without those columns raises
                    // IllegalArgumentException here instead of reading at -1.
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
        // Reads tbl_member_professional_associations rows for uuid in the same shape as getMca.
        // professional_association keeps null, and the other text fields, including pa_position
        // and members_involved, turn null into "".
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

    /**
     * Turns a comma-separated list of member sub_uuids, stored in family_member_who_has_access of
     * table_name, into text. where_condition follows the table name directly, so it must start
     * with WHERE, and its ? marks are bound from where_value_array. return_column picks
     * sub_uuid_merge for the matched ids or full_name for 'mem_name surname' pairs. Each is
     * comma-joined by group_concat in an order SQLite does not promise. Returns "" when nothing
     * matches.
     */
    @SuppressLint("Range")
    fun getMultipleMembers(table_name:String, where_condition:String, where_value_array:Array<String>, return_column:String): String {
        var names = ""
        // With a stored value of '3_a,5_b', the seed row is ('', '3_a,5_b,'). Each recursive step
        // takes substr(str, 0, instr(str, ',')); starting at 0, this returns the text before the
        // first comma, '3_a', and keeps the text after it, '5_b,'. The next step yields '5_b' with
        // an empty rest, and recursion stops. The seed's '' is filtered out, so the IN list is
        // '3_a' and '5_b'.
        val db = readableDatabase
        // Splits the comma-separated family_member_who_has_access values and joins the matching members' names
        val cursor = db.rawQuery(
            "SELECT group_concat(fc.sub_uuid) as sub_uuid_merge, group_concat(mem_name || ' ' || surname) as full_name " +
                    "FROM tbl_family_composition fc WHERE fc.sub_uuid in " +
                    "(WITH RECURSIVE split(family_member_who_has_access, str) AS (" +
                    "    SELECT '', family_member_who_has_access||',' FROM $table_name $where_condition" +
                    "    UNION ALL SELECT    substr(str, 0, instr(str, ',')),    substr(str, instr(str, ',')+1)" +
                    "    FROM split WHERE str != '' )" +
                    "  SELECT family_member_who_has_access FROM split WHERE family_member_who_has_access != '');", where_value_array)
        // The query aggregates without GROUP BY, so it always yields one row. When no member
        // matches, group_concat gives NULL and names becomes "".
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    // A member whose mem_name or surname is NULL makes the || result NULL, which
                    // group_concat skips. In that case full_name lists fewer names than
                    // sub_uuid_merge lists ids. An id repeated in the stored list still matches
                    // its member row only once.
                    names = cursor.getString(cursor.getColumnIndex(return_column)) ?: ""
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return names
    }

    @SuppressLint("Range")
    fun getNlb(uuid: String): ArrayList<NonLandBasedModel> {
        // Reads tbl_non_land_based rows for uuid. Only sub_uuid is turned from null into "", and
        // the activity, income and change fields are copied as stored.
        val listItem: ArrayList<NonLandBasedModel> = ArrayList()
        val select = "SELECT * FROM tbl_non_land_based WHERE uuid=?"
        val db = this.readableDatabase
        val cursor = db.rawQuery(select, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val nonLandBasedModel = NonLandBasedModel().apply {
                        nlb_id = cursor.getInt(cursor.getColumnIndex("nlb_id"))
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        member_who_does_activity = cursor.getString(cursor.getColumnIndex("member_who_does_activity"))
                        nlb_item = cursor.getString(cursor.getColumnIndex("nlb_item"))
                        new_activity = cursor.getString(cursor.getColumnIndex("new_activity"))
                        no_of_months_in_year = cursor.getString(cursor.getColumnIndex("no_of_months_in_year"))
                        monthly_income = cursor.getString(cursor.getColumnIndex("monthly_income"))
                        yearly_income = cursor.getString(cursor.getColumnIndex("yearly_income"))
                        increase_or_decrease_from_2018 = cursor.getString(cursor.getColumnIndex(
                            "increase_or_decrease_from_2018"))
                        not_monetary_income = cursor.getString(cursor.getColumnIndex("not_monetary_income"))

                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid")) ?: ""
                    }
                    listItem.add(nonLandBasedModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return listItem
    }

    /**
     * Reads the three status columns from the first tbl_meta_data row. Each stays "0" when the
     * table is empty. In onCreate's schema all three are NOT NULL DEFAULT 0, stored as the text
     * '0' under VARCHAR affinity, so a row that never set them also returns "0".
     */
    fun getNtlStatus(): Triple<String, String, String> {
        val db = readableDatabase
        val cursor = db.rawQuery("SELECT tl_bza_status, ntl_bza_status, ntl_fsl_status FROM tbl_meta_data LIMIT 1", null)
        var tlBzaStatus: String = "0"
        var ntlBzaStatus: String = "0"
        var ntlFslStatus: String = "0"
        if (cursor.moveToFirst()) {
            tlBzaStatus = cursor.getString(cursor.getColumnIndexOrThrow("tl_bza_status"))
            ntlBzaStatus = cursor.getString(cursor.getColumnIndexOrThrow("ntl_bza_status"))
            ntlFslStatus = cursor.getString(cursor.getColumnIndexOrThrow("ntl_fsl_status"))
        }
        // Only the cursor is closed here; the database handle from readableDatabase stays open
        // after the call.
        cursor.close()
        return Triple(tlBzaStatus, ntlBzaStatus, ntlFslStatus)
    }

    @SuppressLint("Range")
    fun getPhysicalCapital(where_condn: String): ArrayList<PhysicalCapitalModel> {
        // Returns tbl_physical_capital rows matching the raw where_condn. Column names and model
        // fields differ: house_type goes into present_house_type, use_house into
        // present_house_use, and land_type into type_of_land. All values are copied as stored, so
        // nulls pass through.
        val listItem: ArrayList<PhysicalCapitalModel> = ArrayList()
        val db = this.readableDatabase

        val selectQuery = "SELECT * FROM tbl_physical_capital WHERE ${where_condn}"
        val cursor = db.rawQuery(selectQuery, null)
        // looping through all rows and adding to list
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val physicalCapitalModel = PhysicalCapitalModel().apply {
                        uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        present_house_type = cursor.getString(cursor.getColumnIndex(
                            "house_type"))
                        present_house_use = cursor.getString(cursor.getColumnIndex("use_house"))
                        roof_type = cursor.getString(cursor.getColumnIndex("roof_type"))
                        wall_type = cursor.getString(cursor.getColumnIndex(
                            "wall_type"))
                        floor_type = cursor.getString(cursor.getColumnIndex("floor_type"))
                        ntl_ropani = cursor.getString(cursor.getColumnIndex("ntl_ropani"))
                        ntl_aana = cursor.getString(cursor.getColumnIndex("ntl_aana"))
                        ntl_paisa = cursor.getString(cursor.getColumnIndex("ntl_paisa"))
                        ntl_daam = cursor.getString(cursor.getColumnIndex("ntl_daam"))
                        type_of_land = cursor.getString(cursor.getColumnIndex("land_type"))
                        land_status = cursor.getString(cursor.getColumnIndex("land_status"))
                        land_tenure = cursor.getString(cursor.getColumnIndex("land_tenure"))
                        residential_land = cursor.getString(cursor.getColumnIndex("residential_land"))
                        physical_structure_land = cursor.getString(cursor.getColumnIndex(
                            "physical_structure_land"))
                        other = cursor.getString(cursor.getColumnIndex("other"))
                        // The model's thl_ropani, thl_aana, thl_paisa and thl_daam fields take the
                        // other_* columns. The thl_* columns that updateVersion4 adds are not read
                        // by this method.
                        thl_ropani = cursor.getString(cursor.getColumnIndex("other_ropani"))
                        thl_aana = cursor.getString(cursor.getColumnIndex("other_aana"))
                        thl_paisa = cursor.getString(cursor.getColumnIndex("other_paisa"))
                        thl_daam = cursor.getString(cursor.getColumnIndex("other_daam"))
                        // other_landType is written as a literal in onCreate, while the
                        // neighbouring other_* columns use constants. Only the name as created
                        // will be found.
                        other_type_of_land = cursor.getString(cursor.getColumnIndex("other_landType"))
                        other_land_status = cursor.getString(cursor.getColumnIndex("other_landStatus"))
                        other_land_tenure = cursor.getString(cursor.getColumnIndex("other_landTenure"))
                        other_residential_land = cursor.getString(
                            cursor.getColumnIndex("other_residentialLand")
                        )
                        type_of_fertilizer_used = cursor.getString(cursor.getColumnIndex(
                            "typeOf_fertilizer"))
                        pest_control = cursor.getString(cursor.getColumnIndex("pest_control"))
                        pest_controlName = cursor.getString(cursor.getColumnIndex("pest_controlName"))
                        food_sufficiency = cursor.getString(cursor.getColumnIndex("food_sufficiency"))
                        manage_remainingFood = cursor.getString(cursor.getColumnIndex(
                            "manage_remainingFood"))
                        manage_remainingFoodOther = cursor.getString(cursor.getColumnIndex(
                            "manage_remainingFoodOther"))
                        // Photo1 and Photo2 are read as byte arrays through getColumnIndexOrThrow.
                        // Caption1 and Caption2 come from columns declared NOT NULL DEFAULT ''.
                        photo1 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo1"))
                        photo2 = cursor.getBlob(cursor.getColumnIndexOrThrow("Photo2"))
                        caption1 = cursor.getString(cursor.getColumnIndexOrThrow("Caption1"))
                        caption2 = cursor.getString(cursor.getColumnIndexOrThrow("Caption2"))
                    }
                    listItem.add(physicalCapitalModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()

        return listItem
    }

    @SuppressLint("Range")
    fun getProcessedForestProduct(uuid: String): ArrayList<ProcessedForestProductModel> {
        // Reads tbl_processed_forest_products rows for uuid, copying values as stored. The unit,
        // market_place2, price2, market_place3 and price3 columns are not read into the model.
        val listItem: ArrayList<ProcessedForestProductModel> = ArrayList()
        val select = "SELECT * FROM tbl_processed_forest_products WHERE uuid=?"
        val db = this.readableDatabase
        val cursor = db.rawQuery(select, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val processedForestProductModel = ProcessedForestProductModel().apply {
                        pf_id = cursor.getInt(cursor.getColumnIndex("pf_id"))
                        this.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        sub_uuid = cursor.getString(cursor.getColumnIndex("sub_uuid"))
                        processed_product = cursor.getString(cursor.getColumnIndex("processed_product"))
                        additional_product = cursor.getString(cursor.getColumnIndex("additional_product"))
                        months_of_production = cursor.getString(cursor.getColumnIndex(
                            "months_of_production"))
                        quantity_of_production = cursor.getString(cursor.getColumnIndex(
                            "quantity_of_production"))
                        quantity_for_selling = cursor.getString(cursor.getColumnIndex(
                            "quantity_for_selling"))
                        quantity_for_consumption = cursor.getString(cursor.getColumnIndex(
                            "quantity_for_consumption"))
                        market_place = cursor.getString(cursor.getColumnIndex("market_place"))
                        unit_price = cursor.getString(cursor.getColumnIndex("unit_price"))
                        tools = cursor.getString(cursor.getColumnIndex("tools"))
                        services = cursor.getString(cursor.getColumnIndex("services"))
                    }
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
        // Returns tbl_residency rows matching the raw where_condn. The present_settlement column
        // is stored in the model's settlement field. Every value except uuid is turned from null
        // into "".
        val listItem: ArrayList<ResidencyModel> = ArrayList()
        val db = this.readableDatabase

        val selectQuery = "SELECT * FROM tbl_residency WHERE ${where_condn}"
        val cursor = db.rawQuery(selectQuery, null)
        // looping through all rows and adding to list
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val residencyModel = ResidencyModel().apply {
                        uuid = cursor.getString(cursor.getColumnIndex("uuid"))
                        present_district = cursor.getString(cursor.getColumnIndex("present_district"))
                            ?: ""
                        settlement = cursor.getString(cursor.getColumnIndex("present_settlement")) ?: ""
                        present_municipality = cursor.getString(
                            cursor.getColumnIndex("present_municipality")
                        ) ?: ""
                        present_ward = cursor.getString(cursor.getColumnIndex("present_ward")) ?: ""
                        present_tole = cursor.getString(cursor.getColumnIndex("present_tole")) ?: ""
                    }
                    listItem.add(residencyModel)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return listItem
    }

    @SuppressLint("Range")
    fun getResourcesData(uuid: String): ArrayList<ResourceModel> {
        // Reads tbl_resources rows for uuid. Coordinates come through getDouble from the REAL
        // columns. sub_uuid, other_resources and members_involved are made non-null, while the
        // other text fields keep null.
        val that = ArrayList<ResourceModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()

        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_resources  WHERE uuid=?", arrayOf<String>(uuid))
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
                    // Each of these if/else pairs calls getString twice on the same row. They give
                    // the same value as getString(...) ?: "".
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

                    that.add(resource)
                } while (cursor.moveToNext())
            }
        }
        cursor.close()
        db.close()
        return that
    }



    /**
     * DatabaseUtils.queryNumEntries counts every row in the table, and the Long is narrowed with
     * toInt for the return.
     */
    fun getRowCount(table_name: String?) : Int {
        val db = this.readableDatabase
        val Count = DatabaseUtils.queryNumEntries(db, table_name)
        db.close()
        return Count.toInt()
    }

    /**
     * Counts rows where where_col equals the bound where_val. The value needs no quoting, but
     * table and column names are spliced into the SQL text.
     */
    fun getRowCountFromValue(table_name: String, where_col: String, where_val:String) : Int {
        val db = this.readableDatabase
        val Count = DatabaseUtils.longForQuery(db, "SELECT COUNT (*) FROM $table_name WHERE $where_col=?",
            arrayOf<String?>(where_val))
        db.close()
        return Count.toInt()
    }

    @SuppressLint("Range")
    fun getSafetyNetProgram(uuid: String): ArrayList<SafetyNetModel> {
        // Reads tbl_safety_net_program rows for uuid, copying type_of_program,
        // family_member_who_has_access and advantages as stored. The family_member_who_has_access
        // text can be passed to getMultipleMembers with this table name to resolve member names.
        val that = ArrayList<SafetyNetModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_safety_net_program WHERE uuid=?", arrayOf<String>(uuid))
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
        // Reads tbl_saving rows for uuid. sub_uuid and other_specified are made non-null, and the
        // amounts and change fields keep null.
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
        // Reads tbl_services rows for uuid. Every text field except uuid is made non-null. The
        // alternate-place column is read under its service spelling,
        // existence_of_alternate_service.
        val that = ArrayList<ServiceModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_services  WHERE uuid=?", arrayOf<String>(uuid))
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val service = ServiceModel()
                    service.ser_id = cursor.getInt(cursor.getColumnIndex("ser_id"))
                    service.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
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
        // Returns one ResidencyModel per tbl_residency row for uuid, holding only settlement (from
        // present_settlement) and uuid, both made non-null.
        val that = ArrayList<ResidencyModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_residency WHERE uuid=?;", arrayOf<String>(uuid))

        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val residency = ResidencyModel()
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
        // Reads tbl_social_capital rows for uuid, copying every column as stored.
        // business_activity and other_development_work_needed read '' on rows that predate them,
        // because of their DEFAULT ''.
        val that = ArrayList<SocialCapitalModel>()
        val db: SQLiteDatabase = this.getReadableDatabase()
        val cursor: Cursor = db.rawQuery("SELECT * FROM tbl_social_capital  WHERE uuid=?", arrayOf<String>(uuid))
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val social_capital = SocialCapitalModel()
                    social_capital.sc_id = cursor.getInt(cursor.getColumnIndex("sc_id"))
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

    @SuppressLint("Range")
    fun getTimberForest(uuid: String): ArrayList<TimberForestModel> {
        // Reads tbl_timber_forest rows for uuid. Every text field except uuid is turned from null
        // into "". .let { it } returns its receiver unchanged, so each expression amounts to
        // getString(...) ?: "".
        val adapterData = ArrayList<TimberForestModel>()
        val db = this.readableDatabase
        val selectQuery = "SELECT * FROM tbl_timber_forest WHERE uuid=?"
        val cursor = db.rawQuery(selectQuery, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val objPPP = TimberForestModel()
                    objPPP.tf_id = cursor.getInt(cursor.getColumnIndex("tf_id"))
                    objPPP.uuid = cursor.getString(cursor.getColumnIndex("uuid"))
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
        // Builds SELECT return_column FROM table_name where_condition. where_condition must start
        // with WHERE, and its ? marks are bound from where_value_array. With several matching
        // rows, the loop keeps overwriting results_data, so the value from the last row returned
        // is what comes back. Returns "" for no rows or a null value.
        var results_data = ""
        val db = this.readableDatabase
        val c = db.rawQuery(
            "SELECT " + return_column + " FROM " + table_name + " " + where_condition,
            where_value_array
        )
        if (c.count != 0) {
            if (c.moveToFirst()) {
                do {
                    results_data = c.getString(c.getColumnIndex(return_column)).let { it } ?: ""
                } while (c.moveToNext())
            }
        }
        c.close()
        db.close()
        return results_data
    }

    @SuppressLint("Range")
    fun getVocationalTraining(uuid: String): ArrayList<VocationalTrainingModel>? {
        // Reads tbl_vocational_training rows for uuid. Only sub_uuid is turned from null into "".
        // useful_status and useful_reason are not read into the model.
        val adapterData = ArrayList<VocationalTrainingModel>()
        val db = this.readableDatabase
        val selectQuery = "SELECT * FROM tbl_vocational_training WHERE uuid=?"
        val cursor = db.rawQuery(selectQuery, arrayOf(uuid))
        if (cursor.count != 0) {
            if (cursor.moveToFirst()) {
                do {
                    val objPPP = VocationalTrainingModel()
                    objPPP.vt_id = cursor.getInt(cursor.getColumnIndex("vt_id"))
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

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. This method turns
     * that into true for a positive id. In a table with INTEGER PRIMARY KEY AUTOINCREMENT, a
     * successful insert gets an id of 1 or more.
     */
    fun insertDataInTable(cv: ContentValues?, table_name: String): Boolean {
        val db = this.writableDatabase
        val insert = db.insert(table_name, null, cv)
        db.close()
        return insert > 0
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no schema version yet, inside a
     * transaction it opens itself. If the database is null, every ?. call is skipped and nothing is
     * created.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase?) {
        // A failing CREATE is caught below, printed, and stops the remaining CREATEs. The
        // exception does not leave onCreate, so the helper still commits and records the version,
        // and later opens do not call onCreate again. onUpgrade also calls this method directly,
        // and there the IF NOT EXISTS clauses leave existing tables untouched.
        try {
            // REAL(50) is accepted by SQLite, which ignores the size and gives the column REAL
            // affinity. The four status columns are NOT NULL DEFAULT 0 and read back as '0' until
            // set.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_META_DATA($COLUMN_META_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_USER_NAME VARCHAR, $COLUMN_UUID VARCHAR, $COLUMN_DATABASE_NAME VARCHAR, $COLUMN_HH_HEAD VARCHAR, $COLUMN_NOMINEE VARCHAR, $COLUMN_CONTACT_NUM VARCHAR, $COLUMN_LATITUDE REAL(50), $COLUMN_LONGITUDE REAL(50), $COLUMN_ELEVATION REAL(50), $COLUMN_DATE VARCHAR, $COLUMN_ETHNICITY VARCHAR, $COLUMN_DISABILITY VARCHAR, $COLUMN_POVERTY_LINE VARCHAR, $COLUMN_FHH VARCHAR, $COLUMN_FHH_WOMEN_POS VARCHAR, $COLUMN_HH_CODE VARCHAR, $COLUMN_NEW_HH_CODE VARCHAR, $COLUMN_HH_CODE_TL VARCHAR, $COLUMN_HH_CODE_NTL VARCHAR, $COLUMN_ETHNICITY_REMARKS VARCHAR, $COLUMN_RELIGION VARCHAR, $COLUMN_RELIGION_REMARKS VARCHAR, $COLUMN_CASTE VARCHAR, $COLUMN_CASTE_REMARKS VARCHAR, $COLUMN_FHH_REMARKS VARCHAR, $COLUMN_DISABILITY_NAME VARCHAR, $COLUMN_DISABILITY_REMARKS VARCHAR, $COLUMN_POVERTY_LINE_REMARKS VARCHAR, $COLUMN_NEW_HH_STATUS VARCHAR NOT NULL DEFAULT 0, $COLUMN_TL_BZA_STATUS VARCHAR NOT NULL DEFAULT 0, $COLUMN_NTL_BZA_STATUS VARCHAR NOT NULL DEFAULT 0, $COLUMN_NTL_FSL_STATUS VARCHAR NOT NULL DEFAULT 0, $COLUMN_HH_CATEGORY VARCHAR, $COLUMN_OTHER_ETHNICITY VARCHAR, $COLUMN_OTHER_CASTE VARCHAR, $COLUMN_PHOTO1 BLOB, $COLUMN_CAPTION1 VARCHAR NOT NULL DEFAULT '', $COLUMN_PHOTO2 BLOB, $COLUMN_CAPTION2 VARCHAR NOT NULL DEFAULT '', $COLUMN_PHOTO3 BLOB, $COLUMN_CAPTION3 VARCHAR NOT NULL DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_RESIDENCY($COLUMN_RESIDENCY_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, $COLUMN_PRESENT_MUNICIPALITY VARCHAR, $COLUMN_PRESENT_DISTRICT VARCHAR, $COLUMN_PRESENT_SETTLEMENT VARCHAR, $COLUMN_PRESENT_WARD VARCHAR, $COLUMN_PRESENT_TOLE VARCHAR)")
            // The other_landType column is spelled as a literal, while the rest of the statement
            // uses constants. getPhysicalCapital asks for that exact name.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_PHYSICAL_CAPITAL($COLUMN_PC_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                    "$COLUMN_HOUSE_TYPE VARCHAR, $COLUMN_USE_HOUSE VARCHAR," +
                    "$COLUMN_ROOF_TYPE VARCHAR, $COLUMN_WALL_TYPE VARCHAR, $COLUMN_FLOOR_TYPE VARCHAR," +
                    "$COLUMN_NTL_ROPANI VARCHAR, $COLUMN_NTL_AANA VARCHAR, $COLUMN_NTL_PAISA VARCHAR, $COLUMN_NTL_DAAM VARCHAR," +
                    "$COLUMN_LAND_TYPE VARCHAR, $COLUMN_LAND_STATUS VARCHAR, $COLUMN_LAND_TENURE VARCHAR, $COLUMN_RESIDENTIAL_LAND VARCHAR," +
                    "$COLUMN_PHYSICAL_STRUCTURE_LAND VARCHAR, $COLUMN_PHYSICAL_OTHER VARCHAR," +
                    "$COLUMN_OTHER_ROPANI VARCHAR, $COLUMN_OTHER_AANA VARCHAR, $COLUMN_OTHER_PAISA VARCHAR, $COLUMN_OTHER_DAAM VARCHAR," +
                    "other_landType VARCHAR, $COLUMN_OTHER_LAND_STATUS VARCHAR, $COLUMN_OTHER_LAND_TENURE VARCHAR, $COLUMN_OTHER_RESIDENTIAL_LAND VARCHAR," +
                    "$COLUMN_TYPEOF_FERTILIZER VARCHAR, $COLUMN_PEST_CONTROL VARCHAR, $COLUMN_PEST_CONTROL_NAME VARCHAR, $COLUMN_FOOD_SUFFICIENCY VARCHAR," +
                    "$COLUMN_MANAGE_REMAINING_FOOD VARCHAR, $COLUMN_MANAGE_REMAINING_FOOD_OTHER VARCHAR," +
                    "$COLUMN_PHOTO1 BLOB, $COLUMN_CAPTION1 VARCHAR NOT NULL DEFAULT '', $COLUMN_PHOTO2 BLOB, $COLUMN_CAPTION2 VARCHAR NOT NULL DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_PC_ASSET($COLUMN_PA_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_ITEM_TYPE VARCHAR, $COLUMN_ASSET_NAME VARCHAR, $COLUMN_ASSET_QUANTITY VARCHAR," +
                    "$COLUMN_ADDITIONAL_PC VARCHAR, $COLUMN_WOMEN_OWN_ASSET VARCHAR, $COLUMN_NAME_OF_WOMEN_OWNER VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_OTHER_ITEM_TYPE VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_PC_FACILITY($COLUMN_PF_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_TYPE VARCHAR, $COLUMN_DESCRIPTION VARCHAR, $COLUMN_OTHER_DESCRIPTION VARCHAR, $COLUMN_DISTANCE VARCHAR," +
                    "$COLUMN_PREVIOUS_OR_PRESENT VARCHAR, $COLUMN_SUB_UUID VARCHAR)")
            // tbl_crop keeps crop_type as a literal name, and gets Photo3 with Caption3 NOT NULL
            // DEFAULT '' for the blob and text that getCrops reads.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_CROP($COLUMN_CRP_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "crop_type VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_CROP_LAND_TYPE VARCHAR, $COLUMN_CROP_STATUS VARCHAR, $COLUMN_PHOTO3 BLOB, $COLUMN_CAPTION3 VARCHAR NOT NULL DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_HUMAN_CAPITAL($COLUMN_HC_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_TOTAL_NUMBER_MALE VARCHAR, $COLUMN_TOTAL_NUMBER_FEMALE VARCHAR, $COLUMN_CHANGE_COMPARED_TO_PREV VARCHAR," +
                    "$COLUMN_WHY_CHANGED_COMPARED_TO_PREV VARCHAR, $COLUMN_REQUEST_FOR_TRAINING VARCHAR," +
                    "$COLUMN_SAME_ETHNICITY VARCHAR, $COLUMN_SAME_CASTE VARCHAR, $COLUMN_SAME_LANGUAGE VARCHAR," +
                    "$COLUMN_LANGUAGES VARCHAR, $COLUMN_FAMILY_TYPE VARCHAR)")
            // otherPurpose is a literal here, unlike COLUMN_OTHER_PURPOSE, and is the name
            // getFamilyComposition reads. education_status carries DEFAULT '', so rows inserted
            // without it read ''.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_FAMILY_COMPOSITION($COLUMN_FC_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_MEM_NAME VARCHAR, $COLUMN_SURNAME VARCHAR, $COLUMN_RELATION_WITH_HOUSEHOLD_HEAD VARCHAR, $COLUMN_MEMBER_IN_OUT_STATUS VARCHAR," +
                    "$COLUMN_MEMBER_IN_OUT VARCHAR, $COLUMN_MEMBER_POSITION VARCHAR," +
                    "$COLUMN_SEX VARCHAR, $COLUMN_AGE VARCHAR, " +
                    "$COLUMN_EDUCATION VARCHAR, $COLUMN_OTHER_EDUCATION VARCHAR," +
                    "$COLUMN_PROFESSION VARCHAR, $COLUMN_BUSINESS_SPECIFIED VARCHAR," +
                    "$COLUMN_OTHER_PROFESSION VARCHAR,$COLUMN_VOCATIONAL_TRAINING_RECEIVED VARCHAR," +
                    "$COLUMN_DISEASES_LAST_YEAR VARCHAR,$COLUMN_DISEASES_NAME VARCHAR," +
                    "$COLUMN_DISABILITY VARCHAR,$COLUMN_DISABILITY_NAME VARCHAR," +
                    "$COLUMN_QUALIFICATION VARCHAR, $COLUMN_INTERESTED_TRAINING_1 VARCHAR, $COLUMN_INTERESTED_TRAINING_2 VARCHAR, $COLUMN_INTERESTED_TRAINING_3 VARCHAR," +
                    "$COLUMN_EMPLOYER_NAME VARCHAR, $COLUMN_WORKING_HOURS_ARRANGEMENT VARCHAR, $COLUMN_MONTHLY_INCOME VARCHAR, $COLUMN_TYPE_OF_WORK VARCHAR," +
                    "$COLUMN_TRAINING_RECEIVED VARCHAR, $COLUMN_TRAINING_NEEDED VARCHAR, $COLUMN_TRAINING_REQ VARCHAR," +
                    "$COLUMN_RELIGION VARCHAR, $COLUMN_MIGRATION VARCHAR," +
                    "$COLUMN_ETHNICITY VARCHAR, $COLUMN_CASTE VARCHAR," +
                    "$COLUMN_LANGUAGES_SPOKEN VARCHAR, $COLUMN_RESIDENCY_STATUS VARCHAR," +
                    "$COLUMN_IN_HOME VARCHAR, $COLUMN_LOCATION VARCHAR," +
                    "$COLUMN_PURPOSE VARCHAR, otherPurpose VARCHAR," +
                    "$COLUMN_ABROAD_COUNTRY_NAME VARCHAR, $COLUMN_SUB_UUID VARCHAR," +
                    "$COLUMN_OCCUPATION_TYPE VARCHAR, $COLUMN_OCCUPATION_TIME VARCHAR, $COLUMN_ADDITIONAL VARCHAR,$COLUMN_NUM_OF_MONTH VARCHAR," +
                    "$COLUMN_TRAINING_RECEIVED_NAME VARCHAR, $COLUMN_INCREASED_INCOME VARCHAR, $COLUMN_TRAINING_NEEDED_NAME VARCHAR," +
                    "$COLUMN_EDUCATION_STATUS VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_VOCATIONAL_TRAINING($COLUMN_VT_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                    "$COLUMN_TRAINING_TYPE VARCHAR, $COLUMN_FAMILY_MEMBER_NAME VARCHAR, $COLUMN_VT_TRAINING_RECEIVED VARCHAR, " +
                    "$COLUMN_TRAINING_PROVIDER VARCHAR, $COLUMN_TRAINING_SPONSOR VARCHAR, " +
                    "$COLUMN_INCREASED_INCOME VARCHAR, $COLUMN_USEFUL_STATUS VARCHAR, " +
                    "$COLUMN_USEFUL_REASON VARCHAR, $COLUMN_SUB_UUID VARCHAR)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_FINANCIAL_CAPITAL($COLUMN_FIC_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_COMPENSATION_ON_RESIDENTIAL_LAND_PURCHASE VARCHAR, $COLUMN_COMPENSATION_ON_NEW_HOUSE_CONSTRUCTION VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_AGRICULTURAL_LAND_PURCHASE VARCHAR, $COLUMN_COMPENSATION_ON_AGRICULTURAL_LAND_PURCHASE_DETAIL VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_EDUCATION VARCHAR, $COLUMN_COMPENSATION_ON_EDUCATION_DETAIL VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_HEALTH VARCHAR, $COLUMN_COMPENSATION_ON_HEALTH_DETAIL VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_TOOLS_FOR_LAND_BASED_ACTIVITIES VARCHAR, $COLUMN_COMPENSATION_ON_TOOLS_FOR_LAND_BASED_ACTIVITIES_DETAIL VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_VEHICLE VARCHAR, $COLUMN_COMPENSATION_ON_VEHICLE_DETAIL VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_ADDITIONAL_CATTLE VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_BANK_BALANCE VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_INVEST_IN_BUSINESS VARCHAR, $COLUMN_COMPENSATION_ON_INVEST_IN_BUSINESS_DETAIL VARCHAR, " +
                    "$COLUMN_COMPENSATION_ON_OTHER VARCHAR, $COLUMN_COMPENSATION_ON_OTHER_DETAIL VARCHAR)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_COMPENSATION_USE($COLUMN_CU_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                    "$COLUMN_SUB_UUID VARCHAR, $COLUMN_COMPENSATION_PARTICULARS VARCHAR, $COLUMN_DESCRIPTION VARCHAR, " +
                    "$COLUMN_USED_INTENTION VARCHAR)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_FC_COMPENSATION_LIST($COLUMN_FCL_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, $COLUMN_COMPENSATION_REQUEST VARCHAR, " +
                    "$COLUMN_SUB_UUID VARCHAR)")
            // crop is a literal column name. price2 and price3 are NOT NULL DEFAULT 0, so rows
            // inserted without them hold '0', not null. Most other columns have no default, which
            // is why getAgriculture converts null to "" for many of them.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_AGRICULTURE($COLUMN_AG_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                    "$COLUMN_MEMBER_WHO_DOES_ACTIVITY VARCHAR, crop VARCHAR," +
                    "$COLUMN_ADDITIONAL_CROP VARCHAR, $COLUMN_PRODUCTION_PER_HARVEST VARCHAR, " +
                    "$COLUMN_NO_OF_HARVEST_PER_YEAR VARCHAR," +
                    "$COLUMN_MONTHLY_INCOME_FROM_SELLING VARCHAR, $COLUMN_YEARLY_INCOME VARCHAR," +
                    "$COLUMN_NATURAL_SHOCKS_AFFECTING_ACTIVITY VARCHAR, $COLUMN_NATURAL_SHOCKS_FREQUENCY VARCHAR," +
                    "$COLUMN_LAND_SIZE VARCHAR, $COLUMN_LAND_TYPE VARCHAR," +
                    "$COLUMN_FARM_AREA VARCHAR, $COLUMN_GARDEN_AREA VARCHAR," +
                    "$COLUMN_CROPS_HARVEST_IN_OTHERS_LAND VARCHAR, $COLUMN_PRODUCTION_PER_HARVEST_IN_OTHERS_LAND VARCHAR," +
                    "$COLUMN_CONSUMPTION_EVERY_YEAR VARCHAR, $COLUMN_PRICE_PER_KG VARCHAR," +
                    "$COLUMN_MARKET_PLACE VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_UNIT VARCHAR, " +
                    "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_PRICE2 VARCHAR  NOT NULL DEFAULT 0, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_PRICE3 VARCHAR  NOT NULL DEFAULT 0, other_land_type VARCHAR DEFAULT '')")

            // tbl_cattle has no unit column in this schema. market_price2 and market_price3 are
            // NOT NULL DEFAULT 0, and the other market columns accept null.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_CATTLE($COLUMN_C_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                    "$COLUMN_MEMBER_WHO_DOES_ACTIVITY VARCHAR," +
                    "$COLUMN_CATTLE VARCHAR, $COLUMN_ADDITIONAL_CATTLE VARCHAR," +
                    "$COLUMN_NO_OF_CATTLE VARCHAR, $COLUMN_CONSUMPTION VARCHAR," +
                    "$COLUMN_NO_OF_CATTLE_SELL VARCHAR, $COLUMN_MARKET_PRICE_ANIMAL VARCHAR," +
                    "$COLUMN_MARKET_PLACE VARCHAR, $COLUMN_SUB_UUID VARCHAR, " +
                    "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_MARKET_PRICE2 VARCHAR NOT NULL DEFAULT 0, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_MARKET_PRICE3 VARCHAR NOT NULL DEFAULT 0)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_FISHING($COLUMN_F_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                    "$COLUMN_NAME_OF_FISH VARCHAR, $COLUMN_ADDITIONAL_FISH VARCHAR, $COLUMN_NO_OF_FISH VARCHAR," +
                    "$COLUMN_RIVER_NAME VARCHAR, $COLUMN_PRICE_PER_KG VARCHAR," +
                    "$COLUMN_QUANTITY VARCHAR, $COLUMN_MONTHS_OF_CAUGHT VARCHAR," +
                    "$COLUMN_SELL_IN_KG VARCHAR, $COLUMN_CONSUMPTION_IN_KG VARCHAR," +
                    "$COLUMN_TOOLS_USED VARCHAR, $COLUMN_MARKET_PLACE VARCHAR, $COLUMN_SUB_UUID VARCHAR," +
                    "$COLUMN_AVERAGE_SIZE1 VARCHAR, $COLUMN_STREAM_NAME VARCHAR," +
                    "$COLUMN_AVERAGE_SIZE2 VARCHAR, $COLUMN_UNIT VARCHAR, " +
                    "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_PRICE2 VARCHAR NOT NULL DEFAULT 0, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_PRICE3 VARCHAR NOT NULL DEFAULT 0)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_APICULTURE($COLUMN_AP_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                    "$COLUMN_MEMBER_WHO_DOES_ACTIVITY VARCHAR, $COLUMN_TOOL VARCHAR, $COLUMN_ADDITIONAL_APICULTURE VARCHAR," +
                    "$COLUMN_NO_OF_APICULTURE VARCHAR, $COLUMN_PLACE VARCHAR," +
                    "$COLUMN_PRICE_PER_KG VARCHAR, $COLUMN_QUANTITY VARCHAR," +
                    "$COLUMN_MONTHS VARCHAR, $COLUMN_SELL_IN_KG VARCHAR," +
                    "$COLUMN_CONSUMPTION_IN_KG VARCHAR, $COLUMN_NATURAL_SHOCKS_AFFECTING_ACTIVITY VARCHAR," +
                    "$COLUMN_NATURAL_SHOCKS_FREQUENCY VARCHAR, $COLUMN_SUB_UUID VARCHAR," +
                    "$COLUMN_STILL_PRACTICING VARCHAR, $COLUMN_NO_OF_BEEHIVES VARCHAR NOT NULL DEFAULT 0, $COLUMN_UNIT VARCHAR, " +
                    "$COLUMN_OTHER_PLACE VARCHAR, $COLUMN_MARKET_PLACE1 VARCHAR, $COLUMN_MARKET_PLACE2 VARCHAR, " +
                    "$COLUMN_PRICE2 VARCHAR NOT NULL DEFAULT 0, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_PRICE3 VARCHAR NOT NULL DEFAULT 0)")
            // The column named by COLUMN_OTHER is followed by two spaces in the statement text;
            // SQLite treats that the same as one space.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_TIMBER_FOREST($COLUMN_TF_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_MEMBER_WHO_DOES_ACTIVITY VARCHAR, $COLUMN_TOOL VARCHAR, $COLUMN_ADDITIONAL_TIMBER VARCHAR," +
                    "$COLUMN_NO_OF_PRODUCT VARCHAR, $COLUMN_TIMBER_PLACE VARCHAR," +
                    "$COLUMN_PRICE_PER_KG VARCHAR, $COLUMN_QUANTITY VARCHAR," +
                    "$COLUMN_MONTHS VARCHAR, $COLUMN_SELL_IN_KG VARCHAR," +
                    "$COLUMN_NATURAL_SHOCKS_AFFECTING_ACTIVITY VARCHAR, $COLUMN_NATURAL_SHOCKS_FREQUENCY VARCHAR," +
                    "$COLUMN_FOREST_ITEM VARCHAR, $COLUMN_PURPOSE VARCHAR," +
                    "$COLUMN_CONSUMPTION_IN_KG VARCHAR, $COLUMN_OTHER  VARCHAR," +
                    "$COLUMN_MARKET_PLACE VARCHAR, $COLUMN_OTHER_FOREST_ITEM VARCHAR," +
                    "$COLUMN_OTHER_PURPOSE VARCHAR, $COLUMN_SUB_UUID VARCHAR," +
                    "$COLUMN_CFUGS_NAME VARCHAR, $COLUMN_UNIT VARCHAR, " +
                    "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_PRICE2 VARCHAR NOT NULL DEFAULT 0, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_PRICE3 VARCHAR NOT NULL DEFAULT 0)")
            // tbl_processed_forest_products is created in full here, including unit and the second
            // and third market and price columns. The onUpgrade branch for stored version 5 does
            // not drop this table, so it keeps its rows there.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_PROCESSED_FOREST_PRODUCTS($COLUMN_PF_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_SUB_UUID VARCHAR, $COLUMN_PROCESSED_PRODUCT VARCHAR," +
                    "$COLUMN_ADDITIONAL_PRODUCT VARCHAR, $COLUMN_MONTHS_OF_PRODUCTION VARCHAR," +
                    "$COLUMN_QUANTITY_OF_PRODUCTION VARCHAR, $COLUMN_QUANTITY_FOR_SELLING VARCHAR," +
                    "$COLUMN_QUANTITY_FOR_CONSUMPTION VARCHAR, $COLUMN_MARKET_PLACE VARCHAR," +
                    "$COLUMN_UNIT_PRICE VARCHAR, $COLUMN_TOOLS VARCHAR," +
                    "$COLUMN_SERVICES VARCHAR, $COLUMN_UNIT VARCHAR, " +
                    "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_PRICE2 VARCHAR NOT NULL DEFAULT 0, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_PRICE3 VARCHAR NOT NULL DEFAULT 0)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_HUNTING($COLUMN_H_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_MEMBER_WHO_DOES_ACTIVITY VARCHAR, $COLUMN_HUNT_TOOL VARCHAR, $COLUMN_ADDITIONAL_HUNT VARCHAR," +
                    "$COLUMN_NO_OF_HUNT VARCHAR, $COLUMN_HUNT_PLACE VARCHAR," +
                    "$COLUMN_PRICE_PER_KG VARCHAR, $COLUMN_QUANTITY VARCHAR," +
                    "$COLUMN_MONTHS VARCHAR, $COLUMN_SELL_IN_KG VARCHAR," +
                    "$COLUMN_CONSUMPTION VARCHAR, $COLUMN_ANIMAL_NAME VARCHAR," +
                    "$COLUMN_PURPOSE VARCHAR, $COLUMN_MARKET_PLACE VARCHAR, $COLUMN_SUB_UUID VARCHAR," +
                    "$COLUMN_STILL_PRACTICING VARCHAR, $COLUMN_OTHER_PLACE VARCHAR, $COLUMN_UNIT VARCHAR, " +
                    "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_PRICE2 VARCHAR NOT NULL DEFAULT 0, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_PRICE3 VARCHAR NOT NULL DEFAULT 0)")

            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NON_LAND_BASED($COLUMN_NLB_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_MEMBER_WHO_DOES_ACTIVITY VARCHAR, $COLUMN_NON_LAND_BASED_ITEM VARCHAR, $COLUMN_NEW_ACTIVITY VARCHAR," +
                    "$COLUMN_NO_OF_MONTHS_IN_YEAR VARCHAR, $COLUMN_MONTHLY_INCOME VARCHAR," +
                    "$COLUMN_YEARLY_INCOME VARCHAR, $COLUMN_INCREASE_OR_DECREASE_FROM_2018 VARCHAR," +
                    "$COLUMN_NOT_MONETARY_INCOME VARCHAR, $COLUMN_SUB_UUID VARCHAR)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_EXPENDITURE($COLUMN_EX_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_NEW_ITEM VARCHAR, $COLUMN_NEW_EXPENSES_FROM_2018 VARCHAR, $COLUMN_MONTHLY_EXPENSES VARCHAR," +
                    "$COLUMN_YEARLY_EXPENSES VARCHAR, $COLUMN_INCREASE_OR_DECREASE_FROM_2018 VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_OTHER_SPECIFIED VARCHAR)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_SAVING($COLUMN_S_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_NEW_SAVING_ITEM VARCHAR, $COLUMN_NEW_SAVING_FROM_2018 VARCHAR, $COLUMN_MONTHLY_SAVING VARCHAR," +
                    "$COLUMN_YEARLY_SAVING VARCHAR, $COLUMN_INCREASE_OR_DECREASE_FROM_2018 VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_OTHER_SPECIFIED VARCHAR)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_DEBTS($COLUMN_D_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_NEW_DEBT_ITEM VARCHAR, $COLUMN_NEW_DEBT_FROM_2018 VARCHAR, $COLUMN_DEBT_AMOUNT VARCHAR," +
                    "$COLUMN_DEBT_REASON VARCHAR, $COLUMN_INCREASE_OR_DECREASE_FROM_2018 VARCHAR, $COLUMN_SUB_UUID VARCHAR," +
                    "$COLUMN_OTHER_DEBTS VARCHAR)")

            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_CREDITS($COLUMN_CR_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_NEW_CREDIT_ITEM VARCHAR, $COLUMN_NEW_CREDIT_FROM_2018 VARCHAR, $COLUMN_NEW_CREDIT_AMOUNT VARCHAR," +
                    "$COLUMN_NEW_CREDIT_REASON VARCHAR, $COLUMN_INCREASE_OR_DECREASE_FROM_2018_CREDIT VARCHAR, $COLUMN_SUB_UUID VARCHAR)")
            // Latitude, longitude and elevation are REAL columns that getResourcesData reads with
            // getDouble. members_involved defaults to '' for rows inserted without it.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_RESOURCES($COLUMN_RES_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_TYPE_OF_RESOURCE VARCHAR, $COLUMN_LATITUDE REAL(50), $COLUMN_LONGITUDE REAL(50), $COLUMN_ELEVATION REAL(50)," +
                    "$COLUMN_PURPOSE VARCHAR, $COLUMN_RESOURCE_USE_FREQUENCY VARCHAR, $COLUMN_RESOURCE_DISTANCE_FROM_HOME VARCHAR," +
                    "$COLUMN_RESOURCE_FAMILY_MEMBER_WHO_HAS_ACCESS VARCHAR, $COLUMN_RESOURCE_EXISTENCE_OF_ALTERNATE_PLACE VARCHAR," +
                    "$COLUMN_RESOURCE_DISTANCE_FROM_HOME_TO_ALTERNATE VARCHAR," +
                    "$COLUMN_SUB_UUID VARCHAR, $COLUMN_OTHER_RESOURCES VARCHAR, $COLUMN_MEMBERS_INVOLVED VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_SERVICES($COLUMN_SER_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                "$COLUMN_TYPE_OF_SERVICE VARCHAR, $COLUMN_LOCATION VARCHAR, $COLUMN_SERVICE_FEE VARCHAR," +
                    "$COLUMN_SERVICE_PROVIDER VARCHAR, $COLUMN_SERVICE_PURPOSE VARCHAR," +
                    "$COLUMN_SERVICE_USE_FREQUENCY VARCHAR, $COLUMN_SERVICE_DISTANCE_FROM_HOME VARCHAR," +
                    "$COLUMN_SERVICE_FAMILY_MEMBER_WHO_HAS_ACCESS VARCHAR, $COLUMN_SERVICE_EXISTENCE_OF_ALTERNATE_PLACE VARCHAR," +
                    "$COLUMN_SERVICE_DISTANCE_FROM_HOME_TO_ALTERNATE VARCHAR, $COLUMN_SERVICE_AVAILABILITY_STATUS VARCHAR," +
                    "$COLUMN_SERVICE_SATISFACTION_STATUS VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_OTHER_SERVICES VARCHAR, $COLUMN_MEMBERS_INVOLVED VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_SOCIAL_CAPITAL($COLUMN_SC_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_SOURCE_OF_COMMUNICATION VARCHAR, $COLUMN_BUSINESS_ACTIVITY_LIKE_TO_START VARCHAR," +
                    "$COLUMN_ASKED_FOR_FINANCIAL_ASSISTANCE VARCHAR, $COLUMN_FINANCIAL_ASSISTANCE_BUDGET VARCHAR," +
                    "$COLUMN_HAVE_ACCESS_TO_BUDGET VARCHAR, $COLUMN_NO_ACCESS_TO_BUDGET_REASON VARCHAR," +
                    "$COLUMN_DEVELOPMENT_WORK_NEEDED VARCHAR, $COLUMN_OTHER_SOURCE_OF_COMMUNICATION VARCHAR," +
                    "$COLUMN_BUSINESS_ACTIVITY VARCHAR DEFAULT '', $COLUMN_OTHER_DEVELOPMENT_WORK_NEEDED VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_MEMBER_COMMUNITY_ASSOCIATIONS($COLUMN_MCA_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_COMMUNITY_ASSOCIATION VARCHAR, $COLUMN_NAME_OF_CA_ASSOCIATION VARCHAR," +
                    "$COLUMN_MCA_FAMILY_MEMBER_WHO_HAS_ACCESS VARCHAR, $COLUMN_MCA_ADVANTAGES VARCHAR," +
                    "$COLUMN_MCA_FEE VARCHAR, $COLUMN_MCA_OTHER VARCHAR," +
                    "$COLUMN_CA_POSITION VARCHAR, $COLUMN_SEX VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_MEMBERS_INVOLVED VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_MEMBER_PROFESSIONAL_ASSOCIATIONS($COLUMN_MPA_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_PROFESSIONAL_ASSOCIATION VARCHAR, $COLUMN_NAME_OF_PA_ASSOCIATION VARCHAR," +
                    "$COLUMN_MPA_FAMILY_MEMBER_WHO_HAS_ACCESS VARCHAR, $COLUMN_MPA_ADVANTAGES VARCHAR," +
                    "$COLUMN_MPA_FEE VARCHAR, $COLUMN_MPA_OTHER VARCHAR," +
                    "$COLUMN_PA_POSITION VARCHAR, $COLUMN_SEX VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_MEMBERS_INVOLVED VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_SAFETY_NET_PROGRAM($COLUMN_SN_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_TYPE_OF_PROGRAM VARCHAR, $COLUMN_FAMILY_MEMBER_WHO_HAS_ACCESS VARCHAR, $COLUMN_ADVANTAGES VARCHAR)")

            // selling_members_involved and revenue_members_involved default to ''. Rows that never
            // set them therefore read '' in getLandBased rather than null.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_LAND_BASED($COLUMN_LB_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                    "$COLUMN_MAJOR_NATURAL_SHOCKS_AFFECTING_LAND_BASED VARCHAR, $COLUMN_OTHER_MAJOR_NATURAL_SHOCKS_AFFECTING_LAND_BASED VARCHAR," +
                    "$COLUMN_SELLING_INCHARGE_MEMBER VARCHAR, $COLUMN_REVENUE_MANAGER_MEMBER VARCHAR," +
                    "$COLUMN_SELLING_MEMBERS_INVOLVED VARCHAR DEFAULT '', $COLUMN_REVENUE_MEMBERS_INVOLVED VARCHAR DEFAULT '')")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_LAND_BASED_OTHER($COLUMN_LBO_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR, " +
                "$COLUMN_SUB_UUID VARCHAR, $COLUMN_ITEM VARCHAR, $COLUMN_TOOL VARCHAR, $COLUMN_ADDITIONAL VARCHAR, " +
                "$COLUMN_INCOME VARCHAR, $COLUMN_UNIT VARCHAR, $COLUMN_MARKET_PLACE1 VARCHAR, $COLUMN_LAND_BASED_OTHER_PRICE1 VARCHAR, " +
                "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_LAND_BASED_OTHER_PRICE2 VARCHAR, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_LAND_BASED_OTHER_PRICE3 VARCHAR)")
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_DOMESTIC_ANIMAL_PRODUCT($COLUMN_DP_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " $COLUMN_UUID VARCHAR, $COLUMN_SUB_UUID VARCHAR, $COLUMN_RESPONSIBLE_FOR_PRODUCTION VARCHAR," +
                    " $COLUMN_DOMESTIC_ANIMAL VARCHAR, $COLUMN_DOMESTIC_ANIMAL_PRODUCT VARCHAR, $COLUMN_ADDITIONAL VARCHAR, " +
                    "$COLUMN_PRODUCTION_NUMBER_OF_MONTH VARCHAR, $COLUMN_UNIT VARCHAR, $COLUMN_HOUSEHOLD_CONSUMPTION VARCHAR, " +
                    "$COLUMN_QUANTITY_SOLD_YEARLY VARCHAR, $COLUMN_MARKET_PLACE1 VARCHAR, $COLUMN_MARKET_PRICE1 VARCHAR, " +
                    "$COLUMN_MARKET_PLACE2 VARCHAR, $COLUMN_MARKET_PRICE2 VARCHAR, $COLUMN_MARKET_PLACE3 VARCHAR, $COLUMN_MARKET_PRICE3 VARCHAR)")
            // tbl_grm's ethnicity and other columns share their names with columns in other
            // tables, but they belong only to this table here.
            sqLiteDatabase?.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_GRM($COLUMN_GRM_ID INTEGER PRIMARY KEY AUTOINCREMENT, $COLUMN_UUID VARCHAR," +
                    "$COLUMN_COMPLAIN_SUBMITTED VARCHAR, $COLUMN_CONCERN VARCHAR," +
                    "$COLUMN_SETTLEMENT_NAME VARCHAR," +
                    "$COLUMN_APPLICANT_NAME VARCHAR," +
                    "$COLUMN_ETHNICITY_GRM VARCHAR," +
                    "$COLUMN_COMPLAIN_TYPE VARCHAR," +
                    "$COLUMN_OTHER_GRM VARCHAR," +
                    "$COLUMN_COMPLAIN_DESCRIPTION VARCHAR)")

        } catch (e: Exception) {
            // Catching here keeps SQLiteOpenHelper's transaction alive, so the statements that
            // succeeded are committed even when a later CREATE fails.
            e.printStackTrace()

        }

    }

    /**
     * Runs after the helper opens the file, on every open, including the reopen that follows each
     * method's db.close. On API 28 and later it turns off write-ahead logging. Committed changes
     * then go to the main database file instead of a separate -wal file.
     */
    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging()
        }
    }

    /**
     * SQLiteOpenHelper sets the new version only after onUpgrade returns, so db.version here still
     * equals oldVersion. Each branch runs the updateVersion steps from the stored version onward,
     * then returns. The try/catch prints any exception and lets onUpgrade return normally. The
     * helper then commits the steps that succeeded and records version 5 even when later steps
     * were skipped.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        try {
            // db is a non-null parameter, so the let always runs and the when switches on the
            // stored version as an Int.
            when (db?.let {
                db.version

            }) {
                // A version-1 file goes through every step in sequence. A file at version 2 skips
                // updateVersion1, a file at version 3 also skips updateVersion2, and so on. Each
                // step assumes the tables and columns the earlier ones produce.
                1 -> {
                    updateVersion1(db)
                    updateVersion2(db)
                    updateVersion3(db)
                    updateVersion4(db)
                    updateVersion5(db)
                    return
                }
                2 -> {
                    updateVersion2(db)
                    updateVersion3(db)
                    updateVersion4(db)
                    updateVersion5(db)
                    return
                }
                3 -> {
                    updateVersion3(db)
                    updateVersion4(db)
                    updateVersion5(db)
                    return
                }
                // A file at version 4 needs only updateVersion5. That step alters and prunes
                // tables created by updateVersion4, so it expects them to exist already.
                4 -> {
                    updateVersion5(db)
                    return
                }
                // Reached only when the stored version is 5 and KEY_DATABASE_VERSION is higher.
                // For example, raising the constant to 6 sends version-5 files here. The tables
                // listed below are dropped with their rows and then rebuilt empty by onCreate;
                // tbl_processed_forest_products is not in the list, so it survives with its data.
                5 -> {
                    db.execSQL("DROP TABLE IF EXISTS tbl_meta_data;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_residency;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_physical_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_pc_asset;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_pc_facility;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_crop;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_human_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_family_composition;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_vocational_training;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_financial_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_compensation_use;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_fc_compensation_list;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_agriculture;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_cattle;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_fishing;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_apiculture;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_timber_forest;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_hunting;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_non_land_based;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_expenditure;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_saving;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_debts;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_credits;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_resources;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_services;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_social_capital;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_member_community_associations;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_member_professional_associations;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_safety_net_program;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_land_based;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_land_based_other;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_domestic_animal_product;")
                    db.execSQL("DROP TABLE IF EXISTS tbl_grm;")
                    // onCreate's IF NOT EXISTS statements recreate the dropped tables and leave
                    // any table that was not dropped as it is.
                    onCreate(db)
                    return
                }
                else -> {
                    // Stored versions outside 1 to 5 only get onCreate. That adds any absent
                    // tables but changes no existing table's columns.
                    onCreate(db)
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            // Swallowing the exception means SQLiteOpenHelper still treats the upgrade as
            // successful and records the new version. A partly applied step is not retried on the
            // next open.
            e.printStackTrace()
        }
    }

    /**
     * Updates rows of table_name matching the raw where_condn with the values in cv, and returns
     * true when at least one row changed. No selection arguments are bound, so values in
     * where_condn need their own quotes. An empty where_condn has no WHERE appended and updates
     * every row. A null or empty cv makes SQLiteDatabase.update throw IllegalArgumentException.
     */
    fun updateDataTable(cv: ContentValues?, where_condn: String, table_name: String): Boolean {
        val db = writableDatabase
        val updateId = db.update(table_name, cv, where_condn, null).toLong()
        db.close()
        return updateId > 0
    }

    /**
     * Uuid is passed as a bound argument. Returns true when at least one row of table, by default
     * tbl_meta_data, matched.
     */
    fun updateDataTablePhoto(cv: ContentValues?, uuid: String, table: String = "tbl_meta_data"): Boolean {
        // The where clause Uuid=? matches the uuid column because SQLite column names ignore case.
        // The default table is tbl_meta_data, but any table created here works, since each has a
        // uuid column. An empty cv makes update throw IllegalArgumentException rather than
        // returning false.
        val db = writableDatabase
        val updateId = db.update(table, cv, "Uuid=?", arrayOf(uuid)).toLong()
        db.close()
        return updateId > 0
    }

}
