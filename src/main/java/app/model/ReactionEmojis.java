/*
 * Fixed list of eight emoji strings, kept in the order they are declared.
 */
package app.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class ReactionEmojis {
    public static final List emojis = CollectionsKt.listOf(
            new String[]{"❤️", "👍", "😂", "🔥", "😍", "😮", "😢", "🙏"});
}
