/*
 * Carries out the two server steps of the new-password flow from BaseNewPasswordViewModel,
 * checking the current password and changing it through AuthRepository. Each call shows the loader
 * and hides it on success; on failure it passes the API error to handleNetworkError and returns
 * false.
 */
package com.quavolin.ayadidoctor.vm.settings

import api.client.ApiResult
import app.password.BaseNewPasswordViewModel
import com.quavolin.ayadidoctor.networking.repository.AuthRepository

class PasswordViewModel : BaseNewPasswordViewModel() {


    // region API CALLS
    override suspend fun checkCurrentPassword(
        currentPassword: String,
    ): Boolean {
        showLoading()
        return when (val response = AuthRepository.checkPassword(currentPassword)) {
            is ApiResult.Success -> {
                hideLoading()
                // The server's state flag decides whether the current password was accepted.
                response.data.state
            }
            is ApiResult.Failure -> {
                handleNetworkError(response.apiError)
                false
            }
        }
    }

    override suspend fun setNewPassword(
        currentPassword: String,
        newPassword: String,
    ): Boolean {
        showLoading()
        return when (val response = AuthRepository.changePassword(currentPassword, newPassword)) {
            is ApiResult.Success -> {
                hideLoading()
                true
            }
            is ApiResult.Failure -> {
                handleNetworkError(response.apiError)
                false
            }
        }
    }
    // endregion

}
