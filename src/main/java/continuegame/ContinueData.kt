package continuegame

import com.pelsalio.core.model.Ally
import com.pelsalio.core.model.Equipment
import com.pelsalio.core.model.Event
import com.pelsalio.core.model.Title
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS
import com.pelsalio.core.model.property.EMPTY_PROPERTY
import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import title.defaultTitle

/**
 * Continue game data.
 */
@Suppress("unused")
@Serializable
@SerialName("com.pelsalio.chuanqirensheng.feature.continuegame.ContinueData")
data class ContinueData(

    val you: Role = Role(),

    val usedEvents: List<Event> = emptyList(),
    val winEvents: List<Event> = emptyList(),
    val loseEvents: List<Event> = emptyList(),
    val selectionEvents: List<Event> = emptyList(),
    val records: Progress = Progress(),

    val skillGameData: List<Skill> = emptyList(), // 技

    val allyGameData: List<Ally> = emptyList(), // 側近

    val equipGameData: List<Equipment> = emptyList(), // 装備

    val adventureProps: AdventureProps = EMPTY_ADV_PROPS,
    val battleProp: Property = EMPTY_PROPERTY,

    val gold: Int = 0,
    val resource: Int = 0,
    val yourExp: Int = 0,
    val yourTitle: Title = defaultTitle(),

    val masterProp: Property = EMPTY_PROPERTY,
    val battleSkillPropMap: Map<Int, Property> = emptyMap(),
    val troopSkills: Map<String, Skill> = emptyMap(),
    val battleEnchants: List<Skill> = emptyList(),
    val battleRaceProps: MutableList<Property> = mutableListOf(
        EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY,
        EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY
    )
)
