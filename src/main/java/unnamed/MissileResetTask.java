/*
 * Runs at the end of a launch drift and switches the missile into state 1.
 */
package unnamed;

class MissileResetTask implements Runnable {
	final Missile missile;
	MissileResetTask(Missile missile) {
		this.missile = missile;
	}
	
	public void run() {
		this.missile.setState(1);
	}
}
