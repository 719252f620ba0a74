package unnamed;

import com.dravadex.wobble.library.view.FileListFragment;

/**
 * Creates the list fragments that FileListFragment's pool hands out.
 */
public final class FragmentFactory implements ObjectFactory {
	@Override
	public Object create() {
		// A new fragment is made on every call. Reuse is up to the pool.
		return new FileListFragment();
	}
}
