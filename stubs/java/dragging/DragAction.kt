/** Stand-in for Compose foundation's drag action (internal there, no public counterpart). */
package dragging

class DragAction
