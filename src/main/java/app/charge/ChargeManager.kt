package app.charge

import com.tallatro.charge.data.model.ChargeResource
import com.tallatro.charge.receiver.PowerConnectionReceiver

/**
 * The applied charge pack: the resource the charging screen plays, and the power receiver
 * registered once when a pack is first applied.
 */
object ChargeManager {
    @JvmStatic
    var resource: ChargeResource? = null

    @JvmStatic
    var receiver: PowerConnectionReceiver? = null
}
