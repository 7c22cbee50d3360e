package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.mobile.client.screens.fennetor.add.size.CatchSizeFragment;

/**
 * Factory for CatchSizeFragment; the arity 2 in the constructor matches the two parameters of e.
 */
public final class AuthTokenFactory extends k_2<CatchSizeFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, CatchSizeFragment> {
	public static final AuthTokenFactory INSTANCE = new AuthTokenFactory();

	public AuthTokenFactory() {
		super(2);
	}

	@Override
	public final CatchSizeFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new CatchSizeFragment();
	}
}
