package app.model;

import app.collections.ListUtils;

import java.util.List;

public abstract class ReactionEmojis {
    /**
     * Eight reactions, kept in the order listed.
     */
    public static final List emojis = ListUtils.listOf(
            new String[]{"❤️", "👍", "😂", "🔥", "😍", "😮", "😢", "🙏"});
}
