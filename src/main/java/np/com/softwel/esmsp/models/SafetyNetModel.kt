/*
 * Mutable holder for one safety-net record; every field starts at zero or empty.
 */
package np.com.softwel.esmsp.models

class SafetyNetModel  {
    var sn_id: Int =  0
    var uuid: String = ""
    var type_of_program: String = ""
    var family_member_who_has_access: String = ""
    var advantages: String = ""

}
