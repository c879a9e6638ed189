/*
 * Runs one chat-menu or player action chosen by kind; payload, target and state hold different
 * types for each kind. Kinds 0 to 2 come from the first constructor. Each takes the chat's id, has
 * the view model flip one flag to the opposite of state, then calls the target callback. Kind 3
 * comes from the second constructor and either toggles the current player or asks the playback
 * controller to play the now-playing key.
 */
package app.chat.ui;

import app.media.ChatToggleTask;
import app.media.MainViewModel;
import app.media.NowPlaying;
import dev.messenger.core.Chat;

public final class ChatMenuAction implements kotlin.jvm.functions.Function0 {
    public final MainViewModel viewModel;
    public final int kind;
    public final Object payload;
    public final boolean state;
    public final Object target;

    /**
     * With this constructor kind must be 0, 1 or 2. Any other value selects the player branch,
     * which casts payload to VideoPlayerState.
     */
    public ChatMenuAction(MainViewModel mainViewModel, Chat chat, boolean z, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.payload = chat;
        this.state = z;
        this.target = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.target;
        Object obj2 = this.payload;
        boolean z = this.state;
        switch (i) {
            case 0:
                Chat chat = (Chat) obj2;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) obj;
                long j = chat.getId();
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.getClass();
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // ChatToggleTask gets the chat id and the negated state, and is handed to
                // ii.d0_2.w with the view model scope and the IO dispatcher. The callback runs
                // right after that call returns.
                ii.d0_2.w(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new ChatToggleTask(mainViewModel, j, !z, null), 2);
                function0.invoke();
                return unit;
            case 1:
                Chat chat2 = (Chat) obj2;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) obj;
                long j2 = chat2.getId();
                MainViewModel mainViewModel2 = this.viewModel;
                mainViewModel2.getClass();
                // Kind 1 passes the negated state as the first flag argument and null as the
                // second; kind 2 does the reverse.
                mainViewModel2.updateChatFlags(j2, Boolean.valueOf(!z), null);
                function02.invoke();
                return unit;
            case 2:
                Chat chat3 = (Chat) obj2;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) obj;
                long j3 = chat3.getId();
                MainViewModel mainViewModel3 = this.viewModel;
                mainViewModel3.getClass();
                mainViewModel3.updateChatFlags(j3, null, Boolean.valueOf(!z));
                function03.invoke();
                return unit;
            default:
                VideoPlayerState videoPlayerState = (VideoPlayerState) obj2;
                NowPlaying nowPlaying = (NowPlaying) obj;
                // When state is true, the current player's playWhenReady is inverted, and a null
                // player means nothing happens. When state is false, play is called with 0, the
                // now-playing key and an empty string.
                if (z) {
                    // Toggle play/pause on the current player
                    androidx.media3.exoplayer.ExoPlayer player = videoPlayerState.getPlayer();
                    if (player != null) {
                        if (player.getPlayWhenReady()) {
                            player.setPlayWhenReady(false);
                        } else {
                            player.setPlayWhenReady(true);
                        }
                    }
                } else {
                    this.viewModel.playbackController.play(0, nowPlaying.getKey(), "");
                }
                return unit;
        }
    }

    /**
     * Only this constructor sets kind 3. It stores the VideoPlayerState as payload and the
     * NowPlaying as target.
     */
    public ChatMenuAction(boolean z, VideoPlayerState videoPlayerState, MainViewModel mainViewModel, NowPlaying nowPlaying) {
        this.kind = 3;
        this.state = z;
        this.payload = videoPlayerState;
        this.viewModel = mainViewModel;
        this.target = nowPlaying;
    }
}
