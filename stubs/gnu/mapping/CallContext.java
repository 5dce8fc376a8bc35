// Stand-in for Kawa's gnu.mapping.CallContext: the procedure and arguments a frame's matchN accepted.
package gnu.mapping;

public class CallContext
{
  public Object proc;
  /** The number of arguments matched, which picks the frame's applyN. */
  public int pc;
  public Object value1, value2, value3, value4;
}
