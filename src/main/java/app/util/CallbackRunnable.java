/*
 * Carries one deferred callback chosen by kind and runs it when posted, casting owner and payload
 * to whatever that kind needs, with code as its number. Kind 0 reports current permission states
 * to an activity and 1 sets a bottom sheet state. Kinds 2 and 3 deliver results through an
 * ActivityResultRegistry, 4 applies a typeface, and any other kind forwards a navigation event.
 */
package app.util;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import activityresult.CallbackContractPair;
import activityresult.ResultCallback;
import registry.ActivityResultRegistry;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CallbackRunnable implements Runnable {
   public final int kind;
   public final Object owner;
   public final Object payload;
   public final int code;

   public CallbackRunnable(Object owner, int code, Object payload, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.code = code;
      this.payload = payload;
   }

   /**
    * Sets the same fields as the other general constructor. Only the parameter order differs, so
    * callers must match argument types to the right overload.
    */
   public CallbackRunnable(Object payload, Object owner, int code, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.owner = owner;
      this.code = code;
   }

   /**
    * Fixes kind at 1, so run sets the sheet's state to code.
    */
   public CallbackRunnable(BottomSheetBehavior owner, View payload, int code) {
      this.kind = 1;
      this.owner = owner;
      this.payload = payload;
      this.code = code;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            String[] permissions = (String[])this.payload;
            int[] grantResults = new int[permissions.length];
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity)this.owner;
            PackageManager packageManager = activity.getPackageManager();
            String packageName = activity.getPackageName();
            int count = permissions.length;

            for(int index = 0; index < count; ++index) {
               // Each entry comes from checkPermission, which gives PERMISSION_GRANTED (0) or
               // PERMISSION_DENIED (-1), so the handler sees the present grant state and no prompt
               // is shown here.
               grantResults[index] = packageManager.checkPermission(permissions[index], packageName);
            }

            activity.onRequestPermissionsResult(this.code, permissions, grantResults);
            break;
         case 1:
            ((BottomSheetBehavior)this.owner).setState(this.code);
            break;
         case 2:
            Object result = ((SynchronousResult)this.payload).getValue();
            ActivityResultRegistry registry = (ActivityResultRegistry)this.owner;
            // A request code with no key mapped drops the result silently.
            String key = (String)registry.keysByRequestCode.get(this.code);
            if (key != null) {
               CallbackContractPair entry = (CallbackContractPair)registry.callbacksByKey.get(key);
               if (entry != null) {
                  ResultCallback callback = entry.callback;
                  // The callback fires only if the key was still in launchedKeys. Removing it
                  // makes a second delivery for the same key a no-op.
                  if (registry.launchedKeys.remove(key)) {
                     callback.onResult(result);
                  }
               } else {
                  // With no callback registered, the parsed result is stored in
                  // parsedPendingResults under the key, and any raw pending entry for that key is
                  // removed.
                  registry.pendingResults.remove(key);
                  registry.parsedPendingResults.put(key, result);
               }
            }
            break;
         case 3:
            Intent intent = (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException)this.payload);
            ActivityResultRegistry senderRegistry = (ActivityResultRegistry)this.owner;
            int requestCode = this.code;
            // Result code 0 is Activity.RESULT_CANCELED. The exception travels as an extra on the
            // intent.
            senderRegistry.dispatchResult(requestCode, 0, intent);
            break;
         case 4:
            Typeface typeface = (Typeface)this.owner;
            int style = this.code;
            ((TextView)this.payload).setTypeface(typeface, style);
            break;
         default:
            ((browser.CustomTabsCallbackStub)this.owner).callback.onNavigationEvent(this.code, (Bundle)this.payload);
      }

   }
}
