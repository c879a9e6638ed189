/*
 * Mutable span whose end may be set later; toRange closes it, substituting fallbackEnd while end
 * still holds Int.MIN_VALUE.
 */
package app.text

data class MutableRange(
	
	val item:Any?,
	
	val start:Int,
	
	var end:Int = Int.MIN_VALUE,
	
	val tag:String = ""
){
	
	fun toRange(fallbackEnd:Int):Range{
		val end = if (end!=Int.MIN_VALUE)
			end else
			fallbackEnd
		
		if (end== Int.MIN_VALUE){
			z4.a_2.c("Item.end should be set first")
			}
		
		return Range(item,start,end,tag)
		}
	
	}
