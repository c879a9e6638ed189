/*
 * Final class with nothing declared beyond the implicit constructor.
 */
package app.payment;

public final class SubscriptionMapper {
}
