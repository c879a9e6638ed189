/** The VK push SDK's token interactor, which factories.ServiceFactory kind 0 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package interactor

import repository.TokenRepository

class TokenInteractor(val tokens: TokenRepository)
