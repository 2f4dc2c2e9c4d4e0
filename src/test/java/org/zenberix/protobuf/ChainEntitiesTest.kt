/*
 * Round-trips the generated protobuf entity classes. sample fills every field of a descriptor into
 * a DynamicMessage, and parserOf finds the generated class's static Parser by reflection. The main
 * test serialises each sample, parses it with that parser and requires identical bytes on
 * re-serialising, both directly and after toBuilder().build(). The remaining tests parse
 * hand-written wire bytes for Event and execution messages, including truncated and malformed
 * input.
 */
package org.zenberix.protobuf

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.DynamicMessage
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Message
import com.google.protobuf.Parser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.zenberix.protobuf.entities.EventOuterClass
import org.zenberix.protobuf.execution.Execution

class ChainEntitiesTest {
    /**
     * Twelve outer classes in all, six current and six legacy; the legacy set has BlockHeader
     * where the current one has Event.
     */
    private val outerClasses = listOf("Account", "Block", "BlockSeal", "Collection", "Event", "Transaction").map {
        "org.zenberix.protobuf.entities.${it}OuterClass"
    } + listOf("Account", "Block", "BlockHeader", "BlockSeal", "Collection", "Transaction").map {
        "org.zenberix.protobuf.legacy.entities.${it}OuterClass"
    }

    // Every field set, repeated ones twice with different values (map keys differ), nested messages
    // filled the same way.
    private fun sample(type: Descriptors.Descriptor, salt: Int = 0): DynamicMessage {
        val builder = DynamicMessage.newBuilder(type)
        for (field in type.fields) {
            // Values derive from the field number and n, so every field and repeated entry
            // differs. For example, string field 2 with n 1 gives s2.1 and an integer field 3 with
            // n 0 gives 303. Enums take their last constant, and nested messages recurse with n as
            // their salt.
            fun value(n: Int): Any = when (field.javaType) {
                Descriptors.FieldDescriptor.JavaType.STRING -> "s${field.number}.$n"
                Descriptors.FieldDescriptor.JavaType.BYTE_STRING -> ByteString.copyFromUtf8("b${field.number}.$n")
                Descriptors.FieldDescriptor.JavaType.ENUM -> field.enumType.values.last()
                Descriptors.FieldDescriptor.JavaType.MESSAGE -> sample(field.messageType, n)
                Descriptors.FieldDescriptor.JavaType.BOOLEAN -> true
                Descriptors.FieldDescriptor.JavaType.LONG -> 1_000_000_000_000L + field.number + n
                else -> 300 + field.number + n
            }
            // Repeated fields get two entries numbered salt*2+1 and salt*2+2, that is 1 and 2 at
            // the top level and 3 and 4 inside a message built with salt 1.
            if (field.isRepeated) (1..2).forEach { builder.addRepeatedField(field, value(salt * 2 + it)) } else builder.setField(field, value(salt))
        }
        return builder.build()
    }

    private fun parserOf(type: Descriptors.Descriptor, outer: Class<*>): Parser<*> {
        // Walks out through the containing types and joins the names with $, so Result inside
        // GetEventsForBlockIDsResponse becomes GetEventsForBlockIDsResponse$Result. That is then
        // appended to the outer class name after one more $.
        val name = generateSequence(type) { it.containingType }.toList().reversed().joinToString("$") { it.name }
        val messageClass = Class.forName("${outer.name}$$name")
        // Takes the first public field typed as a Parser and reads it as a static.
        return messageClass.fields.first { Parser::class.java.isAssignableFrom(it.type) }.get(null) as Parser<*>
    }

    @Test
    fun everyEntityReadsAndWritesItsBytesBackUnchanged() {
        var checked = 0
        for (outer in outerClasses.map { Class.forName(it) }) {
            val file = outer.fields.first { it.type == Descriptors.FileDescriptor::class.java }.get(null) as Descriptors.FileDescriptor
            // Top-level types and one level of nested types are checked. Map-entry types are
            // skipped because protobuf synthesises them for map fields and generates no message
            // class for them.
            val types = file.messageTypes.flatMap { listOf(it) + it.nestedTypes }.filter { !it.options.mapEntry }
            for (type in types) {
                val bytes = sample(type).toByteArray()
                val message = parserOf(type, outer).parseFrom(bytes) as Message
                assertArrayEquals(type.fullName, bytes, message.toByteArray())
                // Rebuilding through toBuilder must also keep every field, not only parsing.
                assertArrayEquals(type.fullName, bytes, message.toBuilder().build().toByteArray())
                checked++
            }
        }
        // The twelve files must yield exactly 20 checked types, so a type that drops out of the
        // loop fails the test.
        assertEquals(20, checked)
    }

    @Test
    fun eventFieldsAndTruncatedBytes() {
        // Per the protobuf wire format, 0x0a tags field 1 as length-delimited with one byte, A,
        // and 0x18 tags field 3 as a varint, 3.
        val event = EventOuterClass.Event.parser.parseFrom(byteArrayOf(0x0a, 0x01, 0x41, 0x18, 0x03)) as EventOuterClass.Event
        assertEquals("A", event.type)
        assertEquals(3, event.transactionIndex_)
        assertThrows(InvalidProtocolBufferException::class.java) {
            // The field declares five bytes but only one follows, so parsing fails as truncated.
            EventOuterClass.Event.parser.parseFrom(byteArrayOf(0x0a, 0x05, 0x41))
        }
    }

    @Test
    fun executionMessagesKeepTheirFields() {
        // This serialised sample Event is used twice as repeated field 2. Its length is written as
        // a single byte, which is a valid varint only while the Event encodes to fewer than 128
        // bytes.
        val result = DynamicMessage.newBuilder(sample(EventOuterClass.eventDescriptor)).build().toByteArray()
        // field 1: block id, field 2: a result, twice
        val bytes = byteArrayOf(0x0a, 0x02, 0x01, 0x02) + byteArrayOf(0x12, result.size.toByte()) + result +
            byteArrayOf(0x12, result.size.toByte()) + result
        val response = Execution.GetEventsForBlockIDsResponse.PARSER.parseFrom(bytes)
        assertArrayEquals(bytes, response.toByteArray())
        assertArrayEquals(bytes, response.toBuilder().build().toByteArray())
        assertArrayEquals(result, Execution.GetEventsForBlockIDsResponse.Result.PARSER.parseFrom(result).toByteArray())
        // Empty input parses to the default instance.
        assertEquals(Execution.PingRequest.DEFAULT_INSTANCE, Execution.PingRequest.PARSER.parseFrom(ByteArray(0)))
        // wire type 7 does not exist
        assertThrows(InvalidProtocolBufferException::class.java) {
            Execution.GetTransactionResultRequest.PARSER.parseFrom(byteArrayOf(0x0f, 0x00))
        }
        assertThrows(InvalidProtocolBufferException::class.java) {
            Execution.ExecuteScriptAtBlockIDRequest.PARSER.parseFrom(byteArrayOf(0x0a, 0x05, 0x41))
        }
    }
}
