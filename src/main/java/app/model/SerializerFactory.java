/*
 * One Function0 class serves as many lazy serializer factories, and the integer index passed at
 * construction chooses which one. invoke switches on that index and builds a kotlinx.serialization
 * serializer. Most branches build list or map serializers for fields of model classes; two build
 * marked enum serializers for ChatKind and CodeMethod. Callers wrap an instance in LazyKt.lazy, as
 * ChatKind and CodeMethod do with indices 3 and 7, so each serializer is built on first use. An
 * index outside 0 to 28 falls to the default branch.
 */
package app.model;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;

import dev.messenger.core.Button;
import dev.messenger.core.ChannelStats;
import dev.messenger.core.ChannelStats;
import dev.messenger.core.Chat;
import dev.messenger.core.Chat;
import dev.messenger.core.ClientFrame;
import dev.messenger.core.ClientFrame;
import dev.messenger.core.ClientFrame;
import dev.messenger.core.ClientFrame;
import dev.messenger.core.ClientFrame;
import dev.messenger.core.ClientFrame;
import dev.messenger.core.CreateGroupRequest;
import dev.messenger.core.CreateGroupRequest;
import dev.messenger.core.DayPoint;
import dev.messenger.core.FeedItem;
import dev.messenger.core.FeedResponse;
import dev.messenger.core.FeedResponse;
import dev.messenger.core.GroupRules;
import dev.messenger.core.GroupRules;
import dev.messenger.core.InlineItem;
import dev.messenger.core.InlineResult;
import dev.messenger.core.InlineResults;
import dev.messenger.core.InlineResults;
import dev.messenger.core.Keyword;
import dev.messenger.core.Keyword;
import dev.messenger.core.Markup;
import dev.messenger.core.Markup;
import dev.messenger.core.Message;
import dev.messenger.core.Message;
import dev.messenger.core.PostStat;
import dev.messenger.core.RatingStats;
import dev.messenger.core.RatingStats;
import dev.messenger.core.Scenario;
import dev.messenger.core.Scenario;
import dev.messenger.core.ScheduledPost;
import dev.messenger.core.ScheduledPost;
import dev.messenger.core.SearchHit;
import dev.messenger.core.SearchResponse;
import dev.messenger.core.SearchResponse;
import dev.messenger.core.ServerFrame;
import dev.messenger.core.ServerFrame;
import dev.messenger.core.ServerFrame;
import dev.messenger.core.ServerFrame;
import dev.messenger.core.ServerFrame;
import dev.messenger.core.ServerFrame;
import dev.messenger.core.Step;
import dev.messenger.core.StepButton;
import dev.messenger.core.TextEntity;
import dev.messenger.core.User;

import java.lang.annotation.Annotation;

public final class SerializerFactory
        implements Function0 {
    /**
     * Chooses the branch in invoke; it is fixed at construction, so a given instance builds the
     * same kind of serializer on every call.
     */
    public final int index;

    public SerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // Indices 0 and 1 serve ChannelStats, building lists of DayPoint and of PostStat;
            // reading the owning class's Companion field first forces that class to initialize.
            case 0 -> {
                ChannelStats.Companion companion = ChannelStats.Companion;
                return new ArrayListSerializer(DayPoint.Companion.serializer());
            }
            case 1 -> {
                ChannelStats.Companion companion = ChannelStats.Companion;
                return new ArrayListSerializer(PostStat.Companion.serializer());
            }
            // Defers to ChatKind's own lazy holder, so Chat reuses the serializer that index 3
            // creates instead of building a second one.
            case 2 -> {
                Chat.Companion companion = Chat.Companion;
                return ChatKind.Companion.serializer();
            }
            case 3 -> {
                // Serial names follow the order of values(): DIRECT becomes direct, GROUP becomes
                // group and CHANNEL becomes channel. The name and annotation arrays must match the
                // constants in length and order, and a null entry means that constant has no
                // annotations.
                return EnumsKt.createMarkedEnumSerializer(
                        "dev.messenger.core.ChatKind", ChatKind.values(),
                        new String[]{"direct", "group", "channel"},
                        new Annotation[][]{null, null, null});
            }
            // Indices 4, 6 and 17 each build a new list-of-TextEntity serializer, for
            // ClientFrame.Edit, ClientFrame.Send and Message.
            case 4 -> {
                ClientFrame.Edit.Companion companion = ClientFrame.Edit.Companion;
                return new ArrayListSerializer(TextEntity.Companion.serializer());
            }
            case 5 -> {
                ClientFrame.Hello.Companion companion = ClientFrame.Hello.Companion;
                // Map with long keys and long values; LinkedHashMap keeps entries in insertion
                // order when decoding.
                return new LinkedHashMapSerializer(LongSerializer.INSTANCE, LongSerializer.INSTANCE);
            }
            case 6 -> {
                ClientFrame.Send.Companion companion = ClientFrame.Send.Companion;
                return new ArrayListSerializer(TextEntity.Companion.serializer());
            }
            case 7 -> {
                // CALL becomes call and SMS becomes sms, in the order of CodeMethod.values().
                return EnumsKt.createMarkedEnumSerializer(
                        "dev.messenger.core.CodeMethod", CodeMethod.values(),
                        new String[]{"call", "sms"}, new Annotation[][]{null, null});
            }
            case 8 -> {
                CreateGroupRequest.Companion companion = CreateGroupRequest.Companion;
                // Serializer for a list of longs, used for CreateGroupRequest.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            }
            case 9 -> {
                FeedResponse.Companion companion = FeedResponse.Companion;
                return new ArrayListSerializer(FeedItem.Companion.serializer());
            }
            case 10 -> {
                // GroupRules uses two indices: 10 for a list of strings and 11 for a list of
                // ScheduledPost.
                GroupRules.Companion companion = GroupRules.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 11 -> {
                GroupRules.Companion companion = GroupRules.Companion;
                return new ArrayListSerializer(ScheduledPost.Companion.serializer());
            }
            case 12 -> {
                InlineResults.Companion companion = InlineResults.Companion;
                return new ArrayListSerializer(InlineResult.Companion.serializer());
            }
            case 13 -> {
                Keyword.Companion companion = Keyword.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 14 -> {
                Markup.Companion companion = Markup.Companion;
                // Indices 14 and 15 give Markup two-level lists, meaning rows of Button
                // serializers and rows of plain strings.
                return new ArrayListSerializer(new ArrayListSerializer(Button.Companion.serializer()));
            }
            case 15 -> {
                Markup.Companion companion = Markup.Companion;
                return new ArrayListSerializer(new ArrayListSerializer(StringSerializer.INSTANCE));
            }
            case 16 -> {
                Message.Companion companion = Message.Companion;
                // Map from a string to a list of longs; the default branch builds the same shape
                // for ServerFrame.Reactions.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE,
                        new ArrayListSerializer(LongSerializer.INSTANCE));
            }
            case 17 -> {
                Message.Companion companion = Message.Companion;
                return new ArrayListSerializer(TextEntity.Companion.serializer());
            }
            case 18 -> {
                // Builds a DayPoint list for RatingStats, the same shape as index 0 but a separate
                // instance.
                RatingStats.Companion companion = RatingStats.Companion;
                return new ArrayListSerializer(DayPoint.Companion.serializer());
            }
            case 19 -> {
                // Scenario takes indices 19 to 22: a list of Step, a string-to-string map, a list
                // of Keyword and a list of InlineItem.
                Scenario.Companion companion = Scenario.Companion;
                return new ArrayListSerializer(Step.Companion.serializer());
            }
            case 20 -> {
                Scenario.Companion companion = Scenario.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            }
            case 21 -> {
                Scenario.Companion companion = Scenario.Companion;
                return new ArrayListSerializer(Keyword.Companion.serializer());
            }
            case 22 -> {
                Scenario.Companion companion = Scenario.Companion;
                return new ArrayListSerializer(InlineItem.Companion.serializer());
            }
            case 23 -> {
                ScheduledPost.Companion companion = ScheduledPost.Companion;
                // Serializer for a list of StepButton, used for ScheduledPost.
                return new ArrayListSerializer(StepButton.Companion.serializer());
            }
            case 24 -> {
                // SearchResponse takes indices 24 to 26: lists of SearchHit, of Chat and of User.
                SearchResponse.Companion companion = SearchResponse.Companion;
                return new ArrayListSerializer(SearchHit.Companion.serializer());
            }
            case 25 -> {
                SearchResponse.Companion companion = SearchResponse.Companion;
                return new ArrayListSerializer(Chat.Companion.serializer());
            }
            case 26 -> {
                SearchResponse.Companion companion = SearchResponse.Companion;
                return new ArrayListSerializer(User.Companion.serializer());
            }
            case 27 -> {
                // Indices 27 and 28 serve ServerFrame subtypes: a Message list for Backlog and a
                // User list for ChatUpdate.
                ServerFrame.Backlog.Companion companion = ServerFrame.Backlog.Companion;
                return new ArrayListSerializer(Message.Companion.serializer());
            }
            case 28 -> {
                ServerFrame.ChatUpdate.Companion companion = ServerFrame.ChatUpdate.Companion;
                return new ArrayListSerializer(User.Companion.serializer());
            }
            // Covers index 29 and every other value, including negatives, so an unknown index
            // returns this map serializer and raises no error.
            default -> {
                ServerFrame.Reactions.Companion companion = ServerFrame.Reactions.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE,
                        new ArrayListSerializer(LongSerializer.INSTANCE));
            }
        }
    }
}
