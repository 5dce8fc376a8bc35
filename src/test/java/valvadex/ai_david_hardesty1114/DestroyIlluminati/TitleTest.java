/*
 * Launches Title, checks that Button1 shows its text, and checks that clicking it starts the
 * TacoResuce activity.
 */
package valvadex.ai_david_hardesty1114.DestroyIlluminati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest
{
  @Test
  public void launchShowsButton1AndItsClickOpensTacoResuce()
  {
    Title title = Robolectric.buildActivity(Title.class).setup().get();
    assertTrue(title.Button1.isShown());
    assertEquals("Destroy the Illuminati", title.Button1.getText().toString());

    title.Button1.performClick();
    // Robolectric records the started intent instead of opening the screen.
    assertEquals(TacoResuce.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
  }
}
