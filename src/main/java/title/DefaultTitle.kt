package title

import com.pelsalio.core.model.Title

// 还没有称号时使用的空称号
fun defaultTitle() = Title()
