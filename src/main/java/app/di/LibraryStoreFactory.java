package app.di;

import j.c0.c.p_2;
import j.c0.d.j_2;
import j.c0.d.k_2;
import app.license.info.LicenseInfoFragment;

/**
 * Factory for LicenseInfoFragment; the arity 2 in the constructor matches the two parameters of e.
 */
public final class LibraryStoreFactory extends k_2<LicenseInfoFragment> implements p_2<n.b.c.m.c, n.b.c.j.a, LicenseInfoFragment> {
	public static final LibraryStoreFactory INSTANCE = new LibraryStoreFactory();

	public LibraryStoreFactory() {
		super(2);
	}

	@Override
	public final LicenseInfoFragment e(n.b.c.m.c $receiver, n.b.c.j.a it) {
		j_2.e($receiver, "$receiver");
		j_2.e(it, "it");
		return new LicenseInfoFragment();
	}
}
