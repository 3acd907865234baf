/*
 * Holds one report's name and date as plain text for listing.
 */
package np.com.softwel.esmsp.models

class ReportListviewModel {
    var report_name: String = ""
    var report_date: String = ""
}
