package np.com.softwel.esmsp.models

class ExistingDataModel2 {
    var e_id: Int = 0
    /**
     * Mutable holder for one existing household record. e_id defaults to zero, and every other
     * field is nullable text that starts empty, so reads must allow for null.
     */
    var ntlra_id: String? = ""
    var hh_code: String? = ""
    var repeated_tl_hh_code: String? = ""
    var ntl_hh_code: String? = ""
    var nameLandOwnerHh: String? = ""
    var ethnicity: String? = ""
    var religion: String? = ""
    var caste: String? = ""
    var femaleHh: String? = ""
    var disableHh: String? = ""
    var poorHh: String? = ""
    var grievanceNumber: String? = ""
    var grievanceStatus: String? = ""
    var totalFamilyMember: String? = ""
    var landAmountAcquiredByThl: String? = ""
}
