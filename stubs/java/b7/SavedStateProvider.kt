/** The saved-state provider lambda SavedStateHandle makes for itself (lifecycle internal), as the merged body of app.api.ApiClient creates it. */
package b7

class a_2(val kind: Int, val handle: Any)
