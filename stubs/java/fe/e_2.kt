/** The lock object of Compose's internal font caches (no public counterpart); app.media.MultiLambda's font kinds only synchronize on it. */
package fe

open class e_2
