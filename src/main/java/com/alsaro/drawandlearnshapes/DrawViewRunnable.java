package com.alsaro.drawandlearnshapes;

final class DrawViewRunnable
  implements Runnable
{
  private final DrawView view;

  DrawViewRunnable(DrawView paramDrawView)
  {
    this.view = paramDrawView;
  }

  @Override
  public final void run()
  {
    AppDataManager localAppDataManager = this.view.app.dataManager;
    // shapeIndex must be a valid index into shapes, or get throws.
    int i = ((DrawItem)this.view.shapes.get(this.view.shapeIndex)).shapeId;
    AppDataManager.recordShape(i);
  }
}
