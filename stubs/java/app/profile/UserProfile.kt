/** Stand-in for the RuStore app's user profile that the pay SDK's callbacks hand on (neither is served by any registry): only passed along. */
package app.profile

class UserProfile
