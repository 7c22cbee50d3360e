package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.home.drawer.DownloadManager;

/**
 * Factory for DownloadManager; the arity 2 in the constructor matches the two parameters of e.
 */
public final class DownloadManagerFactory extends k_2<DownloadManager> implements p_2<n.b.c.m.c, n.b.c.j.a, DownloadManager> {
	public static final DownloadManagerFactory INSTANCE = new DownloadManagerFactory();

	public DownloadManagerFactory() {
		super(2);
	}

	@Override
	public final DownloadManager e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new DownloadManager();
	}
}
