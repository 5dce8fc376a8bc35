// Stand-in for App Inventor's Form: a screen is an Activity whose visible components join one
// vertical layout; the screen class defines its components and handles their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component
{
  /** The layout that the screen's visible components join. */
  LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
  }

  public void BackgroundColor(int argb)
  {
    layout.setBackgroundColor(argb);
  }

  /** Opens another screen: the activity of that name in this form's own Java package. */
  public void switchForm(String screenName)
  {
    // No start value is passed and no result is awaited, unlike App Inventor, which uses
    // startActivityForResult.
    startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + screenName));
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
