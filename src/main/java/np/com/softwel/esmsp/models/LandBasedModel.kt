/*
 * Holds one land-based record as mutable fields; the id starts at zero and every text field starts
 * as an empty string.
 */
package np.com.softwel.esmsp.models

class LandBasedModel {
    var lb_id: Int = 0 ;
    var uuid: String = ""
    var major_natural_shocks: String = ""
    var other_major_natural_shocks: String = ""
    var selling_incharge_member: String = ""
    var revenue_manager_member: String = ""
    var selling_members_involved: String = ""
    var revenue_members_involved: String = ""
}
