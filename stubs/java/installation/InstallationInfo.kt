/** The push SDK's stored installation (its id, app version code and install date), which app.service.DispatchFunction kind 4 parses: plain declarations. */
package installation

@JvmInline
value class VersionCode(val value: Long)

data class InstallationInfo(val installationId: String, val versionCode: VersionCode, val installationDate: Long)
