/*
 * Runs one of several suspendable jobs chosen by the kind passed at construction, and returns that
 * job's result or Unit. Kind 1 builds a request for ArbiterUpdateFallbackWorker and hands it to
 * e_2 under a fixed name. It then logs a warning when ic.c_2.i returns false and otherwise calls
 * il.o_2.a, and finally passes that same name to ta.b_2. Kinds 2, 3 and 7 run wl.n_2 through
 * d0_2.j and return either the result's a field or a bm.b_2 built from a and b. Kinds 4 to 6 act
 * on zl.h_2 state, and the class keeps no state besides kind.
 */
package app.sync

import android.util.Log
import ii.d0_2
import ka.e_2
import ru.rustore.sdk.pushclient.internal.work.ArbiterUpdateFallbackWorker
import java.util.Collections
import java.util.concurrent.TimeUnit

class ArbiterFallbackTask(private val kind: Int) {

    /** As factories.ServiceFactory builds it: a suspend lambda's arity and completion, then kind. */
    constructor(arity: Int, completion: Any?, kind: Int) : this(kind)

    suspend fun run(): Any? {

        // Any kind above 7, and any negative kind, falls to else, which calls d0_2.j before
        // throwing.
        when (kind) {

            0 -> {
                throw NullPointerException()
            }

            1 -> {
                val workManager = mb.g_2.b()

                // schedule the fallback worker before asking the client SDK
                if (workManager != null) {
                    val arbiterUpdate = gb.a_2(ArbiterUpdateFallbackWorker::class.java)
                    // 10000 milliseconds is ten seconds.
                    arbiterUpdate.g(
                        10000L,
                        TimeUnit.MILLISECONDS
                    )
                    val workList = Collections.singletonList(arbiterUpdate.a())

                    val singleOrPairs = e_2(
                        workManager,
                        "VKPNS_ArbiterUpdateFallbackWorker",
                        1,
                        workList
                    )

                    singleOrPairs.I()
                }

                // The warning does not end run, so the ta.b_2 step below still happens.
                if (!ic.c_2.i(il.o_2.t)) {
                    Log.w(
                        "VkpnsClientSdk",
                        "Client SDK is not initialized, did you call init method in your Application class?"
                    )
                } else {
                    il.o_2.a(uc.i_2.i())
                }

                // mb.g_2.b() is read again here, so a null result skips this step just as it
                // skipped the enqueue above.
                val pushClient = mb.g_2.b()

                if (pushClient != null) {
                    val workInfoStates = ta.b_2(
                        pushClient,
                        "VKPNS_ArbiterUpdateFallbackWorker",
                        true
                    )

                    pushClient.n.c(workInfoStates)
                }

                return Unit
            }

            2 -> {
                val component = zl.i_2.a()
                val result = d0_2.j(wl.n_2(component.a.a, false, null))

                return (result as bm.a_2).a
            }

            3 -> {
                val component = zl.i_2.a()
                val result = d0_2.j(wl.n_2(component.a.a, false, null)) as bm.a_2

                // Unlike kind 2, this builds a bm.b_2 from both fields a and b of the result.
                return bm.b_2(result.a, result.b)
            }

            4 -> {
                val buildConfig = zl.i_2.a
                val messageSender = a8.o_2(zl.h_2.c(), buildConfig)

                messageSender.a(true)
                return Unit
            }

            5 -> {
                return (zl.h_2.f.value as vl.m_2).e()
            }

            6 -> {
                (zl.h_2.f.value as vl.m_2).b()
                return Unit
            }

            7 -> {
                val component = zl.i_2.a()
                val result = d0_2.j(wl.n_2(component.a.a, false, null)) as bm.a_2

                return bm.b_2(result.a, result.b)
            }

            else -> {
                val component = zl.i_2.a()
                d0_2.j(wl.n_2(component.a.a, false, null)) as bm.a_2

                throw IllegalArgumentException("TestPushIPCClient must be created at TestMasterHostIPCClientsFactory")
            }
        }
    }
}
