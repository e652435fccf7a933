/*
 * Serializes any value to JSON through the given Gson TypeAdapter into an in-memory buffer as
 * UTF-8 bytes, then wraps those bytes in a ByteStringBody tagged with the JSON content type built
 * once in the companion.
 */
package app.converter

import app.net.client.ContentType
import app.net.internal.AdManager
import app.net.io.Buffer2
import app.net.io.BufferOutputStream
import app.net.rest.ByteStringBody
import app.net.rest.ValueConverter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.util.regex.Pattern

class GsonRequestBodyConverter(
    val gson: Gson,
    val adapter: TypeAdapter<Any?>
) : ValueConverter<Any?, Any?> {
    override fun convert(value: Any?): Any? {
        val buffer: Buffer2 = Buffer2()
        val writer = OutputStreamWriter(BufferOutputStream(buffer), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing also closes the OutputStreamWriter, which flushes its encoded bytes into buffer;
        // without it the body could come out truncated.
        jsonWriter.close()
        return ByteStringBody(MEDIA_TYPE, buffer.readByteString(buffer.size))
    }
    companion object {
        init {
            // reading the pattern loads the content type class first
            val pattern: Pattern = ContentType.pattern
        }
        val MEDIA_TYPE: ContentType? = AdManager.toContentType("application/json; charset=UTF-8")
        val UTF_8 = Charset.forName("UTF-8")
    }
}
