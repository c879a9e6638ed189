/*
 * Supplies a single shared RecordMarker instance through the static INSTANCE field.
 */
package app.payment;

public final class ChatRecordHolder implements RecordMarker {
    public static final ChatRecordHolder INSTANCE = new ChatRecordHolder();
}
