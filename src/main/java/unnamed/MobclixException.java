package unnamed;

import com.mobclix.android.sdk.Mobclix;

/**
 * Unchecked exception that carries a message together with the Mobclix instance it concerns.
 */
public final class MobclixException extends RuntimeException {
	
	final Mobclix mobclix;
	
	public MobclixException(Mobclix mobclix, String message) {
		super(message);
		this.mobclix = mobclix;
	}
}
