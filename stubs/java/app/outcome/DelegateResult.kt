/** A delegate's result as app.core3.DelegatingCallback hands it on, from a library not identified: a plain declaration. */
package app.outcome

abstract class DelegateResult
