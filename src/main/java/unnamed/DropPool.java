/*
 * Gives DropLayer's pool a new DropItem whenever it has no freed item to hand out.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

class DropPool extends Pool
{
   final DropLayer owner;
   
   DropPool(final DropLayer owner) {
      super();
      this.owner = owner;
   }
   
   @Override
   protected Object newObject() {
      return this.createItem();
   }
   
   protected DropItem createItem() {
      return new DropItem();
   }
}
