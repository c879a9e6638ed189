/*
 * Turns a sign-in redirect URI into a VkAuthRequest, checking it against codeVerifier and state,
 * which must be set before the redirect arrives. A successful parse clears both fields, so each
 * stored pair matches only one redirect.
 */
package auth

import android.net.Uri
import app.chatlist.ApiException
import dev.messenger.core.VkAuthRequest
import java.security.SecureRandom
import java.util.Random

class VkAuthRedirectParser {
  var codeVerifier: String? = null
  var state: String? = null

  /** Parses the vk{id}://vk.ru/blank.html redirect and returns a [VkAuthRequest], or null for any other URI. */
  fun parseRedirect(uri: Uri, deviceName: String): VkAuthRequest? {
    // Other schemes or hosts return null instead of throwing, so unrelated URIs can be passed
    // through.
    if (uri.scheme != "vkYOUR_APP_ID" || uri.host != "vk.ru") return null

    if (uri.getQueryParameter("error") != null) {
      throw ApiException("vk_cancelled", "Вход через VK ID отменён", 0)
    }
    val code = uri.getQueryParameter("code")
      ?: throw ApiException("vk_failed", "VK ID не вернул код", 0)
    val returnedState = uri.getQueryParameter("state")
    val verifier = codeVerifier
    // No stored verifier means no pending sign-in; the fields stay set when this check fails.
    if (verifier == null || returnedState == null || returnedState != state) {
      throw ApiException("vk_state", "Вход устарел. Нажмите «Войти с VK ID» ещё раз", 0)
    }
    // Clearing here makes a repeated delivery of the same redirect fail the state check.
    codeVerifier = null
    state = null
    return VkAuthRequest(
      code = code,
      codeVerifier = verifier,
      deviceId = uri.getQueryParameter("device_id") ?: "",
      redirectUri = "vkYOUR_APP_ID://vk.ru/blank.html",
      state = returnedState,
      device = deviceName,
    )
  }

  companion object {
    /** Random string over the URL-safe Base64 alphabet. */
    @JvmStatic
    fun generateRandomString(length: Int): String {
      val random: Random = SecureRandom()
      val chars = CharArray(length)
      for (i in 0 until length) {
        // nextInt(64) covers each of the 64 characters evenly, e.g. 5 picks 'F'.
        chars[i] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"[random.nextInt(64)]
      }
      return String(chars)
    }
  }
}
