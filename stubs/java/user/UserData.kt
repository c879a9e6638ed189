/** Stand-in: the RuStore app user profile the SDK receives; CallbackStub reads none of its fields. */
package user

class UserData
