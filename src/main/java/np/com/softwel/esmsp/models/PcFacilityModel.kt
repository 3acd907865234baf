/*
 * Holds one facility entry; distance defaults to "0" and the other text to empty.
 */
package np.com.softwel.esmsp.models

class PcFacilityModel {
    var pf_id:Int=0
    var uuid: String=""
    var facility_type:String=""
    var description:String=""
    var other_description:String=""
    var distance:String="0"
    var previous_or_present:String=""
    var sub_uuid:String=""
}
