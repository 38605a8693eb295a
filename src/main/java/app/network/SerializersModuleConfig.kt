/*
 * Configures a kotlinx.serialization Json builder when invoked. The Json it configures accepts
 * lenient input, unknown keys and special float values, and reads Date through DateSerializer.
 */
package app.network

import app.network.serial.DateSerializer
import java.util.Date
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import kotlinx.serialization.json.JsonBuilder

object SerializersModuleConfig : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            isLenient = true
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            // Polymorphic values are read and written as two-element arrays of type name and
            // object.
            useArrayPolymorphism = true
            serializersModule = SerializersModule {
                // Only properties marked @Contextual of type Date are decoded by this serializer.
                contextual(Date::class, DateSerializer())
            }
        }
    }

}
