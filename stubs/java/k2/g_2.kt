/**
 * Compose foundation's CursorAnimationState (internal) under its obfuscated name k2.g_2: a plain
 * declaration for the cursor modifier's body that BotScreenLambda kind 0 holds, which only the
 * library runs (its own compiled copy).
 */
package k2

@Suppress("UNUSED_PARAMETER")
class g_2(animate: Boolean)
