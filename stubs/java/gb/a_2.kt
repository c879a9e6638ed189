/** WorkManager's one-time request builder under the obfuscated name gb.a_2. */
package gb

typealias a_2 = androidx.work.OneTimeWorkRequest.Builder
