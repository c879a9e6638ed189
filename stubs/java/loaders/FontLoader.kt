/** The VK push SDK's font loader, which app.inject.ModuleInitializer builds (the SDK is not served by any registry): a plain declaration. */
package loaders

import app.inject.ComponentLogger

class FontLoader(val fontCache: Any?, val logger: ComponentLogger)
