/*
 * Acts as a factory keyed by index: each invoke returns the object for the case fixed at
 * construction, and no state is kept between calls. Indexes 0 to 6 build starting UI values
 * through r2.f_2.x or compose.IntState. Indexes 8 and 9 look up SQLiteDatabase internals by
 * reflection and return a Method or null. Index 10 and above return kotlinx.serialization
 * serializers for list and map fields of the core model types.
 */
package app.chat.ui;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.model.CodeMethod;

import dev.messenger.core.AddMembersRequest;
import dev.messenger.core.AdminStats;
import dev.messenger.core.Article;
import dev.messenger.core.ArticleBlock;
import dev.messenger.core.AuthStartResponse;
import dev.messenger.core.BotAnswer;
import dev.messenger.core.BotAnswers;
import dev.messenger.core.BotCommand;
import dev.messenger.core.BotInfo;
import dev.messenger.core.BotList;
import dev.messenger.core.BotProfile;
import dev.messenger.core.BroadcastRequest;
import dev.messenger.core.CatalogResponse;
import dev.messenger.core.ChannelIncome;
import dev.messenger.core.Chat;
import dev.messenger.core.DayCount;
import dev.messenger.core.Donation;
import dev.messenger.core.StepButton;
import dev.messenger.core.TextEntity;
import dev.messenger.core.TopChannel;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Method;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SupplierSwitch implements Function0 {
   public final int index;

   public SupplierSwitch(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      Method method = null;
      switch (index) {
         case 0:
            // Cases 0, 1, 4, 5 and 6 pass the same string literal to r2.f_2.x, and case 2 passes
            // false, so these suppliers differ only in their starting value.
            return r2.f_2.x("");
         case 1:
            return r2.f_2.x("");
         case 2:
            return r2.f_2.x(false);
         case 3:
            return new compose.IntState(0);
         case 4:
            return r2.f_2.x("");
         case 5:
            return r2.f_2.x("");
         case 6:
            return r2.f_2.x("");
         case 7:
            androidx.compose.runtime.ProvidableCompositionLocal sp6 = ChatUiHelpers.localPrimary;
            return null;
         case 8:
            // Hidden framework method; any reflection failure yields null.
            try {
               // With no parameter types, getDeclaredMethod matches only a no-argument method
               // declared on SQLiteDatabase itself. setAccessible lets a later invoke succeed even
               // if that method is not public.
               Method m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
               m.setAccessible(true);
               method = m;
            } catch (Throwable ex) { }
            return method;
         case 9:
            // Looks up beginTransaction on the session type returned by getThreadSession.
            try {
               // When the Lazy's value is null, or its return type is null, method stays null and
               // null is returned without any exception.
               Method value = (Method) ((kotlin.Lazy) w9.b_2.e).getValue();
               if (value != null) {
                  Class returnType = value.getReturnType();
                  if (returnType != null) {
                     // The four parameter types must match the declared signature exactly and in
                     // this order. getDeclaredMethod does not search superclasses, so a method
                     // that is only inherited is not found.
                     method = returnType.getDeclaredMethod("beginTransaction",
                        Integer.TYPE, SQLiteTransactionListener.class,
                        Integer.TYPE, CancellationSignal.class);
                  }
               }
            } catch (Throwable ex) { }
            return method;
         case 10:
            AddMembersRequest.Companion.getClass();
            // Each serializer case constructs a new ArrayListSerializer or LinkedHashMapSerializer
            // wrapper on every call, around an element serializer such as Long, String, Int or a
            // model type.
            return new ArrayListSerializer(LongSerializer.INSTANCE);
         case 11:
            AdminStats.Companion.getClass();
            // Keys use StringSerializer and values use IntSerializer; case 21 uses
            // StringSerializer for both.
            return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
         case 12:
            AdminStats.Companion.getClass();
            // Cases 12, 13 and 14 each return a separate but identically built list serializer
            // over DayCount.
            return new ArrayListSerializer(DayCount.Companion.serializer());
         case 13:
            AdminStats.Companion.getClass();
            return new ArrayListSerializer(DayCount.Companion.serializer());
         case 14:
            AdminStats.Companion.getClass();
            return new ArrayListSerializer(DayCount.Companion.serializer());
         case 15:
            AdminStats.Companion.getClass();
            return new ArrayListSerializer(TopChannel.Companion.serializer());
         case 16:
            Article.Companion.getClass();
            return new ArrayListSerializer(ArticleBlock.Companion.serializer());
         case 17:
            ArticleBlock.Companion.getClass();
            return new ArrayListSerializer(TextEntity.Companion.serializer());
         case 18:
            ArticleBlock.Companion.getClass();
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 19:
            ArticleBlock.Companion.getClass();
            // A list serializer nested inside another around the same element as index 18.
            return new ArrayListSerializer(new ArrayListSerializer(StringSerializer.INSTANCE));
         case 20:
            AuthStartResponse.Companion.getClass();
            // Unlike the list and map cases, case 20 returns the CodeMethod serializer directly,
            // with no wrapper.
            return CodeMethod.Companion.serializer();
         case 21:
            BotAnswer.Companion.getClass();
            return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
         case 22:
            BotAnswers.Companion.getClass();
            return new ArrayListSerializer(BotAnswer.Companion.serializer());
         case 23:
            BotAnswers.Companion.getClass();
            return new ArrayListSerializer(StringSerializer.INSTANCE);
         case 24:
            BotInfo.Companion.getClass();
            return new ArrayListSerializer(BotCommand.Companion.serializer());
         case 25:
            BotList.Companion.getClass();
            return new ArrayListSerializer(BotInfo.Companion.serializer());
         case 26:
            BotProfile.Companion.getClass();
            return new ArrayListSerializer(BotCommand.Companion.serializer());
         case 27:
            BroadcastRequest.Companion.getClass();
            return new ArrayListSerializer(StepButton.Companion.serializer());
         case 28:
            CatalogResponse.Companion.getClass();
            return new ArrayListSerializer(Chat.Companion.serializer());
         // The default branch also catches indexes below 0 and above 28, so an out-of-range index
         // yields this Donation list serializer instead of an error.
         default:
            ChannelIncome.Companion.getClass();
            return new ArrayListSerializer(Donation.Companion.serializer());
      }
   }
}
