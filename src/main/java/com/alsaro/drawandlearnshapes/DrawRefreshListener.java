/*
 * On refresh, shows the text image that matches the draw view's current shape type on the draw
 * screen and redraws it.
 */
package com.alsaro.drawandlearnshapes;

final class DrawRefreshListener
  implements RefreshCallback
{
  private final DrawActivity activity;

  DrawRefreshListener(DrawActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void refresh()
  {
    ShapeType shapeType = this.activity.drawView.getShapeType();
    int textResource = DrawActivity.getShapeTextResource(shapeType);
    // -1 means the shape type has no text image, so the previous image stays but is still redrawn.
    if (textResource != -1)
      this.activity.textImage.setImageResource(textResource);
    this.activity.textImage.invalidate();
  }
}
