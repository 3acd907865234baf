/*
 * Mutable record of a present address from district down to tole, linked by uuid.
 */
package np.com.softwel.esmsp.models

class ResidencyModel {
    var r_id: Int = 0
    var uuid: String = ""
    var settlement: String = ""
    var present_municipality: String = ""
    var present_district: String = ""
    var present_ward: String = ""
    var present_tole: String = ""
}
