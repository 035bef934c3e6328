/*
 * Callback with one method, invoked to have the implementer update what it shows.
 */
package com.alsaro.drawandlearnshapes;

public interface RefreshCallback
{
  public void refresh();
}
