package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.fennetor.add.species.FishPickFragment;

/**
 * Factory for FishPickFragment; the arity 2 in the constructor matches the two parameters of e.
 */
public final class UserProfileFactory extends k_2<FishPickFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, FishPickFragment> {
	public static final UserProfileFactory INSTANCE = new UserProfileFactory();

	public UserProfileFactory() {
		super(2);
	}

	@Override
	public final FishPickFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new FishPickFragment();
	}
}
