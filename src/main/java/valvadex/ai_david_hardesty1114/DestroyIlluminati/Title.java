/*
 * Builds the start screen and opens the game when Button1 is clicked. $define queues Button1 with
 * its text thunk, the screen's title and color thunks, and the Button1$Click handler. It then
 * creates Button1 by reflection inside the form and applies the queued properties. A click reaches
 * Button1$Click through dispatchEvent, which finds the handler under "Button1$Click" in
 * formEnvironment; the handler calls switchForm with the name TacoResuce. The static field form
 * lets the static lambdas reach Button1.
 */
package valvadex.ai_david_hardesty1114.DestroyIlluminati;

import android.graphics.Color;
import android.util.Log;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.RuntimeErrorAlert;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The Title screen: Button1 opens TacoResuce. Title$frame routes the Kawa procedure calls to it.
public class Title extends Form
{
  /** The running screen, which the static lambdas set the properties of. */
  static Title form;
  /**
   * $define fills this field by reflection on its exact name, as queued in the components list.
   */
  public Button Button1;
  /**
   * Holds this form, Button1 and the click handler, each keyed by name.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Nothing is put here on this screen, since it queues no globals.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  final List<Object[]> events = new ArrayList<>();
  /**
   * Entries are {containerName, type, componentName, initThunk}, read in order when $define
   * creates the components.
   */
  final List<Object[]> components = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * Kawa procedures over the frame; Kawa hands each selector number back to the frame, so the
   * numbers here must match the frame's choice of method.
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
  public final ModuleMethod lambda$Fn4;
  public final ModuleMethod lambda$Fn5;
  public final ModuleMethod lambda$Fn6;
  public final ModuleMethod lambda$Fn7;
  public final ModuleMethod Button1$Click;

  public Title()
  {
    Title$frame frame = new Title$frame();
    // Links the frame to this screen before any procedure over it is made.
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
    lambda$Fn2 = new ModuleMethod(frame, 15, null);
    $define = new ModuleMethod(frame, 16, Symbol.valueOf("$define"));
    lambda$Fn3 = new ModuleMethod(frame, 17, null);
    lambda$Fn4 = new ModuleMethod(frame, 18, null);
    lambda$Fn5 = new ModuleMethod(frame, 19, null);
    lambda$Fn6 = new ModuleMethod(frame, 20, null);
    lambda$Fn7 = new ModuleMethod(frame, 21, null);
    Button1$Click = new ModuleMethod(frame, 22, Symbol.valueOf("Button1$Click"));
  }

  public void androidLogForm(Object message)
  {
    // Logs at info level under the tag Title, which ProcedureCallsTest reads logs by.
    Log.i("Title", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    androidLogForm("Adding " + name + " to the form environment: " + object);
    // A later binding of the same name replaces the earlier one.
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE stands for an absent name, so a lookup cannot tell it from a name bound to
    // false.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object default$)
  {
    // A name bound to null returns null, not default$.
    return formEnvironment.getOrDefault(name, default$);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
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
    Log.e("Title", String.valueOf(error));
  }

  public void processException(Object error)
  {
    // getMessage can be null; any value that is not a Throwable is shown with String.valueOf.
    String message = error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error);
    RuntimeErrorAlert.alert(this, message, "Runtime Error", "End Application");
  }

  /** Runs the handler only when componentName is bound to this very component. */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // This is an identity check: an event from a component not bound under componentName, or from
    // an unbound name that looks up as Boolean.FALSE, returns false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    // A missing handler makes the ModuleMethod cast fail; that failure and any error inside the
    // handler go to processException, and the method still returns true.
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
    // For Button1 and Click this builds the key Button1$Click.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public void $define()
  {
    // Set first, because the lambdas that run later in this method read form.Button1.
    form = this;
    // Binding the form under "Title" lets Button1's constructor receive it as its container.
    addToFormEnvironment(Symbol.valueOf("Title"), this);
    addToFormDoAfterCreation(lambda$Fn2);
    addToFormDoAfterCreation(lambda$Fn3);
    // lambda4 sets the text as soon as Button1 exists, while lambda5 to lambda7 and the title and
    // background thunks run only after all components are made.
    addToComponents(Symbol.valueOf("Title"), Symbol.valueOf("Button"), Symbol.valueOf("Button1"), lambda$Fn4);
    addToFormDoAfterCreation(lambda$Fn5);
    addToFormDoAfterCreation(lambda$Fn6);
    addToFormDoAfterCreation(lambda$Fn7);
    // The handler is bound under the name lookupHandler will build from Button1 and Click.
    addToFormEnvironment(Symbol.valueOf("Button1$Click"), Button1$Click);
    addToEvents(Symbol.valueOf("Button1"), Symbol.valueOf("Click"));
    try
    {
      // Events are registered by name before Button1 exists.
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      for (Object[] component : components)
      {
        // With type Button this builds com.google.appinventor.components.runtime.Button through
        // its first public constructor, passing the form as the container.
        Object created = Class.forName("com.google.appinventor.components.runtime." + component[1])
            .getConstructors()[0].newInstance(lookupInFormEnvironment((Symbol) component[0]));
        // The field and the binding both use the name Button1, so dispatchEvent can match clicks
        // from this object.
        getClass().getField(component[2].toString()).set(this, created);
        addToFormEnvironment((Symbol) component[2], created);
        if (component[3] != Boolean.FALSE)
          ((ModuleMethod) component[3]).applyN();
      }
      // This screen queues no globals, so this loop does nothing.
      for (Object[] var : globalVars)
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
      // Runs lambda2, lambda3, lambda5, lambda6 and lambda7 in queue order.
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod) thunk).applyN();
    }
    catch (Throwable error)
    {
      // A failure skips the rest of the setup and shows the error alert.
      processException(error);
    }
  }

  static Object lambda2()
  {
    form.setTitle("Title");
    return Values.empty;
  }

  static Object lambda3()
  {
    form.BackgroundColor(Color.BLACK);
    return Values.empty;
  }

  static Object lambda4()
  {
    form.Button1.Text("Destroy the Illuminati");
    return Values.empty;
  }

  static Object lambda5()
  {
    form.Button1.FontSize(24);
    return Values.empty;
  }

  static Object lambda6()
  {
    form.Button1.BackgroundColor(Color.YELLOW);
    return Values.empty;
  }

  static Object lambda7()
  {
    // Black text shows on the yellow background that lambda6 sets.
    form.Button1.TextColor(Color.BLACK);
    return Values.empty;
  }

  public Object Button1$Click()
  {
    // TitleTest checks that this click starts the TacoResuce activity next.
    switchForm("TacoResuce");
    return Values.empty;
  }
}
