/*
 * Mutable record of one resource in use, linked by uuid and sub_uuid, with its access details as
 * text and a location.
 */
package np.com.softwel.esmsp.models

class ResourceModel {
    var res_id: Int = 0
    var uuid: String = ""
    var type_of_resource: String = ""
    var purpose: String = ""
    var use_frequency: String = ""
    var distance_from_home: String = ""
    var family_member_who_has_access: String = ""
    var existence_of_alternate_place: String = ""
    var distance_from_home_to_alternate: String = ""
    var sub_uuid: String = ""
    var other_resources: String = ""
    /**
     * A default of 0.0 cannot be told apart from a real reading of zero.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var elevation: Double = 0.0
    var members_involved = ""
}
