package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.account.settings.UserSettingsFragment;

/**
 * Factory for UserSettingsFragment; the arity 2 in the constructor matches the two parameters of
 * e.
 */
public final class DownloadQueueFactory extends k_2<UserSettingsFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, UserSettingsFragment> {
	public static final DownloadQueueFactory INSTANCE = new DownloadQueueFactory();

	public DownloadQueueFactory() {
		super(2);
	}

	@Override
	public final UserSettingsFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new UserSettingsFragment();
	}
}
