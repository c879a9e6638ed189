/** The VK push SDK's store reader, which app.inject.ModuleInitializer builds (the SDK is not served by any registry): a plain declaration. */
package readers

import app.flow.StoreHolder

class StoreReader(val store: StoreHolder)
