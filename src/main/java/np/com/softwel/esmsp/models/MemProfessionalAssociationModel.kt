/*
 * Holds one professional association membership entry in mutable fields; the id starts at zero and
 * all text fields start empty.
 */
package np.com.softwel.esmsp.models

class MemProfessionalAssociationModel {
    var mpa_id: Int = 0
    var uuid : String = ""
    var professional_association: String = ""
    var name_of_association : String = ""
    var family_member_who_has_access :String = ""
    var advantages: String = ""
    /**
     * The fee is stored as a string, so it needs parsing before any calculation.
     */
    var mpa_fee: String = ""
    var mpa_other: String = ""
    var pa_position : String = ""
    var sex: String = ""
    var sub_uuid: String = ""
    var members_involved:String =""
}
