/*
 * Renders one tab section inside an animated transition. It first folds into `flags` whether the
 * animated scope and the section changed. If the check on those flags passes, it supplies
 * `transitionScope` and `scope` as `LocalTransitionScope` and `LocalAnimatedScope` values around a
 * `SectionScreenContent` built from the captured states, callbacks and list data. Otherwise it
 * calls `composer.V`.
 */
package app.chat.ui

import app.chat.viewmodel.ChatViewModel
import r2.*

class AnimatedSectionContent(
    val transitionScope: l1.w1_2,
    val viewModel: ChatViewModel,
    val tabState: r2.MutableState<*>,
    val filterState: r2.MutableState<*>,
    val sortState: r2.MutableState<*>,
    val searchState: r2.MutableState<*>,
    val detailState: r2.MutableState<*>,
    val historyState: r2.MutableState<*>,
    val settingsState: r2.MutableState<*>,
    val onNavigate: Function1<*, *>,
    val items: List<*>,
    val listState: r2.a1_2,
    val onItemClick: Function1<*, *>,
    val coroutineScope: ii.a0_2,
    val refreshState: r2.MutableState<*>,
    val scrollState: w1.v_2,
) : Function4<l1.p_2, TabSection, r2.e0_2, Int, Unit> {
    override fun invoke(
        scope: l1.p_2,
        section: TabSection,
        composer: r2.e0_2,
        changed: Int
    ) {
        var flags: Int
        // Records whether the scope and section arguments changed since the last composition.
        if ((changed and 6) == 0) {
            // Bit 8 of `changed` chooses which of the two composer comparisons is used for
            // `scope`. A reported change adds bit 4 and no change adds bit 2, and either is ORed
            // into the caller's bits.
            flags = (if (if ((changed and 8) == 0) composer.f(scope) else composer.h(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        if ((changed and 0x30) == 0) {
            // The same encoding for `section`: bit 0x40 picks the comparison, then 32 means
            // changed and 16 means unchanged.
            flags = flags or (if (if ((changed and 0x40) == 0) composer.f(section) else composer.h(section)) 32 else 16)
        }
        // Mask 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and 146 is 0x80 | 0x10 | 0x02. For
        // example, flags 0x92 (section and scope unchanged, bit 1 clear) makes the second argument
        // false.
        if (composer.S(flags and 1, (flags and 0x93) != 146)) {
            val providedValues = arrayOf(
                LocalTransitionScope.a(transitionScope),
                LocalAnimatedScope.a(scope)
            )
            val content = SectionScreenContent(
                coroutineScope, items, viewModel, tabState, filterState, sortState, searchState, detailState,
                historyState, settingsState, refreshState, listState, section, scrollState, onNavigate, onItemClick
            )
            r2.f_2.b(providedValues, c3.m_2.d(1185287211, content, composer), composer, 48)
        } else {
            composer.V()
        }
    }
}
