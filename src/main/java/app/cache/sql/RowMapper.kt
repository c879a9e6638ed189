/*
 * Acts as one function whose behaviour is picked by the integer `$drivers`, with the argument cast
 * to whatever that branch expects. Some selectors turn the current SqlCursor row into a value or a
 * record such as PendingMessage, Chat or Message. Others pass a fixed table name to a (String) ->
 * Unit callback and return Unit. Selectors 26 and 27 look up a serializer for a TypeToken, 28
 * tests QueryResult values, and any other selector formats a QueryInfo range. An argument of the
 * wrong type for its selector ends in a ClassCastException.
 */
package app.cache.sql

import bb.SqlCursor
import di.TypeToken
import ij.EnergySaver
import kg.ColorPalette
import kotlinx.serialization.KSerializer
import si.ObjectSerializer
import app.text.QueryInfo
import app.text.QueryResult
import app.text.SqlResultNotice
import wi.SerializationHelper

public class RowMapper(
    private val `$drivers`: Int,
) : Function1<Any?, Any?> {
    public operator override fun invoke(p1: Any?): Any? {
        // This Unit is the result shared by every table-name branch.
        val value_1 = Unit
        val `$drivers` = this.`$drivers`
        // Selectors 0 to 28 are listed one by one. Any other value falls to the QueryInfo branch,
        // so an out-of-range selector does not fail here but casts its argument to QueryInfo.
        when (`$drivers`) {
            0 -> {
                val cursor = p1 as SqlCursor
                // For PendingMessage, columns 3, 6, 7, 8 and 10 may be null. Selector 19 builds the
                // same row.
                return PendingMessage(
                    cursor.getString(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2)!!,
                    cursor.getLong(3),
                    cursor.getLong(4)!!,
                    cursor.getLong(5)!!,
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    cursor.getLong(9)!!,
                    cursor.getString(10),
                )
            }
            1 -> {
                val cursor = p1 as SqlCursor
                // Column 0 is read without !!, so a null id is passed on to ChatIdRecord instead
                // of throwing.
                return ChatIdRecord(cursor.getLong(0))
            }
            2 -> {
                (p1 as (String) -> Unit).invoke("user")
                return value_1
            }
            3 -> {
                (p1 as (String) -> Unit).invoke("pending")
                return value_1
            }
            4 -> {
                (p1 as (String) -> Unit).invoke("meta")
                return value_1
            }
            5 -> {
                (p1 as (String) -> Unit).invoke("chat")
                return value_1
            }
            6 -> {
                val cursor = p1 as SqlCursor
                // Both columns are required, and a null in either throws NullPointerException
                // before PairMapper is called.
                return PairMapper.invoke(cursor.getLong(0)!!, cursor.getLong(1)!!)
            }
            7 -> {
                val cursor = p1 as SqlCursor
                // Returns a single long from column 0, and the !! makes a null column throw
                // instead of returning null.
                return cursor.getLong(0)!!
            }
            8 -> {
                (p1 as (String) -> Unit).invoke("pending")
                return value_1
            }
            9 -> {
                (p1 as (String) -> Unit).invoke("message")
                return value_1
            }
            10 -> {
                val cursor = p1 as SqlCursor
                // This is the same read as selector 7: a non-null long from column 0.
                return cursor.getLong(0)!!
            }
            11 -> {
                (p1 as (String) -> Unit).invoke("pending")
                return value_1
            }
            12 -> {
                (p1 as (String) -> Unit).invoke("chat")
                return value_1
            }
            13 -> {
                (p1 as (String) -> Unit).invoke("message")
                return value_1
            }
            14 -> {
                val cursor = p1 as SqlCursor
                // For Chat, 20 columns are read in order, and only 5, 9 and 11 may be null.
                return Chat(
                    cursor.getLong(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!,
                    cursor.getLong(3)!!,
                    cursor.getLong(4)!!,
                    cursor.getLong(5),
                    cursor.getLong(6)!!,
                    cursor.getLong(7)!!,
                    cursor.getLong(8)!!,
                    cursor.getString(9),
                    cursor.getString(10)!!,
                    cursor.getString(11),
                    cursor.getLong(12)!!,
                    cursor.getLong(13)!!,
                    cursor.getString(14)!!,
                    cursor.getLong(15)!!,
                    cursor.getLong(16)!!,
                    cursor.getLong(17)!!,
                    cursor.getLong(18)!!,
                    cursor.getLong(19)!!,
                )
            }
            15 -> {
                (p1 as (String) -> Unit).invoke("message")
                return value_1
            }
            16 -> {
                val cursor = p1 as SqlCursor
                // For Message, 18 columns are read in order, and 6, 8, 11, 12, 15, 16 and 17 may
                // be null.
                return Message(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getLong(2)!!,
                    cursor.getLong(3)!!,
                    cursor.getString(4)!!,
                    cursor.getString(5)!!,
                    cursor.getLong(6),
                    cursor.getLong(7)!!,
                    cursor.getLong(8),
                    cursor.getLong(9)!!,
                    cursor.getString(10)!!,
                    cursor.getString(11),
                    cursor.getString(12),
                    cursor.getLong(13)!!,
                    cursor.getLong(14)!!,
                    cursor.getString(15),
                    cursor.getLong(16),
                    cursor.getString(17),
                )
            }
            17 -> {
                (p1 as (String) -> Unit).invoke("draft")
                return value_1
            }
            18 -> {
                (p1 as (String) -> Unit).invoke("draft")
                return value_1
            }
            19 -> {
                val cursor = p1 as SqlCursor
                return PendingMessage(
                    cursor.getString(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2)!!,
                    cursor.getLong(3),
                    cursor.getLong(4)!!,
                    cursor.getLong(5)!!,
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    cursor.getLong(9)!!,
                    cursor.getString(10),
                )
            }
            20 -> {
                (p1 as (String) -> Unit).invoke("pending")
                return value_1
            }
            21 -> {
                val cursor = p1 as SqlCursor
                // As in selector 1, the id may be null and is wrapped without a check.
                return ChatIdWrapper(cursor.getLong(0))
            }
            22 -> {
                val cursor = p1 as SqlCursor
                // Column 0 must hold a non-null string, and selector 24 reads it the same way.
                return cursor.getString(0)!!
            }
            23 -> {
                (p1 as (String) -> Unit).invoke("message")
                return value_1
            }
            24 -> {
                val cursor = p1 as SqlCursor
                return cursor.getString(0)!!
            }
            // "pinned" is passed only by this selector.
            25 -> {
                (p1 as (String) -> Unit).invoke("pinned")
                return value_1
            }
            26 -> {
                val type = p1 as TypeToken<*>
                // A serializer found by EnergySaver wins. Only when it returns null and the type
                // is an interface is an ObjectSerializer built; otherwise the result is null.
                val serializer: KSerializer<*>? = EnergySaver.serializerOrNull(type)
                return serializer ?: if (SerializationHelper.isInterface(type)) ObjectSerializer(type) else null
            }
            27 -> {
                val type = p1 as TypeToken<*>
                val serializer: KSerializer<*>? = EnergySaver.serializerOrNull(type)
                    ?: if (SerializationHelper.isInterface(type)) ObjectSerializer(type) else null
                // This is the same lookup as selector 26, but a found serializer is wrapped with
                // ColorPalette.nullable. When none is found, null is returned unwrapped.
                return if (serializer != null) ColorPalette.nullable(serializer) else null
            }
            28 -> {
                // True for every QueryResult that is not a SqlResultNotice.
                return (p1 as QueryResult) !is SqlResultNotice
            }
            else -> {
                val range = p1 as QueryInfo
                // The range is written in half-open notation, so start 2 and end 5 give "[2, 5)".
                return "[${range.start}, ${range.end})"
            }
        }
    }
}
