/*
 * Dispatches on the kind fixed at construction: invoke casts its argument to the shape that branch
 * expects and returns that branch's result, so callers must pair each kind with a matching
 * argument. Kind 0 rebuilds a t4.h0_2 from a 14-entry list, kinds 1 to 5 rebuild smaller values,
 * kinds 17, 19, 21 and 24 assemble l1.l0 from enter and exit parts, kinds 6 to 10 throw
 * l2.l_2.h(p1), and any other unmatched kind destroys a WebView.
 */
package app.text

import android.webkit.WebView
import app.chat.ui.ChatAuthModel
import app.chat.ui.Destination
import app.chat.ui.SemanticsConfigurator
import app.chat.ui.TabsDestination
import app.compose.layout.PaymentMethodItem
import dev.messenger.core.BotAnswer
import dev.messenger.core.BotInfo
import dev.messenger.core.Step

class ObjectFactory(val kind:Int): Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any?
	{
		val kind = kind
		
		return when (kind) {
			0    -> {
	// Entries are positional: each index feeds one argument slot of t4.h0_2, so the list order
	// must match the argument order below.
	val list = p1 as kotlin.collections.List<kotlin.Any?>
	var value = list[0]
	// A colour entry of false becomes p3.t_2(p3.t_2.h), and an Int goes through p3.a0_2.c, which
	// is the same mapping TextUnitFactory applies.
	val color = if ((value != null)) {
		if ((value == false))	p3.t_2(p3.t_2.h) else
		p3.t_2(p3.a0_2.c(value as Int))
	} else
		null
	val colorValue = color!!.a
	value = list[1]
	// Sizes are decoded through t4.f0.x.d without a false check, unlike the optional entries,
	// where false and null both mean absent.
	val fontSize = if ((value != null))
		t4.f0.x.d.invoke(value) as f5.o_2
	else
		null
	val fontSizeValue = fontSize!!.a
	value = list[2]
	val fontWeight = if ((value == false || value == null)) null else
		(t4.f0.n.e as Function1<Any?, Any?>).invoke(value) as x4.r_2
	value = list[3]
	val fontStyle = if ((value == false || value == null)) null else
		(t4.f0.v.e as Function1<Any?, Any?>).invoke(value) as x4.n_2
	value = list[4]
	val fontSynthesis = if ((value == false || value == null)) null else
		(t4.f0.w.e as Function1<Any?, Any?>).invoke(value) as x4.o_2
	// Index 5 is not read; the family is passed as null.
	value = list[6]
	val fontFeatureSettings = value as kotlin.String?
	value = list[7]
	val letterSpacing = if ((value != null))
		t4.f0.x.d.invoke(value) as f5.o_2
	else
		null
	val letterSpacingValue = letterSpacing!!.a
	value = list[8]
	val baselineShift = if ((value == false || value == null)) null else
		(t4.f0.o.e as Function1<Any?, Any?>).invoke(value) as e5.a_2
	value = list[9]
	val geometricTransform = if ((value == false || value == null)) null else
		(t4.f0.l.e as Function1<Any?, Any?>).invoke(value) as e5.p_2
	value = list[10]
	val localeList = if ((value == false || value == null)) null else
		(t4.f0.A.e as Function1<Any?, Any?>).invoke(value) as a5.c_2
	value = list[11]
	val background = if ((value != null)) {
		if ((value == false))	p3.t_2(p3.t_2.h) else
		p3.t_2(p3.a0_2.c(value as Int))
	} else
		null
	val backgroundValue = background!!.a
	value = list[12]
	val textDecoration = if ((value == false || value == null)) null else
		(t4.f0.k.e as Function1<Any?, Any?>).invoke(value) as e5.l_2
	value = list[13]
	val shadow = if ((value != false && value != null))
		(t4.f0.q.e as Function1<Any?, Any?>).invoke(value) as p3.n0_2 else null
	t4.h0_2(
		colorValue,
		fontSizeValue,
		fontWeight,
		fontStyle,
		fontSynthesis,
		null,
		fontFeatureSettings,
		letterSpacingValue,
		baselineShift,
		geometricTransform,
		localeList, backgroundValue,
		textDecoration,
		shadow,
		49184
	)}
			
			1    -> {
	val list = p1 as kotlin.collections.List<kotlin.Any>
	// Kind 1 reads its flag from index 0, while kind 4 reads it from index 1.
	val flag = (list[0] as kotlin.Boolean?)!!
	val value = list[1]
	val holder = (if ((value == false || value == null))
		null else
		(t4.g0_2.b.e as Function1<Any?, Any?>).invoke(value) as t4.j_2)!!
	t4.x_2(holder.a, flag)
}
			
			2    -> {
	val x = ((p1)as kotlin.Int)
	t4.j_2(x)
}
			
			3    -> {
	val x = ((p1)as kotlin.Int)
	e5.e_2(x)
}
			
			4    -> {
	val list = p1 as kotlin.collections.List<kotlin.Any>
	val value = list[0]
	val holder = (if ((value == false || value == null))
		null else
		(t4.g0_2.e.e as Function1<Any?, Any?>).invoke(value) as e5.r_2)!!
	val flag = (list[1] as kotlin.Boolean?)!!
	e5.s(holder.a, flag)
}
			
			5    -> {
	val x = ((p1)as kotlin.Int)
	e5.r_2(x)
}
			
			6    -> throw l2.l_2.h(p1)
			
			7    -> throw l2.l_2.h(p1)
			
			8    -> throw l2.l_2.h(p1)
			
			9    -> throw l2.l_2.h(p1)
			
			10    -> throw l2.l_2.h(p1)
			
			11    -> {
	(p1 as PaymentMethodItem).label
}
			
			12    -> {
	(p1 as PaymentMethodItem).id
}
			
			13    -> {
	(p1 as PaymentMethodItem).description
}
			
			// Returns the same Int, because toInt does not change it.
			14    -> {
	(p1 as Int).toInt()
}
			
			// Negates, then divides with truncation toward zero: 10 gives -2, and 7 gives -1.
			15    -> {
	-(p1 as Int)/4
}
			
			16    -> {
	-(p1 as Int)/4
}
			
			17    -> {
	p1 as l1.v_2
	val enter = l1.s0_2.d(m1.d_2.t(160, 6, null), 2)
	val exit = l1.s0_2.e(m1.d_2.t(90, 6, null), 2)
	l1.l0(enter, exit)
}
			
			18    -> {
	// The cast still throws for a non-Int argument, even though the result is always Unit.
	p1 as Int
	Unit
}
			
			19    -> {
	p1 as l1.v_2
	val enter = l1.s0_2.d(m1.d_2.t(300, 6, null), 2)
	val exit = l1.s0_2.e(m1.d_2.t(200, 6, null), 2)
	l1.l0(enter, exit)
}
			
			20    -> {
	// Every TabsDestination collapses to the string "tabs", so distinct tab destinations compare
	// equal; any other destination is returned unchanged.
	val it = p1 as Destination
	if ((it is TabsDestination))
		"tabs"
	else
		it
}
			
			21    -> {
	val it = p1 as l1.v_2
	// Direction depends on whether the target step comes after the initial one
	val d = (it.c() as ChatAuthModel).ordinal > (it.b() as ChatAuthModel).ordinal
	// Enter and exit each chain a second transition through .a; both receive the same direction
	// flag d, with SemanticsConfigurator given 0 for enter and 1 for exit.
	val enter = l1.s0_2.j(
		m1.d_2.s(1.0f, 420.0f, null, 4),
		SemanticsConfigurator(0,d)).a(
	l1.s0_2.d(m1.d_2.t(250, 6, null), 2))
	val exit = l1.s0_2.k(
		m1.d_2.s(1.0f, 420.0f, null, 4),
		SemanticsConfigurator(1,d)).a(
	l1.s0_2.e(m1.d_2.t(150, 6, null), 2))
	l1.l0(enter, exit)}
			
			22    -> {
	val b = p1 as q4.z_2
	// Kinds 22 and 23 differ only in the label passed to q4.x_2.b.
	q4.x_2.b(b,("Платная подписка"))
	Unit
}
			
			23    -> {
	val b = p1 as q4.z_2
	q4.x_2.b(b,("Поддержать автора"))
	Unit
}
			
			24    -> {
	p1 as l1.v_2
	val enter = l1.s0_2.d(null, 3).a(
		l1.s0_2.f(m1.d_2.s(1.0f, 420.0f, null, 4), 0.9f, 4))
	val exit = l1.s0_2.e(null, 3)
	l1.l0(enter, exit)
}
			
			25    -> {
	val k = (p1 as dev.messenger.core.BotInfo).userId
	k
}
			
			26    -> {
	val x = (p1 as dev.messenger.core.Step)
	x.id
}
			
			27    -> {
	val x = (p1 as dev.messenger.core.BotAnswer)
	x.id
}
			
			28    -> {
	// Wraps the text in quotes, doubling any quotes inside it.
	val text = (p1 as String?)!!
	"\"" + text.replace("\"", "\"\"") + "\""
}
			
			else    -> {
	(p1 as WebView).destroy()
	// Reached for any kind outside 0 to 28, after destroy has been called on the WebView argument.
	Unit
}
			
		
		
		}
	
	}

}
