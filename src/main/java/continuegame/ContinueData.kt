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

    @Serializable(with = RoleSerializer::class)
    val you: Role = Role(),

    val usedEventList: List<Event> = emptyList(),
    val winEventList: List<Event> = emptyList(),
    val loseEventList: List<Event> = emptyList(),
    val selectionEventList: List<Event> = emptyList(),
    val recordsValue: Progress = Progress(),

    val skillGameDataList: List<Skill> = emptyList(), // 技

    val allies: List<Ally> = emptyList(), // 側近

    val equipments: List<Equipment> = emptyList(), // 装備

    val adventureProps: AdventureProps = EMPTY_ADV_PROPS,
    val battleProp: Property = EMPTY_PROPERTY,

    val goldValue: Int = 0,
    val resourceValue: Int = 0,
    val yourExpValue: Int = 0,
    val yourTitleValue: Title = defaultTitle(),

    val masterPropValue: Property = EMPTY_PROPERTY,
    val skillPropMap: Map<Int, Property> = emptyMap(),
    val troopSkillsValue: Map<String, Skill> = emptyMap(),
    val enchants: List<Skill> = emptyList(),
    val raceProps: MutableList<Property> = mutableListOf(
        EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY,
        EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY, EMPTY_PROPERTY
    )
)
