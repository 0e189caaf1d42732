/*
 * Runs ClipboardPlugin through Moshi's generated adapter, checking unknown keys, defaults, output
 * shape and null handling.
 */
package com.obrevan.hello

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ClipboardPluginJsonAdapterTest {
    private val moshi = Moshi.Builder().build()
    private val adapter = moshi.adapter(ClipboardPlugin::class.java)

    @Test
    fun read() {
        // The unknown key x is skipped, along with its array value.
        assertEquals(ClipboardPlugin("a"), adapter.fromJson("""{"x":[1],"stub":"a"}"""))
        // A missing stub falls back to the constructor default.
        assertEquals(ClipboardPlugin(), adapter.fromJson("{}"))
    }

    @Test
    fun write() {
        assertEquals("""{"stub":"a"}""", adapter.toJson(ClipboardPlugin("a")))
    }

    @Test
    fun nullsAreRefused() {
        assertFailsWith<JsonDataException> { adapter.fromJson("""{"stub":null}""") }
        // The adapter is built directly rather than through moshi.adapter, so no null-safe wrapper
        // intercepts the null.
        assertFailsWith<NullPointerException> { ClipboardPluginJsonAdapter(moshi).toJson(null) }
    }
}
