/**
 * DataStore's internal actor message (androidx.datastore.core.Message), which DataStore keeps
 * internal and which has no public counterpart. The merged DataStore body ConnectionRequest (the
 * update message) extends it; a plain declaration with nothing called on it.
 */
package app.sync

abstract class FrameCalculation
