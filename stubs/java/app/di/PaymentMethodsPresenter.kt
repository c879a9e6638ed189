/** The pay SDK's payment-methods presenter that ComponentFactory2 builds (the SDK is not served by any registry): a plain declaration. */
package app.di

class PaymentMethodsPresenter(val paymentMethodsInteractor: app.payment.PaymentMethodsInteractor)
