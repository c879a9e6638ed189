package app.core3;

import java.util.concurrent.ExecutorService;

/** Media3's audio-track release executor and its counters (statics of DefaultAudioSink, private there) as app.dispatch2.DispatchRunnable kind 4 uses them: a plain declaration. */
public final class ChatSettingsRequestCompanion {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private ChatSettingsRequestCompanion() {
    }
}
