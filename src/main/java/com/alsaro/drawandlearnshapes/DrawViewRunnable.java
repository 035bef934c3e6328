/*
 * When run, records the id of the shape at the draw view's current index through the app data
 * manager.
 */
package com.alsaro.drawandlearnshapes;

final class DrawViewRunnable
  implements Runnable
{
  private final DrawView view;

  DrawViewRunnable(DrawView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    int shapeId = this.view.shapes.get(this.view.shapeIndex).shapeId;
    AppDataManager.recordShape(shapeId);
  }
}
