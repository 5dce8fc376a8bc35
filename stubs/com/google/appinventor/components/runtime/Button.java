// Stand-in for App Inventor's Button: an Android button on the form whose click fires Click.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component
{
  public Button(Form container)
  {
    super(container);
    container.layout.addView(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text)
  {
    setText(text);
  }

  public void FontSize(float size)
  {
    setTextSize(size);
  }

  public void BackgroundColor(int argb)
  {
    setBackgroundColor(argb);
  }

  public void TextColor(int argb)
  {
    setTextColor(argb);
  }
}
