// Stand-in for App Inventor's ImageSprite: a sprite on a canvas, drawn as a plain view (its
// picture is a blank placeholder).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.FrameLayout;

public class ImageSprite extends View implements Component
{
  private final Canvas canvas;
  double x, y;
  int width, height;

  public ImageSprite(Canvas container)
  {
    super(container.getContext());
    canvas = container;
    // The sprite starts at zero size, unlike App Inventor, where an unset size follows the
    // picture.
    container.addView(this, new FrameLayout.LayoutParams(0, 0));
  }

  public double X()
  {
    return x;
  }

  public void X(double x)
  {
    MoveTo(x, y);
  }

  public double Y()
  {
    return y;
  }

  public void Y(double y)
  {
    MoveTo(x, y);
  }

  public void Width(int width)
  {
    this.width = width;
    getLayoutParams().width = width;
    requestLayout();
  }

  public void Height(int height)
  {
    this.height = height;
    getLayoutParams().height = height;
    requestLayout();
  }

  public void MoveTo(double x, double y)
  {
    canvas.move(this, x, y);
  }
}
