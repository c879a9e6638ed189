/** Stand-in for the RuStore pay SDK's purchase activity (the SDK is not served): a type only. */
package ru.rustore.sdk.pay.internal.presentation.ui

class PayActivity
