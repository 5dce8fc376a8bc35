// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that runs a frame's selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  final ModuleBody module;
  public final int selector;
  final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  /**
   * Asks the frame's match for this many arguments, then runs its apply for the count it matched.
   * A refusal's low 16 bits give the 1-based position of the argument of the wrong type.
   */
  public Object applyN(Object... args) throws Throwable
  {
    // A new context is made for each call, where Kawa reuses the thread's
    // CallContext.getInstance().
    CallContext context = new CallContext();
    int code;
    switch (args.length)
    {
      case 0: code = module.match0(this, context); break;
      case 1: code = module.match1(this, args[0], context); break;
      case 2: code = module.match2(this, args[0], args[1], context); break;
      case 3: code = module.match3(this, args[0], args[1], args[2], context); break;
      case 4: code = module.match4(this, args[0], args[1], args[2], args[3], context); break;
      // Five or more arguments are refused here, while Kawa's ModuleMethod hands any count to the
      // frame's applyN.
      default: code = ModuleBody.NO_MATCH;
    }
    if (code == ModuleBody.NO_MATCH)
      throw ModuleBody.unhandled(this);
    if (code != 0)
      throw new WrongType(null, name.toString(), code & 0xffff, args[(code & 0xffff) - 1]);
    switch (context.pc)
    {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, context.value1);
      case 2: return module.apply2(this, context.value1, context.value2);
      case 3: return module.apply3(this, context.value1, context.value2, context.value3);
      default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
