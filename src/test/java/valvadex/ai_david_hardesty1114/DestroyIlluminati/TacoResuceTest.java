/*
 * Plays TacoResuce on Robolectric. The test adds a fake orientation sensor and tilts it to steer
 * ImageSprite1, advances the main looper to run Clock1's 100 ms ticks, and checks the taco's fall
 * and the score shown in Label1.
 */
package valvadex.ai_david_hardesty1114.DestroyIlluminati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class TacoResuceTest
{
  private SensorManager sensors;
  private TacoResuce game;

  private void tilt(float pitch, float roll)
  {
    Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    // Sends azimuth 0 together with the given pitch and roll.
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
        .setValues(new float[] { 0, pitch, roll }).setTimestamp(1).build());
  }

  private void run(int millis)
  {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void tiltSteersAndCatchingTheFallingTacoScores()
  {
    sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
    game = Robolectric.buildActivity(TacoResuce.class).setup().get();
    assertEquals("0", game.Label1.getText().toString());

    tilt(-20, 100);
    // 130 plus roll 100 gives 230, and 340 plus pitch -20 gives 320.
    assertEquals(230, game.ImageSprite1.X(), 0);
    assertEquals(320, game.ImageSprite1.Y(), 0);

    run(100);
    assertEquals(10, game.ImageSprite2.Y(), 0);
    // 4000 ms in all is 40 ticks of 10 each.
    run(3900);
    assertEquals(400, game.ImageSprite2.Y(), 0);
    // At 400 the taco has reached the canvas height, so the next tick resets it to 0.
    run(100);
    assertEquals(0, game.ImageSprite2.Y(), 0);

    // Moves the catcher back to x 130, under the taco's 135 to 165; 30 ticks later, at Y 300, the
    // taco's 300 to 330 meets the catcher's 320 to 360.
    tilt(0, -100);
    run(3000);
    assertEquals("1", game.Label1.getText().toString());
    assertEquals(0, game.ImageSprite2.Y(), 0);
    run(3000);
    assertEquals("2", game.Label1.getText().toString());
  }
}
