/**
 * The player-listener calls app.core.MultiCallback's listener-set kinds make under obfuscated
 * names (u, c, s, e, each one of Player.Listener's event callbacks; s takes a cue group): which
 * callback each is, the code does not show, so they are plain declarations, not reached here.
 */
package app.core

import androidx.media3.common.Player

fun Player.Listener.u(event: f7.b0_2?): Unit = throw UnsupportedOperationException("Media3 listener event internal")

fun Player.Listener.c(event: f7.v0_2): Unit = throw UnsupportedOperationException("Media3 listener event internal")

fun Player.Listener.s(event: h7.c_2): Unit = throw UnsupportedOperationException("Media3 listener event internal")

fun Player.Listener.e(event: f7.d0_2): Unit = throw UnsupportedOperationException("Media3 listener event internal")
