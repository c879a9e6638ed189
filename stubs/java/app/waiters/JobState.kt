/** Stand-in: a library's job state that the Yandex Ads internal yads.ni2 reads (DispatchingSupplier kind 26): a plain declaration. */
package app.waiters

class JobState
