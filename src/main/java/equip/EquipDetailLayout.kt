/*
 * Builds the equipment detail view for the given role: a top-aligned column that starts with a
 * fixed gap and shows the six slots from EquipSlots. Below them, PropertyCompareLayout lists the
 * role's current property values against a newly built Property() rather than against a second
 * role.
 */
package equip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.theme.Dimens

import com.pelsalio.core.model.property.Property
import com.pelsalio.core.model.role.Role

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EquipDetailLayout(youRole: Role) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(Modifier.size(Dimens.getDp6_35()))
        EquipSlots()

        // Whatever PropertyCompareLayout emits directly becomes a child of this FlowRow, so its
        // entries wrap at most two per row and are spread evenly across the width.
        FlowRow(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = 2,
            overflow = FlowRowOverflow.Visible,
        ) {
            PropertyCompareLayout(
                youRole.getCurrentProperty(),
                Property(),
                showIcon = false,
                textStyle = MaterialTheme.typography.h4,
            )
        }
    }
}
