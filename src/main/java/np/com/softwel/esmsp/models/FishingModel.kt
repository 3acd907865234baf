/*
 * Holds one fishing record as a mutable plain class: an Int id starting at 0 and string fields
 * starting empty, filled by callers; instances compare by identity, not by field values.
 */
package np.com.softwel.esmsp.models

class FishingModel {
    var f_id: Int = 0
    var uuid: String = ""
    var member_who_does_activity: String = ""
    var fish_name: String = ""
    var additional_fish: String = ""
    /**
     * Numeric answers like this count stay text; callers must parse them and handle blank values.
     */
    var no_of_fish: String = ""
    var river_name: String = ""
    var price_per_kg: String = ""
    var quantity: String = ""
    var months_of_caught: String = ""
    var sell_in_kg: String = ""
    var fish_assets: String = ""
    var consumption_in_kg: String = ""
    var natural_shocks_affecting_activity: String = ""
    var natural_shocks_frequency: String = ""
    var fish_name_scientific: String = ""
    var average_fish_size: String = ""
    var tools_used: String = ""
    var market_place: String = ""
    var sub_uuid: String = ""
    var average_size1: String = ""
    var stream_name: String = ""
    var average_size2: String = ""
    var unit : String = ""
    var market_place2 : String = ""
    var price2 : String = ""
    var market_place3 : String = ""
    var price3 : String = ""
}
