package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.activity.map.bathymetry.list.BathymetryListFragment;

/**
 * Factory for BathymetryListFragment; the arity 2 in the constructor matches the two parameters of
 * e.
 */
public final class BookmarkRepositoryFactory extends k_2<BathymetryListFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, BathymetryListFragment> {
	public static final BookmarkRepositoryFactory INSTANCE = new BookmarkRepositoryFactory();

	public BookmarkRepositoryFactory() {
		super(2);
	}

	@Override
	public final BathymetryListFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new BathymetryListFragment();
	}
}
