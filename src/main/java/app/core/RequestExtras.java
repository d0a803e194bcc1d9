/*
 * Extras map whose entries start as a copy of another BaseExtras, or of BaseExtras.Empty.
 */
package app.core;

public final class RequestExtras extends BaseExtras {

	public RequestExtras() {
		this(BaseExtras.Empty.INSTANCE);
	}

	public RequestExtras(BaseExtras initialExtras) {
		super();
		map.putAll(initialExtras.map);
	}

}
