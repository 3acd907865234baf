/*
 * Mutable holder for one timber and forest record with no methods; every value, quantities and
 * prices included, is kept as a string and starts empty, while tf_id starts at zero.
 */
package np.com.softwel.esmsp.models

class TimberForestModel {
    var tf_id: Int =  0
    var uuid: String = ""
    var member_who_does_activity = ""
    var tool = ""
    var additional_timber =""
    var no_of_product = ""
    var timber_place = ""
    var price_per_kg = ""
    var quantity = ""
    var months = ""
    var sell_in_kg = ""
    var natural_shocks_affecting_activity =""
    var natural_shocks_frequency = ""
    var forest_item = ""
    var purpose= ""
    var consumption_in_kg = ""
    var other = ""
    var market_place = ""
    var other_forest_item = ""
    var other_purpose =  ""
    var sub_uuid: String = ""
    var cfugs_name = ""
    var unit = ""
    var market_place2 : String = ""
     var market_place3 : String = ""
    /**
     * Prices are text, so any arithmetic needs parsing first.
     */
    var price2 = ""
    var price3 = ""
}
