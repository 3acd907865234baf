/*
 * Mutable holder for one service record; it has no methods, and each field starts at zero or an
 * empty string.
 */
package np.com.softwel.esmsp.models

class ServiceModel {

    var ser_id: Int = 0
    var uuid: String = ""
    var type_of_service = ""
    var location = ""
    var service_fee = ""
    var service_provider = ""
    var service_purpose=""
    var use_frequency = ""
    var distance_from_home = ""
    var family_member_who_has_access = ""
    var existence_of_alternate_service = ""
    var distance_from_home_to_alternate = ""
    var availability_status = ""
    var satisfaction_status = ""
    /**
     * Empty until assigned, just like uuid; nothing here links the two.
     */
    var sub_uuid : String = ""
    var other_services: String = ""

    var members_involved: String = ""


    }
