package com.pelsalio.core.model

/**
 * 战斗站位 (see OneVsOneRoleHolderKt)
 */
typealias Position = Int
