package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.bathymetry.details.BathymetryDetailsFragment;

/**
 * Factory for BathymetryDetailsFragment; the arity 2 in the constructor matches the two parameters
 * of e.
 */
public final class ReaderPresenterFactory extends k_2<BathymetryDetailsFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, BathymetryDetailsFragment> {
	public static final ReaderPresenterFactory INSTANCE = new ReaderPresenterFactory();

	public ReaderPresenterFactory() {
		super(2);
	}

	@Override
	public final BathymetryDetailsFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new BathymetryDetailsFragment();
	}
}
