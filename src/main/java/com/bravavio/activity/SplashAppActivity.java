/*
 * Shows a splash screen while ad consent is gathered and the Mobile Ads SDK is started, with a
 * SplashTimer whose callback is an ActivityCallback. onCreate requests consent, starts ads right
 * away if requests are already allowed, and queues a timer message for 5000 ms. onPause freezes
 * the timer by recording each entry's remaining time and dropping its handler messages, and
 * onResume restarts it only if it was running before.
 */
package com.bravavio.activity;

import com.google.android.gms.ads.RequestConfiguration;

import app.ui.ActivityCallback;
import app.ui.SplashAdCallback;
import app.ui.StartInitRunnable;

import app.ads.ConsentManager;

import timer.SplashTimer;
import timer.TimerEntry;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;

import com.bravavio.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("CustomSplashScreen")
public final class SplashAppActivity extends AppCompatActivity {
    public final SplashTimer timer;

    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    public final AtomicBoolean adShown = new AtomicBoolean(false);

    public boolean resumeTimer;

    public SplashAppActivity() {
        this.timer = new SplashTimer(new ActivityCallback(2, this));
    }

    public final void startMobileAds() {
        // getAndSet makes the setup run at most once, even if this method is reached again.
        if (this.adsStarted.getAndSet(true)) {
            return;
        }
        ArrayList arrayList = new ArrayList<>();
        MobileAds.setRequestConfiguration(new RequestConfiguration(arrayList));
        // SDK start-up runs on a separate thread through StartInitRunnable.
        new Thread(new StartInitRunnable(this, 0)).start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_app);
        ConsentManager holder = ConsentManager.getInstance(getApplicationContext());
        holder.gatherConsent(this, new SplashAdCallback(this, holder));
        if (holder.consentChecker.canRequestAds()) {
            startMobileAds();
        }
        try {
            // Message -1 is posted to the timer's handler 5000 ms from now.
            this.timer.handler.sendEmptyMessageDelayed(-1, 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // This records whether the timer was running, so onResume does not restart a timer
            // that was already paused.
            this.resumeTimer = !this.timer.paused;
            SplashTimer splashTimer = this.timer;
            if (!splashTimer.paused) {
                splashTimer.paused = true;
                // Remember how much time each pending entry still had left
                ArrayList list = (ArrayList) splashTimer.queue.entries.clone();
                for (TimerEntry entry : (ArrayList<TimerEntry>) list) {
                    entry.remaining = entry.endTime - SystemClock.uptimeMillis();
                }
                // Removing every message and callback keeps anything from firing while the
                // activity is paused.
                splashTimer.handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (this.resumeTimer) {
                this.timer.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
