/** The VK push SDK's crash-report mapper, which factories.ServiceFactory kind 13 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package mapping

class ReportMapper(val kind: Int)
