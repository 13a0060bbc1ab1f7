/*
 * Holds a slice of text as both an interned String and a char array, with a caller-supplied hash
 * and a next link for chaining entries.
 */
package unnamed;

public final class InternedText {
   public final String text;
   public final char[] chars;
   public final int hash;
   public final byte[] bytes;
   public InternedText next;

   /**
    * Copies length chars starting at offset into a new array and interns a String built from them.
    * hash is stored as given and is not computed.
    */
   public InternedText(char[] source, int offset, int length, int hash, InternedText next) {
      this.chars = new char[length];
      System.arraycopy(source, offset, this.chars, 0, length);
      this.text = (new String(this.chars)).intern();
      this.next = next;
      this.hash = hash;
      this.bytes = null;
   }

   /**
    * Works the other way round: it interns the copied range first and then derives chars from that
    * String.
    */
   public InternedText(String source, int offset, int length, int hash, InternedText next) {
      this.text = StringInternPool.copyRange(source, offset, length).intern();
      this.chars = this.text.toCharArray();
      this.next = next;
      this.hash = hash;
      this.bytes = null;
   }
}
