package recording;

import java.util.concurrent.Executor;

/** CameraX's Recorder (camera-video, internal there) as encoder.ChatPairMapper kinds 22 and 23 use it: its latest surface request and stream info (fields, as the library keeps them), its encoder session and executors. A plain declaration. */
public abstract class VideoRecorder {
    public surface.SurfaceRequestHandle latestSurfaceRequest;
    public camera.StreamInfo latestStreamInfo;
    public videosession.EncoderSession encoderSession;
    public Executor sequentialExecutor;
    public Executor executor;
    public Object videoEncoderFactory;
    public Object mediaSpec;
    public Object encoderProvider;

    public abstract void setupSurface(surface.SurfaceRequestHandle request, camera.StreamInfo streamInfo, boolean force);

    public abstract boolean hasPersistentRecording();

    public static Object latestOf(Object observable) {
        throw new UnsupportedOperationException("CameraX internal");
    }
}
