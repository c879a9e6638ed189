/*
 * Empty interface; ChatRecordHolder's shared instance implements it.
 */
package app.payment;

public interface RecordMarker {
}
