package app.core

/** The phone-number helper under the name the code step (CallVerifyContent) calls it by. */
typealias IconSet = util.PhoneNumbers
