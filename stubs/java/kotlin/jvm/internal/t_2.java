package kotlin.jvm.internal;

/** Stand-in: a Kotlin runtime internal (a Ref holder) that app.chat.upload.RetryContinuation, a Compose resume frame, saves. */
public class t_2 {
}
