package app.model;

import app.functions.Function0;
import app.serialization.ListSerializer;
import app.serialization.LongSerializer;
import app.serialization.MapSerializer;
import app.serialization.SerializationHelper;
import app.serialization.StringSerializer;

import dev.messenger.core.Button;
import dev.messenger.core.ChannelStats;
import dev.messenger.core.ChannelStatsCompanion;
import dev.messenger.core.Chat;
import dev.messenger.core.ChatSerializer;
import dev.messenger.core.ClientFrame$Edit;
import dev.messenger.core.ClientFrame$Hello;
import dev.messenger.core.ClientFrame$Send;
import dev.messenger.core.ClientFrameEditSerializer;
import dev.messenger.core.ClientFrameHelloSerializer;
import dev.messenger.core.ClientFrameSendSerializer;
import dev.messenger.core.CreateGroupRequest;
import dev.messenger.core.CreateGroupRequestSerializer;
import dev.messenger.core.DayPoint;
import dev.messenger.core.FeedItem;
import dev.messenger.core.FeedResponse;
import dev.messenger.core.FeedResponseSerializer;
import dev.messenger.core.GroupRules;
import dev.messenger.core.GroupRulesCompanion;
import dev.messenger.core.InlineItem;
import dev.messenger.core.InlineResult;
import dev.messenger.core.InlineResults;
import dev.messenger.core.InlineResultsSerializer;
import dev.messenger.core.Keyword;
import dev.messenger.core.KeywordSerializer;
import dev.messenger.core.Markup;
import dev.messenger.core.MarkupSerializer;
import dev.messenger.core.Message;
import dev.messenger.core.MessageSerializer;
import dev.messenger.core.PostStat;
import dev.messenger.core.RatingStats;
import dev.messenger.core.RatingStatsSerializer;
import dev.messenger.core.Scenario;
import dev.messenger.core.ScenarioCompanion;
import dev.messenger.core.ScheduledPost;
import dev.messenger.core.ScheduledPostCompanion;
import dev.messenger.core.SearchHit;
import dev.messenger.core.SearchResponse;
import dev.messenger.core.SearchResponseSerializer;
import dev.messenger.core.ServerFrame$Backlog;
import dev.messenger.core.ServerFrame$ChatUpdate;
import dev.messenger.core.ServerFrame$Reactions;
import dev.messenger.core.ServerFrameBacklogSerializer;
import dev.messenger.core.ServerFrameChatUpdateSerializer;
import dev.messenger.core.ServerFrameReactionsSerializer;
import dev.messenger.core.Step;
import dev.messenger.core.StepButton;
import dev.messenger.core.TextEntity;
import dev.messenger.core.User;

import java.lang.annotation.Annotation;

/**
 * Function0 whose index selects the serializer that invoke builds. ChatKind uses index 3 and
 * CodeMethod uses 7 as lazy factories.
 */
public final class SerializerFactory
        implements Function0 {
    public final int index;

    public SerializerFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index is fixed per case, so renumbering a case changes what every caller passing
        // that number gets. Any index outside 0 to 28 falls to the default.
        switch (index) {
            case 0 -> {
                // Reading a companion field first initializes its owning class, and every case
                // except 3 and 7 does this before building.
                ChannelStatsCompanion companion = ChannelStats.Companion;
                return new ListSerializer(DayPoint.$serializer.INSTANCE, 0);
            }
            case 1 -> {
                ChannelStatsCompanion companion = ChannelStats.Companion;
                return new ListSerializer(PostStat.$serializer.INSTANCE, 0);
            }
            case 2 -> {
                ChatSerializer companion = Chat.Companion;
                // Returns ChatKind's lazily cached serializer, which case 3 builds once and
                // shares.
                return ChatKind.Companion.serializer();
            }
            case 3 -> {
                // Serial names pair with ChatKind.values() by position: DIRECT is "direct", GROUP
                // is "group", CHANNEL is "channel". Reordering the enum without this array changes
                // the names. There is one null annotation row per constant.
                return SerializationHelper.createEnumSerializer(
                        "dev.messenger.core.ChatKind", ChatKind.values(),
                        new String[]{"direct", "group", "channel"},
                        new Annotation[][]{null, null, null});
            }
            case 4 -> {
                ClientFrameEditSerializer companion = ClientFrame$Edit.Companion;
                return new ListSerializer(TextEntity.$serializer.INSTANCE, 0);
            }
            case 5 -> {
                ClientFrameHelloSerializer companion = ClientFrame$Hello.Companion;
                // Serializer for a map from long keys to long values.
                return new MapSerializer(LongSerializer.INSTANCE, LongSerializer.INSTANCE, 1);
            }
            case 6 -> {
                ClientFrameSendSerializer companion = ClientFrame$Send.Companion;
                return new ListSerializer(TextEntity.$serializer.INSTANCE, 0);
            }
            case 7 -> {
                // Pairs by position with CodeMethod.values(): CALL is "call", SMS is "sms".
                return SerializationHelper.createEnumSerializer(
                        "dev.messenger.core.CodeMethod", CodeMethod.values(),
                        new String[]{"call", "sms"}, new Annotation[][]{null, null});
            }
            case 8 -> {
                CreateGroupRequestSerializer companion = CreateGroupRequest.Companion;
                return new ListSerializer(LongSerializer.INSTANCE, 0);
            }
            case 9 -> {
                FeedResponseSerializer companion = FeedResponse.Companion;
                return new ListSerializer(FeedItem.$serializer.INSTANCE, 0);
            }
            case 10 -> {
                GroupRulesCompanion companion = GroupRules.Companion;
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            }
            case 11 -> {
                GroupRulesCompanion companion = GroupRules.Companion;
                return new ListSerializer(ScheduledPost.$serializer.INSTANCE, 0);
            }
            case 12 -> {
                InlineResultsSerializer companion = InlineResults.Companion;
                return new ListSerializer(InlineResult.$serializer.INSTANCE, 0);
            }
            case 13 -> {
                KeywordSerializer companion = Keyword.Companion;
                return new ListSerializer(StringSerializer.INSTANCE, 0);
            }
            case 14 -> {
                MarkupSerializer companion = Markup.Companion;
                // Serializer for a list of lists of Button.
                return new ListSerializer(new ListSerializer(Button.$serializer.INSTANCE, 0), 0);
            }
            case 15 -> {
                MarkupSerializer companion = Markup.Companion;
                // Serializer for a list of lists of strings.
                return new ListSerializer(new ListSerializer(StringSerializer.INSTANCE, 0), 0);
            }
            case 16 -> {
                MessageSerializer companion = Message.Companion;
                // Serializer for a map from string keys to lists of longs, the same shape as the
                // default case.
                return new MapSerializer(StringSerializer.INSTANCE,
                        new ListSerializer(LongSerializer.INSTANCE, 0), 1);
            }
            case 17 -> {
                MessageSerializer companion = Message.Companion;
                return new ListSerializer(TextEntity.$serializer.INSTANCE, 0);
            }
            case 18 -> {
                RatingStatsSerializer companion = RatingStats.Companion;
                // Same shape as case 0 but kept under its own index for RatingStats.
                return new ListSerializer(DayPoint.$serializer.INSTANCE, 0);
            }
            case 19 -> {
                ScenarioCompanion companion = Scenario.Companion;
                return new ListSerializer(Step.$serializer.INSTANCE, 0);
            }
            case 20 -> {
                ScenarioCompanion companion = Scenario.Companion;
                return new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1);
            }
            case 21 -> {
                ScenarioCompanion companion = Scenario.Companion;
                return new ListSerializer(Keyword.$serializer.INSTANCE, 0);
            }
            case 22 -> {
                ScenarioCompanion companion = Scenario.Companion;
                return new ListSerializer(InlineItem.$serializer.INSTANCE, 0);
            }
            case 23 -> {
                ScheduledPostCompanion companion = ScheduledPost.Companion;
                return new ListSerializer(StepButton.$serializer.INSTANCE, 0);
            }
            case 24 -> {
                SearchResponseSerializer companion = SearchResponse.Companion;
                return new ListSerializer(SearchHit.$serializer.INSTANCE, 0);
            }
            case 25 -> {
                SearchResponseSerializer companion = SearchResponse.Companion;
                return new ListSerializer(Chat.$serializer.INSTANCE, 0);
            }
            case 26 -> {
                SearchResponseSerializer companion = SearchResponse.Companion;
                return new ListSerializer(User.$serializer.INSTANCE, 0);
            }
            case 27 -> {
                ServerFrameBacklogSerializer companion = ServerFrame$Backlog.Companion;
                return new ListSerializer(Message.$serializer.INSTANCE, 0);
            }
            case 28 -> {
                ServerFrameChatUpdateSerializer companion = ServerFrame$ChatUpdate.Companion;
                return new ListSerializer(User.$serializer.INSTANCE, 0);
            }
            default -> {
                // Also reached by every unlisted index, including 29 and negative values.
                ServerFrameReactionsSerializer companion = ServerFrame$Reactions.Companion;
                return new MapSerializer(StringSerializer.INSTANCE,
                        new ListSerializer(LongSerializer.INSTANCE, 0), 1);
            }
        }
    }
}
