/*
 * Immutable tagged span over item; construction rejects start greater than end.
 */
package app.text

data class Range(
	val item:Any?,
	
	val start:Int,
	
	val end:Int,
	
	val tag:String = ""
){
	init{
		if (!(start<=end)){
			z4.a_2.a("Reversed range is not supported")
			}
		}
	}
