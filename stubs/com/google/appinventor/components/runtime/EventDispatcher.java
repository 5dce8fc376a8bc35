// Stand-in for App Inventor's EventDispatcher: hands a component's event to the forms that
// registered its event name.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher
{
  private record Delegate(Form form, String componentName)
  {
  }

  private static final Map<String, List<Delegate>> delegates = new HashMap<>();

  private EventDispatcher()
  {
  }

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    delegates.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new Delegate(form, componentName));
  }

  /** Answers whether a registered form handled the event. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    // Every form registered for this event name gets the event, whichever form owns the component;
    // App Inventor asks only the component's own delegate.
    for (Delegate delegate : delegates.getOrDefault(eventName, List.of()))
      handled |= delegate.form.dispatchEvent(component, delegate.componentName, eventName, args);
    return handled;
  }
}
