/** Stand-in: the SDK store's update transform (androidx.lifecycle.p0_2 kind 12); only the SDK builds it. */
package bg

interface b_2 : wh.e_2
