/*
 * Robolectric tests of the app's start path. The first test drives SplashJudgeActivity from the
 * launcher intent through the privacy dialog. Declining finishes without starting anything; the
 * first agreement link opens WebAgreementActivity; agreeing opens JdrMainActivity with four titled
 * tabs; and a later start shows no dialog. The second test checks that QbSplashActivity hands over
 * to JdrMainActivity and finishes.
 */
package com.alralin

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.alralin.mvvm.dialog.PrivacyAgreementDialog
import com.alralin.qbmob.QbSplashActivity
import com.alralin.webview.WebAgreementActivity
import com.calrolix.lib_core.constant.BaseUrlConstant
import com.flyco.tablayout.CommonTabLayout
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartAsksForThePrivacyConsentThenGoesOnToTheMainScreenWithItsFourTabs() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashJudgeActivity::class.java.name, launcher.component?.className)
        // Each call builds a new activity from the same launcher intent, while the application
        // stays the same within the test, which the last step relies on.
        fun start() = Robolectric.buildActivity(SplashJudgeActivity::class.java, launcher).setup().get()
        // Gives null when no PrivacyAgreementDialog is attached; singleOrNull also gives null if
        // more than one is.
        fun SplashJudgeActivity.consent() = supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().singleOrNull()?.requireView()

        val declined = start()
        declined.consent()!!.findViewById<View>(R.id.tv_disagree).performClick()
        assertTrue(declined.isFinishing)
        assertEquals(null, shadowOf(declined).nextStartedActivity)

        val first = start()
        val links = first.consent()!!.findViewById<TextView>(R.id.tv_agreement1)
        (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(links) }
        val agreement = shadowOf(first).nextStartedActivity
        assertEquals(WebAgreementActivity::class.java.name, agreement.component?.className)
        // The agreement address must begin with the server address held in the system property
        // that BaseUrlConstant.SERVER_PROPERTY names.
        assertTrue(agreement.getStringExtra("data")!!.startsWith(System.getProperty(BaseUrlConstant.SERVER_PROPERTY)!!))
        first.consent()!!.findViewById<View>(R.id.tv_agree).performClick()
        val next = shadowOf(first).nextStartedActivity
        assertEquals(JdrMainActivity::class.java.name, next.component?.className)
        assertTrue(first.isFinishing)

        val main = Robolectric.buildActivity(JdrMainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab)
        assertEquals(listOf("首页", "推剧", "追剧", "我的"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        assertTrue(main.supportFragmentManager.fragments.isNotEmpty())

        // A third start after agreeing: no dialog is attached and the main screen starts straight
        // away.
        val later = start()
        assertEquals(null, later.consent())
        assertEquals(JdrMainActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
    }

    @Test
    fun tbSplashGoesOnToTheMainScreenOnceTheAdIsOver() {
        val splash = Robolectric.buildActivity(QbSplashActivity::class.java).setup().get()
        assertEquals(JdrMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
