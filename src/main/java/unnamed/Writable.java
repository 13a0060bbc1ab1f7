/*
 * Interface for objects that write themselves to an Appendable.
 */
package unnamed;

public abstract interface Writable {
	public abstract void writeTo(Appendable a);
}
