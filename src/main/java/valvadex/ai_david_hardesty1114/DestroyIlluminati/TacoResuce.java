/*
 * Builds the game screen from queued descriptions, then reacts to tilt, timer ticks and sprite
 * collisions. $define binds the form and the event handlers by name. It queues each component with
 * its container, type and first-property thunk, then in one pass registers events, creates the
 * components by reflection, fills the score global and runs the remaining property thunks. Events
 * come back through dispatchEvent, which finds the handler under "Component$Event" in
 * formEnvironment and runs it, sending any failure to processException. The static field form lets
 * the static lambdas reach the components that $define stored in the public fields.
 */
package valvadex.ai_david_hardesty1114.DestroyIlluminati;

import android.graphics.Color;
import android.util.Log;

import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.OrientationSensor;
import com.google.appinventor.components.runtime.RuntimeErrorAlert;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The TacoResuce screen: tilting steers ImageSprite1 to catch the falling taco, ImageSprite2, and
// each catch adds 1 to the score in Label1. TacoResuce$frame routes the Kawa procedure calls to it.
public class TacoResuce extends Form
{
  /** The running screen, which the static lambdas set the properties of. */
  static TacoResuce form;
  /**
   * $define fills these public component fields by reflection, using the exact name queued for
   * each component, so renaming a field breaks component creation.
   */
  public Canvas Canvas1;
  public ImageSprite ImageSprite1;
  public ImageSprite ImageSprite2;
  public Clock Clock1;
  public OrientationSensor OrientationSensor1;
  public Label Label1;
  /**
   * Maps names to the form itself, each created component and each event handler; a handler is
   * stored under the key "Component$Event".
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Holds the screen's global variables; only score is put here, as an Integer starting at 0.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Each entry is {componentName, eventName}; like the three lists below, it is filled by $define
   * and read once in its setup pass.
   */
  final List<Object[]> events = new ArrayList<>();
  /**
   * Each entry is {containerName, type, componentName, initThunk}; a container must be queued
   * before the components placed inside it.
   */
  final List<Object[]> components = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  /**
   * These thunks run only after every component exists and every global has its value.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * Kawa procedure objects over the frame; Kawa hands each one's selector number back to the frame
   * to choose the method to run, so a number here must stay in step with the frame.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod lambda$Fn2;
  public final ModuleMethod $define;
  public final ModuleMethod lambda$Fn3;
  public final ModuleMethod lambda$Fn5;
  public final ModuleMethod lambda$Fn4;
  public final ModuleMethod lambda$Fn6;
  public final ModuleMethod lambda$Fn7;
  public final ModuleMethod lambda$Fn8;
  public final ModuleMethod lambda$Fn9;
  public final ModuleMethod lambda$Fn10;
  public final ModuleMethod lambda$Fn11;
  public final ModuleMethod lambda$Fn12;
  public final ModuleMethod lambda$Fn13;
  public final ModuleMethod lambda$Fn14;
  public final ModuleMethod ImageSprite1$CollidedWith;
  public final ModuleMethod lambda$Fn15;
  public final ModuleMethod lambda$Fn16;
  public final ModuleMethod lambda$Fn17;
  public final ModuleMethod lambda$Fn18;
  public final ModuleMethod OrientationSensor1$OrientationChanged;
  public final ModuleMethod Clock1$Timer;

  public TacoResuce()
  {
    TacoResuce$frame frame = new TacoResuce$frame();
    // Points the frame back at this screen before any procedure is made, so the calls it routes
    // land here.
    frame.$main = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, Symbol.valueOf("android-log-form"));
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, Symbol.valueOf("add-to-form-environment"));
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Symbol.valueOf("lookup-in-form-environment"));
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Symbol.valueOf("is-bound-in-form-environment"));
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, Symbol.valueOf("add-to-global-var-environment"));
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, Symbol.valueOf("add-to-events"));
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, Symbol.valueOf("add-to-components"));
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, Symbol.valueOf("add-to-global-vars"));
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, Symbol.valueOf("add-to-form-do-after-creation"));
    send$Mnerror = new ModuleMethod(frame, 11, Symbol.valueOf("send-error"));
    process$Mnexception = new ModuleMethod(frame, 12, Symbol.valueOf("process-exception"));
    dispatchEvent = new ModuleMethod(frame, 13, Symbol.valueOf("dispatchEvent"));
    lookup$Mnhandler = new ModuleMethod(frame, 14, Symbol.valueOf("lookup-handler"));
    // The lambda thunks get a null name, since nothing calls them by name.
    lambda$Fn2 = new ModuleMethod(frame, 15, null);
    $define = new ModuleMethod(frame, 16, Symbol.valueOf("$define"));
    lambda$Fn3 = new ModuleMethod(frame, 17, null);
    lambda$Fn5 = new ModuleMethod(frame, 18, null);
    lambda$Fn4 = new ModuleMethod(frame, 19, null);
    lambda$Fn6 = new ModuleMethod(frame, 20, null);
    lambda$Fn7 = new ModuleMethod(frame, 21, null);
    lambda$Fn8 = new ModuleMethod(frame, 22, null);
    lambda$Fn9 = new ModuleMethod(frame, 23, null);
    lambda$Fn10 = new ModuleMethod(frame, 24, null);
    lambda$Fn11 = new ModuleMethod(frame, 25, null);
    lambda$Fn12 = new ModuleMethod(frame, 26, null);
    lambda$Fn13 = new ModuleMethod(frame, 27, null);
    lambda$Fn14 = new ModuleMethod(frame, 28, null);
    ImageSprite1$CollidedWith = new ModuleMethod(frame, 29, Symbol.valueOf("ImageSprite1$CollidedWith"));
    lambda$Fn15 = new ModuleMethod(frame, 30, null);
    lambda$Fn16 = new ModuleMethod(frame, 31, null);
    lambda$Fn17 = new ModuleMethod(frame, 32, null);
    lambda$Fn18 = new ModuleMethod(frame, 33, null);
    OrientationSensor1$OrientationChanged = new ModuleMethod(frame, 34, Symbol.valueOf("OrientationSensor1$OrientationChanged"));
    Clock1$Timer = new ModuleMethod(frame, 35, Symbol.valueOf("Clock1$Timer"));
  }

  public void androidLogForm(Object message)
  {
    // Logs at info level under the tag TacoResuce; a null message is logged as "null".
    Log.i("TacoResuce", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    // Every binding is logged before it is stored, and a second binding of the same name replaces
    // the first.
    androidLogForm("Adding " + name + " to the form environment: " + object);
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE marks a name that is not bound; dispatchEvent relies on this, because it never
    // equals a component.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object default$)
  {
    // Returns default$ only when the name is absent; a name that is bound to null gives null.
    return formEnvironment.getOrDefault(name, default$);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // True for any bound name, even one bound to null or Boolean.FALSE, which a lookup could not
    // tell apart from an absent name.
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object type, Object componentName, Object initThunk)
  {
    components.add(new Object[] { containerName, type, componentName, initThunk });
  }

  public void addToGlobalVars(Object name, Object valueThunk)
  {
    globalVars.add(new Object[] { name, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error)
  {
    Log.e("TacoResuce", String.valueOf(error));
  }

  public void processException(Object error)
  {
    // A Throwable shows its message, which can be null; any other value shows its String.valueOf
    // form.
    String message = error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error);
    RuntimeErrorAlert.alert(this, message, "Runtime Error", "End Application");
  }

  /** Runs the handler only when componentName is bound to this very component. */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // An unbound componentName looks up as Boolean.FALSE, so it also returns false without running
    // anything.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    // If the component is bound but has no handler, the cast of Boolean.FALSE to ModuleMethod
    // throws. That failure and any failure inside the handler are shown as a runtime error, and
    // the method still returns true.
    try
    {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
    }
    catch (Throwable error)
    {
      processException(error);
    }
    return true;
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // For example ("Clock1", "Timer") looks up Clock1$Timer, the key under which $define binds the
    // timer handler.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public void $define()
  {
    // Must be set before any thunk runs, since every lambda reaches the components through form.
    form = this;
    // Binding the screen under its own name lets the components queued with container TacoResuce
    // be built inside it.
    addToFormEnvironment(Symbol.valueOf("TacoResuce"), this);
    addToFormDoAfterCreation(lambda$Fn2);
    addToFormDoAfterCreation(lambda$Fn3);
    // Canvas1 is queued before the sprites so that it is already in formEnvironment when they look
    // up their container; if it were absent, the sprites' constructors would be handed
    // Boolean.FALSE.
    addToComponents(Symbol.valueOf("TacoResuce"), Symbol.valueOf("Canvas"), Symbol.valueOf("Canvas1"), lambda$Fn4);
    addToFormDoAfterCreation(lambda$Fn5);
    addToFormDoAfterCreation(lambda$Fn6);
    addToComponents(Symbol.valueOf("Canvas1"), Symbol.valueOf("ImageSprite"), Symbol.valueOf("ImageSprite1"), lambda$Fn7);
    addToFormDoAfterCreation(lambda$Fn8);
    addToFormDoAfterCreation(lambda$Fn9);
    addToFormDoAfterCreation(lambda$Fn10);
    addToComponents(Symbol.valueOf("Canvas1"), Symbol.valueOf("ImageSprite"), Symbol.valueOf("ImageSprite2"), lambda$Fn11);
    addToFormDoAfterCreation(lambda$Fn12);
    addToFormDoAfterCreation(lambda$Fn13);
    addToFormDoAfterCreation(lambda$Fn14);
    addToComponents(Symbol.valueOf("TacoResuce"), Symbol.valueOf("Clock"), Symbol.valueOf("Clock1"), lambda$Fn15);
    // OrientationSensor1 has no property to set, so Boolean.FALSE marks its missing thunk.
    addToComponents(Symbol.valueOf("TacoResuce"), Symbol.valueOf("OrientationSensor"), Symbol.valueOf("OrientationSensor1"), Boolean.FALSE);
    addToComponents(Symbol.valueOf("TacoResuce"), Symbol.valueOf("Label"), Symbol.valueOf("Label1"), lambda$Fn16);
    addToFormDoAfterCreation(lambda$Fn17);
    addToGlobalVars(Symbol.valueOf("score"), lambda$Fn18);
    // Each handler is bound under the same "Component$Event" name that lookupHandler later builds
    // from the event.
    addToFormEnvironment(Symbol.valueOf("OrientationSensor1$OrientationChanged"), OrientationSensor1$OrientationChanged);
    addToEvents(Symbol.valueOf("OrientationSensor1"), Symbol.valueOf("OrientationChanged"));
    addToFormEnvironment(Symbol.valueOf("Clock1$Timer"), Clock1$Timer);
    addToEvents(Symbol.valueOf("Clock1"), Symbol.valueOf("Timer"));
    addToFormEnvironment(Symbol.valueOf("ImageSprite1$CollidedWith"), ImageSprite1$CollidedWith);
    addToEvents(Symbol.valueOf("ImageSprite1"), Symbol.valueOf("CollidedWith"));
    try
    {
      // Each (component, event) pair is registered with EventDispatcher by name, before any
      // component has been created.
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      for (Object[] component : components)
      {
        // Loads the runtime class named by the type symbol, so Canvas becomes
        // com.google.appinventor.components.runtime.Canvas, and calls its first public constructor
        // with the container looked up by name.
        Object created = Class.forName("com.google.appinventor.components.runtime." + component[1])
            .getConstructors()[0].newInstance(lookupInFormEnvironment((Symbol) component[0]));
        // Stores the component in the public field of the same name, then binds it by name for
        // dispatchEvent and for the components placed inside it.
        getClass().getField(component[2].toString()).set(this, created);
        addToFormEnvironment((Symbol) component[2], created);
        // A component's own thunk runs right after the component is made, before any later
        // component exists.
        if (component[3] != Boolean.FALSE)
          ((ModuleMethod) component[3]).applyN();
      }
      // Each global gets the result of its thunk, so score becomes 0 before any after-creation
      // thunk or event handler can read it.
      for (Object[] var : globalVars)
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
      // The title, the colors and the remaining sizes and positions are set last, in queue order,
      // so lambda2 and lambda3 run here even though they were queued first.
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod) thunk).applyN();
    }
    catch (Throwable error)
    {
      // Any failure stops the rest of the setup at that point and shows the error alert.
      processException(error);
    }
  }

  /**
   * Each lambda sets one property and returns Values.empty, Kawa's no-value result, which the
   * setup loop ignores.
   */
  static Object lambda2()
  {
    form.setTitle("TacoResuce");
    return Values.empty;
  }

  static Object lambda3()
  {
    form.BackgroundColor(Color.WHITE);
    return Values.empty;
  }

  static Object lambda4()
  {
    // This is Canvas1's creation thunk, so it runs before the sprites are made; its height and
    // color wait until all components exist.
    form.Canvas1.Width(300);
    return Values.empty;
  }

  static Object lambda5()
  {
    // Clock1$Timer compares the taco's Y against this height of 400.
    form.Canvas1.Height(400);
    return Values.empty;
  }

  static Object lambda6()
  {
    form.Canvas1.BackgroundColor(Color.CYAN);
    return Values.empty;
  }

  static Object lambda7()
  {
    form.ImageSprite1.Width(40);
    return Values.empty;
  }

  static Object lambda8()
  {
    form.ImageSprite1.Height(40);
    return Values.empty;
  }

  static Object lambda9()
  {
    // With a width and height of 40, ImageSprite1 spans x 130 to 170 and, after lambda10, y 340 to
    // 380.
    form.ImageSprite1.X(130);
    return Values.empty;
  }

  static Object lambda10()
  {
    form.ImageSprite1.Y(340);
    return Values.empty;
  }

  static Object lambda11()
  {
    form.ImageSprite2.Width(30);
    return Values.empty;
  }

  static Object lambda12()
  {
    form.ImageSprite2.Height(30);
    return Values.empty;
  }

  static Object lambda13()
  {
    // The taco is 30 wide at x 135, so it spans 135 to 165, inside the catcher's 130 to 170, and a
    // straight fall meets the untilted catcher.
    form.ImageSprite2.X(135);
    return Values.empty;
  }

  static Object lambda14()
  {
    form.ImageSprite2.Y(0);
    return Values.empty;
  }

  static Object lambda15()
  {
    // Ticks every 100 ms, and each tick moves the taco down 10, so it falls 100 per second.
    form.Clock1.TimerInterval(100);
    return Values.empty;
  }

  static Object lambda16()
  {
    // Shows the same starting score that lambda18 gives the score global.
    form.Label1.Text("0");
    return Values.empty;
  }

  static Object lambda17()
  {
    form.Label1.FontSize(24);
    return Values.empty;
  }

  static Object lambda18()
  {
    // The 0 is boxed to an Integer, which ImageSprite1$CollidedWith casts to; a value of another
    // type there would throw on the first catch.
    return 0;
  }

  /** Moves ImageSprite1 by the tilt: the roll across, the pitch along. */
  public Object OrientationSensor1$OrientationChanged(Object azimuth, Object pitch, Object roll)
  {
    // Roll is added to X and pitch to Y on every event, so a steady tilt keeps moving the sprite;
    // from (130, 340), pitch -20 and roll 100 give (230, 320). Arguments that are not Numbers
    // throw, and dispatchEvent shows that as a runtime error.
    ImageSprite1.MoveTo(ImageSprite1.X() + ((Number) roll).doubleValue(), ImageSprite1.Y() + ((Number) pitch).doubleValue());
    return Values.empty;
  }

  /** Moves the taco down a step, or back to the top once it has left the bottom of the canvas. */
  public Object Clock1$Timer()
  {
    // Starting from Y 0, the taco reaches 400 after 40 ticks, stays there for one more tick
    // because 400 >= 400, and goes back to 0 on the 41st; X never changes.
    ImageSprite2.MoveTo(ImageSprite2.X(), ImageSprite2.Y() >= Canvas1.Height() ? 0 : ImageSprite2.Y() + 10);
    return Values.empty;
  }

  /** A catch: adds 1 to the score, shows it and puts the taco back at the top. */
  public Object ImageSprite1$CollidedWith(Object other)
  {
    Symbol score = Symbol.valueOf("score");
    // Reads the score, adds 1 and stores it back; the Integer cast depends on $define having set
    // score first.
    addToGlobalVarEnvironment(score, (Integer) globalVarEnvironment.get(score) + 1);
    Label1.Text(globalVarEnvironment.get(score).toString());
    ((ImageSprite) other).MoveTo(((ImageSprite) other).X(), 0);
    return Values.empty;
  }
}
