package dev.messenger.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start as a device makes it: the manifest's App, then MainActivity, which shows sign-in. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signedOutStartShowsTheSignInScreen() {
        compose.onNodeWithText("Мессенджер, в котором\nничего не теряется").assertExists()
    }
}
