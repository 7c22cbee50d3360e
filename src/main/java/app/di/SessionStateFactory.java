package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.fennetor.add.place.CatchPlaceFragment;

/**
 * Factory for CatchPlaceFragment; the arity 2 in the constructor matches the two parameters of e.
 */
public final class SessionStateFactory extends k_2<CatchPlaceFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, CatchPlaceFragment> {
	public static final SessionStateFactory INSTANCE = new SessionStateFactory();

	public SessionStateFactory() {
		super(2);
	}

	@Override
	public final CatchPlaceFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new CatchPlaceFragment();
	}
}
