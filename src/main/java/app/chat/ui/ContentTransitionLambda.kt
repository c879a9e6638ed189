/*
 * Maps one argument to a result chosen by kind, which is fixed per instance. Cases that take
 * l1.v_2 build an enter and an exit value from l1.s0_2 calls with tween or spring specs and
 * combine them with l1.l0. Cases that take list or model objects return an id or key. Cases that
 * take q4.z_2 pass a fixed Russian label to q4.x_2.b. A few cases stand alone: a null test,
 * clearing a player, and building a ContentView.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import app.data.ListRow
import dev.messenger.core.Chat
import dev.messenger.core.Message
import dev.messenger.core.SearchHit
import dev.messenger.core.User
import l1.a

class ContentTransitionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to its own type, so an argument of another type throws
        // ClassCastException instead of falling through.
        return when (kind) {
            0 -> {
                p1 as l1.v_2
                // The enter value chains a 260 ms tween call with a spring call (damping 1,
                // stiffness 420, 0.96f) through .a, and the exit value uses a 120 ms tween.
                val enter = l1.s0_2.d(tween<Float>(260), 2)
                    .a(l1.s0_2.f(spring<Float>(dampingRatio = 1f, stiffness = 420f), 0.96f, 4))
                val exit = l1.s0_2.e(tween<Float>(120), 2)
                l1.l0(enter, exit)
            }
            // The cast accepts null, so this returns true for a null Chat and false for any Chat.
            1 -> (p1 as Chat?) == null
            2 -> {
                p1 as l1.v_2
                val enter = l1.s0_2.d(tween<Float>(220), 2)
                val exit = l1.s0_2.e(tween<Float>(120), 2)
                l1.l0(enter, exit)
            }
            // Kinds 3 and 13 both return entry.id, while kind 11 returns entry.contentKey.
            3 -> (p1 as ListRow).entry.id
            4 -> {
                (p1 as k9.d0_2).setPlayer(null)
                Unit
            }
            5 -> (p1 as KeyedState).key
            6 -> {
                p1 as l1.v_2
                val enter = l1.s0_2.d(tween<Float>(200), 2)
                val exit = l1.s0_2.e(tween<Float>(150), 2)
                l1.l0(enter, exit)
            }
            7 -> {
                // Kinds 7, 8, 10, 22, 24, 25 and 28 follow this pattern: one label passed to
                // q4.x_2.b, then Unit.
                q4.x_2.b(p1 as q4.z_2, "К последним сообщениям")
                Unit
            }
            8 -> {
                q4.x_2.b(p1 as q4.z_2, "Поле сообщения")
                Unit
            }
            9 -> {
                p1 as l1.v_2
                // Enter puts a spring call (damping 0.86, stiffness 520, 0.6f) before a 120 ms
                // tween, and exit uses a stiffer spring (stiffness 1200) with a 90 ms tween; kind
                // 27 has the same shape with null specs and 0.5f.
                val enter = l1.s0_2.f(spring<Float>(dampingRatio = 0.86f, stiffness = 520f), 0.6f, 4)
                    .a(l1.s0_2.d(tween<Float>(120), 2))
                val exit = l1.s0_2.g(spring<Float>(dampingRatio = 1f, stiffness = 1200f), 0.6f, 4)
                    .a(l1.s0_2.e(tween<Float>(90), 2))
                l1.l0(enter, exit)
            }
            10 -> {
                q4.x_2.b(p1 as q4.z_2, "Отправить")
                Unit
            }
            11 -> (p1 as ListRow).entry.contentKey
            12 -> {
                p1 as l1.v_2
                // Kinds 12 and 21 produce the same pair: both calls get a null spec and 3.
                val enter = l1.s0_2.d(null, 3)
                val exit = l1.s0_2.e(null, 3)
                l1.l0(enter, exit)
            }
            13 -> (p1 as ListRow).entry.id
            // The prefixes keep keys apart across types: id 7 gives "u7" for a User, "c7" for a
            // Chat and "m7" for a SearchHit message.
            14 -> "u" + (p1 as User).id
            15 -> "c" + (p1 as Chat).id
            16 -> "m" + (p1 as SearchHit).message.id
            17 -> {
                p1 as l1.v_2
                val enter = l1.s0_2.d(null, 3).a(l1.s0_2.f(null, 0.92f, 5))
                val exit = l1.s0_2.e(null, 3)
                l1.l0(enter, exit)
            }
            // Each call constructs a new ContentView from the given Context.
            18 -> ContentView(p1 as Context)
            19 -> (p1 as Message).id
            20 -> {
                p1 as l1.v_2
                val enter = l1.s0_2.d(tween<Float>(180), 2)
                    .a(l1.s0_2.f(spring<Float>(dampingRatio = 1f, stiffness = 420f), 0.9f, 4))
                val exit = l1.s0_2.e(tween<Float>(100), 2)
                l1.l0(enter, exit)
            }
            21 -> {
                p1 as l1.v_2
                val enter = l1.s0_2.d(null, 3)
                val exit = l1.s0_2.e(null, 3)
                l1.l0(enter, exit)
            }
            22 -> {
                q4.x_2.b(p1 as q4.z_2, "Без цвета")
                Unit
            }
            23 -> (p1 as User).id
            24 -> {
                q4.x_2.b(p1 as q4.z_2, "Скорость")
                Unit
            }
            25 -> {
                q4.x_2.b(p1 as q4.z_2, "Закрыть")
                Unit
            }
            26 -> {
                // Kind 26 only checks that p1 is a non-null Map and returns Unit; any other value
                // throws.
                p1 as Map<*, *>
                Unit
            }
            27 -> {
                p1 as l1.v_2
                val enter = l1.s0_2.f(null, 0.5f, 5).a(l1.s0_2.d(tween<Float>(140), 2))
                val exit = l1.s0_2.g(null, 0.5f, 5).a(l1.s0_2.e(tween<Float>(100), 2))
                l1.l0(enter, exit)
            }
            28 -> {
                q4.x_2.b(p1 as q4.z_2, "Сменить камеру")
                Unit
            }
            else -> {
                // Every kind outside 0 to 28, including negative ones, ends here with a 160 ms
                // enter and a 100 ms exit tween.
                p1 as l1.v_2
                val enter = l1.s0_2.d(tween<Float>(160), 2)
                val exit = l1.s0_2.e(tween<Float>(100), 2)
                l1.l0(enter, exit)
            }
        }
    }
}
