/*
 * Snaps a DiamondBuyItem's x to 0 when its slide-in action ends.
 */
package unnamed;

class ResetPositionRunnable implements Runnable
{
final DiamondBuyItem owner;

ResetPositionRunnable(DiamondBuyItem diamondBuyItem)
{
	this.owner = diamondBuyItem;
}

public void run()
{
	owner.setX(0);
}
}
