/*
 * Calls AuthRepository and ProfileRepository directly, without UI, against Backend, which is
 * started and reset before each test. Each result is an ApiResult, and the as casts fail the test
 * with a ClassCastException when the other variant comes back.
 */
package com.quavolin.ayadidoctor.networking

import api.client.ApiResult
import api.error.ErrorKind
import backend.Backend
import com.quavolin.ayadidoctor.data.entity.request.LoginRequest
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences
import com.quavolin.ayadidoctor.networking.repository.AuthRepository
import com.quavolin.ayadidoctor.networking.repository.ProfileRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's repositories against the backend stand-in, with the token kept as the app keeps it. */
@RunWith(RobolectricTestRunner::class)
class BackendRepositoriesTest {

    @Before
    fun startBackend() {
        Backend.start()
        // Reset after start, so each test sees the seed with no sign-in left from an earlier test.
        Backend.reset()
    }

    @Test
    fun signInThenReadTheProfileWithTheStoredToken() = runBlocking {
        val login = AuthRepository.login(LoginRequest("sara.haddad@example.com", "Secret123"))
        login as ApiResult.Success
        // Stores the token where the app keeps it; the profile call below works only if the
        // repository reads it from there.
        CorePreferences.accessToken = login.data.token.accessToken

        val profile = ProfileRepository.getUserProfile()
        profile as ApiResult.Success
        assertEquals("sara.haddad@example.com", profile.data.email)
        assertEquals(login.data.user.id, profile.data.id)
    }

    @Test
    fun wrongPasswordGivesTheBackendsMessageAndNoTokenIsRefused() = runBlocking {
        val login = AuthRepository.login(LoginRequest("sara.haddad@example.com", "wrong"))
        login as ApiResult.Failure
        // A wrong password comes back as a validation error carrying the backend's message, with
        // no code.
        assertEquals(ErrorKind.VALIDATION, login.apiError.kind)
        assertTrue(login.apiError.message.isNotBlank())
        assertEquals(null, login.apiError.code)

        // With an empty token the backend refuses the profile call, which is classified as AUTH.
        CorePreferences.accessToken = ""
        val profile = ProfileRepository.getUserProfile() as ApiResult.Failure
        assertEquals(ErrorKind.AUTH, profile.apiError.kind)
    }
}
