/*
 * Watches application-wide lifecycle callbacks for one activity instance and keeps the flags that
 * onActivityPaused checks before it acts. onActivityDestroyed clears the stored activity and sets
 * destroyed, and onActivityStarted sets started for the same instance. Once destroyed is set and
 * neither posted nor started, a pause whose reflected token and hash both match posts a
 * StepRunnable to the front of the main handler queue. It then sets posted, so this happens at
 * most once.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.support.StepRunnable;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
   public Activity activity;
   public final int activityHash;
   public boolean destroyed;
   public boolean posted;
   public boolean started;
   public Object token;

   public ActivityLifecycleTracker(Activity activity) {
      this.started = false;
      this.destroyed = false;
      this.posted = false;
      this.activity = activity;
      // The hash is captured up front because the activity reference is cleared on destroy,
      // leaving only this value to compare later pauses against.
      this.activityHash = activity.hashCode();
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      if (this.activity == activity) {
         this.activity = null;
         this.destroyed = true;
      }

   }

   @Override
   public final void onActivityPaused(Activity activity) {
      if (this.destroyed && !this.posted && !this.started) {
         Object expectedToken = this.token;
         try {
            Object currentToken = ConnectivityMonitorImpl.tokenField.get(activity);
            // Tokens are compared by identity, and any mismatch ends the call without posting.
            if (currentToken != expectedToken) {
               return;
            }

            if (activity.hashCode() == this.activityHash) {
               Object mainThread = ConnectivityMonitorImpl.mainThreadField.get(activity);
               ConnectivityMonitorImpl.mainHandler.postAtFrontOfQueue(new StepRunnable(mainThread, currentToken, 5, false));
               this.posted = true;
               this.token = null;
            }
         } catch (Throwable ignored) {
         }
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      if (this.activity == activity) {
         this.started = true;
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
