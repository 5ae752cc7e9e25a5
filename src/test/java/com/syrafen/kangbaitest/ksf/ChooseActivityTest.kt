/*
 * Checks that picking a camera button and then a door in the list dialog starts KsfMainActivity
 * with two boolean extras, TYPE and ISLEFT, taken from those two choices.
 */
package com.syrafen.kangbaitest.ksf

import android.content.Intent
import android.view.View
import com.syrafen.kangbaitest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ChooseActivityTest {

    @Test
    fun doorChoiceStartsMainScreenWithTypeAndSide() {
        val activity = Robolectric.buildActivity(ChooseActivity::class.java).setup().get()
        // Clicks the camera button, picks the item at the given index in the newest alert dialog,
        // and returns the intent the activity then started.
        fun pick(button: Int, door: Int): Intent {
            activity.findViewById<View>(button).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(door)
            return shadowOf(activity).nextStartedActivity
        }

        val camera35Left = pick(R.id.button_3, 0)
        assertEquals(KsfMainActivity::class.java.name, camera35Left.component!!.className)
        assertTrue(camera35Left.getBooleanExtra("TYPE", false))
        assertTrue(camera35Left.getBooleanExtra("ISLEFT", false))

        // Button 4 with item 1 turns both flags false; the defaults of true make these assertions
        // fail if either extra is missing.
        val camera40Right = pick(R.id.button_4, 1)
        assertFalse(camera40Right.getBooleanExtra("TYPE", true))
        assertFalse(camera40Right.getBooleanExtra("ISLEFT", true))
    }
}
