/*
 * Pairs a shape image with its type; the recorded id is the type's ordinal.
 */
package com.alsaro.drawandlearnshapes;

/**
 * One traceable shape: its image resource and type; shapeId is what AppDataManager records.
 */
final class DrawItem {
	final int resourceId;
	final ShapeType shapeType;
	final int shapeId;

	DrawItem(int resourceId, ShapeType shapeType) {
		this.resourceId = resourceId;
		this.shapeType = shapeType;
		// Reordering ShapeType would change this id, so it would no longer match counts already
		// stored.
		this.shapeId = shapeType.ordinal();
	}
}
