/*
 * Extras whose map starts as a copy of another extras' entries.
 */
package app.extras;

import base.ExtrasBase;

public final class CopiedExtras extends ExtrasBase {
	public CopiedExtras() {
		this(EmptyExtras.EMPTY);
	}

	public CopiedExtras(final ExtrasBase initialExtras) {
		super(2);
		map.putAll(initialExtras.map);
	}
}
