/** A serial executor as app.core2.MultiTypeHolder's typeface kind posts to it, under a made-up name. */
package threads

import java.util.concurrent.Executor

abstract class SerialExecutor : Executor
