package app.chat.ui

import app.jallerix.m_2
import app.jallerix.n_2
import app.jallerix.o0_2

class RefreshCoroutine(val kind: Int, val state: o0_2) {

    suspend fun run() {

        // Kind 0 waits on main-pass events forever and discards them.
        if (kind == 0) {

            // There is no normal exit; the loop ends only when the coroutine is cancelled.
            while (true) {

                state.a(n_2.Main)

            }

        } else {

            // Consumes every change of each pointer event on the main pass
            while (true) {

                val event = state.a(n_2.Main) as m_2

                val it = event.a.iterator()

                while (it.hasNext()) {

                    it.next().a()

                }

            }

        }

    }

}
