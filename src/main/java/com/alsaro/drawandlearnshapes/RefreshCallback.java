package com.alsaro.drawandlearnshapes;

/**
 * Single-method callback for updating views after a change, as DrawRefreshListener does.
 */
public abstract interface RefreshCallback
{
  public abstract void refresh();
}
