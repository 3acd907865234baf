/*
 * Holds one agriculture entry as a plain mutable object with no behaviour: an integer id and text
 * fields, each defaulting to zero or an empty string, so a new instance never holds null.
 */
package np.com.softwel.esmsp.models

class AgricultureModel {
    var ag_id: Int = 0
    var uuid: String = ""
    var member_who_does_activity: String = ""
    var crop: String = ""
    var additional_crop: String = ""
    /**
     * Numeric answers such as production, income and price are stored as text, so callers must
     * parse them before any arithmetic.
     */
    var production_per_harvest: String = ""
    var no_of_harvest_per_year: String = ""
    var monthly_income_from_selling: String = ""
    var yearly_income: String = ""
    var natural_shocks_affecting_activity: String = ""
    var natural_shocks_frequency: String = ""
    var land_size: String = ""
    var land_type: String = ""
    var farm_area: String = ""
    var garden_area: String = ""
    var crops_harvest_in_others_land: String = ""
    var production_per_harvest_in_others_land: String = ""
    var consumption_every_year: String = ""
    var market_place: String = ""
    var price_per_kg: String = ""
    var sub_uuid: String = ""
    var unit: String = ""
    var market_place2: String = ""
    var price2: String = ""
    var market_place3: String = ""
    var price3: String = ""
    var other_land_type: String = ""
}
