package ui.shape

import androidx.compose.foundation.shape.CircleShape

// 小圆形按钮（如删除按钮）的形状
val smallShape = CircleShape
