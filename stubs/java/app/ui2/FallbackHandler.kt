/** DataStore's ReplaceFileCorruptionHandler for preferences under the made-up name app.ui2.FallbackHandler. */
package app.ui2

typealias FallbackHandler = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
