/** The consent page's states (app.network.JalleRixAction kind 17): the tree's [SessionController], which ConsentScreenLoading and ConsentScreenDone are. */
package app.payment

typealias ConsentScreen = SessionController
