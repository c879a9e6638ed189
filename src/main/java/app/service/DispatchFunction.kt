/*
 * Implements one Function1 whose behaviour is picked by the integer kind given at construction,
 * while owner supplies the object each branch casts to and works on. Kinds 0 to 5 have their own
 * branches, and any other value falls through to the event branch. Passing an owner or argument of
 * the wrong type for the kind fails with a ClassCastException. Depending on the kind, the result
 * is a built exception, a configured provider, a stored init result, parsed installation info, a
 * resolved service component or Unit.
 */
package app.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.core3.DelegatingCallback
import camera.CameraCore
import canvas.DrawingContext
import drawing.ClippedContent
import events.Event
import events.EventSource
import graphics.Checks
import installation.InstallationInfo
import installation.VersionCode
import org.json.JSONException
import org.json.JSONObject
import provider.CameraProvider
import push.PushServiceLocator
import render.DrawingScope
import upload.UploadSession
import util.ContextHelper

class DispatchFunction(private val kind: Int, private val owner: Any): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            // The exception is returned, not thrown. A null cause is replaced by a JSONException,
            // so the result always carries a cause.
            0 -> {
                val cause = p1 as Throwable?
                val message = "Error parsing model in " + (owner as SettingsStore).name
                val e = cause ?: JSONException("Unknown data corrupted")
                IllegalStateException(message, e)
            }

            1 -> {
                val cameraX = p1 as CameraCore
                // This writes into the shared provider instead of a new one, so the camera and
                // application context from the latest call replace earlier ones.
                val b = CameraProvider.shared
                b.camera = cameraX
                val o = ContextHelper.getApplicationContext(owner as Context)
                b.context = o
                b
            }

            2 -> {
                (owner as CameraCore).initResult
            }

            3 -> {
                val scope = p1 as DrawingScope
                val b = owner as ClippedContent
                val v = b.clip
                // Clipping is applied only when the content is attached, clipping is enabled and a
                // clip exists; otherwise the content is drawn unclipped.
                if (b.attached && b.clipEnabled && v != null) {
                    val context = scope.drawingContext()
                    val previousSize = context.currentSize()
                    // The canvas state is saved before clipping, and the finally block passes the
                    // context and the size read earlier to Checks.restore even if drawing throws.
                    context.canvas().save()
                    try {
                        ((context.transform as DelegatingCallback).context as DrawingContext).canvas().clip(v)
                        b.drawContent(scope)

                    }finally { 
                        Checks.restore(context, previousSize)
                    }

                } else {
                    b.drawContent(scope)
                }
                Unit

            }

            4 -> {
                val data = p1 as String
                val storage = (owner as UploadSession).storage
                // Any parse failure, such as invalid JSON or a missing or non-numeric key, becomes
                // null instead of propagating.
                runCatching { 
                    val jSONObject = JSONObject(data)
                    val installationId = jSONObject.getString("installationId")
                    val versionCode = VersionCode(jSONObject.getLong("versionCode"))
                    InstallationInfo(installationId, versionCode, jSONObject.getLong("installationDate"))
                }.getOrNull()
            }

            5 -> {
                val str = p1 as String
                val d = owner as PushServiceLocator
                val intent = Intent("com.vk.push.MASTER_SERVICE")
                // Restricting the intent to the given package means only a service in that package
                // can match.
                intent.setPackage(str)
                val resolveService = d.context.packageManager.resolveService(intent, 128)
                // When nothing resolves, the failure is logged and null is returned; otherwise the
                // component pairs the package with the resolved service class name.
                if (resolveService == null) {
                    d.logger().log("Unable to resolve service in $str by action com.vk.push.MASTER_SERVICE", null)
                    null
                }else{
                    ComponentName(str, resolveService.serviceInfo.name)
                }
            }

            else -> {
                val event = p1 as Event
                val source = owner as EventSource
                // The source's own dispatch runs first, then the optional listener, which is
                // skipped when it is null.
                source.dispatch(event)
                source.listener?.invoke(event)
                Unit
            }

        }

    }

}
