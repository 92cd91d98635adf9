/*
 * Orders error reports by ErrorReportData's own compareTo.
 */
package report.compare

import com.facebook.internal.instrument.errorreport.ErrorReportData

import java.util.Comparator

object ErrorReportComparator : Comparator<ErrorReportData> {
    override fun compare(first: ErrorReportData, second: ErrorReportData): Int {
        return first.compareTo(second)
    }
}
