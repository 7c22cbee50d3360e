package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.home.drawer.licenses.LicensesTitleItem;

/**
 * Factory for LicensesTitleItem; the arity 2 in the constructor matches the two parameters of e.
 */
public final class DownloadSchedulerFactory extends k_2<LicensesTitleItem> implements p_2<n.b.c.m.c, n.b.c.j.a, LicensesTitleItem> {
	public static final DownloadSchedulerFactory INSTANCE = new DownloadSchedulerFactory();

	public DownloadSchedulerFactory() {
		super(2);
	}

	@Override
	public final LicensesTitleItem e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new LicensesTitleItem();
	}
}
