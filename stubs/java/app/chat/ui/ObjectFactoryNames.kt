/** The auth steps and the tabs destination under the names app.text.ObjectFactory's transition and key kinds use: AuthStep (its ordinal orders the steps) and TabKey. */
package app.chat.ui

typealias ChatAuthModel = AuthStep
typealias TabsDestination = TabKey
