/** AndroidX Activity's result launcher for a visual media pick under the obfuscated name d.j_2 (ComposeSectionLambda's sticker tile holds it). */
package d

typealias j_2 = androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>
