/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package appinfo

import android.content.Context

class AppInfoProvider(val context: Context)
