/*
 * Holds fixed float and padding values plus four composable functions that share one pattern:
 * build a bit mask from the arguments, take the composer.V() branch when the mask test fails, and
 * finally store a lambda holding the arguments in the scope from composer.t(). c checks its many
 * arguments, then hands d an i_2 content lambda built from the header, body, actions, shape and
 * colors. d passes that content, with the dismiss callback, modifier and properties, to the object
 * read through h. a calls o3_2.a with an f_2 content lambda, and b lays out its content with a
 * measure policy kept in the composer.
 */
package o2

import r2.*

// Size and padding constants, and the composables that lay out and host the content.
abstract class j_2 {
    companion object {
        @JvmField
        val a: Float

        @JvmField
        val b: Float

        @JvmField
        val c: Float

        @JvmField
        val d: Float

        @JvmField
        val e: u1.l1_2

        @JvmField
        val f: u1.l1_2

        @JvmField
        val g: u1.l1_2

        @JvmField
        val h: r2.s

        /**
         * Values are fixed at class load; e uses 24 on all four sides, while f and g differ only
         * in the second argument (16 versus 24).
         */
        init {
            a = 280f
            b = 560f
            c = 8f
            d = 12f
            val large = 24f
            e = u1.l1_2(large, large, large, large)
            val medium = 16f
            u1.b_2.e(0.0f, medium, 7)
            f = u1.b_2.e(0.0f, medium, 7)
            g = u1.b_2.e(0.0f, large, 7)
            // h wraps a7.k(29) and is the value d passes to composer.j, so d depends on this init
            // having run.
            val defaultFactory = a7.k(29)
            h = r2.s(defaultFactory)
        }

        @JvmStatic
        fun a(
            actions: c3.g_2,
            modifier: i3.q_2,
            header: wh.h_2<Any?, Any?, Any?>?,
            body: wh.h_2<Any?, Any?, Any?>?,
            shape: p3.o0_2,
            containerColor: Long,
            elevation: Float,
            contentColor: Long,
            headerColor: Long,
            bodyColor: Long,
            secondaryColor: Long,
            composer: r2.e0_2,
            changed: Int
        ) {
            composer.d0(1378716401)
            // Unlike c and d, the caller's slots are not consulted one by one: every slot gets one
            // of two bits from a composer check. For example, header adds 2048 when
            // composer.h(header) is true and 1024 otherwise, and 0x30 is always set for the second
            // slot.
            val dirty = changed or 0x30 or (if (composer.h(null)) 256 else 128) or
                (if (composer.h(header)) 2048 else 1024) or
                (if (composer.h(body)) 16384 else 8192) or
                (if (composer.f(shape)) 131072 else 65536) or
                (if (composer.e(containerColor)) 1048576 else 524288) or
                (if (composer.c(elevation)) 8388608 else 4194304) or
                (if (composer.e(contentColor)) 67108864 else 33554432) or
                (if (composer.e(headerColor)) 536870912 else 268435456)
            val dirty1 = (if (composer.e(bodyColor)) 4 else 2) or (if (composer.e(secondaryColor)) 32 else 16)
            val resolvedModifier: i3.q_2
            // 0x12492493 keeps bit 0 plus the low flag of every three-bit slot. Equality with
            // 0x12492492 (306783378) means bit 0 is clear and every slot took its smaller flag;
            // dirty1 is tested the same way, with 0x13 against 0x12. composer.S receives bit 0 and
            // whether either test differs.
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                val surfaceContent = c3.m_2.d(
                    -652798794,
                    f_2(header, body, headerColor, bodyColor, secondaryColor, contentColor, actions),
                    composer
                )
                // Shifting by 12 moves shape's 65536/131072 to 16/32 and containerColor's
                // 524288/1048576 to 128/256, which the 0x70 and 0x380 masks keep. Elevation's
                // 4194304/8388608 shifted by 9 lands on 8192/16384 inside 0xe000. These positions
                // match the second, third and fifth arguments of o3_2.a.
                val shifted = dirty shr 12
                val defaultModifier = i3.n_2.b
                o3_2.a(
                    defaultModifier, shape, containerColor, 0L, elevation, 0.0f, surfaceContent, composer,
                    (shifted and 0x380) or ((shifted and 0x70) or 0xc00006) or ((dirty shr 9) and 0xe000),
                    104
                )
                // The caller's modifier is not passed on in this branch; i3.n_2.b is used for the
                // call and is also what the stored scope lambda receives.
                resolvedModifier = defaultModifier
            } else {
                composer.V()
                resolvedModifier = modifier
            }
            val scope = composer.t()
            if (scope != null) {
                // c_2 captures resolvedModifier and the original changed value, not dirty.
                scope.d = c_2(
                    actions, resolvedModifier, header, body, shape, containerColor, elevation,
                    contentColor, headerColor, bodyColor, secondaryColor, changed
                )
            }
        }

        @JvmStatic
        fun b(content: c3.g_2, composer: r2.e0_2, changed: Int) {
            composer.d0(-917637668)
            if (composer.S(changed and 1, (changed and 0x93) != 146)) {
                // composer.P() is compared by identity with the sentinel r2.k.a. Only on a match
                // is a new g_2 built and handed to composer.m0, so later passes reuse the stored
                // policy instead of allocating one.
                var policy = composer.P()
                if (policy === r2.k.a) {
                    policy = g_2()
                    composer.m0(policy)
                }
                val measurePolicy = policy as g4.a1_2
                // compositeKey is the hash of composer.T, taken before any of the calls below.
                val compositeKey = composer.T.hashCode()
                val locals = composer.l()
                val modifier = i3.a_2.c(i3.n_2.b, composer)
                val factory = i4.g_2.b
                composer.f0()
                // composer.S chooses between composer.k(factory) and composer.p0(); the same flag
                // later forces the composite-key call.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                // The policy, locals and modifier go to r2.f_2.H with the i4.g_2 fields f, e and
                // d. Content is invoked only after these calls, with 6 as its changed value.
                r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                r2.f_2.H(locals, composer, i4.g_2.e)
                val setCompositeKey = i4.g_2.g
                // l2.l_2.p runs when composer.S is true or the stored value differs from
                // compositeKey; an equal value skips it.
                if (composer.S || composer.P() != compositeKey) {
                    l2.l_2.p(compositeKey, composer, compositeKey, setCompositeKey)
                }
                r2.f_2.H(modifier, composer, i4.g_2.d)
                content.invoke(composer, 6)
                composer.p(true)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = d_2(content, changed)
            }
        }

        @JvmStatic
        fun c(
            onDismissRequest: wh.a_2,
            primaryAction: c3.g_2,
            modifier: i3.q_2,
            secondaryAction: wh.h_2<Any?, Any?, Any?>?,
            header: wh.h_2<Any?, Any?, Any?>?,
            body: wh.h_2<Any?, Any?, Any?>?,
            shape: p3.o0_2,
            containerColor: Long,
            contentColor: Long,
            headerColor: Long,
            bodyColor: Long,
            elevation: Float,
            properties: j5.q_2,
            composer: r2.e0_2,
            changed: Int,
            changed1: Int
        ) {
            composer.d0(-867616355)
            // A nonzero slot in changed is kept as given; only a zero slot is filled from a
            // composer check. For example, onDismissRequest adds 4 or 2 when changed has nothing
            // in bits 0x6.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(primaryAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(secondaryAction)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // The fifth slot is filled from composer.h(null), a constant argument rather than
                // a parameter.
                dirty = dirty or (if (composer.h(null)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(header)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(body)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.f(shape)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.e(containerColor)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.e(contentColor)) 536870912 else 268435456)
            }
            // dirty1 covers the parameters from headerColor onward: headerColor, bodyColor and
            // elevation, then properties in dirtyProps.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.e(headerColor)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.e(bodyColor)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.c(elevation)) 256 else 128)
            }
            val dirtyProps = if ((changed1 and 0xc00) == 0) {
                dirty1 or (if (composer.f(properties)) 2048 else 1024)
            } else {
                dirty1
            }
            // 0x493 against 1170 (0x492) checks the four dirtyProps slots in the same way that
            // 0x12492493 checks the ten slots of dirty.
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyProps and 0x493) != 1170)) {
                // The mask for d keeps onDismissRequest's bits (dirty and 0xe), shifts modifier's
                // 128/256 down by 3 to 16/32 and properties' 1024/2048 to 128/256, and fixes the
                // content slot at 0xc00, matching d's parameter order.
                d(
                    onDismissRequest, modifier, properties,
                    c3.m_2.d(
                        527420759,
                        i_2(
                            header, body, shape, containerColor, elevation, contentColor, headerColor,
                            bodyColor, secondaryAction, primaryAction
                        ),
                        composer
                    ),
                    composer,
                    (dirty and 0xe) or 0xc00 or ((dirty shr 3) and 0x70) or ((dirtyProps shr 3) and 0x380)
                )
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // b_2 gets the original changed and changed1 values plus a trailing 0.
                scope.d = b_2(
                    onDismissRequest, primaryAction, modifier, secondaryAction, header, body, shape,
                    containerColor, contentColor, headerColor, bodyColor, elevation, properties,
                    changed, changed1, 0
                )
            }
        }

        @JvmStatic
        fun d(
            onDismissRequest: wh.a_2,
            modifier: i3.q_2,
            properties: j5.q_2,
            content: c3.g_2,
            composer: r2.e0_2,
            changed: Int
        ) {
            composer.d0(24925658)
            // The same per-slot rule as in c applies: a nonzero slot in changed is kept unchanged.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(properties)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(content)) 2048 else 1024)
            }
            // composer.j(h) is read with the companion field h and cast to i0_2; qa.h_2 bundles
            // all four arguments with 20.
            if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
                (composer.j(h) as i0_2).a(qa.h_2(onDismissRequest, modifier, properties, content, 20), composer, 0)
            } else {
                composer.V()
            }
            val scope = composer.t()
            if (scope != null) {
                // a7.e_2 captures the arguments and the original changed value, with 2 as the
                // final argument.
                scope.d = a7.e_2(onDismissRequest, modifier, properties, content, changed, 2)
            }
        }
    }
}
