/**
 * The VK push SDK's crash reporting, which factories.ServiceFactory kinds 8, 13 and 22 build (the
 * SDK is not served by any registry): plain declarations with the constructors called.
 */
package crash

import android.content.Context
import app.payment.PackageChecker
import appinfo.AppInfoReader
import functions.ContextFunction
import mapping.ReportMapper
import java.lang.reflect.Method

interface CrashReporter

/** Sends reports through the tracer library's report method, found by reflection. */
class TracerCrashReporter(val call: ReflectiveReportCall, val issueKeyBlackList: IssueKeyBlackListRepository) : CrashReporter

/** Used when the tracer library cannot be reached. */
class StubCrashReporter(val kind: Int) : CrashReporter

class ReflectiveReportCall(val mapper: ReportMapper, val method: Method, val reporter: Any)

class IssueKeyBlackListRepository(val context: Context)

class CrashContextProvider(val context: ContextFunction)

class AppInfoProvider(val packageChecker: PackageChecker, val reader: AppInfoReader)
