/*
 * Abstract Android application base that only declares a zero-valued FLAGS constant.
 */
package app.media;

import android.app.Application;

public abstract class BaseApplication extends Application {
	public static final int FLAGS = 0;
}
