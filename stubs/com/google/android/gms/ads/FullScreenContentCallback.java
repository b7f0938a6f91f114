// Stand-in for the mobile ads SDK, which no registry serves in a form this app calls: an ad server
// with nothing to show. Every load fails through its callback on the main looper; nothing is shown.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
