package com.alsaro.drawandlearnshapes;

final class DrawRefreshListener
  implements RefreshCallback
{
  private final DrawActivity activity;

  DrawRefreshListener(DrawActivity paramDrawActivity)
  {
    this.activity = paramDrawActivity;
  }

  @Override
  public final void refresh()
  {
    DrawActivity localDrawActivity = this.activity;
    ShapeType i = this.activity.drawView.getShapeType();
    int j = DrawActivity.getShapeTextResource(i);
    // -1 means the shape type has no label image; the current one is kept but still redrawn.
    if (j != -1)
      this.activity.textImage.setImageResource(j);
    this.activity.textImage.invalidate();
  }
}
