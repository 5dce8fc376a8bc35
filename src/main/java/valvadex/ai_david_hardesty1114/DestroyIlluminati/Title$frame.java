/*
 * Adapts the Title form to Kawa's procedure calling, with a ModuleMethod's selector picking the
 * target. The matchN methods check N arguments and store them in the CallContext, and the applyN
 * methods perform the call. Form services like environment lookup, event registration and dispatch
 * go through wrapper methods that cast arguments and call the form in $main. The remaining
 * zero-argument selectors call static methods, $define or the Button1$Click handler. Calls of
 * zero, one, two and four arguments are handled; other arities and unknown selectors are left to
 * ModuleBody.
 */
package valvadex.ai_david_hardesty1114.DestroyIlluminati;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa procedure calls, by selector, to the methods of the Title form.
public class Title$frame extends ModuleBody
{
  /**
   * Target of every wrapper call and of selectors 16 and 22; the static lambda selectors do not
   * use it.
   */
  Title $main;
  /**
   * The cast guards the direct-apply path. match1 already rejects non-Symbols for selector 3, but
   * apply1 may be reached without matching, and then the failure is reported as a WrongType for
   * argument 1 of lookup-in-form-environment.
   */
  Object lookup$Mnin$Mnform$Mnenvironment(Object sym)
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)sym;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "lookup-in-form-environment", 1, sym);
    }
    return $main.lookupInFormEnvironment(symbol);
  }
  
  /**
   * Reached by selector 3 with two arguments; only the first is checked, and default$ goes to the
   * form's two-argument lookup as given.
   */
  Object lookup$Mnin$Mnform$Mnenvironment(Object sym, Object default$)
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)sym;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "lookup-in-form-environment", 1, sym);
    }
    return $main.lookupInFormEnvironment(symbol, default$);
  }
  
  Object is$Mnbound$Mnin$Mnform$Mnenvironment(Object sym)
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)sym;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "is-bound-in-form-environment", 1, sym);
    }
    // Boxes the form's boolean answer, since procedure results are Objects.
    return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
  }
  
  Object add$Mnto$Mnform$Mnenvironment(Object name, Object value)
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)name;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "add-to-form-environment", 1, name);
    }
    $main.addToFormEnvironment(symbol, value);
    // Values.empty stands for no result; every void wrapper in this class returns it.
    return Values.empty;
  }
  
  Object android$Mnlog$Mnform(Object message)
  {
    $main.androidLogForm(message);
    return Values.empty;
  }
  
  Object add$Mnto$Mnglobal$Mnvar$Mnenvironment(Object name, Object value)
  {
    Symbol symbol;
    try
    {
      symbol = (Symbol)name;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "add-to-global-var-environment", 1, name);
    }
    $main.addToGlobalVarEnvironment(symbol, value);
    return Values.empty;
  }
  
  Object add$Mnto$Mnevents(Object componentName, Object eventName)
  {
    $main.addToEvents(componentName, eventName);
    return Values.empty;
  }
  
  Object add$Mnto$Mncomponents(Object containerName, Object type, Object componentName, Object initThunk)
  {
    $main.addToComponents(containerName, type, componentName, initThunk);
    return Values.empty;
  }
  
  Object add$Mnto$Mnglobal$Mnvars(Object name, Object valueThunk)
  {
    $main.addToGlobalVars(name, valueThunk);
    return Values.empty;
  }
  
  Object add$Mnto$Mnform$Mndo$Mnafter$Mncreation(Object thunk)
  {
    $main.addToFormDoAfterCreation(thunk);
    return Values.empty;
  }
  
  Object send$Mnerror(Object message)
  {
    $main.sendError(message);
    return Values.empty;
  }
  
  /**
   * Argument types are tested in the order caller, name, event, eventArgs, and the first mismatch
   * is thrown with its position. For example, an eventArgs that is a List rather than an Object[]
   * fails at position 4 after the other three pass.
   */
  Object dispatch$Mnevent(Object caller, Object name, Object event, Object eventArgs)
  {
    Component component;
    try
    {
      component = (Component)caller;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "dispatchEvent", 1, caller);
    }
    String componentName;
    try
    {
      componentName = (String)name;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "dispatchEvent", 2, name);
    }
    String eventName;
    try
    {
      eventName = (String)event;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "dispatchEvent", 3, event);
    }
    Object[] args;
    try
    {
      args = (Object[])eventArgs;
    }
    catch (ClassCastException cce)
    {
      throw new WrongType(cce, "dispatchEvent", 4, eventArgs);
    }
    return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
  }
  
  Object process$Mnexception(Object error)
  {
    $main.processException(error);
    return Values.empty;
  }
  
  /**
   * Returns whatever the form's lookupHandler gives, without conversion, unlike the
   * boolean-returning wrappers.
   */
  Object lookup$Mnhandler(Object componentName, Object eventName)
  {
    return $main.lookupHandler(componentName, eventName);
  }
  
  /**
   * Selectors 15 and 17 to 21 call static methods of the form. 18 and 19 are tested out of numeric
   * order and map to lambda4 and lambda5 respectively, so a selector number does not equal the
   * lambda's index.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    int selector = method.selector;
    if (selector == 15) {
      return Title.lambda2();
    }
    if (selector == 17) {
      return Title.lambda3();
    }
    if (selector == 19) {
      return Title.lambda5();
    }
    if (selector == 18) {
      return Title.lambda4();
    }
    if (selector == 20) {
      return Title.lambda6();
    }
    if (selector == 21) {
      return Title.lambda7();
    }
    if (selector == 16)
    {
      $main.$define();
      return Values.empty;
    }
    // Selector 22 here is the Button1$Click handler on $main; the TacoResuce frame uses 22 for a
    // static method instead.
    if (selector == 22) {
      return $main.Button1$Click();
    }
    return super.apply0(method);
  }
  
  /**
   * Must list the same selectors that apply0 handles. Each is accepted with pc 0 and a return of
   * 0, and any other selector is left to ModuleBody's match0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    int selector = method.selector;
    if (selector == 15)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    if (selector == 17)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    if (selector == 19)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    if (selector == 18)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    if (selector == 20)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    if (selector == 21)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    if (selector == 16)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    if (selector == 22)
    {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }
  
  /**
   * Unlike the TacoResuce frame, no event handler takes one argument here, so only the six service
   * selectors appear.
   */
  public Object apply1(ModuleMethod method, Object value) throws Throwable {
    int selector = method.selector;
    if (selector == 3) {
      return lookup$Mnin$Mnform$Mnenvironment(value);
    }
    if (selector == 5) {
      return is$Mnbound$Mnin$Mnform$Mnenvironment(value);
    }
    if (selector == 1) {
      return android$Mnlog$Mnform(value);
    }
    if (selector == 10) {
      return add$Mnto$Mnform$Mndo$Mnafter$Mncreation(value);
    }
    if (selector == 11) {
      return send$Mnerror(value);
    }
    if (selector == 12) {
      return process$Mnexception(value);
    }
    return super.apply1(method, value);
  }
  
  /**
   * Selectors 3 and 5 refuse a non-Symbol with -786431 before anything is stored; the other four
   * accept any value and record it in value1 with pc 1.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    int selector = method.selector;
    if (selector == 3)
    {
      if (!(value instanceof Symbol)) return -786431;
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    if (selector == 5)
    {
      if (!(value instanceof Symbol)) return -786431;
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    if (selector == 1)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    if (selector == 10)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    if (selector == 11)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    if (selector == 12)
    {
      // Selector 12 takes any value: process-exception hands the error on as it is.
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
  
  /**
   * Selector 3 with two arguments is the lookup that also takes default$; with one argument it is
   * handled by apply1.
   */
  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
    int selector = method.selector;
    if (selector == 3) {
      return lookup$Mnin$Mnform$Mnenvironment(value1, value2);
    }
    if (selector == 2) {
      return add$Mnto$Mnform$Mnenvironment(value1, value2);
    }
    if (selector == 6) {
      return add$Mnto$Mnglobal$Mnvar$Mnenvironment(value1, value2);
    }
    if (selector == 7) {
      return add$Mnto$Mnevents(value1, value2);
    }
    if (selector == 9) {
      return add$Mnto$Mnglobal$Mnvars(value1, value2);
    }
    if (selector == 14) {
      return lookup$Mnhandler(value1, value2);
    }
    return super.apply2(method, value1, value2);
  }
  
  /**
   * Only selectors 3, 2 and 6 check their first argument for a Symbol; 7, 9 and 14 store both
   * values untouched.
   */
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    int selector = method.selector;
    if (selector == 3)
    {
      if (!(value1 instanceof Symbol)) return -786431;
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    if (selector == 2)
    {
      if (!(value1 instanceof Symbol)) return -786431;
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    if (selector == 6)
    {
      if (!(value1 instanceof Symbol)) return -786431;
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    if (selector == 7)
    {
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    if (selector == 9)
    {
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    if (selector == 14)
    {
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, value1, value2, context);
  }
  
  /**
   * Handles four-argument calls. This class has no apply3 or match3, so calls with three arguments
   * are left to ModuleBody.
   */
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
    int selector = method.selector;
    if (selector == 13) {
      return dispatch$Mnevent(value1, value2, value3, value4);
    }
    if (selector == 8) {
      return add$Mnto$Mncomponents(value1, value2, value3, value4);
    }
    return super.apply4(method, value1, value2, value3, value4);
  }
  
  /**
   * Selector 13 stores each argument as soon as it passes, so a later failure leaves the earlier
   * fields set. The returned code is -786431 plus the failing position minus one, so a non-String
   * event name at position 3 gives -786429.
   */
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    int selector = method.selector;
    if (selector == 13)
    {
      if (!(value1 instanceof Component)) return -786431;
      context.value1 = value1;
      if (!(value2 instanceof String)) return -786430;
      context.value2 = value2;
      if (!(value3 instanceof String)) return -786429;
      context.value3 = value3;
      if (!(value4 instanceof Object[])) return -786428;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    if (selector == 8)
    {
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    return super.match4(method, value1, value2, value3, value4, context);
  }
}
