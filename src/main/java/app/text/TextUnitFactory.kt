/*
 * Maps false to p3.t_2(p3.t_2.h), and any Int to p3.t_2(p3.a0_2.c(value)).
 */
package app.text

object TextUnitFactory:Function1<Any?, Any?> {
	override fun invoke(p1:Any?):Any?=if ((p1 == false))
		p3.t_2(p3.t_2.h) else
		p3.t_2(
			p3.a0_2.c(p1 as Int))
	}
