/** The VK push SDK's storage over two preference files, which factories.ServiceFactory kind 23 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package storage

import prefs.PreferenceStorage

class FrameCalculation(val preferences: PreferenceStorage, val extraPreferences: PreferenceStorage)
