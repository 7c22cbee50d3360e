package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.bathymetry.add.AddBathymetryFragment;

/**
 * Factory for AddBathymetryFragment; the arity 2 in the constructor matches the two parameters of
 * e.
 */
public final class ReaderViewModelFactory extends k_2<AddBathymetryFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, AddBathymetryFragment> {
	public static final ReaderViewModelFactory INSTANCE = new ReaderViewModelFactory();

	public ReaderViewModelFactory() {
		super(2);
	}

	@Override
	public final AddBathymetryFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new AddBathymetryFragment();
	}
}
