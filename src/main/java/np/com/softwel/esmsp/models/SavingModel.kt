/*
 * Mutable saving record without behavior; all fields are strings except s_id, which starts at
 * zero.
 */
package np.com.softwel.esmsp.models

    class SavingModel {

    var s_id : Int = 0
    var uuid = ""
    var new_saving_item = ""
    var new_saving_from_2018 = ""
    var monthly_saving=""
    var yearly_saving = ""
    var increase_or_decrease_from_2018 = ""
    var sub_uuid : String = ""
    var other_specified: String =""
}
