/*
 * Drop kinds; each picks an item's frames in DropLayer and its reward in DropItem.collect.
 */
package unnamed;

public enum ItemType
{
   gem0, 
   gem1, 
   gem2, 
   bulletlv2, 
   bulletlvMax, 
   hudun, 
   hp, 
   box;
}
