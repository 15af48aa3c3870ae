/*
 * Starts an activity from a view, using a clip-reveal animation sized to the view when
 * ActivityOptions.makeClipRevealAnimation can be found by reflection. The static initializer looks
 * the method up once. startWithClipReveal calls it with the view's measured size and uses the
 * default animation when the method is missing or its call fails.
 */
package app.media;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class ClipRevealLauncher {
	// Looked up reflectively; stays null when the method is not available.
	public static Method makeClipRevealMethod;

	static {
		try {
			makeClipRevealMethod = ActivityOptions.class.getDeclaredMethod("makeClipRevealAnimation", new Class<?>[] { View.class, int.class, int.class, int.class, int.class });
		} catch (final Exception e) {
		}
	}

	public static boolean startWithClipReveal(final View fromView, Intent intent) {
		ActivityOptions opts = null;
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (makeClipRevealMethod != null) {
				int width = fromView.getMeasuredWidth();
				int height = fromView.getMeasuredHeight();
				try {
					// The reveal starts at the view's top-left corner and spans its measured size,
					// which is zero if the view has not been measured.
					opts = (ActivityOptions)makeClipRevealMethod.invoke(null, new Object[] { fromView, 0, 0, width, height });
				} catch (final IllegalAccessException|InvocationTargetException e) {
					// Clearing the method after a failed call makes later launches skip
					// reflection.
					makeClipRevealMethod = null;
				}
			}
		} catch (final SecurityException e) {
			// A SecurityException here returns false without starting the activity.
			return false;
		}

		final Context context = fromView.getContext();
		// Without a built reveal the launch uses the default animation.
		context.startActivity(intent, opts == null ? null : opts.toBundle());
		return true;
	}
}
