/** activity's ActivityResultContract under the made-up name contract.ResultContract. */
package contract

typealias ResultContract = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
