// Stand-in for App Inventor's OrientationSensor: fires OrientationChanged(azimuth, pitch, roll)
// from Android's orientation sensor.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements Component, SensorEventListener
{
  public OrientationSensor(Form container)
  {
    SensorManager manager = (SensorManager) container.getSystemService(Context.SENSOR_SERVICE);
    // The listener stays registered for good, while App Inventor's sensor stops on pause and obeys
    // its Enabled property.
    manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
  }

  public void onSensorChanged(SensorEvent event)
  {
    EventDispatcher.dispatchEvent(this, "OrientationChanged", event.values[0], event.values[1], event.values[2]);
  }

  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }
}
