package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.license.catches2.CatchListFragment;

/**
 * Factory for CatchListFragment; the arity 2 in the constructor matches the two parameters of e.
 */
public final class LibraryIndexFactory extends k_2<CatchListFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, CatchListFragment> {
	public static final LibraryIndexFactory INSTANCE = new LibraryIndexFactory();

	public LibraryIndexFactory() {
		super(2);
	}

	@Override
	public final CatchListFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new CatchListFragment();
	}
}
