/*
 * One ValueProvider serves many deferred actions. invoke switches on kind and casts payload to the
 * type that branch needs, so a kind paired with the wrong payload fails with ClassCastException.
 * Some branches build and return a value, such as a descriptor, loader, database helper or list of
 * classpath roots, while others perform a side effect and return Unit. Any kind outside 0 to 27
 * falls through to the final branch.
 */
package app.util3

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import kotlinx.serialization.descriptors.SerialDescriptor
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.Enumeration
import app.actions.PendingAction
import app.builders.DescriptorBuilderAction
import app.cache.sql.DbSpec
import app.cache.sql.Helper
import app.chat.ui.CameraController
import app.chat.ui.NativeAdPreloader
import app.compat.SharedHelpers
import app.core3.DelegatingCallback
import app.filters.IndexedPredicate
import app.fs.FileStore
import app.fs.FsPath
import app.fs.ZipStore
import app.fs.internal.ClasspathFileSystem
import app.fs.internal.ZipOpener
import app.functions.ValueProvider
import app.invalidation.NodeInvalidation
import app.nodes.NodeHolder
import app.screens.LifecycleScreen
import app.screens.ScreenObserver
import app.serialbuild.DescriptorBuilders
import app.serialdesc.BuiltDescriptor
import app.serialdesc.ContextualDescriptor
import app.serialdesc.ObjectKindHolder
import app.serialdesc.PolymorphicKindHolder
import app.serializers.OpenPolymorphicSerializer
import app.serialutil.DescriptorHashing
import app.serialutil.SingletonSerializer
import app.types.TypeRef
import app.waiters.JobState
import yads.ao2
import yads.bo2
import yads.d8_2
import yads.eh
import yads.fh4
import yads.g25
import yads.g60
import yads.gn3
import yads.hb_2
import yads.`in`
import yads.m42
import yads.nh_2
import yads.ni2
import yads.nx2
import yads.o40
import yads.om_2

class DispatchingSupplier(@JvmField val kind: Int, @JvmField val payload: Any?) : ValueProvider {
    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Wraps the painter in a DrawableCallback that forwards the drawable's
                // invalidation and scheduling to it.
                return DrawableCallback(payload as DrawableStatePainter)
            }

            1 -> {
                // Collects classpath roots. First come directories from file URLs returned for the
                // empty resource name, then jars that contain a manifest, each opened as a zip
                // store rooted at ClasspathFileSystem.ROOT. The returned list puts directories
                // before jars.
                val scanner: ClasspathFileSystem = payload as ClasspathFileSystem
                val isAndroid: ClassLoader = scanner.classLoader
                val joiner: FileStore = scanner.system
                val attrCache: Enumeration<URL> = isAndroid.getResources("")
                val attrValue: ArrayList<URL> = Collections.list(attrCache)
                val status: MutableList<Pair<FileStore, FsPath>> = ArrayList<Pair<FileStore, FsPath>>()
                for (url in attrValue) {
                    // Only file URLs name local directories, so other protocols are skipped here.
                    if (url.protocol == "file") {
                        val classLoaders: URI = url.toURI()
                        val context: String = File(classLoaders).toString()
                        val interfaces1: FsPath = SharedHelpers.toPath(context)
                        status.add(Pair(joiner, interfaces1))
                    }
                }

                val attrCache1: Enumeration<URL> = isAndroid.getResources("META-INF/MANIFEST.MF")
                val attrValue1: ArrayList<URL> = Collections.list(attrCache1)
                val callback: MutableList<Pair<ZipStore, FsPath>> = ArrayList<Pair<ZipStore, FsPath>>()
                for (source in attrValue1) {
                    val tag: String = source.toString()
                    val tag2: Int = tag.indexOf("!")
                    // Example: jar:file:/x/lib.jar!/META-INF/MANIFEST.MF keeps the text between
                    // the 4-character jar: prefix and the first !, giving file:/x/lib.jar, which
                    // File turns into a local path. URLs with no ! or with another scheme are
                    // skipped.
                    if (tag.startsWith("jar:file:") && tag2 != -1) {
                        val manifestURL: String = tag.substring(4, tag2)
                        val icon: String = File(URI.create(manifestURL)).toString()
                        val a: ZipStore = ZipOpener.open(
                            SharedHelpers.toPath(icon),
                            joiner,
                            IndexedPredicate(12),
                        )
                        callback.add(Pair(a, ClasspathFileSystem.ROOT))
                    }
                }

                return status + callback
            }

            2 -> {
                return com.monetization.ads.mediation.base.initialize.a_2.a(payload as com.monetization.ads.mediation.base.initialize.a_2)
            }

            3 -> {
                // Registers a ScreenObserver on the screen's own lifecycle and returns Unit.
                val owner: LifecycleOwner = payload as LifecycleScreen
                owner.lifecycle.addObserver(ScreenObserver(0, owner))
                return Unit
            }

            4 -> {
                // Builds a polymorphic descriptor with no element descriptors, filled in by
                // DescriptorBuilderAction(11), and pairs it with the serializer's base class as a
                // contextual descriptor.
                val decodersProducerKt: OpenPolymorphicSerializer = payload as OpenPolymorphicSerializer
                val serializer = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKindHolder.KIND, emptyArray<SerialDescriptor>(),
                    DescriptorBuilderAction(11, decodersProducerKt),
                )
                return ContextualDescriptor(serializer, decodersProducerKt.baseClass)
            }

            5 -> {
                // Only the first element is resolved, and an empty list throws
                // IndexOutOfBoundsException.
                return ((payload as ArrayList<*>).get(0) as TypeRef).resolve()
            }

            6 -> {
                val descriptor: BuiltDescriptor = payload as BuiltDescriptor
                return DescriptorHashing.combine(descriptor, descriptor.parts)
            }

            7 -> {
                (payload as PendingAction).invoke()
                return Unit
            }

            8 -> {
                // A new NativeAdLoader is created on every call, from the preloader's context.
                val context: Context = (payload as NativeAdPreloader).context
                return NativeAdLoader(context)
            }

            9 -> {
                val userManager: CameraController = payload as CameraController
                // The flag is flipped before startCapture, so the capture binds the new camera.
                val permission: Boolean = !(userManager.useFrontCamera.value as Boolean)
                userManager.useFrontCamera.value = permission
                userManager.startCapture()
                return Unit
            }

            10 -> {
                val intent: DbSpec = payload as DbSpec
                val extras = intent.callback
                val f: Context = intent.context
                val word: String? = intent.name
                // With a name and useNoBackupDirectory set, the database file goes under
                // noBackupFilesDir by absolute path. Otherwise the name is passed as given,
                // including null. Both paths pass DelegatingCallback(1 shl 4), which is kind 16,
                // whose subject is null.
                val byteArray: Helper = if (word != null && intent.useNoBackupDirectory) Helper(
                    f,
                    File(f.noBackupFilesDir, word).absolutePath,
                    DelegatingCallback(1 shl 4), extras,
                ) else {
                    Helper(
                        f,
                        word, DelegatingCallback(1 shl 4), extras,
                    )
                }
                // Write-ahead logging is set from the spec before the helper is returned.
                byteArray.setWriteAheadLoggingEnabled(intent.writeAheadLoggingEnabled)
                return byteArray
            }

            11 -> {
                val modifier: SingletonSerializer = payload as SingletonSerializer
                // Uses the same descriptor building as kind 4, but for the Unit object kind with
                // no elements.
                return DescriptorBuilders.build(
                    "kotlin.Unit",
                    ObjectKindHolder.KIND, emptyArray<SerialDescriptor>(),
                    DescriptorBuilderAction(19, modifier),
                )
            }

            12 -> {
                (payload as View).performHapticFeedback(4)
                return Unit
            }

            13 -> {
                // Nothing is invalidated when the holder has no node, and Unit is returned either
                // way.
                val a = (payload as NodeHolder).node
                if (a != null) {
                    NodeInvalidation.invalidate(a)
                }
                return Unit
            }

            14 -> {
                // Kinds 14 to 27 and the fallback each cast payload and forward it to a on the
                // matching type. Kind 15 casts to w_2 and kind 26 to JobState instead of the type
                // whose a is called.
                return ao2.a(payload as ao2)
            }

            15 -> {
                return bo2.a(payload as kotlin.jvm.internal.w_2)
            }

            16 -> {
                return d8_2.a(payload as d8_2)
            }

            17 -> {
                return eh.a(payload as eh)
            }

            18 -> {
                return fh4.a(payload as fh4)
            }

            19 -> {
                return g25.a(payload as g25)
            }

            20 -> {
                return g60.a(payload as g60)
            }

            21 -> {
                return gn3.a(payload as gn3)
            }

            22 -> {
                return hb_2.a(payload as hb_2)
            }

            23 -> {
                return `in`.a(payload as `in`)
            }

            24 -> {
                return m42.a(payload as m42)
            }

            25 -> {
                return nh_2.a(payload as nh_2)
            }

            26 -> {
                return ni2.a(payload as JobState)
            }

            27 -> {
                return nx2.a(payload as nx2)
            }

            28 -> {
                return o40.a(payload as o40)
            }

            else -> {
                return om_2.a(payload as om_2)
            }
        }
    }
}
