// Stand-in for App Inventor's Clock: fires Timer every TimerInterval milliseconds on the main looper.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;

  public Clock(Form container)
  {
    handler.postDelayed(this, interval);
  }

  public void TimerInterval(int interval)
  {
    this.interval = interval;
    handler.removeCallbacks(this);
    handler.postDelayed(this, interval);
  }

  /**
   * Fires with no TimerEnabled check, unlike App Inventor's Clock.
   */
  public void run()
  {
    handler.postDelayed(this, interval);
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
