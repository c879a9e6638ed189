/** Room's MultiInstanceInvalidationService client list (Kotlin-internal members, which Kotlin outside Room cannot name and Java can), read for CallbackStub kind 3 through CallbackStubLibraryMembers. */
package app.payment;

import android.os.RemoteCallbackList;
import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;
import java.util.Map;

final class RoomInvalidationServiceState {
    private RoomInvalidationServiceState() {
    }

    static int maxClientId(MultiInstanceInvalidationService service) {
        return service.getMaxClientId$room_runtime_release();
    }

    static void setMaxClientId(MultiInstanceInvalidationService service, int id) {
        service.setMaxClientId$room_runtime_release(id);
    }

    static Map<Integer, String> clientNames(MultiInstanceInvalidationService service) {
        return service.getClientNames$room_runtime_release();
    }

    static RemoteCallbackList<IMultiInstanceInvalidationCallback> callbackList(MultiInstanceInvalidationService service) {
        return service.getCallbackList$room_runtime_release();
    }
}
