/*
 * Mutable holder for one non-land-based entry; months and incomes are kept as strings, so callers
 * must parse them.
 */
package np.com.softwel.esmsp.models

class NonLandBasedModel {
    var nlb_id:Int=0
    var uuid: String=""
    var member_who_does_activity:String=""
    var nlb_item:String=""
    var new_activity:String=""
    var no_of_months_in_year:String=""
    var monthly_income:String=""
    var yearly_income:String=""
    var increase_or_decrease_from_2018:String=""
    var not_monetary_income:String=""
    var sub_uuid:String=""
}
