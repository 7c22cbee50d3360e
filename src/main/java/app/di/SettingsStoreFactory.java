package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.activity.fennetor.summary.CatchSummaryFragment;

/**
 * Factory for CatchSummaryFragment; the arity 2 in the constructor matches the two parameters of
 * e.
 */
public final class SettingsStoreFactory extends k_2<CatchSummaryFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, CatchSummaryFragment> {
	public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

	public SettingsStoreFactory() {
		super(2);
	}

	@Override
	public final CatchSummaryFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new CatchSummaryFragment();
	}
}
