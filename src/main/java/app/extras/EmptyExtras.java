package app.extras;

import base.ExtrasBase;

/**
 * Extras that hold no entries of their own.
 */
public final class EmptyExtras extends ExtrasBase {
	/**
	 * Shared instance; callers that need their own entries copy it rather than adding to it.
	 */
	public static final EmptyExtras EMPTY = new EmptyExtras(2);

	public EmptyExtras(int i) {
		super(i);
	}
}
