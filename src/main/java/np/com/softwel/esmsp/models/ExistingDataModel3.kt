package np.com.softwel.esmsp.models

class ExistingDataModel3 {
    var e_id: Int = 0
    /**
     * Mutable holder for one household record. e_id starts at zero, and each other field is
     * nullable text that begins empty, so reads must allow for null.
     */
    var ntlbz_id: String? = ""
    var hh_code: String? = ""
    var repeated_bztl_hh_code: String? = ""
    var repeated_bzntl_hh_code: String? = ""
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
}
