/*
 * Holds one household record with an Int id starting at 0 and string fields starting empty.
 */
package np.com.softwel.esmsp.models

class HumanCapitalModel {
    var hc_id: Int = 0
    var uuid: String = ""
    /**
     * Head counts stay text, so callers parse before summing.
     */
    var total_number_male: String = ""
    var total_number_female: String = ""
    var change_compared_to_previous_survey: String = ""
    var why_changed_compared_to_previous_survey: String = ""
    var request_for_training: String = ""
    var same_ethnicity: String = ""
    var same_caste: String = ""
    var same_language: String = ""
    var languages: String = ""
    var family_type: String = ""
}
