/* Stand-in for sqlcipher-android's libsqlcipher.so on the JVM host (no Android ABI there):
   an empty library, so that App's System.loadLibrary("sqlcipher") finds one. Built by app/pom.xml. */
