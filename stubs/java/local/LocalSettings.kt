/** The VK push SDK's local settings, which factories.ServiceFactory kind 9 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package local

import prefs.PreferenceStorage

class LocalSettings(val preferences: PreferenceStorage)
