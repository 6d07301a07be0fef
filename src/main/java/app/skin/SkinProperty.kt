package app.skin

import com.pelsalio.core.model.Skin
import com.pelsalio.core.model.property.Property

/**
 * Sums one Property per paired effect type and number, and reduce throws when there are no pairs.
 */
fun Skin.toProperty(): Property {
    return this.effectType.zip(this.effectNum).map { (type, num) ->
        Property.getPropertyByEnum(type, num)
    }.reduce { total, property ->
        total + property
    }
}
