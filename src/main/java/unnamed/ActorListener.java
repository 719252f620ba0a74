/*
 * Callback contract for being told that a given Sprite has changed.
 */
package unnamed;

public interface ActorListener {
   void onActorChanged(Sprite actor);
}
