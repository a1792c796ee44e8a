package com.cyrelio.maafw

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.InstallFailed
import unnamed.IntentLaunched
import unnamed.UpdateErrorCode
import unnamed.UpdateInfo
import unnamed.UpdateInstaller

/** A downloaded update goes to the package installer, and only from the update folder. */
@RunWith(RobolectricTestRunner::class)
class UpdateInstallerTest {
    /** FileProvider keeps an authority's folders for the whole process; each test has folders of its own. */
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun installStartsTheInstallerForAPackageOfTheUpdateFolderOnly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val installer = UpdateInstaller(activity.application, UpdateInstaller.updateDir())
        val apk = File(UpdateInstaller.updateDir().apply { mkdirs() }, "app-3.11.0.apk").apply { writeText("PK") }

        assertEquals(IntentLaunched, installer.install(UpdateInfo(apk)))
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.overflow65537.maafw.punish.fileprovider", intent.data!!.authority)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)

        // a package outside the update folder, or an empty one, is refused and nothing starts
        val outside = File(activity.filesDir, "other.apk").apply { writeText("PK") }
        assertEquals(UpdateErrorCode.FILE_INVALID, (installer.install(UpdateInfo(outside)) as InstallFailed).code)
        assertEquals(UpdateErrorCode.FILE_INVALID, (installer.install(UpdateInfo(File(apk.parentFile, "empty.apk").apply { writeText("") })) as InstallFailed).code)
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
