/*
 * Callback a BulletSpawner uses to report updates; Formation implements it to track unit
 * positions.
 */
package unnamed;

public interface UnitListener {

    public void onUnitUpdate(BulletSpawner unit);

}
