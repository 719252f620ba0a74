/*
 * Server operations for reading, spending and registering credits, each returning an Integer so
 * implementations can report failure as null.
 */
package unnamed;

public interface CreditsClient {

	Integer loadCredits();
	Integer	useCredits(int count );
	Integer register(String order);
}
