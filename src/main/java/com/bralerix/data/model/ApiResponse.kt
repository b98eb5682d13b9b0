/*
 * Generic response envelope in which error code 0 means success; hasSuccessful checks only the
 * code, and the shared ERROR and EMPTY instances carry Unit data.
 */
package com.bralerix.data.model

import androidx.annotation.Keep

@Keep
data class ApiResponse<R>(
    val errorCode: Int = ERR_CODE_SUCCESSFUL,
    val errorMsg: String? = null,
    val data: R? = null
) {
    fun hasSuccessful(): Boolean = errorCode == ERR_CODE_SUCCESSFUL

    companion object {
        const val ERR_CODE_SUCCESSFUL = 0

        val ERROR = ApiResponse<Unit>(errorCode = -1, errorMsg = "")
        val EMPTY = ApiResponse<Unit>(errorCode = ERR_CODE_SUCCESSFUL, errorMsg = "")
    }
}
