/** Stand-in for a Compose runtime key type (internal there) the bodies only look up by. */
package layoutnodes

class NodeKey
