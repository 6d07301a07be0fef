/*
 * Saves the player role as only its allyUuid and skill list. On load it builds a fresh player Role
 * and has it learn each saved skill again in the saved order.
 */
package continuegame

import com.pelsalio.core.logic.identifier.Identifier
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.role.RoleExtraInfo
import com.pelsalio.core.model.skill.Skill
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * 存档中的主角（ContinueData.you）：它的 allyUuid 和学会的技能；读档时技能从技能表重建后再学一次。
 */
object RoleSerializer : KSerializer<Role> {
    @Serializable
    private class SavedRole(val allyUuid: String = "", val skills: List<Skill> = emptyList())

    /**
     * The wire format is SavedRole's, so the saved data holds exactly those two fields.
     */
    override val descriptor = SavedRole.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Role) =
        encoder.encodeSerializableValue(SavedRole.serializer(), SavedRole(value.extraInfo.allyUuid, value.skills))

    override fun deserialize(decoder: Decoder): Role {
        val saved = decoder.decodeSerializableValue(SavedRole.serializer())
        return Role(extraInfo = RoleExtraInfo(allyUuid = saved.allyUuid), identifier = Identifier.player()).apply {
            // Skills whose create() gives null are dropped and not learned.
            saved.skills.mapNotNull { it.create() }.forEach { learnSkill(it, roleIdentifier) }
        }
    }
}
