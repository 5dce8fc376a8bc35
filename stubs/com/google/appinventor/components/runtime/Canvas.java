// Stand-in for App Inventor's Canvas: a view on the form that holds sprites and fires
// CollidedWith on both sprites when a sprite's move makes the two overlap.
package com.google.appinventor.components.runtime;

import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class Canvas extends FrameLayout implements Component
{
  public Canvas(Form container)
  {
    super(container);
    container.layout.addView(this);
  }

  public int Height()
  {
    return getLayoutParams().height;
  }

  public void Height(int height)
  {
    getLayoutParams().height = height;
    requestLayout();
  }

  public void Width(int width)
  {
    getLayoutParams().width = width;
    requestLayout();
  }

  public void BackgroundColor(int argb)
  {
    setBackgroundColor(argb);
  }

  /**
   * Fires CollidedWith only when an overlap begins and nothing when one ends, unlike App
   * Inventor's Canvas, which also fires NoLongerCollidingWith.
   */
  void move(ImageSprite sprite, double x, double y)
  {
    List<ImageSprite> before = overlapping(sprite);
    sprite.x = x;
    sprite.y = y;
    sprite.setX((float) x);
    sprite.setY((float) y);
    for (ImageSprite other : overlapping(sprite))
    {
      if (!before.contains(other))
      {
        EventDispatcher.dispatchEvent(sprite, "CollidedWith", other);
        EventDispatcher.dispatchEvent(other, "CollidedWith", sprite);
      }
    }
  }

  private List<ImageSprite> overlapping(ImageSprite sprite)
  {
    List<ImageSprite> found = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++)
    {
      ImageSprite other = (ImageSprite) getChildAt(i);
      if (other != sprite && other.x < sprite.x + sprite.width && sprite.x < other.x + other.width
          && other.y < sprite.y + sprite.height && sprite.y < other.y + other.height)
        found.add(other);
    }
    return found;
  }
}
