/*
 * Runs the app's single fragment container. It starts login on the view model, then loads an
 * app-open ad and moves to the splash fragment once the ad flow ends. Later screens are swapped
 * into homeContainer by showHome and showPage, and other code calls these on this activity. Each
 * page shown through showPage replaces the previous page's back-stack entry instead of stacking on
 * top of it.
 */
package com.teltavel.max.gashme

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus

class MainActivity : AppCompatActivity() {

    /**
     * The factory builds the model with the application context rather than the activity.
     * ViewModelProvider returns the same instance across configuration changes of this activity.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory {
            HomeViewModel(this@MainActivity.applicationContext)
        })[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Login is started before the ad flow and does not wait for it.
        viewModel.login()

        // The splash is shown only from ad callbacks: after a failed load, after the ad fails to
        // show or after it is dismissed. Until one of them fires, the progress bar stays visible.
        MobileAds.initialize(this, { initializationStatus: InitializationStatus? ->
            AppOpenAd.load(this, this.resources.getString(R.string.open), AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.e("tr", "error up")
                        openSplash()
                    }

                    // The ad is shown as soon as it loads, so the splash follows only dismissal or
                    // a show failure.
                    override fun onAdLoaded(appOpenAd: AppOpenAd) {
                        super.onAdLoaded(appOpenAd)
                        appOpenAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                openSplash()
                            }

                            // Nothing changes here; the progress bar stays beneath the ad until it
                            // is dismissed.
                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                openSplash()
                            }
                        })
                        appOpenAd.show(this@MainActivity)
                    }
                })
        })
    }

    fun openSplash() {
        findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.GONE)
        // The transaction is committed with commitAllowingStateLoss because ad callbacks can
        // arrive after the activity's state is saved, when a plain commit() throws
        // IllegalStateException.
        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, SplashFragment())
            .commitAllowingStateLoss()
    }

    fun showHome() {
        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, HomeFragment())
            .commitAllowingStateLoss()
    }

    fun showPage(fragment: Fragment) {
        // popBackStack is asynchronous, but it is queued ahead of the new transaction. The
        // previous "mod" entry is therefore popped before the new page is added.
        supportFragmentManager.popBackStack()
        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, fragment)
            .addToBackStack("mod")
            .commitAllowingStateLoss()
    }
}
