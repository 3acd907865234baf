/*
 * Plain mutable record: an integer cu_id and text fields that default to empty.
 */
package np.com.softwel.esmsp.models

class CompensationUseModel {
    var cu_id : Int = 0
    var uuid : String = ""
    var sub_uuid : String = ""
    var compensation_particulars : String = ""
    var description : String = ""
    var used_intention :String = ""
}
