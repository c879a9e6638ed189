/** The VK push SDK's installed-app check (an SDK internal, package fm; the SDK is not served): a plain declaration with the member LifecycleCoroutineTask kind 1 reads. */
package fm

import crash.AppInfoProvider

class InstalledAppsLoader(val provider: AppInfoProvider)
