/** The VK push SDK's logger (tag and level) under the name factories.ServiceFactory imports: logging.DefaultLogger. */
package log

typealias TagLogger = logging.DefaultLogger
