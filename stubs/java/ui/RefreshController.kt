/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package ui

import androidx.lifecycle.MutableLiveData

class RefreshController(val refreshEvents: MutableLiveData<Unit>)
