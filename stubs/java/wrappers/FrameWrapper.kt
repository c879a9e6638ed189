package wrappers

import host.FrameAction

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
class FrameWrapper(val kind: Int, val action: FrameAction) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}
