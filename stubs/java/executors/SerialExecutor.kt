/** The JDK executor under the name the camera bodies use. */
package executors

typealias SerialExecutor = java.util.concurrent.Executor
