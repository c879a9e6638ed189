/** Yandex Ads internals that ScreenLambda2's kinds 4, 5 and the last name: plain declarations, as only the SDK builds those kinds. */
package yads

class kz0
class uj1
class ap1
