// Stand-in for the Google Mobile Ads SDK, which is not served here. There is no ad network, so
// every load ends in onAdFailedToLoad with "no fill", posted to the main thread, and no ad is ever
// loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {

    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler handler;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
