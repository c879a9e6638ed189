/**
 * play-services-tasks' task implementation and completion source under the obfuscated names
 * app.util2.Adapter's app-set-id kind uses: h_2 a task (d whether it was cancelled, d(e) fails it),
 * handed on to a real TaskCompletionSource's task; e_2 is TaskCompletionSource.
 */
package ld

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

typealias e_2<T> = TaskCompletionSource<T>

/**
 * Adding a listener returns the wrapped task rather than this one. addOnCompleteListener,
 * continueWith and Task's other methods not overridden here keep Task's base bodies, which throw
 * UnsupportedOperationException; the library's own task supports them.
 */
class h_2<T> : Task<T>() {
    private val source = TaskCompletionSource<T>()
    private val task: Task<T> get() = source.task

    val d: Boolean get() = task.isCanceled

    fun d(exception: Exception) = source.setException(exception)

    override fun addOnFailureListener(listener: OnFailureListener): Task<T> = task.addOnFailureListener(listener)
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): Task<T> = task.addOnFailureListener(activity, listener)
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> = task.addOnFailureListener(executor, listener)
    override fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> = task.addOnSuccessListener(listener)
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>): Task<T> = task.addOnSuccessListener(activity, listener)
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> = task.addOnSuccessListener(executor, listener)
    override fun getException(): Exception? = task.exception
    override fun getResult(): T = task.result
    override fun <X : Throwable> getResult(exceptionType: Class<X>): T = task.getResult(exceptionType)
    override fun isCanceled(): Boolean = task.isCanceled
    override fun isComplete(): Boolean = task.isComplete
    override fun isSuccessful(): Boolean = task.isSuccessful
}
