/*
 * Declares a cursor-style reader over character input. It exposes position accessors (index, mark,
 * line number, column, depth), current and next character access, and movement by advance, rewind
 * and skipValue. Typed reads return String, Number, BigDecimal, long, float, boolean, enum, text
 * and byte[] values. The string reads and parseEnum take a StringInternPool, and readStringWith,
 * parseEnum and parseLong also take a char argument.
 */
package unnamed;

import java.math.BigDecimal;

public interface Parser
{
  public abstract boolean hasNext();

  public abstract void readNext();

  public abstract int getIndex();

  public abstract void setIndex(int paramInt);

  public abstract void setMark(int paramInt);

  public abstract int getLineNumber();

  public abstract int getColumn();

  public abstract char currentChar();

  public abstract char peekChar();

  public abstract void skipValue();

  public abstract void advance();

  public abstract void rewind();

  public abstract String readToken(StringInternPool paramStringInternPool);

  public abstract String readString(StringInternPool paramStringInternPool);

  public abstract String readStringWith(StringInternPool paramStringInternPool, char paramChar);

  public abstract Number readNumber();

  public abstract Number parseNumber(boolean paramBoolean);

  public abstract String readRaw();

  public abstract void close();

  public abstract BigDecimal readDecimal();

  public abstract void readNull();

  public abstract String charToString(char paramChar);

  public abstract int charToInt(char paramChar);

  /**
   * Takes the target enum Class and returns the raw Enum type, so callers cast the result.
   */
  public abstract Enum parseEnum(Class paramClass, StringInternPool paramStringInternPool, char paramChar);

  public abstract boolean readBoolean();

  public abstract void readStart();

  public abstract long parseLong(char paramChar);

  public abstract long readLongValue();

  public abstract float readFloat();

  public abstract String getText();

  public abstract String readText();

  public abstract byte[] readBytes();

  public abstract int getDepth();

  /**
   * Tests the input against a TokenMatcher and reports the outcome as a boolean.
   */
  public abstract boolean matches(TokenMatcher paramTokenMatcher);
}
