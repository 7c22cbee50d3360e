package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.calendar.model.CatchDateFragment;

/**
 * Factory for CatchDateFragment; the arity 2 in the constructor matches the two parameters of e.
 */
public final class ThemeConfigFactory extends k_2<CatchDateFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, CatchDateFragment> {
	public static final ThemeConfigFactory INSTANCE = new ThemeConfigFactory();

	public ThemeConfigFactory() {
		super(2);
	}

	@Override
	public final CatchDateFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new CatchDateFragment();
	}
}
