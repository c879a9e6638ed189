/** Yandex Mobile Ads internal (no public counterpart; the SDK is not in this build): the value ChatListFunction kinds 3 to 6 hand to [w23]. */
package yads

class n82
