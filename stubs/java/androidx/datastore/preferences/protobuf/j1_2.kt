/** kotlin.NoWhenBranchMatchedException under the obfuscated name the merged MappingCollector throws. */
package androidx.datastore.preferences.protobuf

typealias j1_2 = kotlin.NoWhenBranchMatchedException
