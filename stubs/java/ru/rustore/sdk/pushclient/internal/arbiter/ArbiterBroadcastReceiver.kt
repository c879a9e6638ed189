/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package ru.rustore.sdk.pushclient.internal.arbiter

import android.content.BroadcastReceiver

abstract class ArbiterBroadcastReceiver : BroadcastReceiver()
