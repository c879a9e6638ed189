package app.payment;

public final class PaymentFlow {
}
