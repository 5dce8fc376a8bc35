// Stand-in for Kawa's gnu.expr.ModuleBody: the base of a frame that routes calls by selector.
// Each matchN refuses, and each applyN rejects, the selectors that the frame does not handle.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  /** The refusal of a selector that the frame does not handle with that many arguments. */
  public static final int NO_MATCH = -1;

  /**
   * Throws at once, where Kawa's default packs the arguments and hands them to applyN.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw unhandled(method);
  }

  public Object apply1(ModuleMethod method, Object value1) throws Throwable
  {
    throw unhandled(method);
  }

  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable
  {
    throw unhandled(method);
  }

  public Object apply3(ModuleMethod method, Object value1, Object value2, Object value3) throws Throwable
  {
    throw unhandled(method);
  }

  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable
  {
    throw unhandled(method);
  }

  /**
   * Refuses every call, where Kawa's default accepts the argument counts that the method declares.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object value1, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match3(ModuleMethod method, Object value1, Object value2, Object value3, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    return NO_MATCH;
  }

  static IllegalArgumentException unhandled(ModuleMethod method)
  {
    return new IllegalArgumentException(method.name + " does not take this many arguments");
  }
}
