package app.network

import app.network.serial.DateSerializer
import java.util.Date
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import z.b.j.d

object SerializersModuleConfig : (d) -> Unit {

    override fun invoke(builder: d) {
        builder.apply {
            c = true
            b = true
            j = true
            h = true
            // Date fields read through DateSerializer, which cannot encode; writing a Date this
            // way throws.
            k = SerializersModule {
                contextual(Date::class, DateSerializer())
            }
        }
    }

}
