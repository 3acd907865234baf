/*
 * Plain mutable record; year and total_npr default to "0" rather than empty, so parsing them unset
 * yields zero.
 */
package np.com.softwel.esmsp.models

class CompensationReceivedModel {
    var fcl_id : Int = 0
    var uuid : String = ""
    var compensation_request : String = ""
    var compensation_received : String = ""
    var holder_name : String = ""
    var sex : String = ""
    var sub_uuid : String = ""
    var year : String = "0"
    var total_npr : String = "0"
}
