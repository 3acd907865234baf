/*
 * Holds one complaint record with an Int id starting at 0 and string fields starting empty until
 * callers set them.
 */
package np.com.softwel.esmsp.models

class GRMModel {
    var grm_id: Int = 0
    var uuid: String = ""
    var complain_submitted: String = ""
    var concern_complaints: String = ""
    var settlement_name: String = ""
    var applicant_name: String = ""
    var ethnicity: String = ""
    var complain_type: String = ""
    var other: String = ""
    var complain_description: String = ""
}
