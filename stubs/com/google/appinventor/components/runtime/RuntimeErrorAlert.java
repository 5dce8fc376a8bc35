// Stand-in for App Inventor's RuntimeErrorAlert: a dialog whose button ends the screen.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.app.AlertDialog;

public final class RuntimeErrorAlert
{
  private RuntimeErrorAlert()
  {
  }

  public static void alert(Activity activity, String message, String title, String buttonText)
  {
    new AlertDialog.Builder(activity).setMessage(message).setTitle(title).setCancelable(false)
        .setNeutralButton(buttonText, (dialog, which) -> activity.finish()).show();
  }
}
