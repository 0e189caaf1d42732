/*
 * Converts a ClipboardPlugin to and from a JSON object with a single "stub" string, passing the
 * string itself to Moshi's String adapter. Reading starts from a default ClipboardPlugin and
 * replaces stub only when the key appears.
 */
package com.obrevan.hello

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClipboardPluginJsonAdapter(moshi: Moshi) : JsonAdapter<ClipboardPlugin>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("stub")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "stub")

    override fun toString() = "GeneratedJsonAdapter(ClipboardPlugin)"

    override fun fromJson(reader: JsonReader): ClipboardPlugin {
        reader.beginObject()
        var stub: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A "stub" key with an explicit null fails here instead of falling back to the
                    // default.
                    stub =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'stub' was null at ${reader.path}")
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val instance = ClipboardPlugin()
        // A missing key leaves stub null, so the default instance's value is kept; a repeated key
        // keeps its last value.
        return instance.copy(stub = stub ?: instance.stub)
    }

    override fun toJson(writer: JsonWriter, plugin: ClipboardPlugin?) {
        if (plugin == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stub")
        stringAdapter.toJson(writer, plugin.stub)
        writer.endObject()
    }
}
