/** play-services-appset's AppSetIdInfo under the obfuscated name CallbackStub kind 1 builds. */
package rc

typealias a_2 = com.google.android.gms.appset.AppSetIdInfo
