/*
 * Final class that declares no fields or methods of its own.
 */
package app.payment;

public final class EventHolder {
}
