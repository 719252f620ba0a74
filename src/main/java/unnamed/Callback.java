/*
 * Declares one method that receives a Result together with a String of data.
 */
package unnamed;

public interface Callback {
	
	// Public Methods:
	public void onResult(Result result, String data);
}
