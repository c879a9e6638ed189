package app.tasks;

import app.async.CompletionSource;

/** A registration's remote call body (accept runs it on the client and completes the source), internal to play-services: a plain declaration. */
public interface UploadSession {
    void accept(Object client, CompletionSource source) throws android.os.RemoteException;
}
