/** Stand-in for the chat list's native ad preloader while its first-commit file (src/pending/java/app/chat/ui/NativeAdPreloader.java) waits: only the context app.util3.DispatchingSupplier kind 8 reads. */
package app.chat.ui

import android.content.Context

class NativeAdPreloader(@JvmField val context: Context)
