/** The VK push SDK's preference files, under the name factories.ServiceFactory imports: app.storage.FlagStorage, which app.core3.DelegatingCallback kind 17 reads. */
package prefs

typealias PreferenceStorage = app.storage.FlagStorage
