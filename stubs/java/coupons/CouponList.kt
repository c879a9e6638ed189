/** The DTOs' list fields under a made-up name: Kotlin's List (the decompiler erased the element type). */
package coupons

typealias CouponList = List<Any?>
