/** Stand-in for WorkManager's generated DAO insertion adapters (anonymous there): only the constructor the bodies call. */
package workdao

class EntityAdapter(val database: Any?, val variant: Int)
