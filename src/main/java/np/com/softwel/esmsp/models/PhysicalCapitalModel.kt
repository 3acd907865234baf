/*
 * Mutable holder for one record's housing, land, farming and food answers, linked to others by
 * uuid, with two optional photos and their captions. Every field has a default, so an empty
 * instance is valid.
 */
package np.com.softwel.esmsp.models

class PhysicalCapitalModel {
    var pc_id: Int = 0
    var uuid: String = ""
    var present_house_type: String = ""
    var present_house_use: String = ""
    var roof_type: String = ""
    var wall_type: String = ""
    var floor_type: String = ""
    var ntl_ropani: String = ""
    var ntl_aana: String = ""
    var ntl_paisa: String = ""
    var ntl_daam: String = ""
    var type_of_land: String = ""
    var land_status: String = ""
    var land_tenure: String = ""
    var residential_land: String = ""
    var physical_structure_land: String = ""
    var other: String = ""
    /**
     * Unlike the ntl_ fields, which start empty, these four start at "0", so an unset value still
     * reads as a zero amount.
     */
    var thl_ropani: String = "0"
    var thl_aana: String = "0"
    var thl_paisa: String = "0"
    var thl_daam: String = "0"
    var other_type_of_land: String = ""
    var other_land_status: String = ""
    var other_land_tenure: String = ""
    var other_residential_land: String = ""
    var type_of_fertilizer_used: String = ""
    var pest_control: String = ""
    var pest_controlName: String = ""
    var food_sufficiency: String = ""
    var manage_remainingFood: String = ""
    var manage_remainingFoodOther: String = ""
    var caption1: String = ""
    var caption2: String = ""
    var photo1: ByteArray? = null
    var photo2: ByteArray? = null
}
