/*
 * Runs each screen's shared procedures as a Kawa caller would, through the ModuleMethods in its
 * public fields, once for Title and once for TacoResuce. Each test builds the screen with
 * Robolectric, so $define has already bound the form under its own name. The tests then bind extra
 * names, dispatch events and raise errors, and read the results from ShadowLog and the latest
 * alert dialog.
 */
package valvadex.ai_david_hardesty1114.DestroyIlluminati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// Each screen's procedures, called through its ModuleMethods as a Kawa caller would.
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ProcedureCallsTest
{
  @Parameters(name = "{0}")
  public static List<Object[]> screens()
  {
    // Each row holds one screen class, and the name pattern puts that class in the test names.
    return List.of(new Object[] { Title.class }, new Object[] { TacoResuce.class });
  }

  private final Class<? extends Form> screen;
  private Form form;

  public ProcedureCallsTest(Class<? extends Form> screen)
  {
    this.screen = screen;
  }

  @Before
  public void launch()
  {
    form = Robolectric.buildActivity(screen).setup().get();
  }

  private ModuleMethod procedure(String field) throws ReflectiveOperationException
  {
    // Reads the public ModuleMethod field with that name from the built screen.
    return (ModuleMethod) screen.getField(field).get(form);
  }

  private Object call(String field, Object... args) throws Throwable
  {
    return procedure(field).applyN(args);
  }

  private void assertLogged(int priority, String message)
  {
    // Screens log under their simple class name, and only the newest entry is checked.
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(screen.getSimpleName());
    ShadowLog.LogItem last = logs.get(logs.size() - 1);
    assertEquals(priority, last.type);
    assertEquals(message, last.msg);
  }

  @Test
  public void formEnvironmentBindsAndLooksUp() throws Throwable
  {
    Symbol name = Symbol.valueOf("Answer");
    // While the name is unbound, the two-argument lookup returns its default and is-bound gives
    // false.
    assertEquals("none", call("lookup$Mnin$Mnform$Mnenvironment", name, "none"));
    assertEquals(false, call("is$Mnbound$Mnin$Mnform$Mnenvironment", name));
    call("add$Mnto$Mnform$Mnenvironment", name, 42);
    assertEquals(42, call("lookup$Mnin$Mnform$Mnenvironment", name));
    assertEquals(true, call("is$Mnbound$Mnin$Mnform$Mnenvironment", name));

    // A String in place of a Symbol fails Kawa's argument check, and the error names argument 1
    // and the procedure.
    WrongType wrong = assertThrows(WrongType.class, () -> call("lookup$Mnin$Mnform$Mnenvironment", "Answer"));
    assertTrue(wrong.getMessage(), wrong.getMessage().matches(".*argument 1 .*'lookup-in-form-environment'.*"));
  }

  @Test
  public void dispatchEventRunsTheHandlerOfTheBoundComponentOnly() throws Throwable
  {
    String name = screen.getSimpleName();
    ModuleMethod log = procedure("android$Mnlog$Mnform");
    // Binds a made-up Said event of the form to the logging procedure, so dispatching it logs the
    // event's argument.
    call("add$Mnto$Mnform$Mnenvironment", Symbol.valueOf(name + "$Said"), log);
    assertSame(log, call("lookup$Mnhandler", name, "Said"));

    // The form is bound under its own name, so the handler runs and logs "hello".
    assertEquals(true, call("dispatchEvent", form, name, "Said", new Object[] { "hello" }));
    assertLogged(Log.INFO, "hello");
    // A different component under the same name is rejected, so the last log is still "hello".
    assertEquals(false, call("dispatchEvent", new Component() {}, name, "Said", new Object[] { "bye" }));
    assertLogged(Log.INFO, "hello");

    call("send$Mnerror", "oops");
    assertLogged(Log.ERROR, "oops");
  }

  @Test
  public void errorsShowTheRuntimeErrorAlert() throws Throwable
  {
    call("process$Mnexception", new IllegalStateException("boom"));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

    // lookup-handler needs two arguments, so running it with one fails inside dispatchEvent, which
    // still returns true and shows the arity error in the alert.
    call("add$Mnto$Mnform$Mnenvironment", Symbol.valueOf(screen.getSimpleName() + "$Said"), procedure("lookup$Mnhandler"));
    assertEquals(true, call("dispatchEvent", form, screen.getSimpleName(), "Said", new Object[] { "too few" }));
    assertEquals("lookup-handler does not take this many arguments", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
  }
}
